/*
 * An input filter that limits text length to a fixed maximum: it trims an insertion to the room
 * left and shows a toast, naming the limit, whenever input gets cut.
 */
package com.altedex.yunyou.util;

import android.text.InputFilter;
import android.text.Spanned;

import cn.droidlover.xdroidmvp.util.ToastUtil;

public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;

    public MaxTextLengthFilter(int max) {
        mMaxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is the maximum minus the characters that stay after the replaced range
        // dstart..dend is removed. For example, with max 50, 48 existing characters and a
        // 5-character paste, keep is 2.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int length = end - start;
        if (keep < length){
            // The toast is shown both when the input is cut short and when it is dropped
            // completely.
            ToastUtil.show("详细地址最多"+mMaxLength+"个字");
        }

        if (keep <= 0) {
            return "";
        } else if (keep >= length) {
            return null; // keep original
        } else {

            // Keeps only the first keep characters of the insertion; in the example the first 2 of
            // 5 pasted characters go in.
            return source.subSequence(start, start + keep);
        }
    }

}
