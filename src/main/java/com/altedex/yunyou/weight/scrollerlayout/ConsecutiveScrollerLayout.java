/*
 * Wraps a single vertical LinearLayout in a NestedScrollView and sends every addView to it. That
 * inner layout measures match_parent children with exactly the scroll view's padded height, which
 * onMeasure records before measuring. Vertical scroll changes go to an optional listener with
 * SCROLL_STATE_SCROLLING as the state.
 */
package com.altedex.yunyou.weight.scrollerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scrolling layout for several children: they are stacked one under another and
 * scroll as one content. A child with height match_parent gets the layout's own height (a pager
 * fills the screen once the children above it have scrolled away); a wrap_content list shows all
 * its rows. Reports each vertical scroll change.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SCROLLING = 1;

    /**
     * While this is null, addView goes to the scroll view itself.
     */
    private LinearLayout content;
    /**
     * The padded height from the last onMeasure. Until it is positive, match_parent children are
     * measured the normal way.
     */
    private int viewportHeight;
    private OnScrollChangeListener onVerticalScrollChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        super(context);
        init(context);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout layout = new LinearLayout(context) {
            @Override
            protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                                   int parentHeightMeasureSpec, int heightUsed) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Children that are not match_parent keep LinearLayout's normal measuring inside
                // the scroll view.
                if (lp.height != LayoutParams.MATCH_PARENT || viewportHeight <= 0) {
                    super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                            parentHeightMeasureSpec, heightUsed);
                    return;
                }
                // Width follows the usual rules, counting padding, margins and the width already
                // used.
                int childWidthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
                // Example: a viewport of 1800 px and a child with 20 px top and bottom margins
                // gives exactly 1760 px. Margins larger than the viewport give 0.
                int height = Math.max(0, viewportHeight - lp.topMargin - lp.bottomMargin);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        layout.setOrientation(LinearLayout.VERTICAL);
        // Added while content is still null, so it becomes the only direct child. NestedScrollView
        // accepts just one direct child, which is why later children must go into content.
        super.addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = layout;
        // With fill viewport on, content shorter than the view is stretched to the view's height.
        setFillViewport(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.onVerticalScrollChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read from the spec before super measures the content, so the inner layout sees this
        // pass's height. A spec size of 0 leaves match_parent children measured normally.
        viewportHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t != oldt filters out changes that are only horizontal.
        if (onVerticalScrollChangeListener != null && t != oldt) {
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt, SCROLL_STATE_SCROLLING);
        }
    }

    // Children from the layout file or from code go into the vertical content.

    @Override
    public void addView(View child) {
        // content is null only until init has finished.
        if (content == null) {
            super.addView(child);
        } else {
            content.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (content == null) {
            super.addView(child, index);
        } else {
            content.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (content == null) {
            super.addView(child, params);
        } else {
            content.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (content == null) {
            super.addView(child, index, params);
        } else {
            content.addView(child, index, params);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * scrollY and oldScrollY are the new and previous vertical offsets in pixels.
         */
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }
}
