package com.altedex.yunyou.util;

public class FormatNameUtil {

    /**
     * Masks a name but its last character, e.g. 张三丰 → **丰.
     */
    public static String formatName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }
}
