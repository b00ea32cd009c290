/*
 * Links an account to the current device using a phone number and an SMS code. The account comes
 * in as a serialized user in the launching intent. Its id and token go with the bind request along
 * with the device's ANDROID_ID, and that user is saved as the logged-in user only after the bind
 * succeeds. The public handlers sendVerifyCode, appCode, detail and indexSetList each take a
 * success flag, a model and a NetError. A server code of -2 clears the stored user id and restarts
 * at the login screen with the task cleared.
 */
package com.altedex.yunyou.ui.mine.activity;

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
import com.altedex.yunyou.ui.login.LoginActivity;

import java.text.MessageFormat;

import org.apache.commons.collections4.CollectionUtils;

public class BindDeviceActivity extends XActivity<BindDevicePresent> {

    @BindView(R.id.edit_userName)
    TextInputEditText editUserName;
    @BindView(R.id.edit_code)
    TextInputEditText editCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.tv_userProtocol)
    TextView tvUserProtocol;
    /**
     * Set once in initData from the "user" extra. Its id and token authenticate the bind request,
     * and the same object is what gets saved on success.
     */
    UserBean.User user;
    /**
     * Holds the text that indexSetList fills in and that wxDialog copies and shows; it is read at
     * click time.
     */
    String wxCode = "";
    /**
     * Counts 60 seconds in 1-second ticks. For example, 42500 ms remaining gives (int)(42500/1000)
     * = 42 and the label "42s". The label is disabled on every tick, so no new code can be
     * requested until onFinish re-enables it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            String str = String.valueOf((int) (millisUntilFinished / 1000));
            tvSendCode.setText(MessageFormat.format("{0}s", str));
            tvSendCode.setEnabled(false);
        }

        public void onFinish() {
            tvSendCode.setText("重新获取");
            tvSendCode.setEnabled(true);
        }
    };

    @Override

    public void initData(Bundle savedInstanceState) {
        // Requires the "user" extra, because a missing extra leaves user null and the next line
        // throws.
        user = (UserBean.User) getIntent().getSerializableExtra("user");
        editUserName.setText(user.getAccount());
        // Requests the index settings list with argument 7; indexSetList keeps the first entry's
        // text in wxCode.
        getP().indexSetList(7);

    }

    @Override
    public BindDevicePresent newP() {
        return new BindDevicePresent();
    }

    @OnClick({R.id.btn_register, R.id.iv_back, R.id.tv_sendCode, R.id.tv_userProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Both fields are checked before anything is sent; setError marks the first empty
                // one and the handler returns.
                if (StringUtils.isEmpty(editUserName.getText().toString())) {
                    editUserName.setError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString())) {
                    editCode.setError("请输入验证码");
                    return;
                }
                // The bind request carries the user id as a string, the token, and a body of
                // device id, entered code and phone number.
                getP().appCode(user.getUserId() + "", user.getToken(), new AppCodeBody(getUUID(context), editCode.getText().toString(), editUserName.getText().toString()));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendCode:
                if (StringUtils.isEmpty(editUserName.getText().toString())) {
                    editUserName.setError("请输入手机号码");
                    return;
                }
                // Only a non-empty phone number is required here. The countdown does not start
                // until sendVerifyCode sees a server code of 0.
                getP().sendVerifyCode(new SendCodeBody(editUserName.getText().toString(), 3));
                break;
            case R.id.tv_userProtocol:
                wxDialog();
                break;
        }
    }

    /**
     * A successful response with code 0 and a positive bindCount resubmits the same bind request,
     * built from the current field values. A bindCount of zero only shows the server message.
     * Among failures, only code -2 logs out; the rest are ignored.
     */
    public void detail(boolean isSuccess, UserBean data, NetError error) {
        if (isSuccess && data.getCode() == 0) {
            if (data.getData().getBindCount() > 0) {
                getP().appCode(user.getUserId() + "", user.getToken(), new AppCodeBody(getUUID(context), editCode.getText().toString(), editUserName.getText().toString()));
            } else {
                showToast(context, data.getMsg(), 1);
            }
        } else {
            if (data != null && data.getCode() == -2) {
                showToast(context, data.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }


    /**
     * Success with code 0 saves the user and opens MainActivity as the only task. Every other
     * outcome clears the stored user id. Code -2 also sends the user to login, other codes show
     * the server message, and a network failure shows the error text.
     */
    public void appCode(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0) {
                UserData.saveUserData(context, user);
                startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                if (data != null && data.getCode() == -2) {
                    showToast(context, data.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    PreManager.instance(context).saveUserId("");
                    showToast(context, data.getMsg(), 1);
                }

            }
        } else {
            PreManager.instance(context).saveUserId("");
            showToast(context, error.getErrorMessage(), 2);
        }

    }

    //获取设备id
    public String getUUID(Context context) {
        // Returns Settings.Secure.ANDROID_ID read through this activity's content resolver; the
        // context argument is not used.
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidID;
    }

    private void wxDialog() {
        // The current wxCode is copied before the dialog appears, which is why the dialog text
        // already says it is copied.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", wxCode);
        cmb.setPrimaryClip(clipData);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        TextView textTitle = view.findViewById(R.id.tv_bindDevice);
        textTitle.setVisibility(View.VISIBLE);
        TextView tvQiniu = view.findViewById(R.id.tv_code);
        tvQiniu.setText(MessageFormat.format("微信号：{0} 已复制", wxCode));

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSure = view.findViewById(R.id.btn_apply);

        // Confirm opens the launcher activity of the package named below when isWeixinAvilible
        // reports true, and shows a toast otherwise. The dialog closes either way.
        btnSure.setOnClickListener(v -> {
            if (isWeixinAvilible(context)) {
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
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void sendVerifyCode(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0) {
                // The countdown starts only after the server accepts the send. A network failure
                // shows its message and leaves the button enabled.
                countDownTimer.start();
            } else {
                // A server refusal shows its message and also leaves the label enabled.
                showToast(context, data.getMsg(), 1);
            }

        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    public void indexSetList(boolean isSuccess, IndexSetListBean data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0) {
                // Only the first entry is used. Html.fromHtml strips its markup, so the plain text
                // is what gets copied and displayed.
                if (CollectionUtils.isNotEmpty(data.getData())) {
                    wxCode = Html.fromHtml(data.getData().get(0).getContent()).toString();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish callback touches the label after the activity
        // is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_device;
    }
}
