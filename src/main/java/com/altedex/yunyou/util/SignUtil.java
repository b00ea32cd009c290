package com.altedex.yunyou.util;

import com.altedex.yunyou.App;
import com.altedex.yunyou.data.PreManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the MD5 (hex) of the path, the body's JSON (or ""), the timestamp and the secret,
 * sent in the Sign header next to the same Timestamp.
 */
public class SignUtil {

    public static String sign(String content, long time, String secret, String path) {
        return md5(path + content + time + secret);
    }

    /**
     * The same signature for a request made for a given user before the user is stored.
     */
    public static String signUser(String content, long time, String secret, String path, String userId) {
        return md5(path + content + time + secret + userId);
    }

    /**
     * The stored user's id ("" when nobody is logged in).
     */
    public static String getUserId() {
        return PreManager.instance(App.getContext()).getUserId();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
