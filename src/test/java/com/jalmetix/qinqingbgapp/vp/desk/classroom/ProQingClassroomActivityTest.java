/*
 * Opens the classroom from its workbench tile and checks the tag tabs, the first tag's page and
 * video playback. The video check runs in three steps: the row's url points at the test server,
 * the server really answers that url with data, and after the start tap the player engine reports
 * that it is playing.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.video.JZExoPlayer;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

public class ProQingClassroomActivityTest extends DeskTestCase {

    /**
     * The classroom has a page per tag with that tag's classes; the start button of a class
     * video plays the file the server serves.
     */
    @Test
    public void classroomPagesByTagAndPlaysAVideo() throws Exception {
        FragmentActivity home = launch();
        tile(home, R.id.layout_course);
        ProQingClassroomActivity classroom = next(home);
        // Waiting for a class of the second tag means both pages have loaded before the first page
        // is read.
        shownWith(classroom, "安全生产责任落实培训");
        assertTrue(texts(classroom).startsWith("亲清课堂\n财税课堂\n安全生产\n"));
        // The first fragment held by the activity is the first tag's page, and it must not list
        // the other tag's class.
        Fragment page = classroom.getSupportFragmentManager().getFragments().get(0);
        String shown = shown(page);
        assertTrue(shown, shown.startsWith("总计1条记录\n企业财务管理实务\n"));
        assertFalse(shown, shown.contains("安全生产责任落实培训"));

        JzvdStd video = page.getView().findViewById(R.id.video);
        String url = MainApplication.getHost() + "/img/seed/class1.mp4";
        assertEquals(url, video.jzDataSource.getCurrentUrl());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // A 200 status and at least one byte read, out of up to 64, show that the file is
            // actually served and not only named.
            assertEquals(200, connection.getResponseCode());
            assertTrue(in.read(new byte[64]) > 0);
        }
        // Registers a 60000 ms duration with no preparation delay for the url with Robolectric's
        // media player shadow before the start tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        video.startButton.performClick();
        settle();
        // the engine is the one set last (Jzvd.setMediaInterface is static), a JZExoPlayer of a bound row
        assertEquals(video, JzvdMgr.getCurrentJzvd());
        // The engine field is private, so it is read by reflection; for a static field the video
        // argument passed to get is ignored.
        Field engine = Jzvd.class.getDeclaredField("mediaInterface");
        engine.setAccessible(true);
        assertTrue(((JZExoPlayer) engine.get(video)).isPlaying());
    }
}
