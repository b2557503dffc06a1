/*
 * Follows a company's pending information-change request from the centre's count cell: the list
 * opens on its pending tab, a row shows before and after, and an edit resends the request. Rows
 * are found with InfoTestSupport's list and page helpers, because the list sits inside pager tab
 * views. After the edit the test reads the stored organization_audits to check that the pending
 * request was changed rather than a new one added.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info;

import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.click;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.list;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.TabCountView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyItemChangeView;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.vp.company.my.chart.CompanyChartDetailActivity;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.change.ChangeCompanyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class CompanyInfoChangeListTest extends AppTestCase {

    /** The pending info change of the organisation is listed, shown before/after, and edited in place. */
    @Test
    public void pendingRequestIsListedShownAndEdited() {
        Activity chooser = login("13900000002", "123456", true);
        // The chooser's second row is the company named in the trailing comment.
        list(chooser.getWindow().getDecorView()).getChildAt(1).performClick(); // 清源食品股份有限公司
        Activity home = next(chooser);
        // The 我的 tab is built only after the click, so the looper is settled before its cells are
        // looked up.
        home.findViewById(R.id.tab_me).performClick();
        settle();
        TabCountView cells = home.findViewById(R.id.view_tab_chart_company_change);
        // Cell 1 of the count row stands for pending requests.
        list(cells).getChildAt(1).performClick(); // 待审核
        CompanyChangeListActivity changes = next(home);
        assertEquals("企业信息变更", texts(changes).split("\n")[0]);
        // The list opens directly on tab 1, the pending tab.
        assertEquals(1, ((WxViewPager) changes.findViewById(R.id.wx_view_pager)).getViewPager().getCurrentItem());
        String created = String.valueOf(server.list("organization_audits").get(0).get("created_at"));
        RecyclerView pending = list(page(changes.getWindow().getDecorView(), 1));
        // The row title is 企业信息变更 followed by the date part of created_at; the full timestamp and
        // the 编辑 action follow.
        assertEquals("企业信息变更" + created.substring(0, 10) + "\n" + created + "\n编辑\n", texts(pending.getChildAt(0)));
        // Tab 2 has no rows, so it shows the empty placeholder.
        assertTrue(texts(page(changes.getWindow().getDecorView(), 2)).contains("暂无数据"));

        // Tapping the row opens the detail, where each changed field shows its old value above its
        // new value.
        pending.getChildAt(0).performClick();
        CompanyChartDetailActivity detail = next(changes);
        String shown = texts(detail);
        for (String s : new String[]{"企业信息变更详情", "东湖镇工业园3号\n东湖镇工业园5号", "0571-86002222\n0571-86006666",
                "厂区搬迁，联系电话变更", "待审核"})
            assertTrue(s + " in\n" + shown, shown.contains(s));

        // The row's 编辑 button opens the change form prefilled with the request's new values.
        pending.getChildAt(0).findViewById(R.id.wtv_edit).performClick();
        ChangeCompanyActivity form = next(changes);
        assertEquals("东湖镇工业园5号", field(form, R.id.address_detail).getText().toString());
        assertEquals("0571-86006666", field(form, R.id.tel_phone).getText().toString());
        field(form, R.id.committee).setText("湖滨社区");
        ((CompanyEditChartView) form.findViewById(R.id.view_change_edit)).getWxEtContent().setText("厂区搬迁，社区更名");
        // Goes through the debounced click helper, since the commit button ignores quick repeat
        // clicks.
        click(form.findViewById(R.id.wx_btn_commit));
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> audits = server.list("organization_audits");
        // There are still two audit records. The first now holds the new committee and remark,
        // keeps the other new values and its original old address, so the pending request was
        // overwritten.
        assertEquals(2, audits.size());
        Map<?, ?> nv = (Map<?, ?>) audits.get(0).get("new");
        assertEquals("湖滨社区 东湖镇工业园5号 0571-86006666 厂区搬迁，社区更名 东湖镇工业园3号",
                nv.get("committee") + " " + nv.get("address") + " " + nv.get("tel_phone") + " " + audits.get(0).get("remark")
                        + " " + ((Map<?, ?>) audits.get(0).get("old")).get("address"));
    }

    /**
     * Reads the text box inside one labelled field of the change form.
     */
    private static android.widget.EditText field(Activity form, int id) {
        return ((CompanyItemChangeView) form.findViewById(id)).getEditText();
    }
}
