/*
 * A dialog fragment base that, below API 21, performs the dialog setup of onActivityCreated
 * itself. It also adds a showing check and a helper that sizes the dialog window from the screen
 * metrics. Subclasses call setLayoutParams once the dialog exists, because it does nothing while
 * getDialog() is null.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Below API 21, showsDialog is switched off around super so the base class skips its own
        // dialog setup. This branch then sets the view, owner activity, cancelable flag and saved
        // dialog state by hand.
        if (Build.VERSION.SDK_INT < 21) {
            final boolean isShowsDialog = getShowsDialog();
            setShowsDialog(false);
            super.onActivityCreated(savedInstanceState);
            setShowsDialog(isShowsDialog);
            View view = getView();
            if (view != null) {
                if (view.getParent() != null) {
                    // A view that already has a parent cannot become the dialog's content.
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                getDialog().setContentView(view);
            }
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                getDialog().setOwnerActivity(activity);
            }
            getDialog().setCancelable(isCancelable());
            if (savedInstanceState != null) {
                // This is the key DialogFragment uses when it saves the dialog's state.
                Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
                if (dialogState != null) {
                    getDialog().onRestoreInstanceState(dialogState);
                }
            }
        } else {
            super.onActivityCreated(savedInstanceState);
        }
    }

    public boolean isShowing() {
        // Also true without a dialog when the fragment itself is visible.
        return (getDialog() != null && getDialog().isShowing()) || isVisible();
    }

    /**
     * 设置 LayoutParams
     */
    public void setLayoutParams() {
        /*获取手机分辨率*/
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        int mWidth;
        /*获取横竖屏状态*/
        int mOrientation = getResources().getConfiguration().orientation;

        /*获取屏幕的宽度 占手机宽度的0.85比例*/
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses the width and landscape the height, e.g. 1080 px gives 918 px; the
            // height wraps content.
            mWidth = (int) (mDisplayMetrics.widthPixels * 0.85);
        } else {
            mWidth = (int) (mDisplayMetrics.heightPixels * 0.85);
        }
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

}
