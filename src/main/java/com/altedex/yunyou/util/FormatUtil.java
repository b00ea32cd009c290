/*
 * Masks phone and card numbers for display by replacing middle characters with asterisks. Null or
 * empty input gives an empty string, and very short input is returned unchanged.
 */
package com.altedex.yunyou.util;

import android.text.TextUtils;

public class FormatUtil {

    /**
     * Keeps the first three and last four characters around four asterisks, for example
     * "13812345678" becomes "138****5678". For lengths 4 to 6 the two parts overlap, so "12345"
     * gives "123****2345".
     */
    public static String formatPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() < 4) {
            return mobile;
        }
        String sub1 = mobile.substring(0, 3);
        String sub2 = mobile.substring(mobile.length() - 4);
        StringBuilder sb = new StringBuilder(sub1);
        sb.append("****");
        sb.append(sub2);
        return sb.toString();
    }

    /**
     * Keeps the first three and last two characters around six asterisks, for example
     * "13812345678" becomes "138******78".
     */
    public static String formatPhoneTwo(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() < 4) {
            return mobile;
        }
        String sub1 = mobile.substring(0, 3);
        String sub2 = mobile.substring(mobile.length() - 2);
        StringBuilder sb = new StringBuilder(sub1);
        sb.append("******");
        sb.append(sub2);
        return sb.toString();
    }

    /**
     * Keeps only the last four characters and writes one asterisk for each character hidden. For
     * example, the 16-character "1234567890123456" becomes twelve asterisks followed by "3456".
     */
    public static String formatBankCard(String cardNum) {
        if (TextUtils.isEmpty(cardNum)) {
            return "";
        }
        // Inputs of four characters or fewer have nothing to hide.
        if (cardNum.length() <= 4) {
            return cardNum;
        }
        String endNum = cardNum.substring(cardNum.length() - 4);
        if (cardNum.length() == 5) {
            return "*" + endNum;
        } else if (cardNum.length() == 6) {
            return "**" + endNum;
        } else if (cardNum.length() == 7) {
            return "***" + endNum;
        } else if (cardNum.length() == 8) {
            return "****" + endNum;
        } else if (cardNum.length() == 9) {
            return "*****" + endNum;
        } else if (cardNum.length() == 10) {
            return "******" + endNum;
        } else if (cardNum.length() == 11) {
            return "*******" + endNum;
        } else if (cardNum.length() == 12) {
            return "********" + endNum;
        } else if (cardNum.length() == 13) {
            return "*********" + endNum;
        } else if (cardNum.length() == 14) {
            return "**********" + endNum;
        } else if (cardNum.length() == 15) {
            return "***********" + endNum;
        } else if (cardNum.length() == 16) {
            return "************" + endNum;
        } else if (cardNum.length() == 17) {
            return "*************" + endNum;
        } else if (cardNum.length() == 18) {
            return "**************" + endNum;
        } else if (cardNum.length() == 19) {
            return "***************" + endNum;
        } else if (cardNum.length() == 20) {
            return "****************" + endNum;
        } else {
            // Inputs longer than 20 characters return null rather than a masked string, so callers
            // must handle null here.
            return null;
        }
    }
}
