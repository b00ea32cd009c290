/*
 * Tells the listener of each down and move event, and of each snap to open. Closing, whether
 * through closeMenu or a snap back on release, is not reported.
 */
package com.altedex.yunyou.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to reveal the menu (e.g. a delete button) laid out to the right of its
 * screen-wide content. On release it snaps open when dragged past half the menu's width, else
 * closed.
 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context) {
        super(context);
        init();
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // No overscroll glow or scrollbar appears while sliding.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The menu width is how much wider the single child is than this view. A 1320 px child inside
     * a 1080 px view gives 240; a child that is no wider gives 0, and the row then never opens.
     */
    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The superclass handles the release first, so the snap decision reads the scroll
                // position after its handling.
                boolean handled = super.onTouchEvent(ev);
                changeScrollX();
                return handled;
            default:
                break;
        }
        // Down and move events still reach HorizontalScrollView, so the row follows the finger.
        return super.onTouchEvent(ev);
    }

    private void changeScrollX() {
        int menuWidth = menuWidth();
        // Example: menuWidth 240 and a release at scrollX 130: 130 >= 120, so it opens to 240,
        // while at 100 it closes to 0. For odd widths, integer division rounds the half down.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            if (listener != null) {
                // Called on every snap to open, even when the menu was already open.
                listener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
        }
    }

    public void closeMenu() {
        // Animates back to offset 0 from wherever the row is.
        smoothScrollTo(0, 0);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
