/*
 * Shared helpers for tests that act as a government user: log in, open the "我的" centre, find list
 * rows by their text, switch pager tabs and read rows the fake server has stored. Rows are found
 * by walking the view tree, and pages are taken from the pager's adapter. Lookups fail the test
 * with the texts they searched when nothing matches, so a failing step shows what was on screen.
 */
package com.jalmetix.qinqingbgapp.vp.gov;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;

import java.util.Map;

/** Screens of the government review jobs as a GOV user reaches them. */
public abstract class GovTestCase extends AppTestCase {
    /** 市审核员: permissions 50, 54, 55, 57–63. */
    protected static final String ASSESSOR = "13800000006";
    /** 区县审核员 of 西城区 who may look (54, 58, 60) but neither decide nor open companies. */
    protected static final String VIEWER = "13800000021";

    /** Logs in as a GOV user and shows the "我的" tab of the home. */
    protected static Activity centre(String phone) {
        Activity home = login(phone, "123456", false);
        home.findViewById(R.id.tab_me).performClick();
        settle();
        return home;
    }

    /** The list row under root whose texts contain text, or null. */
    protected static View row(View root, String text) {
        // A row is a view whose direct parent is a RecyclerView. isShown skips rows on hidden
        // pages. The depth-first walk returns the first match, so a text shared by several rows
        // picks the first one in tree order.
        if (root.getParent() instanceof RecyclerView && root.isShown() && texts(root).contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the row of the shown list that contains text and returns the screen it opened. */
    protected static <T extends Activity> T open(Activity screen, View list, String text) {
        View r = row(list, text);
        // The failure message prints every text under list, which shows which rows were actually
        // loaded.
        assertNotNull("no row " + text + " in\n" + texts(list), r);
        r.performClick();
        return next(screen);
    }

    /** Shows tab index of the screen's pager and returns that page. */
    protected static View page(Activity screen, int index) {
        // The pager is searched from the window's decor view, so a screen with more than one pager
        // always uses the first one found.
        ViewPager pager = pager(screen.getWindow().getDecorView());
        pager.setCurrentItem(index);
        settle();
        // settle lets the chosen page's fragment build its view first. The view is taken from the
        // adapter's fragment rather than the pager's children, which requires the adapter to be a
        // WxViewPagerAdapter.
        return ((WxViewPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Depth-first search for the first ViewPager at or below v; returns null when there is none.
     */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** The stored row of table whose key holds id. */
    protected Map<String, Object> stored(String table, String key, String id) {
        // Comparing through String.valueOf lets numeric and string keys match alike. The first
        // matching row wins, and a missing row fails with the table and id.
        for (Map<String, Object> r : server.list(table)) if (id.equals(String.valueOf(r.get(key)))) return r;
        throw new AssertionError("no " + table + " " + id);
    }
}
