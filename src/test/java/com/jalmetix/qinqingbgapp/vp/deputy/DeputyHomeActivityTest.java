/*
 * Drives the deputy home list of help cases under Robolectric for several government accounts,
 * using the DeputyScreens steps to log in, tap, pick menu entries and swipe rows. The filter test
 * chains time, status, area and category, so each count is taken on what the earlier filters left.
 * Other tests check what a department admin and a liaison cadre may do, and read the pages of the
 * 我的亲清帮办 fragment. The last two delete a case through the swipe menu and its confirm dialog, then
 * check both the shown list and the server's stored rows.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.click;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.clickText;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.govHome;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.list;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.page;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.pick;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.row;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.swipeLeft;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.swipe.SwipeItemLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DeputyHomeActivityTest extends AppTestCase {

    /**
     * Counts the adapter's data rather than the laid-out children, so cases scrolled off screen
     * still count.
     */
    private static int cases(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Time, status, area and category each narrow the area's list. */
    @Test
    public void browseAndFilterTheCasesOfMyArea() {
        DeputyHomeActivity home = govHome("13800000001");
        assertEquals("总计5条记录", text(home, R.id.tv_list_size));
        // The filters stack: 5 cases, 3 within a week, 2 of those still 待办理, 1 in the chosen
        // street, and none once the category is 环保问题.
        click(home, R.id.layout_time);
        clickText(home, "一周内");
        assertEquals("总计3条记录", text(home, R.id.tv_list_size));
        click(home, R.id.layout_status);
        pick("待办理");
        assertEquals("总计2条记录", text(home, R.id.tv_list_size));
        click(home, R.id.layout_area);
        // The area picker takes a district and then one of its streets, and the label then shows
        // the street.
        clickText(home, "东城区");
        clickText(home, "东华街道");
        assertEquals("东华街道", text(home, R.id.tv_area));
        assertEquals("总计1条记录", text(home, R.id.tv_list_size));
        // row throws unless a shown row contains this text, so this checks which case survived the
        // filters.
        row(home, "企业承接新订单需扩大生产");
        click(home, R.id.layout_category);
        pick("环保问题");
        assertEquals("总计0条记录", text(home, R.id.tv_list_size));
    }

    /** A city department admin has no area filter and no 提交, but has 我的亲清帮办. */
    @Test
    public void aDepartmentAdminCannotPickAnAreaOrSubmit() {
        DeputyHomeActivity home = govHome("13800000005");
        // The area control is disabled and its icon hidden, yet the count still covers the same
        // five cases.
        assertFalse(home.findViewById(R.id.layout_area).isEnabled());
        assertFalse(home.findViewById(R.id.iv_area).isShown());
        assertFalse(home.findViewById(R.id.action_submit).isShown());
        assertTrue(home.findViewById(R.id.action_my_deputy).isShown());
        assertEquals("总计5条记录", text(home, R.id.tv_list_size));
    }

    /** My cases by status, with the row's handling options. */
    @Test
    public void myCasesByStatus() {
        DeputyHomeActivity home = govHome("13800000001");
        click(home, R.id.action_my_deputy);
        // Looks up the fragment whose tag is the name of back-stack entry 0, so this relies on the
        // screen pushing it with matching name and tag.
        View mine = home.getSupportFragmentManager().findFragmentByTag(
                home.getSupportFragmentManager().getBackStackEntryAt(0).getName()).getView();
        RecyclerView all = list(page(mine));
        assertEquals(2, cases(all));
        String first = texts(all.getChildAt(0));
        // The message argument prints the row's text when the handling options are missing.
        assertTrue(first, first.contains("问题分发") && first.contains("填写进度"));
        clickText(mine, "已办结");
        // Each status tab has its own page, so the list is looked up again after every switch.
        assertEquals(0, cases(list(page(mine))));
        clickText(mine, "待办理");
        assertEquals(2, cases(list(page(mine))));
    }

    /** A city admin swipes a case open, deletes it and confirms; it leaves list and server. */
    @Test
    public void deleteACaseBySwiping() {
        DeputyHomeActivity home = govHome("13800000001");
        View row = row(home, "仓库扬尘整治标准不明确");
        swipeLeft(row);
        assertTrue(((SwipeItemLayout) row).isOpen());
        click(row.findViewById(R.id.delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除此问题，删除后全平台不可见?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The fifth seeded help stays in the server list with deleted set to "1", so the delete
        // marks the row instead of removing it.
        assertEquals("1", server.list("helps").get(4).get("deleted"));
        assertFalse(texts(list(home)).contains("仓库扬尘整治标准不明确"));
    }

    /** Without permission 8 or an admin role (a liaison cadre) rows do not swipe open. */
    @Test
    public void rowsDoNotSwipeWithoutTheDeletePermission() {
        DeputyHomeActivity home = govHome("13800000004");
        View row = list(home).getChildAt(0);
        swipeLeft(row);
        assertFalse(((SwipeItemLayout) row).isOpen());
    }
}
