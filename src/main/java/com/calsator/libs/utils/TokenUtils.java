/*
 * Turns text into the lower-case hex MD5 of its UTF-8 bytes: 32 characters, or "" if hashing
 * fails.
 */
package com.calsator.libs.utils;

import java.security.MessageDigest;

/**
 * Signs requests: the lower-case hex MD5 of the text.
 */
public class TokenUtils {

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff makes each byte unsigned, so -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
