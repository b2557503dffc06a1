/*
 * Exercises the company information change form, reached from 我的企业 or opened directly. One test
 * fills the cascading industry and area pickers and the legal-person and remark fields, then
 * checks the stored audit record and the list it lands in. The other walks the checks in order:
 * only the first failing rule is toasted, and each refusal leaves the stored audit count at two.
 * Picker dialogs are read and picked with InfoTestSupport, which settles first. The commit button
 * is pressed through its debounced click helper.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info.change;

import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.click;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.items;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.list;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.page;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyItemChangeView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanySelectItemChartView;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyTwoSelectView;
import com.jalmetix.qinqingbgapp.vp.company.my.company_info.CompanyChangeListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ChangeCompanyActivityTest extends AppTestCase {

    /** From "我的企业" the company asks for a new industry, area and legal person; the request lands in its list. */
    @Test
    public void changeRequestIsStoredAndListed() {
        Activity home = login("13900000001", "123456", true);
        home.findViewById(R.id.tab_me).performClick();
        settle();
        home.findViewById(R.id.ll_my_company).performClick();
        Activity my = next(home);
        my.findViewById(R.id.tv_change).performClick();
        ChangeCompanyActivity form = next(my);
        // The form opens prefilled from the company's current record.
        assertEquals("张伟", text(form, R.id.legal_person));

        industry(form).getLlFirst().performClick();
        // The first industry level lists three choices; picking one clears the second level, which
        // depends on it.
        assertEquals(Arrays.asList("制造业", "信息传输、软件和信息技术服务业", "交通运输、仓储和邮政业"), items());
        pick("信息传输、软件和信息技术服务业");
        assertEquals("", industry(form).getTvSecond().getText().toString());
        industry(form).getLlSecond().performClick();
        pick("软件和信息技术服务业");
        ((CompanySelectItemChartView) form.findViewById(R.id.industry_child)).getLlInput().performClick();
        pick("应用软件开发");
        area(form).getLlSecond().performClick();
        pick("西城区");
        ((CompanySelectItemChartView) form.findViewById(R.id.area_detail)).getLlInput().performClick();
        // After a district is picked, the area detail picker lists only that district's entries.
        assertEquals(Arrays.asList("西关街道", "西岭镇"), items());
        pick("西岭镇");
        edit(form, R.id.legal_person, "李强");
        ((CompanyEditChartView) form.findViewById(R.id.view_change_edit)).getWxEtContent().setText("迁址并转型软件开发");
        click(form.findViewById(R.id.wx_btn_commit));

        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> audits = server.list("organization_audits");
        // A new request is appended, as the third audit after the two that already exist.
        assertEquals(3, audits.size());
        Map<String, Object> a = audits.get(2);
        Map<?, ?> nv = (Map<?, ?>) a.get("new");
        // Picked entries are stored as ids rather than names, the unchanged phone number is
        // carried over, and the request starts with audit_status 0.
        assertEquals(Arrays.asList("1", "0", "迁址并转型软件开发", "2", "21", "211", "12", "122", "李强", "0571-86001111"),
                Arrays.asList(a.get("organization_id"), a.get("audit_status"), a.get("remark"), nv.get("industry_one"),
                        nv.get("industry_two"), nv.get("industry_three"), nv.get("area_id"), nv.get("town_id"),
                        nv.get("legal_person"), nv.get("tel_phone")));

        // A successful submit opens the change list, whose tab 0 shows the new request first.
        CompanyChangeListActivity changes = next(form);
        String first = texts(list(page(changes.getWindow().getDecorView(), 0)).getChildAt(0));
        assertEquals("企业信息变更" + String.valueOf(a.get("created_at")).substring(0, 10) + "\n" + a.get("created_at") + "\n编辑\n",
                first);
    }

    /** Checks: the first failing rule is toasted and nothing is sent; the pickers clear what hangs on a changed parent. */
    @Test
    public void formChecksReachTheUser() {
        Activity home = login("13900000001", "123456", true);
        ChangeCompanyActivity.show(home);
        ChangeCompanyActivity form = next(home);

        // An empty responsible person is the first check to fail.
        edit(form, R.id.legal_person, "");
        assertToast(form, "单位负责人不能为空");
        edit(form, R.id.legal_person, "张伟");
        // An eight-digit number fails the phone format check.
        edit(form, R.id.tel_phone, "86001111");
        assertToast(form, "联系电话格式不正确");
        // An empty phone passes, so the next failure is the missing explanation.
        edit(form, R.id.tel_phone, "");
        assertToast(form, "变更说明不能为空");
        ((CompanyEditChartView) form.findViewById(R.id.view_change_edit)).getWxEtContent().setText("核对");

        area(form).getLlSecond().performClick();
        // Choosing a district clears the area detail that hung on the old one, and submitting then
        // reports the empty area.
        pick("西城区");
        assertEquals("", ((CompanySelectItemChartView) form.findViewById(R.id.area_detail)).getTvInfo().getText().toString());
        assertToast(form, "所属区域不能为空");

        industry(form).getLlFirst().performClick();
        pick("交通运输、仓储和邮政业");
        // Choosing a different first industry clears the second level.
        assertEquals("", industry(form).getTvSecond().getText().toString());
        Dialog shown = ShadowDialog.getLatestDialog();
        ((CompanySelectItemChartView) form.findViewById(R.id.industry_child)).getLlInput().performClick();
        settle();
        // With no second level picked, the third-level row opens no dialog, so the latest dialog
        // is unchanged.
        assertSame("the third level waits for the second", shown, ShadowDialog.getLatestDialog());
        assertToast(form, "第二行业不能为空");
        // No refused submit reached the server; the count stays at the two existing audits.
        assertEquals(2, server.list("organization_audits").size());

        // a blank address passes the form but not the server, whose field error is toasted
        industry(form).getLlSecond().performClick();
        pick("仓储业");
        ((CompanySelectItemChartView) form.findViewById(R.id.industry_child)).getLlInput().performClick();
        pick("通用仓储");
        ((CompanySelectItemChartView) form.findViewById(R.id.area_detail)).getLlInput().performClick();
        pick("西关街道");
        // Whitespace passes the form's checks but the server rejects it, and its field error is
        // toasted.
        edit(form, R.id.address_detail, "  ");
        assertToast(form, "详细地址不能为空");
        assertEquals(2, server.list("organization_audits").size());
        // On the server's refusal the form stays open for correction.
        assertFalse(form.isFinishing());
    }

    private static void assertToast(Activity form, String expected) {
        // Clears old toasts so that an earlier message cannot satisfy this assertion.
        ShadowToast.reset();
        click(form.findViewById(R.id.wx_btn_commit));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The two-level industry selector of the form.
     */
    private static CompanyTwoSelectView industry(Activity form) {
        return form.findViewById(R.id.industry);
    }

    /**
     * The two-level area selector; its first level is fixed, so the tests change only the second.
     */
    private static CompanyTwoSelectView area(Activity form) {
        return form.findViewById(R.id.area_province);
    }

    /**
     * Text of a labelled field's edit box.
     */
    private static String text(Activity form, int id) {
        return ((CompanyItemChangeView) form.findViewById(id)).getEditText().getText().toString();
    }

    /**
     * Replaces a labelled field's text; an empty string clears it.
     */
    private static void edit(Activity form, int id, String text) {
        ((CompanyItemChangeView) form.findViewById(id)).getEditText().setText(text);
    }
}
