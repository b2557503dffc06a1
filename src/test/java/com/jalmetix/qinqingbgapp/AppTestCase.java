/*
 * Sets up the Robolectric base that the screen tests extend. Before each test the stub backend is
 * reset and the stored login is cleared, and after each test the main looper is drained. The
 * static helpers drive the app as a user would: login fills the login form and follows the screen
 * it starts, launch starts the launcher, next builds whatever activity was last requested, and
 * waitFor and settle pump the main looper so server replies are delivered. texts and collect
 * flatten the visible text of a view tree, so tests can assert on it with contains.
 */
package com.jalmetix.qinqingbgapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.user.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: the backend replacement runs in-process with its seed data, nobody is
 * logged in, and screens are started the way Android would start them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The backend for the current test; subclasses read and change its tables through list, add
     * and set.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        // reset follows so that each test starts from the seed tables, not from what an earlier
        // test stored or changed.
        server = StubServer.ensureStarted();
        server.reset();
        // With the stored login cleared, the launcher treats the run as a visitor until a test
        // calls login.
        Config.logout();
    }

    /**
     * Stores n copies of the seeded article at the index, with ids idPrefix + i, titles
     * titlePrefix + i and edit dates in January of the year (2999 lists them first, 2000 last).
     */
    public void addArticles(int index, int n, String idPrefix, String titlePrefix, String year) {
        // Each copy is a new HashMap, so replacing id, title and date never alters the seeded row
        // at index. The day is built as "0" + (i + 1), so it keeps two digits only while n is at
        // most 9; for example, i = 0 with year 2999 gives "2999-01-01 09:00:00".
        for (int i = 0; i < n; i++) {
            Map<String, Object> a = new HashMap<>(server.list("articles").get(index));
            a.put("article_id", idPrefix + i);
            a.put("title", titlePrefix + i);
            a.put("edited_at", year + "-01-0" + (i + 1) + " 09:00:00");
            server.add("articles", a);
        }
    }

    /** Runs what is still posted, e.g. ButterKnife re-enabling clicks, so it does not leak into the next test. */
    @After
    public void runPosted() {
        // idle runs only the tasks due at the looper's current clock; tasks delayed past it stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; replies of the server arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of real time. The condition may depend on work outside the main
        // looper, so the loop sleeps between polls instead of only advancing the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so a result posted during the last pass is
            // seen before the timeout check.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turning the interrupt into an AssertionError fails the test instead of polling
                // on.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish: idles until the main looper stays empty for a while. */
    public static void settle() {
        // 30 passes of 10 ms give replies about 300 ms to be posted. There is no condition here,
        // so a slower reply is missed; callers that need a specific result use waitFor.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that {@code from} asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the request; login uses peekNextStartedActivity instead,
        // so the intent is still here for this call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> type;
        try {
            // The class is loaded from the intent's component name, so only intents that name a
            // component can be followed.
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Building from the intent keeps its extras on the new screen; setup takes it through
        // create, start, resume and visible.
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        // settle gives the new screen's first requests time to answer before the caller inspects
        // it.
        settle();
        return activity;
    }

    /** The page added last over the screen. */
    public static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last entry of the fragment list; with no fragments, get(-1) throws.
        return fragments.get(fragments.size() - 1);
    }

    /** Starts the app from its launcher and returns the home screen it opened. */
    public static <T extends Activity> T launch() {
        // next reads the request right after setup with no settle in between, so the launcher must
        // start its home during setup.
        return next(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    /** The texts of the shown TextViews under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Walks depth-first in child order, so lines follow layout order. A view that is not shown
     * cuts off its whole subtree.
     */
    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        // Empty TextViews add no blank line, so expected strings list only the non-empty texts.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * Logs in through the login screen with phone and password (seeded users: 123456), as a
     * government user or as a company user, and returns the screen the login opened.
     */
    public static <T extends Activity> T login(String phone, String password, boolean company) {
        // The login screen is built directly rather than reached through the launcher, and settle
        // lets its first requests finish before the form is touched.
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        settle();
        // The company tab is tapped before the fields are filled; a government login leaves it
        // untouched.
        if (company) screen.findViewById(R.id.tv_company).performClick();
        screen.findViewById(R.id.ck_protocol).performClick();
        ((EditText) screen.findViewById(R.id.input_tel)).setText(phone);
        ((EditText) screen.findViewById(R.id.input_password)).setText(password);
        // the login button ignores a click within 500 ms of the one before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second advance above puts this click outside the 500 ms window, so the button
        // accepts it.
        screen.findViewById(R.id.btn_login).performClick();
        // The login reply arrives asynchronously, hence waitFor. peek leaves the intent in place
        // for next to consume.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    /**
     * The decor view is the window's root, so the text includes everything in the window, title
     * bar included.
     */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
