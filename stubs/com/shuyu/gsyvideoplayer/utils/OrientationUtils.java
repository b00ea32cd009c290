// Stand-in for GSYVideoPlayer (not served by any registry), written from the app's calls: the app
// only declares and releases it and never creates one, so it holds no orientation listener.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    public void releaseListener() {
        // No listener is registered, so there is nothing to release.
    }
}
