/*
 * A code-entry screen with two actions. One button opens MainActivity with goType "mall". The
 * other sends a non-empty typed code to the presenter's authcodebind; on success that opens
 * WebLoadUrlActivity and closes this screen. A second chain runs from exchangeDialog to
 * tradePwdDialog, detail and exchangeCard. The trade password typed in the dialog is kept in
 * tempPwd and compared with the password fetched by detail. Only a match requests the exchange,
 * and the returned code is written into the input. Code -2 in detail or exchangeCard clears the
 * stored user id and restarts at LoginActivity in a fresh task.
 */
package com.altedex.yunyou.ui.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.CardPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.StringUtils;

public class QQJDTActivity extends XActivity<CardPresent> {

    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.btn_jf)
    Button btnJf;


    /**
     * Becomes true once exchangeCard receives a successful response.
     */
    boolean isHaveCode = false;//请求成功则是true 否则就是false
    /**
     * Holds the password typed in the trade dialog until detail compares it. It is reset to empty
     * each time that dialog opens.
     */
    String tempPwd = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_qqjdt;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public CardPresent newP() {
        return new CardPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_rmb, R.id.btn_jf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_rmb:
                //进入商城
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("goType", "mall");
                startActivity(intent);
                break;
            case R.id.btn_jf:
                //验证码兑换
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    showToast(context, "请输入验证码！", 1);
                } else {
                    getP().authcodebind(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                            editCode.getText().toString());
                }
                break;
        }
    }

    private void exchangeDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_code, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so the user leaves it only through one of its two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();

        Button apply = view.findViewById(R.id.btn_apply);
        Button cancel = view.findViewById(R.id.btn_cancel);
        apply.setOnClickListener(view1 -> {
            // Confirming opens the trade password dialog and then dismisses this one.
            tradePwdDialog();
            dialog.dismiss();
        });
        cancel.setOnClickListener(view12 -> {
            dialog.dismiss();
        });
    }

    private void tradePwdDialog() {
        tempPwd = "";
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_trade_pwd, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        TextInputEditText editTradePwd = view.findViewById(R.id.edit_pwd);
        Button apply = view.findViewById(R.id.btn_apply);
        Button cancel = view.findViewById(R.id.btn_cancel);
        apply.setOnClickListener(view1 -> {
            // The password is copied out before the request because the dialog is dismissed right
            // after. detail later reads only tempPwd.
            tempPwd = editTradePwd.getText().toString();
            getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            dialog.dismiss();
        });
        cancel.setOnClickListener(view12 -> {
            dialog.dismiss();
        });
    }

    public void detail(boolean isRefresh, UserBean model, NetError error) {
        if (isRefresh && model.getCode() == 0) {
            // Only an exact match requests the card exchange; a mismatch just shows a toast.
            if (StringUtils.equals(tempPwd, model.getData().getTradePassword())) {
                getP().exchangeCard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            } else {
                showToast(context, "密码不正确", 1);
            }
        } else {
            // Code -2 logs the user out. The saved user id is set to empty, LoginActivity starts
            // with NEW_TASK and CLEAR_TASK so the existing task is removed, and this screen
            // finishes.
            if (model != null && model.getCode() == -2) {
                showToast(context, model.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }

    public void authcodebind(boolean isRefresh, BaseModel model, NetError error) {
        // On success the web page opens with the current user id as its uid query value and share
        // switched off.
        if (isRefresh && model.getCode() == 0) {
            Bundle bundle = new Bundle();
            String str = "https://wx.17u.cn/go/guide/view/otherActive/newHzr.html?uid="+PreManager.instance(context).getUserId()+"&share=off";
            bundle.putString("url",str);
            readyGo(WebLoadUrlActivity.class,bundle);
            // This screen finishes after opening the page, so going back does not return to it.
            finish();
        } else {
            // Any other result shows the server's message.
            showToast(context, model.getMsg(), 2);
        }
    }

    public void exchangeCard(boolean isRefresh, ExchangeCodeBean model, NetError error) {
        // Responses that are not a successful refresh are ignored with no message.
        if (isRefresh) {
            if (model.getCode() == 0) {
                isHaveCode = true;
                // On success the button text changes and the returned code is written into the
                // input field.
                btnJf.setText("复制进入");
                editCode.setText(model.getData().getAuthorCode());
            } else {
                if (model != null && model.getCode() == -2) {
                    showToast(context, model.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    // Failure codes other than -2 show the server's message as a shorter toast.
                    showToast(context, model.getMsg(), 1);
                }
            }
        }
    }
}
