/*
 * Fragment base on RxFragment with the same helpers as XActivity. The host activity is captured in
 * onAttach, the layout is inflated and bound in onCreateView, and initData is called in
 * onViewCreated. The presenter is made lazily by getP. Teardown of the dialog and bindings happens
 * in onDestroyView, but the presenter stays attached until onDestroy, so it spans a recreated
 * view.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.xdroidmvp.util.ToastUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the fragments: inflates the layout, binds the views, creates the presenter and calls
 * initData once the view exists.
 */
public abstract class XFragment<P> extends RxFragment {

    public Activity context;
    private P p;
    private Unbinder unbinder;
    private SweetAlertDialog pDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. ShowPg, readyGo and the dialog use this
        // field as their Context.
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike XActivity, there is no check on the id here: getLayoutId must name a real layout.
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs each time the view is created, including when a fragment's view is
        // rebuilt.
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) {
                ((XPresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed with the view but kept in pDialog for reuse by the next ShowPg.
        DismissPg();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only here, so it stays attached between onDestroyView and a
        // new view.
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
    }

    public void ShowPg() {
        if (pDialog == null) {
            // The dialog is built on the host activity, as held in context since onAttach.
            pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中...");
            pDialog.setCancelable(false);
        }
        // Nothing is shown while the host activity is finishing.
        if (!pDialog.isShowing() && !context.isFinishing()) {
            pDialog.show();
        }
    }

    public void DismissPg() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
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
        // context is the host activity from onAttach, so readyGo is meant for an attached
        // fragment.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The fragment's own startActivity sends the request through its host.
        startActivity(intent);
    }

    public boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
