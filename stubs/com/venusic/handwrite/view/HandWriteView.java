// Stand-in for HandWriteView (com.venusic.handwrite, not served by any registry), written from the app's
// calls: records the finger's strokes as a signature and saves them as a PNG.
package com.venusic.handwrite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class HandWriteView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean signed;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                signed = true;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /** Whether anything has been drawn since the view was made or cleared. */
    public boolean isSign() {
        return signed;
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    /**
     * Writes the strokes as a PNG to {@code path}; with {@code clearBlank} the image is cut to the
     * strokes plus {@code blank} pixels on each side. The app always passes isEncrypt false, which
     * writes the plain image.
     */
    public void save(String path, boolean clearBlank, int blank, boolean isEncrypt) throws IOException {
        RectF area = new RectF(0, 0, Math.max(getWidth(), 1), Math.max(getHeight(), 1));
        if (clearBlank && signed) {
            this.path.computeBounds(area, true);
            float half = paint.getStrokeWidth() / 2 + blank;
            area.set(Math.max(0, area.left - half), Math.max(0, area.top - half),
                    area.right + half, area.bottom + half);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(area.width())),
                Math.max(1, (int) Math.ceil(area.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-area.left, -area.top);
        canvas.drawPath(this.path, paint);
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            bitmap.recycle();
        }
    }
}
