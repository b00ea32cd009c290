/*
 * Holds string helpers, plus a video-frame helper built on MediaMetadataRetriever that returns
 * null instead of throwing; both frame aliases forward to it.
 */
package com.calsator.libs.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class StringUtils2 {

    /**
     * Whitespace-only strings count as empty.
     */
    public static boolean isEmpty(String str) {
        // Trimming first means "   " is empty too.
        return str == null || str.trim().length() < 1;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * The first frame of a video file or URL, or null when it cannot be read.
     */
    public static Bitmap getVideoFirstFrame(String videoUrl) {
        if (isEmpty(videoUrl)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any "http" prefix, so "https" as well, is opened as a network source with an empty
            // header map; anything else is opened as a local path.
            if (videoUrl.startsWith("http")) {
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoUrl);
            }
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // Release runs on success and failure alike, and its own exception is swallowed so it
            // cannot replace the returned frame or null.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap getVideoFrame(String videoUrl) {
        return getVideoFirstFrame(videoUrl);
    }

    public static Bitmap getVideoThumbnail(String videoUrl) {
        return getVideoFirstFrame(videoUrl);
    }
}
