/*
 * Checks the company centre tab against counts taken directly from the stub's tables. expected
 * builds the exact text a count row should show for organization "1", and the test compares it
 * with the text under each row's view. It then taps two entries and checks the screens they
 * request.
 */
package com.jalmetix.qinqingbgapp.vp.company;

import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.company.fill_chart.FillChartActivity;

import org.junit.Test;

import java.util.Map;

public class CompanyCenterFragmentTest extends AppTestCase {

    /** What a count row shows: "全部" carries no number, the other cells their number (none for 0) over their name. */
    private String expected(String table, String key, String... labels) {
        // There are three cells, indexed by status 0, 1 and 2; any other value under key throws
        // ArrayIndexOutOfBoundsException.
        int[] n = new int[3];
        for (Map<String, Object> r : server.list(table)) {
            // Only rows of organization "1" that are not deleted count; for example, statuses 0, 0
            // and 2 fill n as {2, 0, 1}.
            if ("1".equals(r.get("organization_id")) && !"1".equals(r.get("deleted"))) n[Integer.parseInt(String.valueOf(r.get(key)))]++;
        }
        StringBuilder out = new StringBuilder("全部\n");
        // With n = {2, 0, 1} this gives "全部\n2\n待审核\n审核通过\n1\n审核不通过\n": a zero count adds no line.
        for (int i = 0; i < 3; i++) out.append(n[i] > 0 ? n[i] + "\n" : "").append(labels[i]).append('\n');
        return out.toString();
    }

    /** The "我的" tab counts the company's stored reports, changes, info changes and help cases; its entries open. */
    @Test
    public void theCentreCountsTheCompanysRecords() {
        Activity home = login("13900000001", "123456", true);
        tap(home, "我的");
        // The tab's content is reached through the root view of one of its rows, so the later
        // lookups search the whole window.
        View centre = home.findViewById(R.id.view_tab_chart_audit).getRootView();
        assertTrue(texts(centre), texts(centre).startsWith("清源精密机械有限公司\n亲清帮办\n"));
        assertEquals(expected("helps", "status", "待办理", "办理中", "已办结"), texts(centre.findViewById(R.id.view_tab_my_deputy)));
        assertEquals(expected("reports", "status", "待审核", "审核通过", "审核不通过"), texts(centre.findViewById(R.id.view_tab_chart_audit)));
        assertEquals(expected("report_changes", "status", "待审核", "审核通过", "审核不通过"),
                texts(centre.findViewById(R.id.view_tab_chart_change)));
        assertEquals(expected("organization_audits", "audit_status", "待审核", "审核通过", "审核不通过"),
                texts(centre.findViewById(R.id.view_tab_chart_company_change)));

        tap(centre, "去填报");
        assertEquals(FillChartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((RecyclerView) centre.findViewById(R.id.view_tab_chart_audit).findViewById(R.id.recycle_view_item)).getChildAt(2).performClick();
        // next builds the requested list screen from its intent, so the position extra can be read
        // from it.
        Activity passed = next(home);
        assertTrue(texts(passed).startsWith("我的报表\n"));
        assertEquals(2, passed.getIntent().getIntExtra("position", -1));
    }
}
