/*
 * Draws its words in equal-height rows and maps the y coordinate of a touch to a row index. The
 * chosen index is kept in choose, which drives both the highlight colour in onDraw and whether the
 * listener fires. Moving within the same row fires nothing, and lifting or cancelling clears the
 * choice and hides the dialog.
 */
package com.altedex.yunyou.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical letter index (A-Z unless setWords gives others). Touching or dragging over it
 * reports the letter under the finger and shows it in the text dialog until the finger lifts.
 */
public class IndexView extends View {

    private String[] words = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no row is highlighted; any other value indexes words.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public IndexView(Context context) {
        super(context);
        init();
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShowTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setWords(String[] words) {
        this.words = words;
        // Reset because the old index could point past the new array or at a different word.
        choose = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (words.length == 0) {
            return;
        }
        // Example: a height of 520 px with 26 words gives 20 px rows.
        float itemHeight = (float) getHeight() / words.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < words.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FFBF10") : Color.parseColor("#666666"));
            // Centres each word in its row: baseline = row top + (row height - fm.bottom - fm.top)
            // / 2.
            float baseline = itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2f;
            canvas.drawText(words[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no words nothing can be chosen, and returning false leaves the touch to other
        // views.
        if (words.length == 0) {
            return false;
        }
        // Example: height 520, 26 words and y = 45 give 45 / 520 * 26 = 2.25, so index 2 ("C").
        // The cast truncates toward zero, so y between -20 and 0 still gives 0. Larger
        // out-of-range values are ignored by the check below.
        int index = (int) (event.getY() / getHeight() * words.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                // index != choose prevents repeated callbacks while the finger stays on one row.
                if (index != choose && index >= 0 && index < words.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(words[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(words[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the following move and up
        // events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
