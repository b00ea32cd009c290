/*
 * Shows the user's support contacts and lets them phone a contact or open an external messaging
 * app. initData styles the status bar and asks the presenter for the contacts; serviceUser() fills
 * the labels, stores the two phone numbers and copies the messaging id to the clipboard. Call
 * buttons request the CALL_PHONE permission at runtime and dial only if it is granted. The service
 * row first opens a copy-and-launch dialog, but after a successful load it launches the app
 * directly.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VipServerBean;
import com.altedex.yunyou.present.VipServerPresent;

import java.text.MessageFormat;

public class VipServerActivity extends XMainActivity<VipServerPresent> {


    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.referees)
    TextView referees;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.teacher_tell)
    TextView tvPhone;
    @BindView(R.id.service_tell)
    TextView tv_wx;
    @BindView(R.id.tv_title_common)
    TextView title;
    /**
     * These hold their initial values until serviceUser() succeeds; phone and teacherPhone are
     * then set from the reply, so an early tap dials with the initial value.
     */
    String phone = "";
    String teacherPhone = "";
    String wx = "";
    @Override
    public void initData(Bundle savedInstanceState) {

        // viewStatus is sized by ImmersionBar to stand in for the status bar height, so content
        // starts below it after the bar is reset.
        ImmersionBar.with(this).
                reset().
                statusBarView(viewStatus).
                fitsSystemWindows(true).init();
        title.setText("联系客服");
        // The reply arrives asynchronously in serviceUser().
        getP().serviceUser(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());

    }

    /**
     * Acts only on success with code 0; any other outcome leaves labels, numbers and the
     * service-row behaviour unchanged.
     */
    public void serviceUser(boolean isSuccess, VipServerBean model, NetError error) {
        if (isSuccess && model.getCode() == 0) {
            tvPhone.setText(MessageFormat.format("专属客服:{0}", model.getData().getTrPhone()));
            referees.setText(MessageFormat.format("推荐人:{0}", model.getData().getRdPhone()));
            tv_wx.setText(MessageFormat.format("平台客服:{0}", model.getData().getWxNumber()));
            phone = model.getData().getRdPhone();
            teacherPhone = model.getData().getTrPhone();
            // The id is copied as soon as data loads, with no tap needed.
            ClipboardManager supCm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", model.getData().getWxNumber().toString());
            supCm.setPrimaryClip(mClipData);
            // setOnClickListener replaces the listener the annotation binding placed on this view,
            // so from here on taps skip the dialog and onViewClicked no longer sees R.id.service.
            service.setOnClickListener(v -> {
                if (isWeixinAvilible(context)) {
                    Intent intent = new Intent();
                    // An explicit component targets that package's launcher activity; the install
                    // check just above guards against starting a component that is absent.
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the other app in its own task rather than on top of this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } else {
                    showToast(context, "请先安装微信", 1);
                }
            });
        }
    }

    @Override
    public VipServerPresent newP() {
        return new VipServerPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vip_service;
    }

    /**
     * The back row closes the screen; the two call rows dial different stored numbers.
     */
    @OnClick({R.id.rl_back,R.id.start_level,R.id.referees_tell,R.id.service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.start_level:
                // The start_level row dials teacherPhone, which is taken from getTrPhone.
                initPermission(teacherPhone);
                break;
            case R.id.referees_tell:
                initPermission(phone);
                break;
            case R.id.service:
                //复制微信号
                wxDialog();
                break;
        }
    }

    /**
     * Copies the field wx to the clipboard, then shows a dialog with the copied id and a button
     * that launches the external app.
     */
    private void wxDialog() {
        ClipboardManager supCm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", wx);
        supCm.setPrimaryClip(mClipData);
        // This local View shadows the field wx, so the dialog text below must use this.wx to reach
        // the string.
        View wx = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(wx);
        AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_normal = wx.findViewById(R.id.tv_code);
        Button cancel = wx.findViewById(R.id.btn_cancel);
        Button apply = wx.findViewById(R.id.btn_apply);
        tv_normal.setText(MessageFormat.format("微信号：{0} 已复制", this.wx));
        apply.setOnClickListener(v -> {
            if (isWeixinAvilible(this.context)) {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            // Dismissed whether or not the launch happened.
            dialog.dismiss();
        });
        cancel.setOnClickListener(view5 -> {
            dialog.dismiss();
        });
    }
    /**
     * The subscription's Disposable is ignored, which the CheckResult lint would otherwise flag.
     */
    @SuppressLint("CheckResult")
    private void initPermission(String phone) {
        // The permission result comes asynchronously; dialing happens only after a grant.
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhone(phone);
                    } else {
                        showToast(context, "请给予设备拨打电话权限", 1);
                    }
                });
    }
    /**
     * ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE, which
     * initPermission checks first.
     */
    private void callPhone(String telekomNo) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telekomNo));
        startActivity(intent);
    }
}
