/*
 * Checks the personal centre that the home screen's "me" tab shows to government users. open
 * switches to that tab and picks the GovCenterFragment out of the home's fragment manager.
 * assertCounts compares the counts shown in each TabCountView with the records the server holds,
 * and the rows visible on screen are compared per role. The first test also adds a report to the
 * server and expects the centre to recount when the tab is shown again. It then follows rows to
 * the screen or page each one opens.
 */
package com.jalmetix.qinqingbgapp.vp.home.fragment;

import static com.jalmetix.qinqingbgapp.Screens.count;
import static com.jalmetix.qinqingbgapp.Screens.started;
import static com.jalmetix.qinqingbgapp.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.TabCountView;
import com.jalmetix.qinqingbgapp.vp.deputy.MyDeputyFragment;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.jalmetix.qinqingbgapp.vp.visit.MyVisitFragment;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovCenterTest extends AppTestCase {

    /** The centre counts the stored reports, changes and audits of the user's area, and opens their lists. */
    @Test
    public void centreCountsStoredRecordsAndOpensThem() {
        HomeActivity home = login("13800000001", "123456", false); // city administrator: all permissions
        GovCenterFragment centre = open(home);
        List<Map<String, Object>> reports = server.list("reports"), changes = server.list("report_changes");
        assertEquals("李明", centre.mViewMeInfo.getUserName().getText().toString());
        assertEquals("清源市 市管理员", centre.mViewMeInfo.getRelation().getText().toString());
        assertCounts(centre.mViewChartAudit, reports, "status");
        assertCounts(centre.mViewChartChange, changes, "status");
        assertCounts(centre.mViewCompanyInfo, server.list("organization_audits"), "audit_status");

        // a company files a report: its count goes up when the centre is shown again
        Map<String, Object> report = new HashMap<>(reports.get(0));
        // The new report is a copy of an existing one, so the stored row stays as it was and only
        // the id and status differ.
        report.put("report_id", "900");
        report.put("status", "0");
        server.add("reports", report);
        // Switching away and back is expected to refresh the same centre fragment, so the old
        // centre reference shows the new count.
        home.findViewById(R.id.tab_home).performClick();
        settle();
        home.findViewById(R.id.tab_me).performClick();
        settle();
        // The added report has status "0", which is counted in adapter item 1. For example, if 4
        // stored reports have status "0", item 1 must now show "5".
        assertEquals(String.valueOf(count(reports, "status", "0") + 1), centre.mViewChartAudit.getAdapter().getData().get(1).count);

        // Row 1 of the audit chart starts the audit list, and row 2 of the deputy tab puts the
        // deputy page on top of the home screen.
        tapRow(list(centre.mViewChartAudit), 1);
        assertEquals("com.jalmetix.qinqingbgapp.vp.gov.audit_list.GovAuditListActivity", started(home));
        tapRow(list(centre.mViewTabDeputy), 2);
        assertTrue(top(home) instanceof MyDeputyFragment);
        home.onBackPressed();
        settle();
        centre.llWalk.performClick();
        settle();
        assertTrue(top(home) instanceof MyVisitFragment);
        home.onBackPressed();
        settle();
        centre.mViewMeInfo.getIvSetting().performClick();
        assertEquals("com.jalmetix.qinqingbgapp.vp.user.design.DesignActivity", started(home));
    }

    /** Gating: the rows follow the role and its permissions from the server. */
    @Test
    public void rowsFollowTheRole() {
        HomeActivity home = login("13800000004", "123456", false); // team member: manages companies, no audits
        GovCenterFragment centre = open(home);
        assertEquals(View.VISIBLE, centre.llManageCompany.getVisibility());
        assertEquals(View.VISIBLE, centre.mLLMyHelp.getVisibility());
        assertEquals(View.VISIBLE, centre.llWalk.getVisibility());
        assertEquals(View.GONE, centre.mLLChartAudit.getVisibility());
        centre.llManageCompany.performClick();
        settle();
        assertEquals("com.jalmetix.qinqingbgapp.vp.gov.company_list.CompanyListActivity", started(home));

        // Logging in again gives a new home and a new centre, and the reviewer's rows are the
        // reverse of the team member's.
        home = login("13800000006", "123456", false); // city reviewer: audits only
        centre = open(home);
        assertEquals(View.GONE, centre.llManageCompany.getVisibility());
        assertEquals(View.GONE, centre.mLLMyHelp.getVisibility());
        assertEquals(View.GONE, centre.llWalk.getVisibility());
        assertEquals(View.VISIBLE, centre.mLLChartAudit.getVisibility());
        assertEquals(View.VISIBLE, centre.mLLChartChangeAudit.getVisibility());
        assertEquals(View.VISIBLE, centre.mLLInfoChangeAudit.getVisibility());
    }

    private static GovCenterFragment open(HomeActivity home) {
        home.findViewById(R.id.tab_me).performClick();
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof GovCenterFragment) return (GovCenterFragment) f;
        // This is reached when the tab switch left no GovCenterFragment among the home's
        // fragments.
        throw new AssertionError("no centre");
    }

    /**
     * Compares adapter items 1 to 3 with the number of rows whose key holds "0", "1" and "2". For
     * example, i = 0 checks status "0" against item 1, and i = 2 checks "2" against item 3. Item 0
     * is never checked, and both sides are compared as strings.
     */
    private static void assertCounts(TabCountView view, List<Map<String, Object>> rows, String key) {
        for (int i = 0; i < 3; i++)
            assertEquals(String.valueOf(count(rows, key, String.valueOf(i))), view.getAdapter().getData().get(i + 1).count);
    }

    /**
     * Each TabCountView keeps its rows in a RecyclerView with id recycle_view_item, which tapRow
     * taps into.
     */
    private static RecyclerView list(TabCountView view) {
        return view.findViewById(R.id.recycle_view_item);
    }
}
