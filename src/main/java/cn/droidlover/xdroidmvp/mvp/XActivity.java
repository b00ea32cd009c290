/*
 * Base activity on RxAppCompatActivity. onCreate binds the views before initData, and onDestroy
 * detaches the presenter, closes both dialogs and unbinds. pDialog serves as the progress dialog
 * until hideSweetDialog turns it into a result: it then moves to resultDialog and pDialog is
 * cleared, so the next ShowPg builds a fresh progress dialog instead of reusing the result.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.xdroidmvp.util.ToastUtil;
import cn.droidlover.xstatecontroller.XStateController;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the screens: sets the layout, binds the views, creates the presenter and calls initData.
 * P is unbounded: screens without a presenter return Object from newP.
 */
public abstract class XActivity<P> extends RxAppCompatActivity {

    /**
     * Set to this in onCreate, so subclasses and lambdas can pass the activity as a Context.
     */
    public Activity context;
    private P p;
    private Unbinder unbinder;
    /**
     * The progress dialog, built on the first ShowPg and reused until hideSweetDialog hands it
     * over.
     */
    private SweetAlertDialog pDialog;
    /**
     * The last result dialog, kept so onDestroy can dismiss it if it is still showing.
     */
    private SweetAlertDialog resultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A layout id of 0 or less skips setContentView and binding and leaves unbinder null,
        // which onDestroy checks.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // initData runs after binding, so the bound views are usable in it.
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    protected P getP() {
        // newP runs once, on the first getP, and later calls return the same presenter. A screen
        // that never calls getP never creates one.
        if (p == null) {
            p = newP();
            // Only XPresent presenters are attached. The unchecked cast lets any of them take this
            // activity as its view, whatever view type it declares.
            if (p instanceof XPresent) {
                ((XPresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachV, a presenter's getV throws IllegalStateException rather than reaching the
        // destroyed activity.
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
        // Dialogs still showing are dismissed so none outlives the activity's window.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void ShowPg() {
        if (pDialog == null) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中...");
            pDialog.setCancelable(false);
        }
        // Showing a dialog on an activity that is finishing is skipped.
        if (!pDialog.isShowing() && !isFinishing()) {
            pDialog.show();
        }
    }

    public void DismissPg() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Turns the progress dialog into a result: type 0 success, otherwise an error; it closes after
     * two seconds.
     */
    public void hideSweetDialog(int type, String msg) {
        // ShowPg first makes sure a dialog exists and is on screen, so the result shows even when
        // no progress was showing.
        ShowPg();
        pDialog.setTitleText("提示")
                .setContentText(msg)
                .showCancelButton(false)
                .changeAlertType(type == 0 ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE);
        pDialog.setCancelable(true);
        final SweetAlertDialog dialog = pDialog;
        resultDialog = dialog;
        // Clearing pDialog keeps the next ShowPg from reusing this result dialog as a progress
        // dialog.
        pDialog = null;
        // The timer holds its own reference, so a later hideSweetDialog cannot change which dialog
        // it closes. A dialog the user already closed is left alone.
        getWindow().getDecorView().postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 2000);
    }

    /**
     * type: 0 success, 1 a message, 2 an error; the toast looks the same for each.
     */
    public void showToast(Context context, String msg, int type) {
        ToastUtil.show(context, msg);
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public boolean isWeixinAvilible(Context context) {
        try {
            // Returns true only when the named package is installed; NameNotFoundException is the
            // not-installed answer.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows content at the bottom of the window that anchor belongs to.
     */
    public PopupWindow showPopDialog(View content, View anchor) {
        // The last argument makes the popup focusable, so it takes touches and the back key.
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touch on, a tap outside the popup dismisses it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        // Offsets 0, 0 put the full-width popup flush on the bottom edge. It is returned so the
        // caller can dismiss it.
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return window;
    }

    public void showLoading(XStateController controller) {
        controller.showLoading();
    }

    public void showEmpty(XStateController controller) {
        controller.showEmpty();
    }

    public void showContent(XStateController controller) {
        controller.showContent();
    }
}
