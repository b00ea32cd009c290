/*
 * Provides null-tolerant checks on any CharSequence.
 */
package com.altedex.yunyou.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        // Contents are compared as text, so a String and a StringBuilder holding the same
        // characters are equal.
        return a != null && b != null && a.length() == b.length() && a.toString().equals(b.toString());
    }
}
