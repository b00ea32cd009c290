/*
 * Collects name, ID number and picture code, requires each to be non-empty, then either submits
 * them here or, once camera and phone-state permissions are granted, opens the face-check screen
 * with them. A picture code is requested on open, on tapping the image and after a rejected
 * submission. The public methods authentication, bifaceAuthVerify, detail and getValidateCode
 * receive request results and lead to payment, to login on code -2, or to a toast.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.VerifiedDataBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.present.VerifiedDataPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.Base64Util;
import com.altedex.yunyou.util.UUIDUtil;

/**
 * 实名认证资料: name, ID number and the picture code. With skip 1 the data goes straight to
 * authentication; otherwise the face check (FaceLivenessExpActivity, flag false) takes the data and
 * sends it with the face image. Both lead to the payment screen with the order the server made,
 * passing on isGoAuth and serialNumber.
 */
public class VerifiedDataActivity extends XActivity<VerifiedDataPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Read from the intent; 1 takes the direct authentication path, and any other value, including
     * the default 0, goes through the face check.
     */
    private int skip;
    /**
     * isGoAuth and serialNumber are only carried forward, to the face screen or the payment
     * screen; nothing here reads them otherwise.
     */
    private boolean isGoAuth;
    private String serialNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("实名认证");
        skip = getIntent().getIntExtra("skip", 0);
        isGoAuth = getIntent().getBooleanExtra("isGoAuth", false);
        serialNumber = getIntent().getStringExtra("serialNumber");
        refreshCode();
    }

    @Override
    public VerifiedDataPresent newP() {
        return new VerifiedDataPresent();
    }

    private void refreshCode() {
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));
    }

    @OnClick({R.id.rl_back, R.id.iv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_code:
                refreshCode();
                break;
            case R.id.btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Checks run in the order name, ID number, code, and only the first empty one is reported;
        // input of spaces alone counts as empty after trimming.
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(context, "请输入真实姓名", 1);
        } else if (TextUtils.isEmpty(idCard)) {
            showToast(context, "请输入身份证号", 1);
        } else if (TextUtils.isEmpty(code)) {
            showToast(context, "请输入图形验证码", 1);
        } else if (skip == 1) {
            // The progress dialog shown here is dismissed at the start of authentication.
            ShowPg();
            VerifiedDataBody body = new VerifiedDataBody("", idCard, name, code, UUIDUtil.getUUID(this));
            getP().authentication(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
        } else {
            goFace(name, idCard, code);
        }
    }

    @SuppressLint("CheckResult")
    private void goFace(String name, String idCard, String code) {
        // request emits a single value, true only when both permissions are granted, so refusing
        // either shows the camera message.
        new RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(granted -> {
            if (granted) {
                // App.mIsInitSuccess must be true; otherwise an initialisation failure is shown
                // and nothing is started.
                if (App.mIsInitSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("flag", false);
                    bundle.putString("username", name);
                    bundle.putString("idnumber", idCard);
                    bundle.putString("validateCode", code);
                    bundle.putBoolean("isGoAuth", isGoAuth);
                    bundle.putString("serialNumber", serialNumber);
                    readyGo(FaceLivenessExpActivity.class, bundle);
                } else {
                    showToast(context, "初始化失败，请检查网络是否连接！", 1);
                }
            } else {
                showToast(context, "人脸识别需开启相机权限", 1);
            }
        });
    }

    private void goPay(AuthenticationBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean.getData());
        bundle.putBoolean("isGoAuth", isGoAuth);
        bundle.putString("serialNumber", serialNumber);
        bundle.putString("orderNo", String.valueOf(bean.getData().getOrderNo()));
        bundle.putString("pricePay", String.valueOf(bean.getData().getPricePay()));
        readyGo(VerifiedDataAlipayActivity.class, bundle);
        // Finishing removes this form from the back stack, so leaving payment does not return to
        // it.
        finish();
    }

    private void goLogin(String msg) {
        showToast(context, msg, 2);
        // Clears the saved user id and starts login in a new, cleared task, so no earlier screen
        // remains under it.
        PreManager.instance(context).saveUserId("");
        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void authentication(boolean isSuccess, AuthenticationBean bean, NetError error) {
        DismissPg();
        // Code 0 on success opens payment; -2 sends the user to log in; any other code shows the
        // server message, clears the typed code and fetches a fresh picture; with no bean, the
        // error's message is shown.
        if (isSuccess && bean.getCode() == 0) {
            goPay(bean);
        } else if (bean != null && bean.getCode() == -2) {
            goLogin(bean.getMsg());
        } else if (bean != null) {
            showToast(context, bean.getMsg(), 1);
            etCode.setText("");
            refreshCode();
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    public void bifaceAuthVerify(boolean isSuccess, AuthenticationBean bean, String msg) {
        DismissPg();
        // Failure shows the given message; unlike authentication, no new picture code is fetched.
        if (isSuccess) {
            goPay(bean);
        } else {
            showToast(context, msg, 2);
        }
    }

    public void detail(boolean isSuccess, UserBean bean, NetError error) {
        // The -2 check comes before isSuccess, so an expired login is handled even on a call
        // marked successful; other successful results change nothing on screen.
        if (bean != null && bean.getCode() == -2) {
            goLogin(bean.getMsg());
        } else if (!isSuccess) {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    public void getValidateCode(boolean isSuccess, ValidateCodeBean bean, String msg) {
        if (isSuccess) {
            // bean.getData() holds the image as Base64, decoded here into a bitmap.
            ivCode.setImageBitmap(Base64Util.decodeImage(bean.getData()));
        } else {
            showToast(context, msg, 2);
        }
    }
}
