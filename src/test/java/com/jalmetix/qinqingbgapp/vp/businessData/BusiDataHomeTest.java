/*
 * Checks the business statistics screen against figures recomputed directly from the stub's
 * tables. orgs picks the organizations matching an area and an output band, and sum adds one
 * figure over their audited reports of a month. The first test walks the city-wide view and then
 * narrows area, output band and month in turn, each time comparing the first bar with a fresh sum.
 * The second checks that a team member's area is fixed. Both reach the screen the same way,
 * through the government home's tab and data entry.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import static com.jalmetix.qinqingbgapp.Screens.started;
import static com.jalmetix.qinqingbgapp.Screens.tapRow;
import static com.jalmetix.qinqingbgapp.Screens.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.PopupMenu;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.YearMonth;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class BusiDataHomeTest extends AppTestCase {

    /** The statistics show the server's sums of the stored audited reports, in the grid and both charts, and follow the filters. */
    @Test
    public void statisticsFollowTheStoredReportsAndFilters() {
        HomeActivity home = login("13800000001", "123456", false); // the whole city
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(R.id.layout_data).performClick();
        settle();
        BusiDataHomeActivity screen = next(home);
        BusiDataListFragment list = screen.mFragmentList;
        // The screen opens on the previous month; YearMonth carries January back to December of
        // the prior year.
        YearMonth month = YearMonth.now().minusMonths(1);
        // A null area with min 0 accepts every organization, which gives the city-wide set.
        Set<String> all = orgs(null, 0);
        float output = sum("gongyezongchanzhi", month, all);
        // The grid shows whole numbers, so the sums are cast to int before comparing; for example,
        // 1234.6 is expected as 1234.
        assertTrue(texts(screen).contains("工业总产值\n" + (int) output + "千元\n新产品产值\n" + (int) sum("xinchanpinchanzhi", month, all) + "千元"));
        // Set 0 of the bar chart holds the chosen month and set 1 the same month a year earlier.
        // Index 0 is gongyezongchanzhi and index 5 is lirunzonge.
        float[] bars = values(list.mViewCompanyData, 0), lastYear = values(list.mViewCompanyData, 1);
        assertEquals(output, bars[0], 0);
        assertEquals(sum("lirunzonge", month, all), bars[5], 0);
        assertEquals(sum("gongyezongchanzhi", month.minusYears(1), all), lastYear[0], 0);
        float[] line = values(list.mViewCircleData, 0);
        // The line chart has one point per month from January to the chosen month, so March gives
        // 3 points, and the last point is the chosen month's output.
        assertEquals(month.getMonthValue(), line.length);
        assertEquals(output, line[line.length - 1], 0);

        // area: 东城区, all its towns
        screen.findViewById(R.id.layout_area).performClick();
        settle();
        // Row 1 of the first list is 东城区 (area_id "11" in orgs), and row 0 of the second list
        // takes all its towns.
        tapRow(screen.findViewById(R.id.recycle_first), 1);
        tapRow(screen.findViewById(R.id.recycle_second), 0);
        assertEquals(sum("gongyezongchanzhi", month, orgs("11", 0)), values(list.mViewCompanyData, 0)[0], 0);
        assertTrue(texts(screen).contains("东城区"));

        // output band 5000万-1亿元 (50000 to 100000 thousand) within 东城区
        screen.findViewById(R.id.layout_output_value).performClick();
        settle();
        PopupMenu bands = ShadowPopupMenu.getLatestPopupMenu();
        // Item 4 of the popup is the band whose min is 50000, so orgs keeps scales from 50000 to
        // 100000 inclusive.
        shadowOf(bands).getOnMenuItemClickListener().onMenuItemClick(bands.getMenu().getItem(4));
        settle();
        assertEquals(sum("gongyezongchanzhi", month, orgs("11", 50000)), values(list.mViewCompanyData, 0)[0], 0);

        // month: two months back
        YearMonth earlier = month.minusMonths(1);
        screen.findViewById(R.id.layout_time).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence getMonthValue() - 1; the day is fixed at
        // 1.
        picker.updateDate(earlier.getYear(), earlier.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(sum("gongyezongchanzhi", earlier, orgs("11", 50000)), values(list.mViewCompanyData, 0)[0], 0);
        // YearMonth.toString gives the year and the two-digit month joined by a hyphen, and the
        // time field must show that text.
        assertTrue(texts(screen).contains(earlier.toString()));

        screen.findViewById(R.id.title_layout_right_text).performClick();
        // started consumes the request and checks it by class name only.
        assertEquals("com.jalmetix.qinqingbgapp.vp.gov.company_list.CompanyListActivity", started(screen));
    }

    /** Gating: a team member cannot change the area and sees the sums of the area the server gives the role. */
    @Test
    public void teamMembersSeeTheirOwnArea() {
        HomeActivity home = login("13800000004", "123456", false); // 东城区 (11)
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(R.id.layout_data).performClick();
        settle();
        BusiDataHomeActivity screen = next(home);
        // For this role the area picker is disabled, and the sums match area "11" with no output
        // band.
        assertFalse(screen.findViewById(R.id.layout_area).isEnabled());
        assertEquals(sum("gongyezongchanzhi", YearMonth.now().minusMonths(1), orgs("11", 0)),
                values(screen.mFragmentList.mViewCompanyData, 0)[0], 0);
    }

    /** The companies of an area (null: all), with a scale from min to twice min (0: any scale). */
    private Set<String> orgs(String area, double min) {
        Set<String> out = new TreeSet<>();
        for (Map<String, Object> o : server.list("organizations")) {
            // String.valueOf lets a stored number or numeric text parse alike; a row without scale
            // becomes "null" and throws NumberFormatException.
            double scale = Double.parseDouble(String.valueOf(o.get("scale")));
            // The band is inclusive at both ends: min 50000 keeps 50000 and 100000 but not 100001.
            // && binds tighter than ||, so the scale test stays one band.
            if ((area == null || area.equals(o.get("area_id"))) && (min == 0 || scale >= min && scale <= 2 * min))
                out.add(String.valueOf(o.get("organization_id")));
        }
        return out;
    }

    /** The sum of one figure over the audited reports of a month of those companies. */
    private float sum(String figure, YearMonth month, Set<String> orgs) {
        float total = 0;
        for (Map<String, Object> r : server.list("reports"))
            if ("1".equals(r.get("status")) && orgs.contains(String.valueOf(r.get("organization_id")))
                    && String.valueOf(month.getYear()).equals(r.get("year")) && String.valueOf(month.getMonthValue()).equals(r.get("month")))
                total += Float.parseFloat(String.valueOf(r.get(figure)));
        return total;
    }
}
