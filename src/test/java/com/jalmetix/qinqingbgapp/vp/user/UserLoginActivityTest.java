/*
 * Drives the login screen end to end against the server. It covers password and SMS-code login for
 * government and company users, setting a password on first login, choosing among several
 * identities or companies, the join prompt, password reset, the agreement pages, and the refusals
 * each input step shows. The static helpers are shared by all tests: openLogin reaches the login
 * screen from the visitor home and ticks the protocol box, type and click fill fields and tap
 * views, and submit taps and waits for the next activity. alert, dialogText and confirmDialog read
 * and answer the latest message dialog, and server state is read back through server.list and
 * server.lastSmsCode.
 */
package com.jalmetix.qinqingbgapp.vp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.base.h5.BaseWebViewActivity;
import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;
import com.jalmetix.qinqingbgapp.vp.user.reset.ResetPasswordActivity;
import com.jalmetix.qinqingbgapp.vp.user.reset.password.SetPasswordActivity;
import com.jalmetix.qinqingbgapp.vp.user.role.SetRoleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

public class UserLoginActivityTest extends AppTestCase {

    /** The launcher's visitor home, then the "me" tab, which asks for a login. */
    static UserLoginActivity openLogin() {
        Activity home = launch();
        home.findViewById(R.id.tab_me).performClick();
        UserLoginActivity login = next(home);
        // The protocol box starts unticked, which loginChecksAndRefusalsReachTheUser shows by
        // tapping it again and getting the agreement refusal. Ticking it here lets the other
        // logins pass that check.
        login.findViewById(R.id.ck_protocol).performClick();
        return login;
    }

    static void click(Activity a, int id) {
        // Main-looper tasks due within the next second run before the tap, so each tap starts with
        // nothing left pending from the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static <T extends Activity> T submit(Activity a, int id) {
        click(a, id);
        // The answer to a submit arrives later, so the test waits until an activity start is
        // recorded before taking it with next.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }

    /** The latest message dialog (not the loading one), or null. */
    static AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be a loading dialog that is not an AlertDialog, and that case
        // counts as no message.
        return d instanceof AlertDialog ? (AlertDialog) d : null;
    }

    static String dialogText() {
        Dialog d = alert();
        assertNotNull("no dialog", d);
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static void confirmDialog() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void governmentUserLogsInWithPassword() {
        UserLoginActivity login = openLogin();
        type(login, R.id.input_tel, "13800000001");
        type(login, R.id.input_password, "123456");
        Activity home = submit(login, R.id.btn_login);
        assertTrue(home instanceof HomeActivity);
        assertTrue(texts(home), texts(home).contains("李明"));
        // After a government login, Config is expected to hold the customer id of that user.
        assertEquals("101", Config.getCustomer_id());
    }

    @Test
    public void companyUserLogsInWithPassword() {
        UserLoginActivity login = openLogin();
        login.findViewById(R.id.tv_company).performClick();
        type(login, R.id.input_tel, "13900000001");
        type(login, R.id.input_password, "123456");
        Activity home = submit(login, R.id.btn_login);
        assertTrue(home instanceof CompanyHomeActivity);
        assertEquals("1", Config.getOrganizationId());
        assertTrue(texts(home), texts(home).contains("清源精密机械有限公司"));
    }

    /** Asks the screen for an SMS code and returns the one the server sent. */
    String smsCode(Activity a, String phone) {
        click(a, R.id.get_validcode);
        // The code is read from the server's record of sent messages, so the login uses whatever
        // code the server generated.
        waitFor(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /**
     * Tab 1 holds the SMS-code form, while the password tests stay on the tab the screen opens
     * with.
     */
    static void codeTab(UserLoginActivity login) {
        ((TabLayout) login.findViewById(R.id.login_tablayout)).getTabAt(1).select();
        settle();
    }

    @Test
    public void logsInWithSmsCode() {
        UserLoginActivity login = openLogin();
        codeTab(login);
        type(login, R.id.input_tel, "13800000004");
        type(login, R.id.input_validcode, smsCode(login, "13800000004"));
        Activity home = submit(login, R.id.btn_login);
        assertTrue(home instanceof HomeActivity);
        assertTrue(texts(home), texts(home).contains("刘洋"));
    }

    @Test
    public void setsPasswordOnFirstLogin() {
        UserLoginActivity login = openLogin();
        codeTab(login);
        type(login, R.id.input_tel, "13800000009");
        type(login, R.id.input_validcode, smsCode(login, "13800000009"));
        SetPasswordActivity set = submit(login, R.id.btn_login);
        // "12 3" contains a space and is too short. It is refused on the screen, since the toast
        // is checked right after the tap without waiting.
        type(set, R.id.wx_et_password, "12 3");
        click(set, R.id.wx_btn_save);
        assertEquals(set.getString(R.string.user_please_input_password), ShadowToast.getTextOfLatestToast());
        type(set, R.id.wx_et_password, "abc12345");
        click(set, R.id.wx_btn_save);
        waitFor(set::isFinishing);
        // The new password is checked in the server's user record, which user finds by mobile
        // number.
        assertEquals("abc12345", user("13800000009").get("password"));
        // After the password screen finishes, the login screen itself starts the home, so the next
        // activity is read from login, not from set.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = next(login);
        assertTrue(home instanceof HomeActivity);
        assertTrue(texts(home), texts(home).contains("钱进"));
    }

    Map<String, Object> user(String phone) {
        // Scans the server's users in order and returns the first one with that mobile number, or
        // null when none matches.
        for (Map<String, Object> u : server.list("users")) if (phone.equals(u.get("mobile"))) return u;
        return null;
    }

    @Test
    public void choosesGovernmentIdentity() {
        UserLoginActivity login = openLogin();
        type(login, R.id.input_tel, "13800000003");
        type(login, R.id.input_password, "123456");
        SetRoleActivity roles = submit(login, R.id.btn_login);
        String shown = texts(roles);
        assertTrue(shown, shown.contains("管理员") && shown.contains("带队领导"));
        RecyclerView list = roles.findViewById(R.id.recycle_view);
        // The row at layout position 2 is expected to be the leading role that the home shows
        // afterwards, with customer id 113.
        list.findViewHolderForLayoutPosition(2).itemView.performClick();
        waitFor(() -> shadowOf(roles).peekNextStartedActivity() != null);
        Activity home = next(roles);
        assertTrue(home instanceof HomeActivity);
        assertEquals("113", Config.getCustomer_id());
        assertTrue(texts(home), texts(home).contains("带队领导"));
    }

    @Test
    public void choosesCompany() {
        UserLoginActivity login = openLogin();
        login.findViewById(R.id.tv_company).performClick();
        type(login, R.id.input_tel, "13900000002");
        type(login, R.id.input_password, "123456");
        SetRoleActivity companies = submit(login, R.id.btn_login);
        String shown = texts(companies);
        assertTrue(shown, shown.contains("清源食品股份有限公司") && shown.contains("西城软件科技有限公司"));
        RecyclerView list = companies.findViewById(R.id.recycle_view);
        // next is read without waitFor, so choosing a company is expected to start the company
        // home right on the tap. Row 2 is expected to select organization 3.
        list.findViewHolderForLayoutPosition(2).itemView.performClick();
        Activity home = next(companies);
        assertTrue(home instanceof CompanyHomeActivity);
        assertEquals("3", Config.getOrganizationId());
        assertTrue(texts(home), texts(home).contains("西城软件科技有限公司"));
    }

    @Test
    public void askToJoinCallsTheAdministrator() {
        UserLoginActivity login = openLogin();
        click(login, R.id.register_user);
        assertEquals("想要加入亲清帮系统，直接拨打管理员电话0571-87001234咨询", dialogText());
        // Confirming the join dialog starts a call to the administrator number shown in its
        // message.
        confirmDialog();
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-87001234", call.getDataString());
    }

    @Test
    public void resetsForgottenPasswordBySms() {
        UserLoginActivity login = openLogin();
        ResetPasswordActivity reset = submit(login, R.id.find_password);
        type(reset, R.id.input_tel, "13800000002");
        type(reset, R.id.wx_valid_code, smsCode(reset, "13800000002"));
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.et_password_again, "newpass1");
        click(reset, R.id.btn_login);
        waitFor(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_tel, "13800000002");
        type(login, R.id.input_password, "newpass1");
        assertTrue(submit(login, R.id.btn_login) instanceof HomeActivity);
    }

    @Test
    public void readsAgreementAndPrivacyPolicy() throws Exception {
        UserLoginActivity login = openLogin();
        // The same checks run for both links, and only the expected title differs.
        for (int id : new int[]{R.id.tv_protocol, R.id.tv_privacy}) {
            BaseWebViewActivity page = submit(login, id);
            String url = shadowOf((WebView) page.findViewById(R.id.base_web_view)).getLastLoadedUrl();
            // The page's URL is fetched directly here to check the HTML it serves, apart from what
            // the screen shows.
            try (InputStream in = new URL(url).openStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                String title = id == R.id.tv_protocol ? "用户协议" : "隐私政策";
                assertTrue(html, html.contains("<h1>" + title + "</h1>"));
                assertTrue(texts(page), texts(page).contains(title));
            }
        }
    }

    @Test
    public void loginChecksAndRefusalsReachTheUser() {
        UserLoginActivity login = openLogin();
        // A second tap unticks the box that openLogin ticked, so the agreement refusal can be
        // reached.
        login.findViewById(R.id.ck_protocol).performClick();
        type(login, R.id.input_tel, " ");
        type(login, R.id.input_password, "wrong1");
        // A phone or password made only of blanks keeps the login button disabled, so no tap can
        // be made in those cases.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.input_tel, "13800000001");
        type(login, R.id.input_password, "  ");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.input_password, "wrong1");
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ck_protocol).performClick();
        // A seven-digit number fails the format check.
        type(login, R.id.input_tel, "1380000");
        click(login, R.id.btn_login);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_tel, "13800000001");
        click(login, R.id.btn_login);
        // A well-formed number reaches the server, so the refusal toast comes later and is waited
        // for.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same phone on the company tab with the right password belongs to no company. That
        // gives a toast, but no dialog and no login.
        login.findViewById(R.id.tv_company).performClick();
        type(login, R.id.input_password, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> "当前手机号下无关联企业，无法登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(alert());
        assertFalse(Config.isLogin());

        // An unregistered number gets a register prompt, and confirming it opens a second dialog
        // with the administrator's number.
        type(login, R.id.input_tel, "13700000099");
        click(login, R.id.btn_login);
        waitFor(() -> alert() != null);
        assertEquals("该手机号还未注册村书，是否立即注册？", dialogText());
        confirmDialog();
        assertTrue(dialogText().contains("0571-87001234"));
    }

    @Test
    public void smsCodeChecksReachTheUser() {
        UserLoginActivity login = openLogin();
        codeTab(login);
        click(login, R.id.get_validcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_tel, "2380000000a");
        click(login, R.id.get_validcode);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_tel, "13800000004");
        // With a valid number but no code, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        String code = smsCode(login, "13800000004");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Once a code has been sent, the button that requests one is disabled.
        assertFalse(login.findViewById(R.id.get_validcode).isEnabled());
        // Picks a code that surely differs from the sent one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(login, R.id.input_validcode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Config.isLogin());
    }

    @Test
    public void resetPasswordChecksReachTheUser() {
        ResetPasswordActivity reset = submit(openLogin(), R.id.find_password);
        type(reset, R.id.input_tel, "13800000002");
        // No code was requested for this number, so "123456" is expected to be refused by the
        // server.
        type(reset, R.id.wx_valid_code, "123456");
        type(reset, R.id.input_password, "   ");
        assertFalse(reset.findViewById(R.id.btn_login).isEnabled());
        // Five characters fail the 6 to 16 length rule named in the toast, which appears right
        // after the tap.
        type(reset, R.id.input_password, "12345");
        click(reset, R.id.btn_login);
        assertEquals("请输入6-16位密码，不含空格", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.et_password_again, "newpass1");
        click(reset, R.id.btn_login);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // The stored password is unchanged after the refusal.
        assertEquals("123456", user("13800000002").get("password"));
    }
}
