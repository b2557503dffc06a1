/*
 * Shared steps of the visit tests. visits(...) logs in and opens the visits home.
 * submitFromHome(...) opens the form and hands it to submit(...), which picks the company through
 * its search, picks types from popup menus and sets the public flag and text. It then adds a photo
 * through the album and waits for the success toast. The photo reaches the album through Pictures,
 * a content provider registered under the MediaStore authority, which lists the file written by
 * photo(). rows(...) turns any list page into "organization|visitor|visit type" strings, so tests
 * compare pages as plain string lists.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import static com.jalmetix.qinqingbgapp.AppTestCase.login;
import static com.jalmetix.qinqingbgapp.AppTestCase.next;
import static com.jalmetix.qinqingbgapp.AppTestCase.settle;
import static com.jalmetix.qinqingbgapp.AppTestCase.top;
import static com.jalmetix.qinqingbgapp.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.http.visit.VisitDetail;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the visit tests (V1–V6). */
final class VisitTestSupport {
    /** The list row of the log that submit(...) enters as 刘洋. */
    static final String MINE = "清源食品股份有限公司|刘洋|帮扶解困";
    /** The bytes of the photo the tests pick. */
    static final byte[] PHOTO = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 7, 8, 9, (byte) 0xff, (byte) 0xd9};

    /**
     * Static helpers only; never instantiated.
     */
    private VisitTestSupport() {
    }

    /** The device's picture store: rows of file paths (MediaStore.Images.Media.DATA). */
    public static class Pictures extends ContentProvider {
        /**
         * Paths in insertion order; query returns them reversed.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row carries one value, so the projection asked for must name a single column.
            MatrixCursor c = new MatrixCursor(projection);
            // Walking backwards lists the most recently inserted picture first.
            for (int i = paths.size() - 1; i >= 0; i--) c.addRow(new Object[]{paths.get(i)});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The id is the new size, so the first inserted picture gets id 1.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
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

    /** Logs in as a government user and opens 亲清走访 from the workbench tile. */
    static Activity visits(String phone) {
        // Every test user shares this password.
        Activity home = login(phone, "123456", false);
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(R.id.layout_visit).performClick();
        settle();
        // next(home) returns the activity the workbench tile started.
        return next(home);
    }

    /** The view of the page added last over the activity. */
    static View topView(Activity a) {
        return top((FragmentActivity) a).getView();
    }

    /** Clicks a button that ignores a click within 500 ms of the one before. */
    static void click(View button) {
        // Idling a full second clears the 500 ms window, so a click right after another one is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        settle();
    }

    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        settle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks the item of that title in the popup menu shown last. */
    static void menu(String title) {
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        Menu m = pm.getMenu();
        for (int i = 0; i < m.size(); i++) {
            // Menu titles are CharSequences, so contentEquals compares their text whatever their
            // type.
            if (title.contentEquals(m.getItem(i).getTitle())) {
                shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(m.getItem(i));
                settle();
                return;
            }
        }
        // Fails the test when the title is absent, instead of silently clicking nothing.
        throw new AssertionError("no menu item " + title);
    }

    /** The visits a list page holds, as "organization|visitor|visit type" lines. */
    static List<String> rows(View page) {
        RecyclerView rv = page.findViewById(R.id.recycle_view);
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            VisitDetail v = (VisitDetail) o;
            // Visitor's full name and the visit type's display text, not their ids.
            out.add(v.getOrganization().getOrganization_name() + "|" + v.getVisitor().getFullname() + "|" + v.getVisit_type_txt());
        }
        return out;
    }

    /** Opens the detail of the list page's first row once the list shows that row first. */
    static View openFirst(Activity host, View page, String row) {
        // The list reloads asynchronously, so the test waits until the expected row is first.
        // Clicking earlier could open a stale row.
        waitFor(() -> !rows(page).isEmpty() && rows(page).get(0).equals(row));
        // lets the list lay out its new rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = page.findViewById(R.id.recycle_view);
        // The click goes to the row's layout_content child, the part that opens the detail.
        rv.getChildAt(0).findViewById(R.id.layout_content).performClick();
        settle();
        // The detail is a page added over the host, so the top page is returned.
        return topView(host);
    }

    /** Taps the row of that text in a list shown over the screen (the area picker's lists). */
    static void pick(RecyclerView rv, String text) {
        // lets the list lay out its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The picker's rows are plain TextViews, so each child is cast and its text compared.
            if (text.contentEquals(((TextView) rv.getChildAt(i)).getText())) {
                rv.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A photo in the app's own storage, listed in the device's pictures. */
    private static void photo() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Registering the provider under MediaStore's authority makes the album's queries reach
        // Pictures. This must happen before the insert below.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // The file is written to the app's cache dir, so no external storage is needed.
        File f = new File(app.getCacheDir(), "visit_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PHOTO);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        // The insert is routed to Pictures.insert, which records the file path as the album's
        // newest picture.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Without this grant the album would not be allowed to read the pictures.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks the form's company through the company search. */
    static void company(Activity host, View form, String name) {
        tap(form, R.id.tv_organization);
        // Tapping the company field starts the company search activity.
        Activity search = next(host);
        ((EditText) search.findViewById(R.id.edit_search)).setText(name);
        // click(...) waits out the button's 500 ms guard before searching.
        click(search.findViewById(R.id.tv_search));
        ((RecyclerView) search.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        settle();
    }

    /** Adds the photo through the album picker: the add cell, the picture, 完成. */
    static void addPhoto(Activity host, View form) throws IOException {
        // Sets up the provider and the picture file before the album is opened.
        photo();
        ((RecyclerView) form.findViewById(R.id.recycle_view_image)).getChildAt(0).performClick();
        settle();
        Activity album = next(host);
        ((RecyclerView) album.findViewById(R.id.album_recycle_view)).getChildAt(1).performClick();
        settle();
        // The title's right text is the album's 完成 button, which returns the pick to the form.
        album.findViewById(R.id.title_layout_right_text).performClick();
        settle();
    }

    /**
     * Fills the visit log form opened over host (清源食品股份有限公司, 小微企业, 帮扶解困, public, the
     * text and a photo) and submits it.
     */
    static void submit(Activity host, String text) throws IOException {
        View form = topView(host);
        company(host, form, "食品");
        tap(form, R.id.tv_company_type);
        menu("小微企业");
        tap(form, R.id.tv_visit_type);
        menu("帮扶解困");
        // The public choice is stored as is_all "1".
        tap(form, R.id.tv_check_public_yes);
        ((EditText) form.findViewById(R.id.et_describe)).setText(text);
        addPhoto(host, form);
        click(form.findViewById(R.id.action_submit));
        // The upload and save run asynchronously, so the test waits for the success toast before
        // any test reads the server.
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the list refresh that follows the toast finish.
        settle();
    }

    /** Opens the form from 提交走访 and submits a log with a photo. */
    static void submitFromHome(Activity visits, String text) throws IOException {
        // The home's submit button opens the form page over the visits activity. submit(...) then
        // reads it as the top page.
        tap(visits, R.id.action_submit);
        submit(visits, text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }
}
