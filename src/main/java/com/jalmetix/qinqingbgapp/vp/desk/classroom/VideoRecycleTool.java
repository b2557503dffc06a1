/*
 * Stops list video playback once the playing row scrolls away. RecycleVideo records, for each
 * RecyclerView, the position that started playing and attaches one shared scroll listener. On
 * every scroll the listener compares that position with the visible range; when the position falls
 * outside it, the listener forgets the position and releases all videos.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.jalmetix.qinqingbgapp.global.video.JZExoPlayer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 列表里的视频开始播放时记下它的位置；播放行滑出屏幕(非全屏)时停止播放
 */
public class VideoRecycleTool {
    /**
     * Weak keys let a RecyclerView that nothing else references drop out of the map without an
     * explicit removal.
     */
    private static final Map<RecyclerView, Integer> sPlayingPositions = new WeakHashMap<>();

    private static final RecyclerView.OnScrollListener sScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Integer position = sPlayingPositions.get(recyclerView);
            Jzvd current = JzvdMgr.getCurrentJzvd();
            // Nothing happens when no position is recorded, when no player is current, when the
            // player is full screen, or when the list is not laid out linearly, since only a
            // LinearLayoutManager gives the visible range used below.
            if (position == null || current == null || current.currentScreen == Jzvd.SCREEN_WINDOW_FULLSCREEN
                    || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Example: with playing position 3 and rows 5 to 12 visible, the video is released;
            // with rows 0 to 6 visible it keeps playing.
            if (position < manager.findFirstVisibleItemPosition() || position > manager.findLastVisibleItemPosition()) {
                sPlayingPositions.remove(recyclerView);
                Jzvd.releaseAllVideos();
            }
        }
    };

    /**
     * position 为开始播放的行在 recyclerView 里的位置(含头部)
     */
    public static void RecycleVideo(RecyclerView recyclerView, JZExoPlayer player, int position) {
        if (recyclerView == null) {
            return;
        }
        // Removing the listener first keeps repeated calls from stacking the same listener on one
        // list.
        recyclerView.removeOnScrollListener(sScrollListener);
        recyclerView.addOnScrollListener(sScrollListener);
        sPlayingPositions.put(recyclerView, position);
    }
}
