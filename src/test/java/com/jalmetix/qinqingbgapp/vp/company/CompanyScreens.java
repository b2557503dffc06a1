/*
 * Drives company-side screens by what they show. find walks the visible view tree for an exact
 * text, and tap climbs to the nearest clickable ancestor and clicks it. The form helpers fill and
 * submit the report form field by field, with FIGURES setting the order in which fill writes
 * values, and alert picks the newest confirm dialog. tap and commit first advance the looper clock
 * by one second and end with settle, so each click is accepted and its replies are handled.
 */
package com.jalmetix.qinqingbgapp.vp.company;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyEditItemChartView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Steps the company-side tests share: taps by shown text, the month picker, the report form, dialogs. */
public final class CompanyScreens {
    /** The nine figure fields of the report form, in the order the form checks them. */
    public static final int[] FIGURES = {R.id.member_count, R.id.industry_total, R.id.new_product_total, R.id.industry_sale_total,
            R.id.output_good_total, R.id.sale_income, R.id.tex_total, R.id.rate_total, R.id.develop_output_total};

    private CompanyScreens() {
    }

    /**
     * Depth-first search that returns the first match in layout order. A view that is not shown is
     * skipped with its whole subtree, and the text must match exactly, not as a substring.
     */
    public static View find(View v, String text) {
        if (!v.isShown()) return null;
        // contentEquals compares the String with any CharSequence by characters, so a styled text
        // still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the first shown view with this text (or the clickable row holding it). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in:\n" + AppTestCase.texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Advancing one second clears the 500 ms window in which a repeated click is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        AppTestCase.settle();
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** The view of the list page at this tab position (the pages of a list screen are its fragments). */
    public static View page(Activity screen, int position) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // Pages are matched by their position argument. Pages without arguments are skipped,
            // and the default -1 means a page lacking the key never matches.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) return f.getView();
        }
        throw new AssertionError("no page " + position);
    }

    /** Picks a month in the report form's year-month picker. */
    public static void pickMonth(Activity form, int year, int month) {
        ((CompanyEditItemChartView) form.findViewById(R.id.time_child)).getLlInput().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so month 3 is passed as 2; the day is fixed
        // at 1.
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static TextView field(Activity form, int id) {
        return ((CompanyEditItemChartView) form.findViewById(id)).getEditText();
    }

    public static void fill(Activity form, String... figures) {
        // Values go in FIGURES order, so fewer than nine leave the later fields as they were, and
        // more than nine throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < figures.length; i++) field(form, FIGURES[i]).setText(figures[i]);
    }

    public static void commit(Activity form) {
        // Same one-second advance as in tap, so the commit button accepts the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.wx_btn_commit).performClick();
        AppTestCase.settle();
    }

    /** The confirm dialog shown last (the loading dialogs are left out). */
    public static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Walks from the newest shown dialog backwards, so the latest confirm dialog is
            // returned even while older ones are still open.
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        return null;
    }
}
