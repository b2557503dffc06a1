/*
 * Covers the two lists of the company centre. One is 我的报表 filtered by year chips, with a report's
 * detail. The other is the pending report-change list, whose detail shows old and new values.
 * Expected texts are built from the test server's reports and report_changes rows, so they follow
 * the seed data rather than fixed strings. Each test logs in, walks to the list, checks its rows,
 * then opens a row and checks the next activity's text.
 */
package com.jalmetix.qinqingbgapp.vp.company.my.company_info;

import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.page;
import static com.jalmetix.qinqingbgapp.vp.company.CompanyScreens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;

import org.junit.Test;

import java.util.Map;
import java.util.TreeSet;

public class CompanyChangeListActivityTest extends AppTestCase {

    /** "我的报表" lists the company's reports by year chip; a row's detail shows its figures, status and audit opinion. */
    @Test
    public void myReportsFilterByYearAndOpenTheirDetail() {
        // A sorted set of the report years of organization 1, giving the oldest and newest for the
        // chip assertions.
        TreeSet<Integer> years = new TreeSet<>();
        for (Map<String, Object> r : server.list("reports")) if ("1".equals(r.get("organization_id"))) years.add(Integer.valueOf((String) r.get("year")));
        String oldest = String.valueOf(years.first()), newest = String.valueOf(years.last());
        Map<String, Object> old = null;
        for (Map<String, Object> r : server.list("reports")) {
            // Keeps only the first matching report in server order.
            if (old == null && "1".equals(r.get("organization_id")) && oldest.equals(r.get("year"))) old = r; // the newest of that year
        }

        Activity home = login("13900000001", "123456", true);
        tap(home, "我的报表");
        Activity list = next(home);
        View all = page(list, 0);
        // The chips come newest first and then oldest, followed by the first row, which belongs to
        // the newest year.
        assertTrue(texts(all), texts(all).startsWith(newest + "\n" + oldest + "\n" + newest + "年"));
        // Tapping the oldest chip filters the rows to that year only.
        tap(all, oldest);
        String title = oldest + "年" + old.get("month") + "月报表";
        // An audited row shows its title, its creation time and a 变更 action.
        assertTrue(texts(all), texts(all).startsWith(newest + "\n" + oldest + "\n" + title + "\n" + old.get("created_at") + "\n变更\n"));
        assertFalse(texts(all), texts(all).contains(newest + "年"));

        tap(all, title);
        String detail = texts(next(list));
        // The detail screen adds the unit 千元 to the figure and shows the audit opinion stored in
        // content.
        assertTrue(detail, detail.startsWith("报表详情\n清源精密机械有限公司\n" + oldest + "年" + old.get("month") + "月\n"));
        assertTrue(detail, detail.contains(old.get("gongyezongchanzhi") + "千元\n") && detail.contains("审核通过\n")
                && detail.contains(String.valueOf(old.get("content"))));
    }

    /** The centre's "报表变更 / 待审核" cell opens the pending change requests; a request shows before and after. */
    @Test
    public void myPendingChangeRequestsShowBeforeAndAfter() {
        // Takes the first stored change request as the expected pending row.
        Map<String, Object> change = server.list("report_changes").get(0);
        Activity home = login("13900000001", "123456", true);
        tap(home, "我的");
        // The second cell of the report-change row opens the pending tab.
        View cells = home.findViewById(R.id.view_tab_chart_change).findViewById(R.id.recycle_view_item);
        ((RecyclerView) cells).getChildAt(1).performClick();
        Activity list = next(home);
        // The row title joins the month with the first ten characters of created_at, its date
        // part.
        String title = change.get("year") + "年" + change.get("month") + "月报表_变更_" + String.valueOf(change.get("created_at")).substring(0, 10);
        assertTrue(texts(list), texts(list).startsWith("报表变更\n"));
        // Pending rows end with an 编辑 action instead of 变更.
        assertTrue(texts(page(list, 1)), texts(page(list, 1)).startsWith(title + "\n" + change.get("created_at") + "\n编辑\n"));

        tap(page(list, 1), title);
        String detail = texts(next(list));
        assertTrue(detail, detail.startsWith("报表变更详情\n清源精密机械有限公司\n" + change.get("year") + "年" + change.get("month") + "月\n"));
        // The detail shows each field's old value first and its new value after it.
        assertTrue(detail, detail.contains("工业总产值\n" + change.get("old_gongyezongchanzhi") + "千元\n" + change.get("gongyezongchanzhi") + "千元\n"));
        assertTrue(detail, detail.contains("变更说明\n" + change.get("remark") + "\n待审核\n"));
    }
}
