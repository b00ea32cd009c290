/*
 * Extends NestedScrollView only to forward onScrollChanged to a single settable listener, after
 * the superclass has handled the change.
 */
package com.altedex.yunyou.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports each scroll change to one callback.
 */
public class CustomNestedScrollView extends NestedScrollView {

    private OnScrollChanged onScrollChanged;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the reports.
     */
    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own scroll handling has finished before the callback
        // sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChanged {
        /**
         * Pixel offsets: the current x and y, then the previous x and y.
         */
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
