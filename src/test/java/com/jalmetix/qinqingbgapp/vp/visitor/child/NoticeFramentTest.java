/*
 * Seeds articles through the DeskTestCase helpers, launches the home activity, switches the policy
 * box to its second tab and clicks its more view, then checks the top fragment of the activity
 * that the click opens and waits for that fragment's list to grow by paging.
 */
package com.jalmetix.qinqingbgapp.vp.visitor.child;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.jalmetix.qinqingbgapp.ui.home.HomeTabLayoutView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.home.HomePolicyView;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;

import org.junit.Test;

public class NoticeFramentTest extends DeskTestCase {

    /** "More" on the notice tab of the visitor home opens the full notice list, page 2 below page 1. */
    @Test
    public void moreOnTheHomeNoticeTabListsAllNotices() {
        addArticles(2, 9, "80", "旧通知", "2000");
        Activity home = launch();
        HomePolicyView box = home.findViewById(R.id.view_policy);
        ((HomeTabLayoutView) box.findViewById(R.id.view_tab_layout)).getTabLayout().getTabAt(1).select();
        settle();
        box.getCheckMoreView().performClick();
        FragmentActivity page = next(home);
        assertTrue(top(page) instanceof NoticeFrament);
        String shown = shownWith(top(page), "关于春节期间企业用工保障的通知");
        assertTrue(shown, shown.startsWith("关于做好月度企业统计报表填报工作的通知\n"));
        assertTrue(shown, shown.contains("关于春节期间企业用工保障的通知\n"));
        RecyclerView rows = top(page).getView().findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Each poll scrolls to the last adapter position, which is the load-more row while one is
        // shown; binding that row makes the adapter ask for the next page, so polling repeats
        // until the data holds 13 rows.
        waitFor(() -> {
            rows.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 13;
        });
    }
}
