/*
 * Tests the "my visits" page reached from the me tab. The page is a pager of period tabs, and each
 * tab holds its own list of the user's logs. The test first reads the seeded rows in three tabs.
 * It then writes a log from the page's title button and checks that the new log heads the tabs
 * whose period covers it.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.MINE;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.rows;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.submit;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.tap;
import static com.jalmetix.qinqingbgapp.vp.visit.VisitTestSupport.topView;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MyVisitFragmentTest extends AppTestCase {
    /**
     * Seeded rows in the "organization|visitor|visit type" form that rows(...) builds. This one
     * falls in every period tab.
     */
    private static final String SEEDED_2 = "清源精密机械有限公司|刘洋|联企走访";
    /**
     * This seeded row shows in tabs 0 and 2 but not in tab 1, so tab 1's period is the narrower
     * one.
     */
    private static final String SEEDED_10 = "清源食品股份有限公司|刘洋|帮扶解困";

    /** The list of one period tab, shown. */
    private static View tab(View my, int i) {
        // Selecting the item before settle() lets the pager create that tab's fragment, so
        // getItem(i).getView() below returns its laid-out list rather than null.
        ViewPager pager = ((WxViewPager) my.findViewById(R.id.wx_view_pager)).getViewPager();
        pager.setCurrentItem(i);
        settle();
        return ((WxViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** V6: 我的走访 from the "me" tab lists my own logs by period; a log written from its 填写日志 joins them. */
    @Test
    public void myVisitsByPeriod() throws Exception {
        // The user who owns both seeded rows.
        Activity home = login("13800000004", "123456", false);
        tap(home, R.id.tab_me);
        tap(home, R.id.ll_walk);
        View my = topView(home);
        // Tabs 0 and 2 list the same two rows; tab 1 drops the second.
        assertEquals(Arrays.asList(SEEDED_2, SEEDED_10), rows(tab(my, 0)));
        assertEquals(Collections.singletonList(SEEDED_2), rows(tab(my, 1)));
        assertEquals(Arrays.asList(SEEDED_2, SEEDED_10), rows(tab(my, 2)));

        // The title's right text opens the log form over the page, and submit(...) then fills it
        // in.
        tap(my, R.id.title_layout_right_text);
        submit(home, "座谈了解新厂房审批进度");
        // The tab's list reloads asynchronously after the submit. Waiting until tab 1 goes from
        // one row to two keeps the order check below from reading the stale list.
        waitFor(() -> rows(tab(my, 1)).size() == 2);
        // Newest first: the just-written log comes before the seeded rows in each tab.
        assertEquals(Arrays.asList(MINE, SEEDED_2), rows(tab(my, 1)));
        assertEquals(Arrays.asList(MINE, SEEDED_2, SEEDED_10), rows(tab(my, 0)));
    }
}
