/*
 * Static helpers for Robolectric UI tests that find views by their exact text and drive taps,
 * dialogs, popup menus, pagers and lists. find is the base: tap and row start from the TextView it
 * returns and walk up the parent chain, while rows relies on a separate depth-first list search.
 * Every tap goes through click, which first idles the main looper. answer, menu and pick work on
 * whatever dialog or popup Robolectric recorded last, so they must run after the tap that opens
 * it.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/** Finding and tapping views of the help-case screens in tests. */
final class DeputyUi {
    private DeputyUi() {
    }

    /** The shown TextView (not a text box) under root whose text is exactly {@code text}, or null. */
    static TextView find(View root, String text) {
        // Views that are not shown, including hidden children of a shown parent, are skipped
        // together with their whole subtree, so text on a hidden page or a collapsed row is never
        // matched.
        if (root == null || !root.isShown()) return null;
        // contentEquals compares against the CharSequence without building a String; EditText is
        // excluded so text typed into a box is not taken for a label with the same text.
        if (root instanceof TextView && !(root instanceof android.widget.EditText) && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Search is depth-first in child order and the first match wins, so when a text
            // appears twice the view earlier in the layout is returned.
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view; a click handled before (ButterKnife) lets the next one through only once the looper ran. */
    static void click(View v) {
        // idle() runs every task already queued on the main looper, so work posted by an earlier
        // click has run before this click is performed.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps the view showing {@code text}: the view itself or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The list row (a child of a RecyclerView) that shows {@code text}. */
    static View row(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }


    /** The view of the page the pager under root shows now. */
    static View page(View root) {
        // Goes through the WxViewPager wrapper found by id to its inner ViewPager; the current
        // index picks the adapter's item, and that item's view is returned.
        ViewPager vp = ((com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager) root.findViewById(R.id.wx_view_pager)).getViewPager();
        return ((WxViewPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** The dialog shown last: its message, after tapping the button {@code which} (DialogInterface.BUTTON_*). */
    static String answer(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // The message is read before the button click because an AlertDialog button dismisses the
        // dialog by default.
        String message = String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
        d.getButton(which).performClick();
        return message;
    }

    /** The items of the popup menu shown last. */
    static List<String> menu() {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup", p);
        List<String> out = new ArrayList<>();
        // String.valueOf turns a null title into "null" instead of failing.
        for (int i = 0; i < p.getMenu().size(); i++) out.add(String.valueOf(p.getMenu().getItem(i).getTitle()));
        return out;
    }

    /** Picks the item {@code title} of the popup menu shown last. */
    static void pick(String title) {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++) {
            MenuItem item = p.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                // The listener set on the popup is called directly with the matching item, so no
                // popup view is tapped; only the first item with that title is picked.
                Shadows.shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        // Reached only when no title matched; the message lists the titles the popup does have.
        throw new AssertionError("no item " + title + " in " + menu());
    }

    /** The rows of the first list under root, in order. */
    static List<View> rows(View root) {
        RecyclerView rv = list(root);
        assertNotNull("no list", rv);
        List<View> out = new ArrayList<>();
        // getChildCount counts only the row views the RecyclerView has attached, so rows scrolled
        // out of view or not yet laid out are left out.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /**
     * Depth-first search that returns the root itself if it is a RecyclerView; unlike find, it
     * does not check whether views are shown.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /**
     * The activity window's decor view, the root from which the finders above search the whole
     * screen.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
