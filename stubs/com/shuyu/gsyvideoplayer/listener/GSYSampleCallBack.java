// Stand-in for GSYVideoPlayer (not served by any registry), written from the app's calls: the
// player's callbacks, each empty, for subclasses to override.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onClickResume(String url, Object... objects) {
    }
}
