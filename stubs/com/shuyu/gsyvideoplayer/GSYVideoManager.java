// Stand-in for GSYVideoPlayer (not served by any registry), written from the app's calls: the one
// player that plays at a time, paused, resumed and released by the screens' lifecycle.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);

    /** Called by a player that starts playing: the one that played before is reset. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current.get();
        if (old != null && old != player) {
            old.onVideoReset();
        }
        current = new WeakReference<>(player);
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoResume(true);
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current.get();
        current = new WeakReference<>(null);
        if (player != null) {
            player.release();
        }
    }
}
