/*
 * Covers how a question (help case) is created and edited. Government staff reach the submit form
 * from the deputy home; a company user reaches it through an SMS-code overlay on their own list.
 * Each test fills the form by view id, then compares the screens with what the server stored.
 * govForm logs in the city admin and keeps home, so the first test can find the new row there
 * afterwards; lastHelp and stored read the new case and its uploaded files back from the server.
 * Tests that record voice call device() first. The server starts with five helps, which lets tests
 * prove that nothing was added.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.click;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.clickText;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.device;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.govHome;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.list;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.pick;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.record;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.row;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.text;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class DeputySubmitQueActivityTest extends AppTestCase {
    /**
     * Set by govForm and read after submitting to find the new question in the home list.
     */
    private DeputyHomeActivity home;

    private DeputySubmitQueActivity govForm() {
        home = govHome("13800000001");
        click(home, R.id.action_submit);
        return next(home);
    }

    /**
     * Searches by keyword and clicks the first hit, which fills the company on the form.
     */
    private static void chooseCompany(DeputySubmitQueActivity form, String keyword) {
        click(form, R.id.tv_organization);
        DeputySearchOrgActivity search = next(form);
        type(search, R.id.edit_search, keyword);
        click(search, R.id.tv_search);
        click(list(search).getChildAt(0));
    }

    private Map<String, Object> lastHelp() {
        List<Map<String, Object>> helps = server.list("helps");
        // The newest stored case is taken to be the one just submitted.
        return helps.get(helps.size() - 1);
    }

    /** The stored file behind the first src / url of a content section. */
    @SuppressWarnings("unchecked")
    private byte[] stored(Map<String, Object> help, String kind) {
        // Takes the first section of the given type; returns null when none matches.
        for (Map<String, Object> part : (List<Map<String, Object>>) help.get("content")) {
            if (!kind.equals(part.get("type"))) continue;
            Object first = ((List<Object>) part.get("value")).get(0);
            // A section value is either a map carrying src or the url itself.
            String url = String.valueOf(first instanceof Map ? ((Map<?, ?>) first).get("src") : first);
            // The part of the url from /img/ on is the key the server files the upload under.
            return server.file(url.substring(url.indexOf("/img/")));
        }
        return null;
    }

    /** A question with a photo from the album and a recorded voice note reaches the list and the case. */
    @Test
    public void govStaffSubmitAQuestionWithPhotoAndVoice() throws Exception {
        device();
        DeputySubmitQueActivity form = govForm();
        // 精密 leads to the company stored with organization_id 1, checked below.
        chooseCompany(form, "精密");
        click(form, R.id.tv_help_type);
        pick("资金问题");
        type(form, R.id.et_describe, "新厂房用电增容需协调供电公司");
        // tv_check_yes marks the question urgent, which is stored as urgent 1.
        click(form, R.id.tv_check_yes);
        click(((RecyclerView) form.findViewById(R.id.recycle_view_image)).getChildAt(0));
        // Clicking the first image cell opens the album, and the album's second item is picked and
        // confirmed.
        AlbumActivity album = next(form);
        click(((RecyclerView) album.findViewById(R.id.album_recycle_view)).getChildAt(1));
        click(album, R.id.title_layout_right_text);
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycle_view_image)).getAdapter().getItemCount());
        // Holds the record button for 1.6 s, over the 1.5 s minimum, with a take that has data, so
        // one voice note is kept.
        record(form, 1600, true);
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycle_voice)).getAdapter().getItemCount());

        click(form, R.id.action_submit);
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> help = lastHelp();
        assertEquals("1", help.get("organization_id"));
        assertEquals("2", help.get("help_type"));
        assertEquals("1", help.get("urgent"));
        // The server holds the uploaded bytes: 6 for the album photo and 4096 for the recording.
        assertEquals(6, stored(help, "img").length);
        assertEquals(4096, stored(help, "audio").length);

        // Lets the home list refresh before the new row is looked up by its text.
        settle();
        click(row(home, "新厂房用电增容需协调供电公司").findViewById(R.id.layout_content));
        DeputyQueDealActivity deal = next(home);
        assertTrue(texts(deal).contains("新厂房用电增容需协调供电公司"));
        assertEquals(1, ((RecyclerView) deal.findViewById(R.id.recycle_image)).getAdapter().getItemCount());
        clickText(deal, "处理详情");
        // On the 处理详情 tab the first timeline item shows the voice note.
        RecyclerView voices = list(deal).getChildAt(0).findViewById(R.id.recycle_voice);
        assertTrue(voices.isShown());
        assertEquals(1, voices.getAdapter().getItemCount());
    }

    /** The company is searched by name and the pick fills company, contact and phone. */
    @Test
    public void pickTheCompanyFromTheSearch() {
        DeputySubmitQueActivity form = govForm();
        click(form, R.id.tv_organization);
        DeputySearchOrgActivity search = next(form);
        // Before any search the list includes 南山物流有限公司; a name with no match shows the empty
        // message.
        assertTrue(texts(search).contains("南山物流有限公司"));
        type(search, R.id.edit_search, "不存在的公司");
        click(search, R.id.tv_search);
        assertTrue(texts(search).contains("没有搜索到相关企业"));
        type(search, R.id.edit_search, "食品");
        click(search, R.id.tv_search);
        assertFalse(texts(search).contains("南山物流有限公司"));
        click(row(search, "清源食品股份有限公司"));
        // Picking a company closes the search and fills contact and phone from that company's
        // record.
        assertTrue(search.isFinishing());
        assertEquals("清源食品股份有限公司", text(form, R.id.tv_organization));
        assertEquals("陈静", text(form, R.id.et_link_name));
        assertEquals(server.list("organizations").get(1).get("mobile"), text(form, R.id.et_link_tel));
    }

    /** A company user passes the SMS code check and their question lands in their 待办理 list. */
    @Test
    public void companyUserSubmitsAfterTheCodeCheck() throws Exception {
        device();
        Activity start = login("13900000001", "123456", true);
        click(start, R.id.tab_village_in_out);
        click(start, R.id.layout_deputy);
        OrgDeputyActivity mine = next(start);
        // The right title text opens the code overlay with the user's own phone number filled in.
        click(mine, R.id.title_layout_right_text);
        assertEquals("13900000001", text(mine, R.id.tv_mobile));
        click(mine, R.id.wx_get_code);
        // Enters the code the server last sent to this phone.
        type(mine, R.id.et_code, server.lastSmsCode("13900000001"));
        click(mine, R.id.tv_sure);
        DeputySubmitQueActivity form = next(mine);
        assertEquals("清源精密机械有限公司", text(form, R.id.tv_organization));
        assertEquals("张伟", text(form, R.id.et_link_name));
        assertEquals("13900000001", text(form, R.id.et_link_tel));
        click(form, R.id.tv_organization);
        // For a company user the company is fixed: clicking the field starts no search.
        assertNull(shadowOf(form).getNextStartedActivity());
        click(form, R.id.tv_help_type);
        pick("用工问题");
        type(form, R.id.et_describe, "急需招聘数控操作工二十名");
        click(form, R.id.action_submit);
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The case is stored with the company user (201) as its creator.
        assertEquals("201", lastHelp().get("creator_id"));
        settle();
        // row() serves as the check that the question now appears in the user's own list.
        row(mine, "急需招聘数控操作工二十名");
    }

    /** The code overlay asks for a code, shows the server's refusal and cancels without a form. */
    @Test
    public void theCodeCheckStopsAWrongOrMissingCode() {
        Activity start = login("13900000001", "123456", true);
        click(start, R.id.tab_village_in_out);
        click(start, R.id.layout_deputy);
        OrgDeputyActivity mine = next(start);
        click(mine, R.id.title_layout_right_text);
        // Confirming with no code entered is refused by a toast.
        click(mine, R.id.tv_sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(mine, R.id.wx_get_code);
        // Chooses a code that is sure to differ from the one the server sent.
        type(mine, R.id.et_code, "000000".equals(server.lastSmsCode("13900000001")) ? "111111" : "000000");
        click(mine, R.id.tv_sure);
        // The server's refusal is shown in the overlay's hint, and no form is opened.
        assertEquals("验证码错误或已过期", text(mine, R.id.tv_hint));
        assertNull(shadowOf(mine).getNextStartedActivity());
        click(mine, R.id.tv_cancel);
        // Cancelling hides the overlay and still starts nothing.
        assertFalse(mine.findViewById(R.id.tv_sure).isShown());
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    /** Company, contact, type and text are asked for in turn; nothing is sent before. */
    @Test
    public void theFormAsksForCompanyContactTypeAndText() {
        DeputySubmitQueActivity form = govForm();
        click(form, R.id.action_submit);
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        chooseCompany(form, "物流");
        // Clears the contact that picking the company filled in, so the contact check is reached.
        type(form, R.id.et_link_name, "");
        click(form, R.id.action_submit);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_link_name, "黄磊");
        click(form, R.id.action_submit);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_help_type);
        pick("环保问题");
        click(form, R.id.action_submit);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // The form stays open with its button usable, and the five seeded cases show that nothing
        // was posted.
        assertFalse(form.isFinishing());
        assertTrue(form.findViewById(R.id.action_submit).isEnabled());
        assertEquals(5, server.list("helps").size());
    }

    /** A press under 1.5 s and a take the recorder left empty keep no voice note. */
    @Test
    public void tooShortOrEmptyRecordingsAreNotKept() throws Exception {
        device();
        DeputySubmitQueActivity form = govForm();
        // 300 ms is under the 1.5 s minimum; a full-length take with no data fails transcoding
        // instead.
        record(form, 300, true);
        assertEquals("说话时间太短！", ShadowToast.getTextOfLatestToast());
        record(form, 1600, false);
        assertEquals("转码失败,请检查录音权限\t", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) form.findViewById(R.id.recycle_voice)).getAdapter().getItemCount());
    }

    /** The creator edits a question still 待办理 and adds a voice note; the case shows the new text and type. */
    @Test
    public void editASubmittedQuestion() throws Exception {
        device();
        DeputyHomeActivity home = govHome("13800000001");
        click(row(home, "仓库扬尘整治标准不明确").findViewById(R.id.layout_content));
        DeputyQueDealActivity deal = next(home);
        // wx_edit opens the form prefilled with case 5's company, type and text.
        click(deal, R.id.wx_edit);
        DeputySubmitQueActivity form = next(deal);
        assertEquals("南山物流有限公司", text(form, R.id.tv_organization));
        assertEquals("环保问题", text(form, R.id.tv_help_type));
        assertEquals("仓库扬尘整治标准不明确，希望环保部门上门指导。", text(form, R.id.et_describe));
        click(form, R.id.tv_help_type);
        pick("审批问题");
        type(form, R.id.et_describe, "仓库扩建环评审批请加快");
        record(form, 1600, true);
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycle_voice)).getAdapter().getItemCount());
        click(form, R.id.action_submit);
        waitFor(form::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        settle();
        // After the save the case screen shows the new text and type.
        assertEquals("仓库扩建环评审批请加快", text(deal, R.id.tv_content_p));
        assertEquals("审批问题", text(deal, R.id.tv_help_type));
        assertEquals(5, server.list("helps").size());
        // No case was added, and the fifth now stores help_type 5, the value for 审批问题 in this
        // data.
        assertEquals("5", server.list("helps").get(4).get("help_type"));
    }
}
