/*
 * Static helpers for the company-information tests: finding a list or a pager tab's view, reading
 * and picking items in the last shown picker dialog, clicking buttons that debounce, and reading
 * chart values. The dialog helpers call settle before reading, so a dialog that is still being
 * shown is complete by then. pick builds on items, so both read the same latest dialog.
 */
package com.jalmetix.qinqingbgapp.vp.company.my;

import static com.jalmetix.qinqingbgapp.AppTestCase.settle;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the company-information tests. */
public final class InfoTestSupport {
    /**
     * Only static helpers; no instances.
     */
    private InfoTestSupport() {
    }

    /** The first list under the view. */
    public static RecyclerView list(View v) {
        // Depth-first search in child order: it returns the view itself or the first RecyclerView
        // found below it, and null when there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The view of one tab of a titled view pager. */
    public static View page(View root, int tab) {
        WxViewPager pager = root.findViewById(R.id.wx_view_pager);
        // Asks the pager's adapter for that tab's fragment and returns its root view, which is
        // null if the fragment has no view yet.
        return ((FragmentStatePagerAdapter) pager.getViewPager().getAdapter()).getItem(tab).getView();
    }

    /** The items of the picker dialog shown last. */
    public static List<String> items() {
        // Settles first, so a dialog opened by the previous click is showing before it is read.
        settle();
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> out = new ArrayList<>();
        // Each adapter item is turned into text with String.valueOf, so the list matches the
        // labels as shown.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(String.valueOf(lv.getAdapter().getItem(i)));
        return out;
    }

    /** Picks the item of that text in the picker dialog shown last. */
    public static void pick(String item) {
        // The item must be present in the list: its index is used as both the row position and the
        // row id for the click.
        int i = items().indexOf(item);
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        settle();
    }

    /** Clicks a button that ignores a click within 500 ms of the one before. */
    public static void click(View button) {
        // Moves the main looper clock by one second, past the button's 500 ms guard, so this click
        // is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        settle();
    }

    /** The y values of one data set of a chart. */
    public static List<Float> values(ChartData<?> data, int set) {
        // Collects the y value of each entry in the chosen set, in entry order.
        DataSet<?> s = data.getSet(set);
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < s.getEntryCount(); i++) out.add(s.getEntryForIndex(i).getY());
        return out;
    }
}
