/*
 * Walks an assessor through the three pending queues (monthly reports, report changes and company
 * information changes), opening one record and passing or rejecting it. Each decision is checked
 * three ways: by its toast, by whether the screen closes, and by the rows the fake server stored.
 * Passing a change must also copy the new values into the report or the organisation. The tests
 * cover an empty opinion, a second decision on a record that is already settled, and an account
 * that may view but not decide.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.gov.GovTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.Map;

/** G4–G6: a GOV reviewer passes or sends back what companies stored. */
public class GovAuditTest extends GovTestCase {

    /** Opens the audit list of a centre row at its 待审核 cell and returns its pending page. */
    private static Activity pending(Activity home, int counts) {
        RecyclerView cells = home.findViewById(counts).findViewById(R.id.recycle_view_item);
        // Child 1 is the second cell in the count strip of the given centre row, which is taken to
        // be the 待审核 cell. Clicking it starts the audit list that next returns.
        cells.getChildAt(1).performClick();
        return next(home);
    }

    private static View pendingPage(Activity list) {
        // Page 1 of the list's pager holds pending records; the test later reads page 2 for
        // records that have been passed.
        return page(list, 1);
    }

    /** Types the opinion and taps 通过 (tv_change) or 不通过 (tv_sure). */
    private static void decide(Activity detail, int button, String opinion) {
        // The decision controls must be visible before typing, so a screen without the right to
        // decide fails here rather than on the click.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_option).getVisibility());
        ((EditText) detail.findViewById(R.id.wx_et_content)).setText(opinion);
        detail.findViewById(button).performClick();
        settle();
    }

    /**
     * minusMonths rolls across years, so one month back from January gives December of the year
     * before. The month has no zero padding, to match the seeded titles.
     */
    private static String month(int ago) {
        YearMonth ym = YearMonth.now().minusMonths(ago);
        return ym.getYear() + "年" + ym.getMonthValue() + "月";
    }

    @Test
    public void pendingReportIsPassed() {
        Activity home = centre(ASSESSOR);
        Activity list = pending(home, R.id.view_tab_chart_audit);
        String title = "清源食品股份有限公司_" + month(1) + "报表";
        Activity detail = open(list, pendingPage(list), title);
        assertTrue(texts(detail).contains("5200千元"));

        decide(detail, R.id.tv_change, "数据核实无误");
        // A successful decision closes the detail screen at once, and the opinion typed is stored
        // as the report's content.
        assertTrue(detail.isFinishing());
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        Map<String, Object> report = stored("reports", "report_id", "8");
        assertEquals("1", report.get("status"));
        assertEquals("数据核实无误", report.get("content"));
        // The next started activity is a fresh audit list: the passed report must be gone from its
        // pending page and appear on page 2.
        Activity again = next(detail);
        assertNull(row(pendingPage(again), title));
        assertTrue(texts(page(again, 2)).contains(title));
    }

    @Test
    public void reportChangeIsPassedIntoTheReport() {
        Activity home = centre(ASSESSOR);
        Activity list = pending(home, R.id.view_tab_chart_change);
        Activity detail = open(list, pendingPage(list), "清源精密机械有限公司_" + month(2) + "报表_变更");
        String shown = texts(detail);
        // The detail shows the old and new figure on consecutive lines.
        assertTrue(shown.contains("14900千元\n15300千元"));
        assertTrue(shown.contains("工业总产值统计口径调整"));

        decide(detail, R.id.tv_change, "同意变更");
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        Map<String, Object> change = stored("report_changes", "audit_id", "1");
        assertEquals("1", change.get("status"));
        assertEquals("同意变更", change.get("content"));
        // Passing the change writes its new figure into report 2, replacing the value the detail
        // showed first.
        assertEquals("15300", stored("reports", "report_id", "2").get("gongyezongchanzhi"));
    }

    @Test
    public void infoChangeIsPassedIntoTheOrganisation() {
        Activity home = centre(ASSESSOR);
        Activity list = pending(home, R.id.view_tab_chart_company_change);
        Activity detail = open(list, pendingPage(list), "清源食品股份有限公司_企业信息变更_");
        String shown = texts(detail);
        assertTrue(shown.contains("0571-86002222\n0571-86006666"));
        assertTrue(shown.contains("厂区搬迁，联系电话变更"));

        decide(detail, R.id.tv_change, "信息属实");
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        Map<String, Object> audit = stored("organization_audits", "audit_id", "1");
        assertEquals("1", audit.get("audit_status"));
        assertEquals("信息属实", audit.get("reason"));
        Map<String, Object> org = stored("organizations", "organization_id", "2");
        // Passing copies the changed phone into the organisation row, and the address must hold
        // its expected stored value afterwards.
        assertEquals("0571-86006666", org.get("tel_phone"));
        assertEquals("东湖镇工业园5号", org.get("address"));
    }

    @Test
    public void opinionIsRequiredAndASettledReportIsNotReviewedTwice() {
        Activity home = centre(ASSESSOR);
        Activity list = pending(home, R.id.view_tab_chart_audit);
        // Two detail screens of the same pending report are opened before either decides, so the
        // second one is stale once the first has settled the record.
        Activity mine = open(list, pendingPage(list), "清源食品");
        Activity other = open(list, pendingPage(list), "清源食品");

        mine.findViewById(R.id.tv_change).performClick();
        // Pressing pass with no opinion is refused with a toast before anything is sent.
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        EditText opinion = mine.findViewById(R.id.wx_et_content);
        opinion.setText("   ");
        mine.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        // Three spaces are refused like an empty box, and the counter still reads 0/100 for them.
        assertEquals("0/100", ((TextView) mine.findViewById(R.id.tv_info)).getText().toString());
        settle();
        // After settling, the refused screen stays open and report 8 keeps status 0.
        assertFalse(mine.isFinishing());
        assertEquals("0", stored("reports", "report_id", "8").get("status"));

        decide(mine, R.id.tv_sure, "销售收入偏高，请核实");
        assertTrue(mine.isFinishing());
        assertEquals("审核不通过", ShadowToast.getTextOfLatestToast());
        // Rejecting stores status 2 along with the opinion as content.
        assertEquals("2", stored("reports", "report_id", "8").get("status"));
        assertEquals("销售收入偏高，请核实", stored("reports", "report_id", "8").get("content"));

        decide(other, R.id.tv_change, "同意");
        // The stale screen's pass is refused with the 已审核 toast, stays open and leaves the
        // rejected status unchanged.
        assertEquals("该记录已审核，不能重复审核", ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        assertEquals("2", stored("reports", "report_id", "8").get("status"));
    }

    @Test
    public void decisionNeedsTheAuditPermissionOrAnAllPowerfulRole() {
        Activity home = centre(VIEWER);
        for (int row : new int[]{R.id.ll_chart_audit, R.id.ll_chart_change_audit, R.id.ll_info_change_audit}) {
            // The viewer still sees all three audit rows in the centre; only deciding is withheld.
            assertEquals(View.VISIBLE, home.findViewById(row).getVisibility());
        }
        Activity list = pending(home, R.id.view_tab_chart_audit);
        // The viewer's pending list shows only its own district, so the other district's report is
        // absent.
        assertNull(row(pendingPage(list), "清源食品"));
        Activity detail = open(list, pendingPage(list), "西城软件科技有限公司_" + month(1) + "报表");
        assertTrue(texts(detail).contains("1200千元"));
        assertFalse(detail.findViewById(R.id.ll_option).isShown());
        assertFalse(detail.findViewById(R.id.wx_et_content).isShown());

        // Logging out before the second login makes the next centre start from a fresh session,
        // and this account sees the same report with the decision controls shown.
        Config.logout();
        home = centre("13800000001");
        list = pending(home, R.id.view_tab_chart_audit);
        detail = open(list, pendingPage(list), "西城软件科技有限公司_" + month(1) + "报表");
        assertTrue(detail.findViewById(R.id.ll_option).isShown());
        assertTrue(detail.findViewById(R.id.wx_et_content).isShown());
    }
}
