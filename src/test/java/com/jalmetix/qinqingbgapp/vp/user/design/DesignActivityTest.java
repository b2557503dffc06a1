/*
 * Tests the settings screen reached from a home's "me" tab. It covers changing the avatar or
 * company logo through album, crop and upload, the phone and picture the screen shows, changing
 * the phone number and password, logging out, and the refusals for a wrong code or an expired
 * session. forResult runs screens started for a result: it builds the requested activity from the
 * recorded intent and hands its result back. The album reads photos from the Gallery provider that
 * photoInGallery fills and registers. Outcomes are checked both in Config and in the server's
 * stored users, customers and organizations, which the scan helpers at the end look up.
 */
package com.jalmetix.qinqingbgapp.vp.user.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.album.AlbumActivity;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.jalmetix.qinqingbgapp.vp.user.UserLoginActivity;
import com.jalmetix.qinqingbgapp.vp.user.design.changehead.DesignHeadImageActivity;
import com.jalmetix.qinqingbgapp.vp.user.reset.ResetPasswordActivity;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.StubServer;

public class DesignActivityTest extends AppTestCase {

    /**
     * This is the same tap helper as in the login tests. Tasks due within one second run before
     * the tap, then the looper settles.
     */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        settle();
    }

    /** Logs in and opens settings from the home it lands on. */
    static DesignActivity openSettings(String phone, boolean company) {
        return settingsFrom(login(phone, "123456", company));
    }

    /** The home's "me" tab, then its settings icon. */
    static DesignActivity settingsFrom(Activity home) {
        home.findViewById(R.id.tab_me).performClick();
        settle();
        click(home.findViewById(R.id.iv_setting));
        return next(home);
    }

    /**
     * Searches depth-first from v for the first TextView whose text equals text exactly, and
     * returns null if none is found. It finds the crop screen's confirm button by its label.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the screen `from` asked a result of, uses it, and hands its result back once it finishes. */
    static <T extends Activity> void forResult(Activity from, Class<T> type, Consumer<T> use) {
        // Takes the next request made for a result and removes it from the recorded list, so call
        // this only after from has made that request.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", asked);
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        // The requested screen is built from the very intent that from sent, so it receives the
        // same extras.
        T screen = Robolectric.buildActivity(type, asked.intent).setup().get();
        settle();
        use.accept(screen);
        // The screen must have finished, so that its result code and intent are final before they
        // are handed back.
        assertTrue(screen.isFinishing());
        // Handing the result back through receiveResult is what runs from's onActivityResult.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** A 400x300 photo in the device's pictures, which the album may read. */
    static void photoInGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalFilesDir(null), "photo.png");
        // The 400x300 size is not square. A 300x300 upload later shows that cropping happened,
        // with the shorter side, 300, kept for both sides.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gallery.photos is static, so this path is served to every later query.
        Gallery.photos = new String[]{photo.getAbsolutePath()};
        // Registering under MediaStore.AUTHORITY routes the album's media queries to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // Storage permissions are granted so the album may read the file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void menu(DesignHeadImageActivity head, int item) {
        // The picture menu opens as a popup window, so its item is looked up in the latest popup's
        // content view.
        click(head.findViewById(R.id.title_layout_right_text));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /** From settings: the picture screen, "修改" → album → the photo → crop ("完成"), until the new picture is saved. */
    DesignHeadImageActivity changePicture(DesignActivity settings, String before) {
        click(settings.findViewById(R.id.user_head));
        DesignHeadImageActivity head = next(settings);
        menu(head, R.id.select_album);
        forResult(head, AlbumActivity.class, album -> {
            RecyclerView grid = album.findViewById(R.id.album_recycle_view);
            // The grid's view holders exist only after measure and layout. Without these calls,
            // findViewHolderForAdapterPosition returns null.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // Adapter position 1 is expected to show the one photo that Gallery provides.
            click(grid.findViewHolderForAdapterPosition(1).itemView);
        });
        // Runs tasks due within the next 300 ms so the crop request has been made before forResult
        // looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        forResult(head, UCropActivity.class, crop -> click(withText(crop.getWindow().getDecorView(), "完成")));
        // The wait ends when the stored picture differs from before. The code checks the company
        // logo for a company member and the user's avatar otherwise. For example, the avatar test
        // passes the seeded avatar path and waits until Config holds the uploaded one.
        waitFor(() -> !before.equals(Config.isCompanyMember() ? Config.getOrganizationLogo() : Config.getUserAvator()));
        return head;
    }

    /** The stored upload behind a URL is the photo cropped square. */
    void assertSquareUpload(String url) {
        // The server stores files under the path that starts at "/img/". For example, a URL ending
        // in /img/a.png is looked up as "/img/a.png".
        byte[] stored = server.file(url.substring(url.indexOf("/img/")));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the size is decoded into the options, and no pixels are loaded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(stored, 0, stored.length, size);
        assertEquals(300, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    @Test
    public void changesAvatarThroughAlbumCropAndUploadThenSavesIt() throws Exception {
        photoInGallery();
        DesignActivity settings = openSettings("13800000001", false);
        DesignHeadImageActivity head = changePicture(settings, "/img/seed/avatar101.png");
        // The saved avatar URL is read from customer 101 on the server, then matched against
        // Config and the stored bytes.
        String url = (String) customer("101").get("avatar");
        assertEquals(url, Config.getUserAvator());
        assertSquareUpload(url);

        menu(head, R.id.save_image);
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // Saving announces the file to the media scanner, and the broadcast's data path must point
        // to a non-empty file.
        waitFor(() -> scanned() != null);
        assertTrue(new File(scanned().getData().getPath()).length() > 0);
    }

    /** The picture the app asked the gallery to take in, or null. */
    static Intent scanned() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) return i;
        return null;
    }

    @Test
    public void changesTheChosenCompanysLogo() throws Exception {
        photoInGallery();
        Activity companies = login("13900000002", "123456", true);
        RecyclerView list = companies.findViewById(R.id.recycle_view);
        // Picks the company at row 2, expected to be organization 3, before opening its home's
        // settings.
        list.findViewHolderForLayoutPosition(2).itemView.performClick();
        changePicture(settingsFrom(next(companies)), "/img/seed/logo3.png");
        String url = (String) org("3").get("logo");
        assertEquals(url, Config.getOrganizationLogo());
        assertSquareUpload(url);
        // The other company's logo must keep its seeded value, so only the chosen company changes.
        assertEquals("/img/seed/logo2.png", org("2").get("logo"));
    }

    @Test
    public void settingsShowMyAvatarAndPhone() {
        DesignActivity settings = openSettings("13800000001", false);
        // The phone number is shown split 3-4-4 with spaces.
        assertTrue(texts(settings), texts(settings).contains("138 0000 0001"));
        click(settings.findViewById(R.id.user_head));
        // Tapping the picture passes the current picture URL as the imageUrl extra. For a company
        // member that URL is the company logo.
        assertEquals("/img/seed/avatar101.png", shadowOf(settings).getNextStartedActivity().getStringExtra("imageUrl"));

        settings = openSettings("13900000001", true);
        assertTrue(texts(settings), texts(settings).contains("139 0000 0001"));
        click(settings.findViewById(R.id.user_head));
        assertEquals("/img/seed/logo1.png", shadowOf(settings).getNextStartedActivity().getStringExtra("imageUrl"));
    }

    /** The page shown on top in a one-page screen. */
    static View page(Activity screen) {
        // The top page is the fragment in android.R.id.content. Comparing this view before and
        // after a step shows whether the screen moved on.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    String smsCode(View button, String phone) {
        click(button);
        waitFor(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    @Test
    public void changesPhoneNumberAndLogsInAgain() throws Exception {
        DesignActivity settings = openSettings("13800000004", false);
        String oldToken = Config.getToken();
        click(settings.findViewById(R.id.change_phone_num));
        Activity screen = next(settings);
        View old = page(screen);
        EditText phone = old.findViewById(R.id.phone_num);
        // The current number is pre-filled and cannot be edited.
        assertEquals("13800000004", phone.getText().toString());
        assertFalse(phone.isEnabled());
        ((EditText) old.findViewById(R.id.code)).setText(smsCode(old.findViewById(R.id.get_validcode), "13800000004"));
        click(old.findViewById(R.id.wx_button));
        // A correct code for the old number replaces the page with the form for binding the new
        // one.
        waitFor(() -> page(screen) != old);
        View bind = page(screen);
        ((EditText) bind.findViewById(R.id.phone_num)).setText("13800000001");
        click(bind.findViewById(R.id.get_validcode));
        // An already registered number is refused when a code is requested for it.
        waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.phone_num)).setText("13600000004");
        ((EditText) bind.findViewById(R.id.code)).setText(smsCode(bind.findViewById(R.id.get_validcode), "13600000004"));
        click(bind.findViewById(R.id.wx_button));
        waitFor(() -> alert() != null);
        assertEquals("手机号变更成功，使用新手机号重新登录后生效", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        // The server record already holds the new number when the dialog appears.
        assertEquals("13600000004", user("13600000004").get("mobile"));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Confirming logs the user out. The server must then answer a refresh with the old token
        // with code 301, the same answer logsOut checks.
        assertFalse(Config.isLogin());
        assertEquals(301, call("/v1/customer/auth/refresh_token?token=" + oldToken));
        Activity home = next(screen);
        // The home started after the change is the company home, which in turn starts the login
        // screen.
        assertTrue(home instanceof CompanyHomeActivity);
        assertTrue(next(home) instanceof UserLoginActivity);
        // The account logs in under the new number with its unchanged password.
        assertTrue(login("13600000004", "123456", false) instanceof HomeActivity);
    }

    @Test
    public void changesPassword() {
        DesignActivity settings = openSettings("13800000001", false);
        click(settings.findViewById(R.id.change_password));
        ResetPasswordActivity reset = next(settings);
        assertTrue(texts(reset), texts(reset).contains("密码设置"));
        assertFalse(reset.findViewById(R.id.input_tel).isEnabled());
        ((EditText) reset.findViewById(R.id.wx_valid_code)).setText(smsCode(reset.findViewById(R.id.get_validcode), "13800000001"));
        ((EditText) reset.findViewById(R.id.input_password)).setText("changed9");
        ((EditText) reset.findViewById(R.id.et_password_again)).setText("changed8");
        click(reset.findViewById(R.id.btn_login));
        // A mismatched confirmation is refused on the screen, and the screen stays open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        ((EditText) reset.findViewById(R.id.et_password_again)).setText("changed9");
        click(reset.findViewById(R.id.btn_login));
        waitFor(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // Logging out first lets login start a fresh session with the new password.
        Config.logout();
        assertTrue(login("13800000001", "changed9", false) instanceof HomeActivity);
    }

    @Test
    public void logsOut() throws Exception {
        DesignActivity settings = openSettings("13900000001", true);
        String token = Config.getToken();
        click(settings.findViewById(R.id.exit));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(CompanyHomeActivity.class.getName(), home.getComponent().getClassName());
        // The bitwise test checks only FLAG_ACTIVITY_CLEAR_TASK among the intent's flags.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Config.isLogin());
        // The chosen company is cleared along with the login.
        assertNull(Config.getCompany());
        assertEquals(301, call("/v1/customer/auth/refresh_token?token=" + token));
    }

    @Test
    public void wrongCodeAndExpiredSessionReachTheUser() {
        Activity home = login("13800000004", "123456", false);
        DesignActivity settings = settingsFrom(home);
        click(settings.findViewById(R.id.change_phone_num));
        Activity screen = next(settings);
        View old = page(screen);
        // As in the login tests, the typed code is made to differ from the sent one.
        String code = smsCode(old.findViewById(R.id.get_validcode), "13800000004");
        ((EditText) old.findViewById(R.id.code)).setText(code.equals("000000") ? "111111" : "000000");
        click(old.findViewById(R.id.wx_button));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the same page on top.
        assertEquals(old, page(screen));

        // After server.reset(), the session the app holds is expected to be refused on the next
        // settings request. That refusal logs the user out and starts login.
        server.reset();
        click(home.findViewById(R.id.iv_setting));
        next(home);
        waitFor(() -> "登录信息已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Config.isLogin());
        // The login screen start is recorded on the application, not on home, so it is read from
        // the application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The code of the server's reply to a GET. */
    static int call(String path) throws Exception {
        // Sends a GET to the local server port and returns the code field of the JSON reply. A
        // body without an integer code makes getInt throw.
        try (InputStream in = new URL("http://localhost:" + StubServer.PORT + path).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(body).getInt("code");
        }
    }

    static AlertDialog alert() {
        // As in the login tests, a latest dialog that is not an AlertDialog counts as none.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog ? (AlertDialog) d : null;
    }

    /** The device's picture store as the album reads it: one row (_data) per photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Starts empty, so the album sees no photos until photoInGallery sets this.
         */
        static String[] photos = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single-column cursor with one _data row per path in
            // photos, whatever projection, selection or order is asked. An empty photos array
            // gives an empty cursor.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : photos) rows.addRow(new Object[]{path});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update change nothing.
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

    @SuppressWarnings("unchecked")
    Map<String, Object> customer(String id) {
        // Customers are nested in each user's "customers" list. Users without one are skipped, the
        // first customer with a matching id is returned, and null comes back when none matches.
        for (Map<String, Object> u : server.list("users"))
            if (u.get("customers") != null)
                for (Map<String, Object> c : (List<Map<String, Object>>) u.get("customers"))
                    if (id.equals(c.get("customer_id"))) return c;
        return null;
    }

    Map<String, Object> user(String phone) {
        // Scans the users in order and returns the first with that mobile number, or null.
        for (Map<String, Object> u : server.list("users")) if (phone.equals(u.get("mobile"))) return u;
        return null;
    }

    Map<String, Object> org(String id) {
        // Scans the organizations in order and returns the first with that id, or null.
        for (Map<String, Object> o : server.list("organizations")) if (id.equals(o.get("organization_id"))) return o;
        return null;
    }
}
