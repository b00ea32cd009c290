/*
 * Stores a clamped integer progress and measures to a 60 dp square unless the parent fixes the
 * size. It draws a grey full ring, then an accent arc from the top in proportion to progress, then
 * the number with a % sign centred in the ring.
 */
package com.altedex.yunyou.weight.customprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round progress bar (0-100) with the percentage in its middle.
 */
public class RoundProgressBarWidthNumber extends View {

    private static final int MAX = 100;

    private int progress;
    /**
     * The stroke is centred on the oval's edge, so the radius is inset by half this width to keep
     * the ring inside the padding.
     */
    private final float ringWidth;
    private final int defaultSize;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringWidth = 4 * density;
        // Used by onMeasure when the parent does not fix the size.
        defaultSize = (int) (60 * density);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Clamps the value: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the spec's size for EXACTLY, the smaller of 60 dp and the limit for
        // AT_MOST, and 60 dp for UNSPECIFIED.
        int w = resolveSize(defaultSize, widthMeasureSpec);
        int h = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side of the padded area and is centred along the longer side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Example: a 180 px square, no padding and a 12 px ring give a radius of 90 - 6 = 84, so
        // the stroke spans 78 to 90 px from the centre.
        float radius = size / 2f - ringWidth / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FFBF10"));
        // Canvas angle -90 is the top. The sweep is 360 * progress / 100, so progress 25 sweeps 90
        // degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the average of fm.top and fm.bottom centres the font's extent on cy.
        canvas.drawText(progress + "%", cx, cy - (fm.bottom + fm.top) / 2f, textPaint);
    }
}
