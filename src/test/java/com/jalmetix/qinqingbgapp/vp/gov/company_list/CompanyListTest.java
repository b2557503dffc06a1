/*
 * Exercises the government company directory: the two filter popups with their record counts, the
 * list an executor manages, search by name, one company's info and data tabs, and the permission
 * check when a company row is tapped. Filters are chosen by clicking a row inside the latest popup
 * window. Opening a company is checked either by its detail pages or, where rights differ, by the
 * intent it starts.
 */
package com.jalmetix.qinqingbgapp.vp.gov.company_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.gov.GovTestCase;
import com.jalmetix.qinqingbgapp.vp.gov.detail.CompanyDetailActivity;
import com.jalmetix.qinqingbgapp.vp.gov.search_company.SearchCompanyListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;

/** G1–G3: the company directory, search by name and one company's tabs. */
public class CompanyListTest extends GovTestCase {

    /** Logs in and opens the company directory from the home's "企业" entry. */
    private static Activity directory(String phone) {
        // The directory is reached from the home's tv_user_job entry, not from the centre tab, so
        // no settle on a tab is needed.
        Activity home = login(phone, "123456", false);
        home.findViewById(R.id.tv_user_job).performClick();
        return next(home);
    }

    /**
     * Clicks the filter header, then takes the popup Robolectric last recorded and taps its row
     * holding option. row finds it because the popup's list items sit in a RecyclerView.
     */
    private static void pick(Activity list, int filter, String option) {
        list.findViewById(filter).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView(), option).performClick();
        settle();
    }

    @Test
    public void directoryFiltersByAccountStateAndType() {
        Activity list = directory(ASSESSOR);
        assertTrue(texts(list).contains("总计6条记录"));
        // The two filters combine: the state filter alone leaves 4 of 6, adding the type filter
        // leaves 2, and switching the state to 未绑定 keeps the type and leaves 0 with the empty
        // notice.
        pick(list, R.id.layout_area, "正常");
        assertTrue(texts(list).contains("总计4条记录"));
        pick(list, R.id.layout_time, "规上企业");
        String shown = texts(list);
        assertTrue(shown.contains("总计2条记录"));
        // A normal row lists the type, the person in charge with phone, the state in brackets and
        // the linked officer with phone, each on its own line.
        assertTrue(shown.contains("清源精密机械有限公司\n企业类型：规上企业\n单位负责人:张伟\n13900000001\n(正常)\n联企干部：刘洋\n13800000004"));
        assertTrue(shown.contains("西岭农产品有限公司"));
        assertFalse(shown.contains("清源食品"));
        pick(list, R.id.layout_area, "未绑定");
        assertTrue(texts(list).contains("总计0条记录"));
        assertTrue(texts(list).contains("暂无相关搜索结果"));
    }

    @Test
    public void executorSeesTheCompaniesHeManages() {
        Activity home = centre("13800000004");
        home.findViewById(R.id.ll_manage_company).performClick();
        Activity list = next(home);
        String shown = texts(list);
        assertTrue(shown.contains("总计2条记录"));
        assertTrue(shown.contains("清源精密机械有限公司"));
        assertTrue(shown.contains("清源食品股份有限公司"));
        // The managed list hides the search icon that the full directory shows.
        assertFalse(list.findViewById(R.id.title_layout_right_icon).isShown());
    }

    @Test
    public void searchByName() {
        Activity list = directory(ASSESSOR);
        list.findViewById(R.id.title_layout_right_icon).performClick();
        SearchCompanyListActivity search = next(list);
        TextView button = search.findViewById(R.id.tv_search);
        assertEquals("取消", button.getText().toString());
        ((EditText) search.findViewById(R.id.edit_search)).setText("西城");
        // Typing turns the button from 取消 into 搜索.
        assertEquals("搜索", button.getText().toString());
        // The main looper is idled for one second before the button is pressed, so delayed work
        // queued while typing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        settle();
        String shown = texts(search);
        // A search result row shows 特派员 in place of the person-in-charge line of the directory
        // row.
        assertTrue(shown.contains("西城软件科技有限公司\n企业类型：小微企业\n13900000002\n(正常)\n特派员：郑凯"));
        assertFalse(shown.contains("清源精密"));

        // The whole window is searched because the result list is not held in a field.
        CompanyDetailActivity detail = open(search, search.getWindow().getDecorView(), "西城软件");
        assertTrue(texts(page(detail, 0)).contains("91330100MA2A000033"));
        // Clearing after returning from the detail empties the box and brings back 取消.
        search.findViewById(R.id.iv_clear_text).performClick();
        settle();
        assertEquals("", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        assertEquals("取消", button.getText().toString());
    }

    @Test
    public void companyInfoAndDataTabs() {
        Activity list = directory(ASSESSOR);
        CompanyDetailActivity detail = open(list, list.getWindow().getDecorView(), "清源精密");
        String info = texts(page(detail, 0));
        assertTrue(info.contains("统一社会信用代码\n91330100MA2A000011"));
        assertTrue(info.contains("所属区域\n清源市 东城区 东华街道"));
        YearMonth last = YearMonth.now().minusMonths(1);
        String data = texts(page(detail, 1));
        // The data tab shows last month's report, labelled without zero padding, with the figures
        // in 个 and 千元.
        assertTrue(data.contains("月度报表\n" + last.getYear() + "年" + last.getMonthValue() + "月\n岗位人数\n320个\n工业总产值\n15600千元"));
        assertTrue(data.contains("审核中变更数量"));
    }

    @Test
    public void openingACompanyNeedsItsPermissions() {
        Activity list = directory(VIEWER);
        row(list.getWindow().getDecorView(), "西城软件").performClick();
        // Without the right permissions the tap only toasts 无权限操作 and starts nothing.
        assertEquals("无权限操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        Config.logout();
        list = directory("13800000008");
        row(list.getWindow().getDecorView(), "西城软件").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default values -1 and true make these checks fail if the extras are missing, so the
        // intent must carry position 0 and isScroll false.
        assertEquals(0, intent.getIntExtra("position", -1));
        assertFalse(intent.getBooleanExtra("isScroll", true));
    }
}
