// Stand-in for GSYVideoPlayer (not served by any registry), written from the app's calls: a video
// player view on Android's VideoView, with a thumbnail, a back button and tap to play/pause.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    private final VideoView videoView;
    private final ImageView backButton;
    private View thumbImageView;
    private GSYSampleCallBack videoAllCallBack;
    private String url;
    private String title;
    private boolean looping;
    private boolean prepared;
    private int state = STATE_NORMAL;
    private int pausePosition;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            showThumb(false);
            // The view reopens the media when its surface comes back; the callback reports the
            // first preparation of each start only.
            if (!prepared) {
                prepared = true;
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title, this);
                }
            }
        });
        videoView.setOnCompletionListener(mp -> {
            state = STATE_NORMAL;
            showThumb(true);
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(url, title, this);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = STATE_NORMAL;
            showThumb(true);
            return true;
        });
        setOnClickListener(v -> {
            if (state == STATE_NORMAL) {
                startPlayLogic();
            } else if (state == STATE_PLAYING) {
                onVideoPause();
            } else {
                onVideoResume(false);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickResume(url, title, this);
                }
            }
        });
    }

    /** cacheWithPlay has no effect: the VideoView streams the url itself. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        prepared = false;
        pausePosition = 0;
        state = STATE_PLAYING;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            pausePosition = videoView.getCurrentPosition();
            videoView.pause();
            state = STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes only what onVideoPause or a tap paused; seek goes back to the paused position. */
    public void onVideoResume(boolean seek) {
        if (state == STATE_PAUSE) {
            if (seek) {
                videoView.seekTo(pausePosition);
            }
            videoView.start();
            state = STATE_PLAYING;
        }
    }

    public void onVideoReset() {
        videoView.stopPlayback();
        state = STATE_NORMAL;
        pausePosition = 0;
        showThumb(true);
    }

    public void release() {
        videoView.stopPlayback();
        state = STATE_NORMAL;
    }

    /** Duration in milliseconds, -1 until the video is prepared. */
    public int getDuration() {
        return videoView.getDuration();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /** The view shown over the video until it plays. */
    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showThumb(state == STATE_NORMAL);
    }

    private void showThumb(boolean show) {
        if (thumbImageView != null) {
            thumbImageView.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
