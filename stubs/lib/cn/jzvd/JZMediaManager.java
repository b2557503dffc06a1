// Stand-in for the video player library: holds the engine set by Jzvd.setMediaInterface.
package cn.jzvd;

public class JZMediaManager {
    static JZMediaInterface jzMediaInterface;

    /**
     * The url of the current (playing or paused) player, null when none.
     */
    public static Object getCurrentUrl() {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        return jzvd == null ? null : jzvd.jzDataSource.getCurrentUrl();
    }
}
