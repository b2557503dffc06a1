/*
 * Drives the monthly report form end to end against the in-process test server: a new report, a
 * correction of a pending one, the form's own checks, and a change request on an audited month.
 * Each test logs in, walks the screens with the shared CompanyScreens helpers, submits with
 * commit, then asserts the toast, the stored row and what the following list or detail screen
 * shows. The server tables act as shared state, so report 8 (pending) and report 1 (audited) must
 * exist before any test runs. An overwrite is confirmed with the alert's buttons and then settled,
 * so the resend finishes before its row is read.
 */
package com.jalmetix.qinqingbgapp.vp.company.fill_chart;

import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.alert;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.commit;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.field;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.fill;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.page;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.pickMonth;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditChartView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FillChartActivityTest extends AppTestCase {

    /**
     * Finds a stored row by comparing its key column as text, since stored values are read back as
     * Objects. It fails the test instead of returning null, so a missing row shows up as a clear
     * assertion.
     */
    private Map<String, Object> row(String table, String key, String id) {
        for (Map<String, Object> r : server.list(table)) if (id.equals(String.valueOf(r.get(key)))) return r;
        throw new AssertionError("no " + table + " " + id);
    }

    /**
     * Returns the multi-line remark box inside the form's edit-child view, which holds the change
     * explanation.
     */
    private static TextView remark(Activity form) {
        return ((CompanyEditChartView) form.findViewById(R.id.view_edit_child)).getWxEtContent();
    }

    /** A report filled in from "我的报表" is listed as pending and its detail shows the figures. */
    @Test
    public void aSubmittedReportIsPendingInMyReportsWithItsFigures() {
        // The report is filed for the current month, so the expected list title is built from the
        // same date rather than fixed.
        LocalDate today = LocalDate.now();
        Activity home = login("13900000001", "123456", true);
        tap(home, "我的报表");
        Activity mine = next(home);
        tap(mine, "填写报表");
        Activity form = next(mine);
        pickMonth(form, today.getYear(), today.getMonthValue());
        // Figures go in as raw text, including a negative value with two decimals, to show that
        // such values survive unchanged into the detail screen.
        fill(form, "321", "16000", "800", "830.5", "900", "15000", "720", "-35.25", "530");
        commit(form);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the form and opens the report list, which the next step picks
        // up.
        assertTrue(form.isFinishing());

        Activity list = next(form);
        String title = today.getYear() + "年" + today.getMonthValue() + "月报表";
        tap(list, "待审核");
        // The new report must appear under tab 1 (pending) and not under tab 2; the trailing
        // newline stops a longer title from matching.
        assertTrue(texts(page(list, 1)).contains(title + "\n"));
        assertFalse(texts(page(list, 2)).contains(title + "\n"));
        tap(page(list, 1), title);
        Activity detail = next(list);
        String shown = texts(detail);
        assertTrue(shown, shown.contains(today.getYear() + "年" + today.getMonthValue() + "月\n"));
        // The detail screen adds the 个 and 千元 units to the stored figures, and the last figure is
        // followed directly by the status 待审核.
        assertTrue(shown, shown.contains("321个\n") && shown.contains("16000千元\n") && shown.contains("-35.25千元\n")
                && shown.contains("530千元\n待审核\n"));
    }

    /** Mode 1: correcting a pending report asks first (403), cancel keeps it, confirm resends with update=1. */
    @Test
    public void correctingAPendingReportAsksBeforeOverwriting() {
        // This account belongs to more than one company, so it lands on a chooser and must pick
        // one before reaching home.
        Activity chooser = login("13900000002", "123456", true);
        tap(chooser, "清源食品股份有限公司");
        Activity home = next(chooser);
        tap(home, "我的报表");
        Activity list = next(home);
        tap(page(list, 1), "编辑");
        Activity form = next(list);
        assertTrue(texts(form).startsWith("报表编辑\n"));
        // The edit form is prefilled from stored report 8, whose industry total is 5200.
        assertEquals("5200", field(form, R.id.industry_total).getText().toString());
        field(form, R.id.industry_total).setText("5300");
        commit(form);
        // The confirmation text is built from the stored year and month of report 8, so it tracks
        // the seed data.
        Map<String, Object> pending = row("reports", "report_id", "8");
        assertEquals(pending.get("year") + "年" + pending.get("month") + "月的报表已提交，是否覆盖？\n取消\n确定\n",
                texts(alert().getWindow().getDecorView()));
        // Cancelling must leave the stored figure at 5200: the first submit was refused and
        // nothing was overwritten.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("5200", row("reports", "report_id", "8").get("gongyezongchanzhi"));

        // The second submit shows the same question again, and confirming it resends the report as
        // an overwrite.
        commit(form);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5300", row("reports", "report_id", "8").get("gongyezongchanzhi"));
        // The overwritten report is back at status 0 (pending), and it now holds 5300.
        assertEquals("0", row("reports", "report_id", "8").get("status"));
    }

    /**
     * The form's own checks: the first failing one is toasted and nothing is sent; figures keep two decimals; the server's
     * refusal of an audited month reaches the user too.
     */
    @Test
    public void theFormsChecksReachTheUser() {
        Activity home = login("13900000001", "123456", true);
        FillChartActivity.showAdd(home);
        Activity form = next(home);
        // Counts the stored reports now, so the test can prove later that no refused submit added
        // a row.
        int stored = server.list("reports").size();

        // Checks run in order and only the first failure is toasted: with nothing filled in, the
        // month check fails first.
        commit(form);
        assertEquals("报表年月不为空", ShadowToast.getTextOfLatestToast());
        LocalDate today = LocalDate.now();
        pickMonth(form, today.getYear(), today.getMonthValue());
        commit(form);
        assertEquals("岗位人数不为空", ShadowToast.getTextOfLatestToast());

        // Only eight values are filled here, so the field the tests later find empty is left
        // blank.
        fill(form, "12.5", "1000.456", "2000", "1", "1", "1", "1", "1");
        // Member count accepts only whole numbers, so 12.5 is cut to 12; 1000.456 keeps two
        // decimals as 1000.45, cut rather than rounded.
        assertEquals("12", field(form, R.id.member_count).getText().toString());
        assertEquals("1000.45", field(form, R.id.industry_total).getText().toString());
        commit(form);
        assertEquals("研发支出总额不为空", ShadowToast.getTextOfLatestToast());
        field(form, R.id.develop_output_total).setText("0");
        commit(form);
        // The new-product value is now larger than the industry total of 1000.45, so the
        // comparison check fails. Later the new-product field is set to exactly 1000.45, which the
        // <= allows.
        assertEquals("新产品产值<=工业总产值", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.list("reports").size());

        // The profit format check runs as the field is edited, off the submit path. The main
        // looper is advanced 2 seconds so that any delayed check can fire; a negative number must
        // add no toast.
        int toasts = ShadowToast.shownToastCount();
        field(form, R.id.rate_total).setText("-3.5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(toasts, ShadowToast.shownToastCount());
        field(form, R.id.rate_total).setText("3.5万");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A unit character in the profit field makes the same delayed check toast a format error.
        assertEquals("利润总额格式错误", ShadowToast.getTextOfLatestToast());

        Map<String, Object> audited = row("reports", "report_id", "1");
        // Switching to the month of audited report 1 lets the form pass, so the refusal toasted
        // here comes from the server.
        pickMonth(form, Integer.parseInt((String) audited.get("year")), Integer.parseInt((String) audited.get("month")));
        field(form, R.id.new_product_total).setText("1000.45");
        commit(form);
        assertEquals("该月报表已审核通过，如需修改请提交报表变更", ShadowToast.getTextOfLatestToast());
        // Neither the local refusals nor the server's refusal added a report.
        assertEquals(stored, server.list("reports").size());
    }

    /**
     * A change of an audited report needs its explanation, lands in "报表变更" as pending; editing that
     * pending change gets the 403 question and its confirmation overwrites the same request.
     */
    @Test
    public void aChangeRequestIsListedAndItsEditIsConfirmedBeforeOverwriting() {
        // The report list's 审核通过 tab is tab 2, and its rows offer 变更 instead of 编辑.
        Activity home = login("13900000001", "123456", true);
        tap(home, "我的报表");
        Activity reports = next(home);
        tap(reports, "审核通过");
        tap(page(reports, 2), "变更");
        Activity form = next(reports);
        Map<String, Object> report = row("reports", "report_id", "1");
        String month = report.get("year") + "年" + report.get("month") + "月";
        // The change form opens with the audited report's company and month already filled in.
        assertTrue(texts(form), texts(form).startsWith("报表变更\n企业名称\n清源精密机械有限公司\n报表年月\n" + month + "\n"));
        field(form, R.id.industry_total).setText("16000");
        commit(form);
        // A change request needs an explanation, and the form toasts this before anything is sent.
        assertEquals("变更说明不为空", ShadowToast.getTextOfLatestToast());
        remark(form).setText("补报外协加工部分");
        commit(form);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Activity changes = next(form);
        // A change request's title joins the month, a 变更 marker and today's ISO date.
        String title = month + "报表_变更_" + LocalDate.now();
        assertTrue(texts(changes).startsWith("报表变更\n"));
        assertTrue(texts(page(changes, 1)).contains(title + "\n"));
        tap(page(changes, 1), "编辑");
        Activity edit = next(changes);
        assertTrue(texts(edit).startsWith("报表变更编辑\n"));
        assertEquals("补报外协加工部分", remark(edit).getText().toString());
        field(edit, R.id.industry_total).setText("16500");
        commit(edit);
        // Editing a change that is still pending sends it again, and the server's refusal turns
        // into this question.
        assertEquals("该报表已有待审核的变更，是否覆盖？", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Only the requests on report 1 are gathered; exactly one must remain, so confirming
        // overwrote it instead of adding a second.
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : server.list("report_changes")) if ("1".equals(c.get("report_id"))) mine.add(c);
        assertEquals(1, mine.size());
        assertEquals("16500", mine.get(0).get("gongyezongchanzhi"));
        // The request keeps the report's audited value as its old value, 15600, next to the new
        // 16500, and stays at status 0.
        assertEquals("15600", mine.get(0).get("old_gongyezongchanzhi"));
        assertEquals("0", mine.get(0).get("status"));
        // After the overwrite the editor opens the change list again, and the request is still
        // under its pending tab.
        assertTrue(texts(page(next(edit), 1)).contains(title + "\n"));
    }
}
