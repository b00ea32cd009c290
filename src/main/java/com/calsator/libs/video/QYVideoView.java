/*
 * Plays a video through a MediaPlayer drawn on a TextureView, with the cover image on top until
 * playback starts. setUp only stores the url and listener, and startVideo must follow it.
 * startVideo releases whatever the static sCurrent was playing, prepares asynchronously, and
 * onPrepared starts playback and a once-a-second progress tick. Completion, errors, pause and
 * release stop that tick. The static pause, resume and release calls act on sCurrent. The surface
 * may arrive before or after the player, so both paths attach it.
 */
package com.calsator.libs.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The SDK's video player: a MediaPlayer drawn on a TextureView, with a cover picture until playback starts.
 * One video plays at a time; the static calls act on it. state: 0 idle, 1 preparing, 5 playing, 6 paused,
 * 7 complete, 8 error.
 */
public class QYVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    /**
     * The view whose player was started last; startVideo sets it and releaseAllVideos clears it.
     */
    private static QYVideoView sCurrent;

    public int state = STATE_IDLE;
    private final ImageView coverView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private OnVideoCallbackListener listener;
    /**
     * Kept so a player created later gets the same volume; onPrepared applies it again.
     */
    private boolean soundOn = true;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The tick stops itself once playback leaves the playing state, even if a
            // removeCallbacks was missed.
            if (player == null || state != STATE_PLAYING) {
                return;
            }
            int duration = player.getDuration();
            int position = player.getCurrentPosition();
            if (duration > 0 && listener != null) {
                // Times are in milliseconds: position 30000 of 120000 reports 25, 30 and 120. The
                // duration > 0 check avoids dividing by zero.
                listener.onProgress(position * 100 / duration, position / 1000, duration / 1000);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public QYVideoView(Context context) {
        this(context, null);
    }

    public QYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // The texture is added first and the cover second, so the cover draws over the video until
        // onPrepared hides it.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setUp(String url, OnVideoCallbackListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public ImageView getConverView() {
        return coverView;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * Both channels are set to 1 or 0; without a player the choice is only stored.
     */
    public void isOpenSound(boolean open) {
        soundOn = open;
        if (player != null) {
            float volume = open ? 1f : 0f;
            player.setVolume(volume, volume);
        }
    }

    public void startVideo() {
        // Only one player exists at a time: another view's player is released before this one
        // starts.
        if (sCurrent != null && sCurrent != this) {
            sCurrent.release();
        }
        sCurrent = this;
        // Drops this view's own earlier player and returns the state to idle before a fresh one is
        // built.
        release();
        player = new MediaPlayer();
        // If the texture isn't ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isOpenSound(soundOn);
                if (listener != null) {
                    listener.onVideoloadSuccess();
                }
                mp.start();
                // The state must be playing before the tick is posted, or progressTick would
                // return at once.
                state = STATE_PLAYING;
                coverView.setVisibility(GONE);
                if (listener != null) {
                    listener.onStart();
                }
                handler.post(progressTick);
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (listener != null) {
                    listener.onVideoSize(width, height);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_COMPLETE;
                handler.removeCallbacks(progressTick);
                if (listener != null) {
                    // A finished 95000 ms video reports progress 100, position 95, duration 95.
                    int duration = mp.getDuration() / 1000;
                    listener.onProgress(100, duration, duration);
                    listener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail("播放出错: " + what + "," + extra);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            // The state becomes preparing only after setDataSource succeeds; a bad url goes to the
            // catch.
            state = STATE_PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            fail("播放出错: " + e.getMessage());
        }
    }

    private void fail(String message) {
        state = STATE_ERROR;
        handler.removeCallbacks(progressTick);
        if (listener != null) {
            listener.onError(message);
        }
    }

    /**
     * Leaves sCurrent and the cover view as they are; callers that need to clear sCurrent do it
     * themselves.
     */
    private void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
    }

    public static void goOnPlayOnPause() {
        QYVideoView view = sCurrent;
        // Pauses only from playing; in any other state the call does nothing.
        if (view != null && view.state == STATE_PLAYING) {
            view.player.pause();
            view.state = STATE_PAUSE;
            view.handler.removeCallbacks(view.progressTick);
            if (view.listener != null) {
                view.listener.onPause();
            }
        }
    }

    public static void goOnPlayOnResume() {
        QYVideoView view = sCurrent;
        // Resumes only from paused, then restarts the progress tick.
        if (view != null && view.state == STATE_PAUSE) {
            view.player.start();
            view.state = STATE_PLAYING;
            if (view.listener != null) {
                view.listener.onStart();
            }
            view.handler.post(view.progressTick);
        }
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }

    /**
     * The player has no full-screen mode to leave, so back is never taken.
     */
    public static boolean backPress() {
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Wraps the new texture in a Surface that startVideo hands to any later player.
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            // The player is detached before the surface it draws on is released.
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        // True lets the TextureView release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
