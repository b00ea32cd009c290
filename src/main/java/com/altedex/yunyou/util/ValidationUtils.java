/*
 * Null-safe regex checks of a mobile number and of a 0x-prefixed address.
 */
package com.altedex.yunyou.util;

import java.util.regex.Pattern;

public class ValidationUtils {

    public static boolean isMobile(String phone) {
        // Needs exactly 11 digits: a 1, then 3-9, then nine more digits.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isETHValidAddress(String address) {
        return address != null && Pattern.matches("^0x[0-9a-fA-F]{40}$", address);
    }
}
