// Stand-in for the video player library: remembers the current player.
package cn.jzvd;

public class JzvdMgr {
    static Jzvd currentJzvd;

    /**
     * The library tracks a normal and a fullscreen player and returns the fullscreen one first;
     * this stub tracks only one.
     */
    public static Jzvd getCurrentJzvd() {
        return currentJzvd;
    }
}
