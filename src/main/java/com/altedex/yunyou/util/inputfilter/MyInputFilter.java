/*
 * Rebuilds the text that an edit would produce. It rejects the whole edit when that text has a
 * second dot or more digits after the dot than allowed.
 */
package com.altedex.yunyou.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most the given count of decimals.
 */
public class MyInputFilter implements InputFilter {

    private final int decimals;

    public MyInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example with decimals 2: the field holds 1.23 and 4 is typed at the end, giving 1.234.
        // That is three digits after the dot, so the filter returns "" and the keystroke is
        // dropped; returning null keeps the edit unchanged.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.length() - dot - 1 > decimals || result.indexOf('.', dot + 1) >= 0)) {
            return "";
        }
        return null;
    }
}
