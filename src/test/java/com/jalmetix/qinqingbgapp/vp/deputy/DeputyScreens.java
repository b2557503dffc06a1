/*
 * Shared steps for the deputy tests: log in and reach the help-case home, click views by id or
 * visible text, pick popup menu entries, find the shown list, its rows and the current pager page,
 * swipe a row, and hold the record button. Every click first idles the main looper past the
 * double-click guard and then settles, so a test can chain steps without timing of its own. device
 * prepares what the album and recorder need: granted permissions, one photo file in the cache and
 * a content provider that serves that file as the whole picture store. Lookups walk the view tree
 * depth first and skip views that are not shown, so hidden tabs and pages never match.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.steptowin.core.tools.AppStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Steps through the help-case screens shared by the deputy tests. */
final class DeputyScreens {
    private DeputyScreens() {
    }

    /** The device's picture store as the album reads it: one picture. */
    public static class Pictures extends ContentProvider {
        /**
         * Set by device before the album queries; every query returns this one path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A device with a microphone, storage and one photo granted to the app. */
    static void device() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The six bytes written here are the file's whole content; the submit test expects the
        // stored image to have that same length.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16});
        }
        Pictures.path = photo.getAbsolutePath();
        // Registers the provider under the media authority so MediaStore image queries reach it.
        Robolectric.setupContentProvider(Pictures.class, "media");
    }

    /** Clicks after the double-click guard's 500 ms and lets the screen settle. */
    static void click(View view) {
        // Advancing the main looper's clock by a full second keeps back-to-back clicks from being
        // dropped by the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppTestCase.settle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the entry of the popup menu just shown. */
    static void pick(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                // The screen's listener is called directly, so the popup is dismissed here, as a
                // tap on an entry would do.
                popup.dismiss();
                AppTestCase.settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The first shown view under root whose text is the given one. */
    static View withText(View root, String text) {
        // Pre-order search: a view is tested before its children, and the first match in that
        // order wins; null when nothing matches.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        click(view);
    }

    /** The shown case list (the current page's). */
    static RecyclerView list(View root) {
        // Only a shown recycle_view counts, so with several pages built the one on screen is
        // returned; null when none is shown.
        if (root.isShown() && root.getId() == R.id.recycle_view) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static RecyclerView list(Activity screen) {
        return list(screen.getWindow().getDecorView());
    }

    /** The row of the shown list that tells of the text. */
    static View row(Activity screen, String text) {
        RecyclerView list = list(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by containment, so any row whose text includes the given text counts and the
            // first such row wins.
            if (AppTestCase.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure lists every row's text to show what was on screen.
        throw new AssertionError("no row tells of " + text + " in\n" + AppTestCase.texts(list));
    }

    /** Logs in as a government user and opens 亲清帮办 from the workbench. */
    static DeputyHomeActivity govHome(String phone) {
        Activity home = AppTestCase.login(phone, "123456", false);
        home.findViewById(R.id.tab_village_in_out).performClick();
        AppTestCase.settle();
        home.findViewById(R.id.layout_deputy).performClick();
        return AppTestCase.next(home);
    }

    /**
     * Holds 按住 说话 for at least the given time. With sound, the microphone's bytes reach the
     * file the recorder writes (under Robolectric the recorder itself writes nothing).
     */
    static void record(Activity form, long millis, boolean sound) throws IOException {
        View button = form.findViewById(R.id.tv_start_voice);
        long t = SystemClock.uptimeMillis();
        // The press starts the take, so the newest file in the audio folder after it is the one
        // being recorded.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (sound) {
            File newest = null;
            for (File f : new File(AppStorage.getAudioPath()).listFiles()) {
                // ">=" lets a file with the same timestamp replace the one found before, so the
                // last-listed of equal ages wins.
                if (newest == null || f.lastModified() >= newest.lastModified()) newest = f;
            }
            try (FileOutputStream out = new FileOutputStream(newest)) {
                // 4096 zero bytes, the length the submit test later expects the stored voice file
                // to have.
                out.write(new byte[4096]);
            }
        }
        long start = System.currentTimeMillis();
        // The hold is real elapsed time: the down and up events both carry timestamp t, so only
        // this wait separates them. For example 1600 ms clears the 1.5 s minimum and 300 ms does
        // not.
        AppTestCase.waitFor(() -> System.currentTimeMillis() - start >= millis);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        AppTestCase.settle();
    }

    /** The view of the page a pager under root shows. */
    static View page(View root) {
        if (root instanceof ViewPager) {
            ViewPager pager = (ViewPager) root;
            // Asks the adapter for the fragment at the current item and returns its view; a pager
            // nested inside the first one found is not searched.
            return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = page(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags a finger from the right to the left across the row. */
    static void swipeLeft(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px inside the right edge and moves left 30 px at a time; on a 400 px
        // list the moves run 360, 330 and so on down to 0, thirteen steps, before lifting at 0.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int x = list.getWidth() - 40; x >= 0; x -= 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, y, 0));
        // Idling a second lets the row settle open or closed before the test checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
