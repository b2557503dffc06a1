package com.jalmetix.qinqingbgapp.vp.deputy;

import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.vp.album.Picture;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Help cases handled by government staff: distribute, progress, reject, close, edit (D8–D14). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class DeputyHandleTest extends AppTestCase {

    /** The text of help 1 (待办理, 东城区东华街道, nobody handles it yet) in the lists. */
    static final String H1 = "企业承接新订单需扩大生产，急需500万元流动资金贷款，希望协调银行给予支持。";

    @Before
    public void grantRecording() {
        // the user allows the microphone and storage the voice entry asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in and opens 亲清帮办 from the workbench tab of the home screen. */
    static DeputyHomeActivity deputyHome(String phone) {
        Config.logout();
        Activity home = login(phone, "123456", false);
        home.findViewById(R.id.tab_village_in_out).performClick();
        settle();
        home.findViewById(R.id.layout_deputy).performClick();
        return next(home);
    }

    /** Opens 我的亲清帮办 over the deputy home and returns the page of the given status tab. */
    static View myTab(DeputyHomeActivity dh, String tab) {
        dh.findViewById(R.id.action_my_deputy).performClick();
        settle();
        View my = top(dh).getView();
        tap(my, tab);
        settle();
        return page(my);
    }

    static Map<String, Object> help(String id) {
        for (Map<String, Object> h : StubServer().list("helps")) if (id.equals(h.get("organization_help_id"))) return h;
        throw new AssertionError("no help " + id);
    }

    private static stubserver.StubServer StubServer() {
        return stubserver.StubServer.ensureStarted();
    }

    @Test
    public void caseMovesThroughDistributeProgressClose() throws Exception {
        // D12, district admin: help 1 (待办理) goes to the area's liaison officer 刘洋
        DeputyHomeActivity dh = deputyHome("13800000002");
        View pending = myTab(dh, "待办理");
        tap(row(pending, H1), "问题分发");
        settle();
        View distri = top(dh).getView();
        tap(distri, "确定");
        assertEquals("请先进行人员选择！", ShadowToast.getTextOfLatestToast());
        row(distri, "刘洋").findViewById(R.id.checkbox_select).performClick();
        tap(distri, "确定");
        settle();
        assertEquals("分发成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", help("1").get("status"));
        assertEquals("104", help("1").get("dealer_id"));
        assertNull(find(pending, H1));

        // D8, the officer records progress with a photo; the timeline opens on the new entry
        dh = deputyHome("13800000004");
        View doing = myTab(dh, "办理中");
        tap(row(doing, H1), "填写进度");
        DeputyScheduleEditorActivity ed = next(dh);
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("已联系三家银行对接贷款");
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            o.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        ed.notifyListBack(2037, Collections.singletonList(new Picture(png.getPath())));
        ed.findViewById(R.id.action_one).performClick();
        waitFor(ed::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        DeputyQueDealActivity deal = next(ed);
        View timeline = page(root(deal));
        String shown = texts(timeline);
        assertTrue(shown, shown.contains("办理进展：已联系三家银行对接贷款") && shown.contains("分发说明：问题已分发给"));
        List<Map<String, Object>> tl = server.list("timelines");
        Map<String, Object> entry = tl.get(tl.size() - 1);
        assertEquals("1", entry.get("process_type"));
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("type=img, value=\\[http[^\\]]*(/img/\\w+\\.png)]").matcher(String.valueOf(entry.get("content")));
        assertTrue(String.valueOf(entry.get("content")), img.find() && server.file(img.group(1)) != null);

        // D10, the officer closes the case after confirming; it moves from 办理中 to 已办结
        dh = deputyHome("13800000004");
        doing = myTab(dh, "办理中");
        tap(row(doing, H1), "填写进度");
        ed = next(dh);
        ((EditText) ed.findViewById(R.id.et_deal_with)).setText("贷款已发放，问题解决");
        ed.findViewById(R.id.action_two).performClick();
        assertEquals("该操作表示此问题已办结，是否确认操作？", answer(DialogInterface.BUTTON_POSITIVE));
        DeputyScheduleEditorActivity closing = ed;
        waitFor(closing::isFinishing);
        assertEquals("2", help("1").get("status"));
        settle();
        assertNull(find(doing, H1));
        View my = top(dh).getView();
        tap(my, "已办结");
        settle();
        assertNotNull(find(page(my), H1));
        deal = next(closing);
        shown = texts(page(root(deal)));
        assertTrue(shown, shown.contains("办理进展：贷款已发放，问题解决"));
    }
}
