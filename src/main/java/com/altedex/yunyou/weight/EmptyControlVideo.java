package com.altedex.yunyou.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A video player without control widgets: only the video, tap to pause and resume.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
        getBackButton().setVisibility(View.GONE);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBackButton().setVisibility(View.GONE);
    }
}
