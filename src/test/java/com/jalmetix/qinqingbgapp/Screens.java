/*
 * Holds static helpers shared by several screen tests: reading which screen was requested, tapping
 * list rows after forcing a layout, reading chart values and counting stored rows.
 */
package com.jalmetix.qinqingbgapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;

import java.util.Map;

/** Small helpers of the home, workbench, centre, statistics and push tests. */
public final class Screens {
    private Screens() {
    }

    /** The class name of the screen the activity asked for last (the request is consumed). */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent.getComponent().getClassName();
    }


    /** Taps the row at the adapter position, as a finger would. */
    public static void tapRow(RecyclerView list, int position) {
        // A RecyclerView binds only the rows it has laid out, so the list is first measured 1080
        // wide and up to 4000 tall. A row below that height has no holder, and the assertion below
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
        AppTestCase.settle();
    }

    /** The y values a chart holds in one of its data sets. */
    public static float[] values(Chart<?> chart, int set) {
        DataSet<?> data = chart.getData().getSet(set);
        float[] out = new float[data.getEntryCount()];
        // Entries are read by index, so the array follows the data set's entry order.
        for (int i = 0; i < out.length; i++) out[i] = data.getEntryForIndex(i).getY();
        return out;
    }

    /** How many stored rows have the value under the key. */
    public static int count(Iterable<Map<String, Object>> rows, String key, String value) {
        int n = 0;
        // String.valueOf turns a missing key into "null", so such a row counts only when value is
        // "null"; a stored number matches its decimal text.
        for (Map<String, Object> row : rows) if (value.equals(String.valueOf(row.get(key)))) n++;
        return n;
    }
}
