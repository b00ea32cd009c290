/*
 * Lets a user whose account is tied to another device confirm this one. It masks the phone number
 * passed in the intent, asks the presenter for a verification code, and then submits that code
 * with this device's ANDROID_ID. Results come back through public callbacks named after each
 * request. These callbacks drive the resend countdown, store the user and open the main screen, or
 * show the server message. The extras "user" and "userPhone" must be present; LoginActivity puts
 * them in from its bind dialog.
 */
package com.altedex.yunyou.ui.login;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.AppCodeBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.BindDevicePresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;

import org.apache.commons.collections4.CollectionUtils;

public class BindDeviceActivity extends XActivity<BindDevicePresent> {

    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.tv_userProtocol)
    TextView tvUserProtocol;
    @BindView(R.id.view_status)
    View viewStatus;
    /**
     * Empty until indexSetList succeeds, so opening the help dialog earlier copies and shows an
     * empty string.
     */
    String wxCode = "";
    private String userPhone;
    private String phone;
    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_device;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown first so its pending ticks cannot keep updating tvSendCode after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().statusBarView(viewStatus).fitsSystemWindows(true).init();
        // Both extras are read before any click handler runs, and user supplies the id and token
        // for every bind request made here.
        user = (UserBean.User) getIntent().getSerializableExtra("user");
        userPhone = getIntent().getStringExtra("userPhone");
        // Keeps the first three and last two of eleven digits, so "12345678901" becomes
        // "123******01"; text that does not match the pattern is shown unchanged.
        userId.setText(userPhone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        // Fetches the list whose first entry later fills wxCode in indexSetList.
        getP().indexSetList(7);
    }

    @Override
    public BindDevicePresent newP() {
        return new BindDevicePresent();
    }

    @OnClick({R.id.tv_sendCode, R.id.tv_userProtocol, R.id.btn_bind, R.id.iv_x})
    public void onViewClicked(View view) {
        // All four bound views reach this one handler, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_x:
                finish();
                break;
            case R.id.tv_sendCode:
                // userPhone comes from the intent and cannot be typed here, so the error is shown
                // on the label that displays it.
                if (StringUtils.isEmpty(userPhone)) {
                    userId.setError("请输入手机号码");
                    return;
                }
                getP().sendVerifyCode(new SendCodeBody(userPhone, 3));
                break;
            case R.id.tv_userProtocol:
                wxDialog();
                break;
            case R.id.btn_bind:
                if (StringUtils.isEmpty(userPhone)) {
                    userId.setError("请输入手机号码");
                    return;
                }
                // Each check returns early, so no request is sent with a blank phone or a blank
                // code.
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }
                // The user id becomes a string by concatenation; the body carries the ANDROID_ID,
                // the typed code and the unmasked phone.
                getP().appCode("" + user.getUserId(), user.getToken(),
                        new AppCodeBody(getUUID(context), editCode.getText().toString(), userPhone));
                break;
        }
    }


    /**
     * Only a successful response with code 0 does anything. A positive bindCount repeats the same
     * bind request built from the current code field, and zero or less just shows the server
     * message.
     */
    public void detail(boolean isSuccess, UserBean model, NetError error) {
        if (isSuccess && model.getCode() == 0) {
            if (model.getData().getBindCount() > 0) {
                getP().appCode("" + user.getUserId(), user.getToken(),
                        new AppCodeBody(getUUID(context), editCode.getText().toString(), userPhone));
            } else {
                showToast(context, model.getMsg(), 1);
            }
        }
    }

    /**
     * Success with code 0 stores the user from the intent and opens MainActivity as the root of a
     * new task, which clears this and every earlier screen from the back stack. Any other outcome
     * blanks the stored user id and shows either the server message or the network error.
     */
    public void appCode(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                //保存用户信息
                UserData.saveUserData(context, user);
                startActivity(new Intent(context, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                PreManager.instance(context).saveUserId("");
                showToast(context, model.getMsg(), 1);
            }
        } else {
            PreManager.instance(context).saveUserId("");
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    UserBean.User user;

    /**
     * Returns the platform ANDROID_ID through this activity's content resolver; it is the device
     * value placed in every AppCodeBody here.
     */
    public String getUUID(Context context) {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Copies wxCode to the clipboard before building the dialog, so the tv_code text can already
     * say it was copied.
     */
    private void wxDialog() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", wxCode);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        // The dialog is not cancelable, so it closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        TextView bindDevice = inflate.findViewById(R.id.tv_bindDevice);
        bindDevice.setVisibility(View.VISIBLE);
        TextView tv_code = inflate.findViewById(R.id.tv_code);
        tv_code.setText(MessageFormat.format("微信号：{0} 已复制", wxCode));
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        Button btn_apply = inflate.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            // Opens the other app's launcher activity by explicit component when isWeixinAvilible
            // reports it present, and otherwise shows a toast; the dialog is dismissed either way.
            if (isWeixinAvilible(context)) {
                Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cn);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    public void sendVerifyCode(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                // Starting the timer disables tvSendCode for 60 seconds, which blocks repeat
                // requests until onFinish.
                countDownTimer.start();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Runs for 60000 ms in 1000 ms steps. onTick truncates the remaining milliseconds to whole
     * seconds, so 42500 shows "42秒...", and it keeps the view disabled and grey. onFinish restores
     * the label, the colour and clicks.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            String second = String.valueOf((int) (l / 1000));
            tvSendCode.setText(MessageFormat.format("{0}秒...", second));
            tvSendCode.setTextColor(getResources().getColor(R.color.bg_gray));
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(getResources().getColor(R.color.color_AF5C00));
            tvSendCode.setEnabled(true);
        }
    };

    public void indexSetList(boolean isSuccess, IndexSetListBean indexSetListBean, NetError error) {
        if (isSuccess && indexSetListBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                // Only the first entry's content is used, and Html.fromHtml strips its markup so
                // just the text lands in wxCode.
                wxCode = Html.fromHtml(indexSetListBean.getData().get(0).getContent()).toString();
            }
        }
    }

}
