/*
 * Adds desk helpers to AppTestCase: tile goes from the home to a workbench page, the shown and
 * shownWith family reads a view's text through texts, and clickRow and find locate views by exact
 * text. shownWith is the usual gate before an assertion because it waits for text that arrives
 * later, and clickRow calls it first for the same reason. pv reads the test server's stored data
 * rather than the screen.
 */
package com.jalmetix.qinqingbgapp.vp.desk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;

import java.time.Duration;
import java.util.Map;

/** Base of the desk tests: reaching the workbench tiles and reading the page on top. */
public abstract class DeskTestCase extends AppTestCase {
    /** Opens the workbench tab of the home and taps a tile; returns the page the tile opened over the home. */
    public static Fragment tile(FragmentActivity home, int tileId) {
        // The workbench tab is opened first so the tile views are on screen; settle() follows each
        // tap before the next view is looked up or top() is read.
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(tileId).performClick();
        settle();
        return top(home);
    }


    public static String shown(Fragment page) {
        return texts(page.getView());
    }

    /** Waits until the view shows the text (the server's reply may still be on its way); returns all it shows. */
    public static String shownWith(View root, String text) {
        try {
            waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in:\n" + texts(root));
        }
        return texts(root);
    }

    public static String shownWith(Fragment page, String text) {
        return shownWith(page.getView(), text);
    }

    public static String shownWith(android.app.Activity screen, String text) {
        return shownWith(screen.getWindow().getDecorView(), text);
    }

    /** Taps the row (or view) that shows the given text. */
    public static void clickRow(View root, String text) {
        shownWith(root, text);
        View row = find(root, text);
        while (row != null && !row.hasOnClickListeners()) row = (View) row.getParent();
        if (row == null) throw new AssertionError("nothing to tap shows " + text);
        row.performClick();
        settle();
    }

    /** The shown TextView whose text equals the given one, or null. */
    public static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        // Unlike DeputyUi.find, text inside an EditText also matches here, and the comparison uses
        // equals on the String form.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lets a button guarded against fast double taps take the next tap. */
    public static void pause() {
        // idleFor moves the main looper's clock on by one second and runs the tasks that fall due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The stored view count of an article. */
    public String pv(String articleId) {
        // Linear scan of the stored articles, matched by article_id; String.valueOf turns the
        // stored value into text, so a pv of 76 compares as "76".
        for (Map<String, Object> a : server.list("articles")) if (articleId.equals(a.get("article_id"))) return String.valueOf(a.get("pv"));
        throw new AssertionError("no article " + articleId);
    }
}
