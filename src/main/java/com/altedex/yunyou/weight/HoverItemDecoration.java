/*
 * getItemOffsets reserves a band above each group's first item, and onDraw paints headers into
 * those bands as items scroll. onDrawOver then paints one more header over the list for the group
 * of the top visible item. All three decide grouping the same way, by comparing the callback's
 * text for a position with the text of the position before it. The callback must therefore answer
 * consistently for any adapter position.
 */
package com.altedex.yunyou.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a vertical list: the first item of each group (items with the same
 * getItemText) gets a header above it, and the current group's header stays pinned at the top,
 * pushed up by the next group's header.
 */
public class HoverItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Asked for text by adapter position; isGroupFirst calls it twice per check, so it runs
     * several times per visible child on each frame.
     */
    private final BindItemTextCallback callback;
    private final int headerHeight;
    private final int textPadding;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HoverItemDecoration(Context context, BindItemTextCallback callback) {
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp. On a density-3 screen the header is 90 px tall, and the
        // text starts 45 px from the left edge.
        headerHeight = (int) (30 * density);
        textPadding = (int) (15 * density);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Negative positions give null without reaching the callback.
     */
    private String textAt(int position) {
        return position < 0 ? null : callback.getItemText(position);
    }

    private boolean isGroupFirst(int position) {
        if (position == 0) {
            return true;
        }
        // TextUtils.equals treats two nulls as equal, so adjacent items with null text form one
        // group, whose header is drawn without text.
        return !TextUtils.equals(textAt(position), textAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, as during an adapter change, get no offset.
        if (position != RecyclerView.NO_POSITION && isGroupFirst(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isGroupFirst(position)) {
                // child.getTop() excludes decoration offsets, so after subtracting the top margin,
                // bottom is the lower edge of the band that getItemOffsets reserved.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawHeader(c, left, bottom - headerHeight, right, bottom, textAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // In a vertical list child 0 is the topmost laid-out view, so its group is the one pinned.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // The next group's header pushes the pinned one up once they meet.
        if (position + 1 < state.getItemCount() && isGroupFirst(position + 1)
                && first.getBottom() < top + headerHeight) {
            top = first.getBottom() - headerHeight;
        }
        // Drawn in onDrawOver so that it covers item content; the headers from onDraw lie beneath
        // it.
        drawHeader(c, left, top, right, top + headerHeight, textAt(position));
    }

    private void drawHeader(Canvas c, int left, int top, int right, int bottom, String text) {
        c.drawRect(left, top, right, bottom, bgPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // fm.top is negative and fm.bottom positive, so this baseline puts the middle of the
            // font's extent on the band's midpoint.
            float baseline = top + (bottom - top - fm.bottom - fm.top) / 2f;
            c.drawText(text, left + textPadding, baseline, textPaint);
        }
    }

    /**
     * Implemented by the list's owner. Returning the same text for adjacent positions merges them
     * into one group.
     */
    public interface BindItemTextCallback {
        String getItemText(int position);
    }
}
