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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class DeputySubmitQueActivityTest extends AppTestCase {
    private DeputyHomeActivity home;

    private DeputySubmitQueActivity govForm() {
        home = govHome("13800000001");
        click(home, R.id.action_submit);
        return next(home);
    }

    private static void chooseCompany(DeputySubmitQueActivity form, String keyword) {
        click(form, R.id.tv_organization);
        DeputySearchOrgActivity search = next(form);
        type(search, R.id.edit_search, keyword);
        click(search, R.id.tv_search);
        click(list(search).getChildAt(0));
    }

    private Map<String, Object> lastHelp() {
        List<Map<String, Object>> helps = server.list("helps");
        return helps.get(helps.size() - 1);
    }

    /** The stored file behind the first src / url of a content section. */
    @SuppressWarnings("unchecked")
    private byte[] stored(Map<String, Object> help, String kind) {
        for (Map<String, Object> part : (List<Map<String, Object>>) help.get("content")) {
            if (!kind.equals(part.get("type"))) continue;
            Object first = ((List<Object>) part.get("value")).get(0);
            String url = String.valueOf(first instanceof Map ? ((Map<?, ?>) first).get("src") : first);
            return server.file(url.substring(url.indexOf("/img/")));
        }
        return null;
    }

    /** D2: a question with a photo from the album and a recorded voice note reaches the list and the case. */
    @Test
    public void govStaffSubmitAQuestionWithPhotoAndVoice() throws Exception {
        device();
        DeputySubmitQueActivity form = govForm();
        chooseCompany(form, "精密");
        click(form, R.id.tv_help_type);
        pick("资金问题");
        type(form, R.id.et_describe, "新厂房用电增容需协调供电公司");
        click(form, R.id.tv_check_yes);
        click(((RecyclerView) form.findViewById(R.id.recycle_view_image)).getChildAt(0));
        AlbumActivity album = next(form);
        click(((RecyclerView) album.findViewById(R.id.album_recycle_view)).getChildAt(1));
        click(album, R.id.title_layout_right_text);
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycle_view_image)).getAdapter().getItemCount());
        record(form, 1600, true);
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.recycle_voice)).getAdapter().getItemCount());

        click(form, R.id.action_submit);
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> help = lastHelp();
        assertEquals("1", help.get("organization_id"));
        assertEquals("2", help.get("help_type"));
        assertEquals("1", help.get("urgent"));
        assertEquals(6, stored(help, "img").length);
        assertEquals(4096, stored(help, "audio").length);

        settle();
        click(row(home, "新厂房用电增容需协调供电公司").findViewById(R.id.layout_content));
        DeputyQueDealActivity deal = next(home);
        assertTrue(texts(deal).contains("新厂房用电增容需协调供电公司"));
        assertEquals(1, ((RecyclerView) deal.findViewById(R.id.recycle_image)).getAdapter().getItemCount());
        clickText(deal, "处理详情");
        RecyclerView voices = list(deal).getChildAt(0).findViewById(R.id.recycle_voice);
        assertTrue(voices.isShown());
        assertEquals(1, voices.getAdapter().getItemCount());
    }
}
