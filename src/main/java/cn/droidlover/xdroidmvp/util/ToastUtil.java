/*
 * Toast helpers that reuse one shared Toast, centred on screen, for most calls, so a new message
 * replaces the text of the current toast instead of queueing another. showImg appends an ImageView
 * to that toast's layout. The other reusing calls first strip such images so they do not carry
 * over.
 */
package cn.droidlover.xdroidmvp.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class ToastUtil {
    /**
     * Created lazily from the application context; show(Context, String) replaces it with a new
     * instance.
     */
    public static Toast mToast;

    /**
     * 在屏幕中间弹出toast
     */
    public static void show(@NonNull String msg) {
        removeImages();
        // A reused toast keeps the duration it was made with, so after show(Context, String) the
        // later calls also show for LENGTH_LONG.
        if(mToast==null){
            mToast = Toast.makeText(CommonUtils.getContext(), msg, Toast.LENGTH_SHORT);
        }else{
            mToast.setText(msg);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * 在屏幕中间弹出toast
     */
    public static void show(Context context, @NonNull String msg) {
        // No image stripping is needed here because this toast is always newly created.
        mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void show(int resId) {
        removeImages();
        if (mToast == null) {
            mToast = Toast.makeText(CommonUtils.getContext(), resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showCenter(String s){
        removeImages();
        if (mToast == null) {
            mToast = Toast.makeText(CommonUtils.getContext(), s, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(s);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showImg(String s,int img){
        removeImages();
        if (mToast == null) {
            mToast = Toast.makeText(CommonUtils.getContext(), s, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(s);
        }
        // The cast assumes the toast's default view is a LinearLayout.
        LinearLayout mLinearLayout = (LinearLayout) mToast.getView();
        ImageView mImageView = new ImageView(CommonUtils.getContext());
        mImageView.setImageResource(img);
        mLinearLayout.addView(mImageView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    private static void removeImages() {
        if (mToast != null && mToast.getView() instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) mToast.getView();
            // The loop runs backwards so that removing a child does not shift the indexes still to
            // be visited.
            for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                if (layout.getChildAt(i) instanceof ImageView) {
                    layout.removeViewAt(i);
                }
            }
        }
    }
}
