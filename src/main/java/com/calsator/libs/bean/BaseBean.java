package com.calsator.libs.bean;

import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * What the ad beans share: the view size, the touch points and the video play values that fill the
 * macros of click and report URLs, and reading the ad's JSON into the bean's public fields.
 * Macros: __DOWN_X__ __DOWN_Y__ __UP_X__ __UP_Y__ (touch points, -999 when none), __WIDTH__ __HEIGHT__ (view
 * size), __TS__ (time in ms), __VIDEO_TIME__, __BEGIN_TIME__, __END_TIME__, __PLAY_FIRST_FRAME__,
 * __PLAY_LAST_FRAME__, __TYPE__ (video play values).
 */
public class BaseBean implements Serializable {
    public int view_width;
    public int view_height;
    public int my_video_begin_time;
    public String my_video_end_time;
    public int my_video_play_first;
    public int my_video_play_last;
    public int my_video_type;
    public String videoDuration;

    private int downX = -999;
    private int downY = -999;
    private int upX = -999;
    private int upY = -999;

    public void setCoordinateXY(MotionEvent event, boolean down) {
        if (down) {
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
        } else {
            upX = (int) event.getRawX();
            upY = (int) event.getRawY();
        }
    }

    public String fillMacros(String url) {
        if (url == null) {
            return null;
        }
        return url.replace("__DOWN_X__", String.valueOf(downX))
                .replace("__DOWN_Y__", String.valueOf(downY))
                .replace("__UP_X__", String.valueOf(upX))
                .replace("__UP_Y__", String.valueOf(upY))
                .replace("__WIDTH__", String.valueOf(view_width))
                .replace("__HEIGHT__", String.valueOf(view_height))
                .replace("__TS__", String.valueOf(System.currentTimeMillis()))
                .replace("__VIDEO_TIME__", videoDuration == null ? "" : videoDuration)
                .replace("__BEGIN_TIME__", String.valueOf(my_video_begin_time))
                .replace("__END_TIME__", my_video_end_time == null ? "" : my_video_end_time)
                .replace("__PLAY_FIRST_FRAME__", String.valueOf(my_video_play_first))
                .replace("__PLAY_LAST_FRAME__", String.valueOf(my_video_play_last))
                .replace("__TYPE__", String.valueOf(my_video_type));
    }

    public String[] fillMacros(String[] urls) {
        if (urls == null) {
            return null;
        }
        String[] result = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            result[i] = fillMacros(urls[i]);
        }
        return result;
    }

    /**
     * A JSON array of strings as an array, or null for no array.
     */
    public static String[] parseReportArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.optString(i);
        }
        return result;
    }

    /**
     * The ad's JSON objects: "data" may hold an array of ads or a single ad.
     */
    static List<JSONObject> adObjects(String json) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        String text = json == null ? "" : json.trim();
        if (text.startsWith("[")) {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } else {
            list.add(new JSONObject(text));
        }
        return list;
    }

    /**
     * Sets each public field from the key of the same name: int, boolean, String, String[] and List of String.
     * The values set on the device (view_* and my_*) are not read.
     */
    void readFields(JSONObject object) throws IllegalAccessException {
        for (Field field : getClass().getFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || name.startsWith("view_") || name.startsWith("my_")
                    || !object.has(name)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == int.class) {
                field.setInt(this, object.optInt(name));
            } else if (type == boolean.class) {
                field.setBoolean(this, object.optBoolean(name));
            } else if (type == String.class) {
                field.set(this, object.optString(name));
            } else if (type == String[].class) {
                field.set(this, parseReportArray(object.optJSONArray(name)));
            } else if (type == List.class && object.optJSONArray(name) != null
                    && !(object.optJSONArray(name).opt(0) instanceof JSONObject)) {
                JSONArray array = object.optJSONArray(name);
                List<String> values = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.optString(i));
                }
                field.set(this, values);
            }
        }
    }

    /**
     * "reportVideoCheckPointList": [{"checkPoint": 50, "urls": [...]}, ...]
     */
    static List<VideoPlayProgressBean> parseCheckPoints(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<VideoPlayProgressBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            VideoPlayProgressBean bean = new VideoPlayProgressBean();
            bean.checkPoint = item.optInt("checkPoint");
            bean.urls = parseReportArray(item.optJSONArray("urls"));
            list.add(bean);
        }
        return list;
    }
}
