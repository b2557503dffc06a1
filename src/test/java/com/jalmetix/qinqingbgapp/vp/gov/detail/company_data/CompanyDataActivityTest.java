/*
 * Checks that the 亲清数据 charts show the figures of the organisation's audited reports, recomputing
 * the expected values from the fake server's rows. The comparison bar chart sets the latest
 * audited month against the same month a year earlier, and then whole years after the yearly
 * switch. The line chart shows one figure across the twelve months of the latest year, and the
 * figure can be changed through the picker.
 */
package com.jalmetix.qinqingbgapp.vp.gov.detail.company_data;

import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.pick;
import static com.jalmetix.qinqingbgapp.vp.company.my.InfoTestSupport.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyCircleView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyDataView;
import com.jalmetix.qinqingbgapp.ui.gov.CompanyInfoSelectView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CompanyDataActivityTest extends AppTestCase {
    /** The seven figures of the comparison chart, in its order. */
    private static final String[] BAR = {"gongyezongchanzhi", "xinchanpinchanzhi", "chukoujiaohuozhi", "xiaoshoushouru",
            "shuishouzonge", "lirunzonge", "yanfazhichuzonge"};

    /** The workbench opens 亲清数据, whose charts hold the figures of the organisation's audited reports. */
    @Test
    public void workbenchDataChartsShowTheStoredReports() {
        Activity home = login("13900000001", "123456", true);
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(R.id.layout_data).performClick();
        CompanyDataActivity data = next(home);
        // The message is the reason the title action must be hidden for this account.
        assertFalse("填写报表 needs permission 50", data.findViewById(R.id.title_layout_right_text).isShown());

        List<Map<String, Object>> reports = new ArrayList<>();
        // Only rows of organisation 1 with status "1" count, the audited ones the charts are built
        // from.
        for (Map<String, Object> r : server.list("reports"))
            if ("1".equals(r.get("organization_id")) && "1".equals(r.get("status"))) reports.add(r);
        Map<String, Object> latest = reports.get(0);
        // The latest report is the one with the greatest year-and-month key. get(0) is only the
        // first candidate, so at least one audited report must exist.
        for (Map<String, Object> r : reports) if (ym(r) > ym(latest)) latest = r;
        int y = num(latest.get("year")), m = num(latest.get("month"));
        // The comparison label uses the same month one year back; a report for year 10, month 4 is
        // set against year 9, month 4.
        String month = y + "年" + m + "月", before = (y - 1) + "年" + m + "月";
        assertEquals(month, ((TextView) data.findViewById(R.id.tv_month_chart)).getText().toString());

        CompanyDataView bar = data.findViewById(R.id.view_company_data);
        // The two bar sets are labelled current first and previous second, which the concatenation
        // checks in one comparison.
        assertEquals(month + before, bar.getBarData().getSet(0).getLabel() + bar.getBarData().getSet(1).getLabel());
        assertEquals(figures(reports, y, m), values(bar.getBarData(), 0));
        assertEquals(figures(reports, y - 1, m), values(bar.getBarData(), 1));
        CompanyInfoSelectView yearly = data.findViewById(R.id.view_select);
        // The second selector switches the bars to whole years, so the label loses its month and
        // figures is called with month 0 to sum all twelve months.
        yearly.findViewById(R.id.ll_second_select).performClick();
        assertEquals(y + "年", bar.getBarData().getSet(0).getLabel());
        assertEquals(figures(reports, y, 0), values(bar.getBarData(), 0));
        assertEquals(figures(reports, y - 1, 0), values(bar.getBarData(), 1));

        CompanyCircleView line = data.findViewById(R.id.view_company_circle);
        assertEquals(months(reports, y, "gongyezongchanzhi"), values(line.getLineData(), 0));
        // The year selector of the line chart opens the picker, and choosing 销售收入 redraws the same
        // twelve slots with that key.
        data.findViewById(R.id.view_circle_select).findViewById(R.id.ll_data_year_select).performClick();
        pick("销售收入");
        assertEquals(months(reports, y, "xiaoshoushouru"), values(line.getLineData(), 0));
    }

    private static int ym(Map<String, Object> r) {
        // year * 12 + month orders months across years: year 10, month 12 gives 132 and year 11,
        // month 1 gives 133.
        return num(r.get("year")) * 12 + num(r.get("month"));
    }

    private static int num(Object o) {
        return Integer.parseInt(String.valueOf(o));
    }

    /** The comparison figures of one month, or of the whole year for month 0. */
    private static List<Float> figures(List<Map<String, Object>> reports, int year, int month) {
        // Boxed Float values are filled with 0 first so that += works and the list compares equal
        // to the chart's values.
        Float[] sum = new Float[BAR.length];
        Arrays.fill(sum, 0f);
        for (Map<String, Object> r : reports)
            if (num(r.get("year")) == year && (month == 0 || num(r.get("month")) == month))
                for (int i = 0; i < BAR.length; i++) sum[i] += Float.parseFloat(String.valueOf(r.get(BAR[i])));
        return Arrays.asList(sum);
    }

    /** One figure over the twelve months of the year, 0 where no report was audited. */
    private static List<Float> months(List<Map<String, Object>> reports, int year, String figure) {
        Float[] v = new Float[12];
        Arrays.fill(v, 0f);
        for (Map<String, Object> r : reports)
            if (num(r.get("year")) == year) v[num(r.get("month")) - 1] = Float.parseFloat(String.valueOf(r.get(figure)));
        return Arrays.asList(v);
    }
}
