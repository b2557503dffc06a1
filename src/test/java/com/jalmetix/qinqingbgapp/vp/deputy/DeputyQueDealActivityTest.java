/*
 * Opens single help cases from the deputy home list and checks the case screen: the question tab's
 * fields, and the 处理详情 timeline, whose entries open their photos in the image viewer and play
 * their voice notes. openCase logs in, taps the row's content area and returns the screen that the
 * tap starts. Audio runs through Robolectric's shadow media player, so the voice file's address
 * must be registered before the screen asks for it.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.click;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.clickText;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.govHome;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.list;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.page;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.row;
import static com.jalmetix.qinqingbgapp.vp.deputy.DeputyScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmetix.qinqingbgapp.AppTestCase;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.album.ShowBigImageActivity;
import com.jalmetix.qinqingbgapp.vp.common.AudioPlayerInstance;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

public class DeputyQueDealActivityTest extends AppTestCase {

    /**
     * Taps the row's layout_content view rather than the row view itself.
     */
    private DeputyQueDealActivity openCase(String phone, String text) {
        DeputyHomeActivity home = govHome(phone);
        click(row(home, text).findViewById(R.id.layout_content));
        return next(home);
    }

    /** The question tab shows company, contact, type, text, photo, urgency and status. */
    @Test
    public void aCaseShowsItsQuestion() {
        DeputyQueDealActivity deal = openCase("13800000001", "企业承接新订单需扩大生产");
        assertEquals("清源精密机械有限公司", text(deal, R.id.tv_organization_name));
        assertEquals("张伟", text(deal, R.id.tv_link_name));
        assertEquals("13900000001", text(deal, R.id.tv_link_tel));
        assertEquals("资金问题", text(deal, R.id.tv_help_type));
        assertEquals("企业承接新订单需扩大生产，急需500万元流动资金贷款，希望协调银行给予支持。", text(deal, R.id.tv_content_p));
        assertEquals("是", text(deal, R.id.tv_urgent));
        assertEquals("待办理", text(deal, R.id.tv_status));
        assertEquals(1, ((RecyclerView) deal.findViewById(R.id.recycle_image)).getAdapter().getItemCount());
        // only its creator edits a question
        assertFalse(deal.findViewById(R.id.wx_edit).isShown());
    }

    /** The handling timeline opens its photo in the viewer and plays its voice note. */
    @Test
    public void theTimelineShowsPhotosAndPlaysVoiceNotes() {
        // The address must equal, host included, the one the timeline passes to the player, or the
        // registered media info is not found.
        String voice = MainApplication.getHost() + "/img/seed/help1.mp3";
        // Robolectric's shadow player only prepares data sources registered beforehand; this one
        // lasts 2000 ms and is ready with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));
        DeputyQueDealActivity deal = openCase("13800000001", "企业承接新订单需扩大生产");
        clickText(deal, "处理详情");
        // The timeline is a pager page under the decor view, so page finds it before its list is
        // read; entry is that list's first row.
        View entry = list(page(deal.getWindow().getDecorView())).getChildAt(0);
        String shown = texts(entry);
        assertTrue(shown, shown.contains("张伟") && shown.contains("企业承接新订单需扩大生产"));

        click(((RecyclerView) entry.findViewById(R.id.recycle_image)).getChildAt(0).findViewById(R.id.square_image_item_squareimage));
        Intent viewer = shadowOf(deal).getNextStartedActivity();
        assertEquals(ShowBigImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the photo's stored path as given, without the host.
        assertEquals(Collections.singletonList("/img/seed/help1.jpg"), viewer.getStringArrayListExtra("urls"));

        View voiceRow = ((RecyclerView) entry.findViewById(R.id.recycle_voice)).getChildAt(0).findViewById(R.id.view_voice);
        click(voiceRow);
        // A click on the row changes the player's state to 2, and a second click on the same row
        // returns it to 0.
        assertEquals(2, AudioPlayerInstance.getInstance().getAudioPlayer().getState());
        click(voiceRow);
        assertEquals(0, AudioPlayerInstance.getInstance().getAudioPlayer().getState());
    }
}
