/*
 * Drives help cases through their handling steps in Robolectric, checking both the screens
 * (toasts, lists, timelines) and the records kept by the server. Each test logs in as a staff
 * phone number through deputyHome, opens a status tab with myTab, and acts on a seeded case row
 * found by its exact text (H1 to H5, T2). After every step the test calls settle, then takes over
 * the screen the previous one started with next or open. help() and server.list read the stored
 * state back after each action. Because deputyHome logs out and clears leftover start requests
 * first, one test can switch accounts midway, as the first workflow test does.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.album.Picture;
import com.jalmetix.qinqingbgapp.vp.deputy.question_distribute.QuestionDistributeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Help cases handled by government staff: distribute, progress, reject, close, edit. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class DeputyHandleTest extends AppTestCase {

    /** Texts of the seeded help cases in the lists: 1 待办理 in 东华街道 (nobody handles it), 2 办理中 by 刘洋,
     *  4 办理中 assigned by the mayor, 5 待办理 in 南山县; T2 is 刘洋's latest entry on case 2. */
    static final String H1 = "企业承接新订单需扩大生产，急需500万元流动资金贷款，希望协调银行给予支持。";
    static final String H2 = "春节后一线操作工缺口约40人，希望协助对接劳务资源。";
    /**
     * T2 must stay the exact text of the newest timeline entry on case 2:
     * handlerEditsHisLatestProgressEntry finds its row by it and later checks that it is gone.
     */
    static final String T2 = "已上门了解用工需求，正在对接区人力社保局组织专场招聘。";
    static final String H4 = "新建厂房环评与施工许可并联审批进度缓慢，请求加快办理。";
    static final String H5 = "仓库扬尘整治标准不明确，希望环保部门上门指导。";
    /**
     * Runs before each test; editorKeepsTheEntrysVoiceWhileRecordingIsAsked denies these
     * permissions again after this grant.
     */
    @Before
    public void grantRecording() {
        // the user allows the microphone and storage the voice entry asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void runPendingTasks() {
        // a click's re-enable task (ButterKnife) must not be left for the next test
        settle();
    }

    /** Logs in and opens 亲清帮办 from the workbench tab of the home screen. */
    static DeputyHomeActivity deputyHome(String phone) {
        settle(); // replies still due to the user before
        // Logging out first makes every call a fresh login, so a test can switch from one account
        // to another midway.
        Config.logout();
        // screens asked for earlier and not looked at are left behind
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity home = login(phone, "123456", false);
        // The workbench tab has to be shown and settled before its 亲清帮办 entry can be clicked.
        click(home.findViewById(R.id.tab_village_in_out));
        settle();
        click(home.findViewById(R.id.layout_deputy));
        return next(home);
    }

    /** Opens 我的亲清帮办 over the deputy home and returns the page of the given status tab. */
    static View myTab(DeputyHomeActivity dh, String tab) {
        click(dh.findViewById(R.id.action_my_deputy));
        settle();
        View my = top(dh).getView();
        // The tab is chosen by its visible label; page() then returns the list it shows, which
        // later find calls watch for rows leaving after an action.
        tap(my, tab);
        settle();
        return page(my);
    }

    /** The stored help case {@code id}. */
    Map<String, Object> help(String id) {
        // The lookup reads the server on each call, so assertions see the state after the latest
        // action; an unknown id fails the test instead of yielding null.
        for (Map<String, Object> h : server.list("helps")) if (id.equals(h.get("organization_help_id"))) return h;
        throw new AssertionError("no help " + id);
    }

    @Test
    public void caseMovesThroughDistributeProgressClose() throws Exception {
        // District admin: help 1 (待办理) goes to the area's liaison officer 刘洋
        DeputyHomeActivity dh = deputyHome("13800000002");
        View pending = myTab(dh, "待办理");
        tap(row(pending, H1), "问题分发");
        settle();
        View distri = top(dh).getView();
        // Confirming with nobody ticked must be refused with a toast, before the checkbox in 刘洋's
        // row is ticked.
        tap(distri, "确定");
        assertEquals("请先进行人员选择！", ShadowToast.getTextOfLatestToast());
        click(row(distri, "刘洋").findViewById(R.id.checkbox_select));
        tap(distri, "确定");
        settle();
        assertEquals("分发成功", ShadowToast.getTextOfLatestToast());
        // Distributing sets status 1 and makes 刘洋 (id 104) the dealer, so the case leaves the
        // district admin's 待办理 list.
        assertEquals("1", help("1").get("status"));
        assertEquals("104", help("1").get("dealer_id"));
        // The list refreshes later, so the test polls until the row disappears instead of checking
        // once.
        waitFor(() -> find(pending, H1) == null);

        // The officer records progress with a photo; the timeline opens on the new entry
        dh = deputyHome("13800000004");
        View doing = myTab(dh, "办理中");
        tap(row(doing, H1), "填写进度");
        DeputyScheduleEditorActivity ed = next(dh);
        click(ed.findViewById(R.id.tv_deal_department_type));
        settle();
        pick("市商务局");
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("已联系三家银行对接贷款");
        // A real file on disk is needed because the picture is uploaded and its stored copy is
        // checked further down.
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            o.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        // Hands the photo straight to the editor as the album result under request code 2037,
        // skipping the album screen.
        ed.notifyListBack(2037, Collections.singletonList(new Picture(png.getPath())));
        click(ed.findViewById(R.id.action_one));
        waitFor(ed::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Saving opens the case screen, whose timeline shows the new progress above the earlier
        // distribution note.
        DeputyQueDealActivity deal = next(ed);
        View timeline = page(root(deal));
        String shown = texts(timeline);
        assertTrue(shown, shown.contains("办理进展：已联系三家银行对接贷款") && shown.contains("分发说明：问题已分发给"));
        List<Map<String, Object>> tl = server.list("timelines");
        // The last stored timeline row is the entry just posted; for this 办理 entry process_type is
        // 1.
        Map<String, Object> entry = tl.get(tl.size() - 1);
        assertEquals("1", entry.get("process_type"));
        assertEquals("市商务局", entry.get("deal_department_name"));
        // The regex takes the /img/... path from the picture url in the stored content, and the
        // server must hold a file at that path, so the upload itself is proven, not just the
        // record.
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("type=img, value=\\[http[^\\]]*(/img/\\w+\\.png)]").matcher(String.valueOf(entry.get("content")));
        assertTrue(String.valueOf(entry.get("content")), img.find() && server.file(img.group(1)) != null);

        // The officer closes the case after confirming; it moves from 办理中 to 已办结
        dh = deputyHome("13800000004");
        doing = myTab(dh, "办理中");
        tap(row(doing, H1), "填写进度");
        ed = next(dh);
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("贷款已发放，问题解决");
        // action_two closes the case; answer() presses the dialog's positive button and returns
        // its message.
        click(ed.findViewById(R.id.action_two));
        assertEquals("该操作表示此问题已办结，是否确认操作？", answer(DialogInterface.BUTTON_POSITIVE));
        DeputyScheduleEditorActivity closing = ed;
        waitFor(closing::isFinishing);
        // Status 2 is the closed state: the case leaves 办理中 and is listed under 已办结.
        assertEquals("2", help("1").get("status"));
        View doingNow = doing;
        waitFor(() -> find(doingNow, H1) == null);
        View my = top(dh).getView();
        tap(my, "已办结");
        settle();
        assertNotNull(find(page(my), H1));
        // The closing editor, not dh, started the case screen, so the screen is taken from it.
        deal = next(closing);
        shown = texts(page(root(deal)));
        assertTrue(shown, shown.contains("办理进展：贷款已发放，问题解决"));
    }

    @Test
    public void districtAdminRejectsACaseDownToTheStreet() {
        DeputyHomeActivity dh = deputyHome("13800000002");
        View pending = myTab(dh, "待办理");
        // 驳回下级 opens the editor preset to a rejection with its own labels and action_two disabled.
        tap(row(pending, H1), "驳回下级");
        DeputyScheduleEditorActivity ed = next(dh);
        assertEquals("驳回", ((TextView) ed.findViewById(R.id.tv_process_type)).getText().toString());
        assertEquals("驳回原因：", ((TextView) ed.findViewById(R.id.tv_deal_with_title)).getText().toString());
        assertFalse(ed.findViewById(R.id.action_two).isEnabled());
        click(ed.findViewById(R.id.action_one));
        // An empty reason is refused, with a toast that names the action.
        assertEquals("请填写驳回", ShadowToast.getTextOfLatestToast());
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("属街道职责，请街道先行对接");
        click(ed.findViewById(R.id.action_one));
        waitFor(ed::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Rejecting hands the case to the street (dealer 103) with status 0, so it is pending
        // again but no longer in this admin's list.
        assertEquals("103", help("1").get("dealer_id"));
        assertEquals("0", help("1").get("status"));
        waitFor(() -> find(pending, H1) == null);
        DeputyQueDealActivity deal = next(ed);
        assertTrue(texts(deal).contains("驳回原因：属街道职责，请街道先行对接"));
    }

    @Test
    public void handlerEditsHisLatestProgressEntry() {
        DeputyHomeActivity dh = deputyHome("13800000004");
        click(row(myTab(dh, "办理中"), H2).findViewById(R.id.layout_content));
        // open() keeps the controller so the singleTask case screen can later be handed the
        // editor's intent.
        ActivityController<DeputyQueDealActivity> deal = open(dh);
        tap(root(deal.get()), "处理详情");
        settle();
        View timeline = page(root(deal.get()));
        // The timeline row is found by its 办理进展 prefix plus T2.
        tap(row(timeline, "办理进展：" + T2), "编辑");
        DeputyScheduleEditorActivity ed = next(deal.get());
        assertTrue(texts(ed).contains("编辑进度"));
        EditText text = ed.findViewById(R.id.et_deal_with);
        assertEquals(T2, text.getText().toString());
        // In edit mode the deal type is locked and the close button is hidden.
        click(ed.findViewById(R.id.tv_deal_type));
        assertEquals("不可编辑", ShadowToast.getTextOfLatestToast());
        assertFalse(ed.findViewById(R.id.action_two).isShown());
        text.setText("专场招聘会定于下周三举行");
        click(ed.findViewById(R.id.action_one));
        waitFor(ed::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // the open case screen (singleTask) comes back on its timeline tab
        deal.newIntent(shadowOf(ed).getNextStartedActivity());
        settle();
        // The reused timeline view shows the edited text and no longer the old one.
        assertTrue(texts(timeline).contains("办理进展：专场招聘会定于下周三举行"));
        assertFalse(texts(timeline).contains(T2));
        // The edited entry is the second stored timeline row; its deal_type must read 2 after the
        // update.
        assertEquals("2", server.list("timelines").get(1).get("deal_type"));
    }

    /** The voice note of the entry, loaded while the microphone is still being asked for, shows once it is allowed. */
    @Test
    public void editorKeepsTheEntrysVoiceWhileRecordingIsAsked() {
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Copies the content of stored timeline 5 onto timeline 1, so the entry edited below has a
        // voice note to load.
        server.set("timelines", 1, "content", server.list("timelines").get(5).get("content"));
        // Denies again after the @Before grant, so opening the editor has to ask for the
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        DeputyHomeActivity dh = deputyHome("13800000004");
        click(row(myTab(dh, "办理中"), H2).findViewById(R.id.layout_content));
        ActivityController<DeputyQueDealActivity> deal = open(dh);
        tap(root(deal.get()), "处理详情");
        settle();
        tap(row(page(root(deal.get())), "办理进展：" + H1), "编辑");
        DeputyScheduleEditorActivity ed = next(deal.get());
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Delivers the permission result by hand, using the request code the editor asked with.
        ed.onRequestPermissionsResult(shadowOf(ed).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The one voice note loaded while the request was pending is still listed.
        assertEquals(1, ((RecyclerView) ed.findViewById(R.id.recycle_voice)).getAdapter().getItemCount());
    }

    @Test
    public void cityAdminDistributesThroughTheSearch() {
        DeputyHomeActivity dh = deputyHome("13800000001");
        tap(row(myTab(dh, "待办理"), H5), "问题分发");
        QuestionDistributeActivity qd = next(dh);
        // The distribute screen shows the two tabs 涉企部门 and 区域管理员.
        assertTrue(texts(qd).contains("涉企部门\n区域管理员"));
        click(qd.findViewById(R.id.title_layout_right_icon));
        ReferOrgDepartSearchActivity search = next(qd);
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("孙丽");
        // The keyboard's search action runs the search, just as the IME button would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        tap(search.findViewById(android.R.id.content), "孙丽");
        // Tapping a result closes the search at once, and the confirmation appears on the
        // distribute screen.
        assertTrue(search.isFinishing());
        assertEquals("是否分发给清源市 市发改委 孙丽", answer(DialogInterface.BUTTON_POSITIVE));
        waitFor(qd::isFinishing);
        assertEquals("分发成功", ShadowToast.getTextOfLatestToast());
        assertEquals("105", help("5").get("dealer_id"));
        assertEquals("1", help("5").get("status"));
    }

    @Test
    public void cityAdminPinsAnAreaManagerToTheTop() {
        DeputyHomeActivity dh = deputyHome("13800000001");
        tap(row(myTab(dh, "待办理"), H5), "问题分发");
        QuestionDistributeActivity qd = next(dh);
        tap(root(qd), "区域管理员");
        settle();
        View managers = page(root(qd));
        assertEquals("王芳", name(rows(managers).get(0)));
        // The first row, 王芳, shows no pin mark before anyone is pinned.
        assertNotEquals(View.VISIBLE, rows(managers).get(0).findViewById(R.id.iv_top).getVisibility());
        // Tapping 陈晨's pin icon puts her above 王芳.
        click(row(managers, "陈晨").findViewById(R.id.iv_top));
        settle();
        assertEquals("陈晨", name(rows(managers).get(0)));
        assertEquals("王芳", name(rows(managers).get(1)));
        // the order is kept: the screen opened again lists her first
        dh = deputyHome("13800000001");
        tap(row(myTab(dh, "待办理"), H5), "问题分发");
        qd = next(dh);
        tap(root(qd), "区域管理员");
        settle();
        assertEquals("陈晨", name(rows(page(root(qd))).get(0)));
    }

    @Test
    public void mayorWithdrawsAnAssignedCase() {
        // The mayor enters through layout_assign rather than layout_deputy, so the login steps are
        // written out here instead of using deputyHome.
        Config.logout();
        Activity home = login("13800000007", "123456", false);
        click(home.findViewById(R.id.tab_village_in_out));
        settle();
        click(home.findViewById(R.id.layout_assign));
        MayorAssignHomeActivity mayor = next(home);
        String all = texts(page(root(mayor)));
        assertTrue(all, all.contains(H4) && all.contains("研发中心扩建用地指标需协调。"));
        tap(root(mayor), "办理中");
        settle();
        View doing = page(root(mayor));
        // For the mayor the row offers exactly these two options, one per line.
        assertEquals("填写进度\n问题分发\n", texts(row(doing, H4).findViewById(R.id.recycle_view_option)));
        tap(row(doing, H4), "填写进度");
        DeputyScheduleEditorActivity ed = next(mayor);
        click(ed.findViewById(R.id.tv_process_type));
        // The mayor's process-type menu offers 办理 and 撤回, and choosing 撤回 relabels the reason
        // field.
        assertEquals(java.util.Arrays.asList("办理", "撤回"), menu());
        pick("撤回");
        assertEquals("撤回原因：", ((TextView) ed.findViewById(R.id.tv_deal_with_title)).getText().toString());
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("由发改委按常规程序办理");
        click(ed.findViewById(R.id.action_one));
        waitFor(ed::isFinishing);
        // Withdrawing sets the case's mayor flag to 0, which takes it off the mayor's 办理中 list.
        assertEquals("0", help("4").get("mayor"));
        waitFor(() -> find(doing, H4) == null);
    }

    @Test
    public void editorChecksReachTheUser() {
        DeputyHomeActivity dh = deputyHome("13800000004");
        tap(row(myTab(dh, "办理中"), H2), "填写进度");
        DeputyScheduleEditorActivity ed = next(dh);
        click(ed.findViewById(R.id.tv_process_type));
        // 刘洋's menu offers 交办 instead of 撤回.
        assertEquals(java.util.Arrays.asList("办理", "交办"), menu());
        pick("交办");
        // Choosing 交办 shows the advised-department field in place of the deal department and
        // disables the close button.
        assertTrue(ed.findViewById(R.id.layout_advised_department).isShown());
        assertFalse(ed.findViewById(R.id.layout_deal_department).isShown());
        assertFalse(ed.findViewById(R.id.action_two).isEnabled());
        click(ed.findViewById(R.id.action_one));
        assertEquals("请填写交办", ShadowToast.getTextOfLatestToast());
        EditText text = ed.findViewById(R.id.et_deal_with);
        // Text of spaces only is refused with a different toast than empty text, and the button is
        // enabled again for another try.
        text.setText("   ");
        click(ed.findViewById(R.id.action_one));
        waitFor(() -> "请填写内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ed.findViewById(R.id.action_one).isEnabled());
        text.setText("涉及跨区劳务调剂，需市人社部门统筹");
        ((EditText) ed.findViewById(R.id.et_advised_department)).setText("市人力社保局");
        click(ed.findViewById(R.id.action_one));
        waitFor(ed::isFinishing);
        // Handing the case on leaves its dealer id empty, and the newest timeline entry records
        // the advised department.
        assertEquals("", help("2").get("dealer_id"));
        List<Map<String, Object>> tl = server.list("timelines");
        assertEquals("市人力社保局", tl.get(tl.size() - 1).get("advised_department"));

        // the city admin cannot send a case down where no district admin serves (南山县)
        dh = deputyHome("13800000001");
        tap(row(myTab(dh, "待办理"), H5), "驳回下级");
        ed = next(dh);
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("请区县先行办理");
        click(ed.findViewById(R.id.action_one));
        // The refusal comes back as a toast, the button is usable again and case 5 gets no dealer.
        waitFor(() -> "没有可驳回的下级".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ed.findViewById(R.id.action_one).isEnabled());
        assertEquals("", help("5").get("dealer_id"));
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_fullname)).getText().toString();
    }

    /** Starts the screen {@code from} asked for and keeps its controller (to hand it new intents). */
    static <T extends Activity> ActivityController<T> open(Activity from) {
        // Builds the screen class named in the recorded start request and runs it through setup
        // with that same intent, so its extras arrive.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            settle();
            return c;
        } catch (ClassNotFoundException e) {
            // A screen class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }
}
