/*
 * Appends one extra InputFilter after any filters the EditText already has. That filter walks each
 * inserted text by code point and replaces the whole insertion with nothing as soon as one code
 * point falls in a fixed set of ranges.
 */
package com.altedex.yunyou.weight;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that refuses emoji: any typed or pasted text holding an emoji is dropped whole.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The existing filters are copied first, such as the one the superclass sets for
        // android:maxLength, so that setFilters does not discard them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return containsEmoji(source, start, end) ? "" : null;
            }
        };
        setFilters(filters);
    }

    /**
     * Steps by code point, not by char, so a surrogate pair such as U+1F600 is tested as one
     * value, and charCount advances by 2 for it.
     */
    private static boolean containsEmoji(CharSequence s, int start, int end) {
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(s, i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * Besides the pictograph blocks, the ranges include U+200D, U+20E3 and the selectors
     * U+FE00-FE0F, so a lone selector also rejects the text. The 0x2600-0x27BF block also catches
     * plain symbols such as U+2605.
     */
    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
