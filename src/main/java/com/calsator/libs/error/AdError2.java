/*
 * Holds an error code and its message. of, and its aliases fromCode and create(int), take the
 * message from a fixed table keyed by code. create(code, message) keeps a message from the server
 * unless it is null or empty, and then uses the table too.
 */
package com.calsator.libs.error;

/**
 * An error of the QY SDK: a code and its message.
 */
public class AdError2 {
    private final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError2 of(int code) {
        return new AdError2(code, messageOf(code));
    }

    public static AdError2 fromCode(int code) {
        return of(code);
    }

    public static AdError2 create(int code) {
        return of(code);
    }

    /**
     * An error the server or the network reported; an empty message takes the code's own.
     */
    public static AdError2 create(int code, String message) {
        return new AdError2(code, message == null || message.isEmpty() ? messageOf(code) : message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the listed codes have their own message; any other code, such as 10003, gets the
     * default.
     */
    private static String messageOf(int code) {
        switch (code) {
            case 10002:
                return "激励视频加载失败";
            case 10010:
                return "无数据";
            case 10014:
                return "包名不匹配";
            case 10015:
                return "无数据，无法展示";
            case 10016:
                return "广告位ID为空";
            case 10017:
                return "广告位ID无效";
            case 10019:
                return "页面已关闭";
            case 10020:
                return "SDK初始化失败";
            default:
                return "未知错误";
        }
    }
}
