/*
 * Handles password login with an image captcha, then decides whether this device may use the
 * account. initData fetches the captcha bitmap and the contact string. The login button sends the
 * user name, password, captcha text and a device id to the presenter. The login callback compares
 * the account's appCode with this device's ANDROID_ID: an empty one saves the user and registers
 * the device, a different one opens the bind dialog, and a match saves the user and leaves. When
 * the is_h5 extra is "10003", leaving means only finishing this screen rather than opening
 * MainActivity.
 */
package com.altedex.yunyou.ui.login;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.AppCodeBody;
import com.altedex.yunyou.body.LoginBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.present.LoginPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.mine.activity.ForGetPasswordActivity;
import com.altedex.yunyou.ui.mine.activity.RegisterActivity;
import com.altedex.yunyou.util.Base64Util;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.UUIDUtil;

import java.text.MessageFormat;

import org.apache.commons.collections4.CollectionUtils;

public class LoginActivity extends XActivity<LoginPresent> {

    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.edit_userName)
    TextInputEditText editUserName;
    @BindView(R.id.edit_passWord)
    TextInputEditText editPassWord;
    @BindView(R.id.tv_forGetPassWord)
    TextView tv_forGetPassWord;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.edit_code)
    TextInputEditText etCode;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.view_status)
    View viewStatus;

    Bundle bundle;
    String is_h5;

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().statusBarView(viewStatus).fitsSystemWindows(true).init();
        is_h5 = getIntent().getStringExtra("is_h5");
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is switched
        // back on in the next line.
        tv_forGetPassWord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_forGetPassWord.getPaint().setAntiAlias(true);
        // The login button's enabled state follows the checkbox on every change.
        cb.setOnCheckedChangeListener((compoundButton, b) -> {
            btn_login.setEnabled(b);
        });
        getP().indexSetList(7);
        // The captcha request sends the stored user id and token, the same as refreshCode.
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.tv_forGetPassWord, R.id.rl_code, R.id.tv_userProtocol, R.id.tv_privacy, R.id.iv_x})
    public void onViewClicked(View view) {
        // A fresh bundle is built on each click, so extras from one branch never reach another
        // screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_login:
                if (StringUtils.isEmpty(editUserName.getText().toString())) {
                    editUserName.setError("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(editPassWord.getText().toString())) {
                    editPassWord.setError("请输入密码");
                    return;
                }
                // The captcha text is trimmed, but the user name and password are sent as typed;
                // UUIDUtil supplies the device id here, while the appCode comparison uses getUUID.
                getP().login(new LoginBody(editUserName.getText().toString(), editPassWord.getText().toString(), etCode.getText().toString().trim(), UUIDUtil.getUUID(this)));
                break;
            case R.id.btn_register:
                readyGo(RegisterActivity.class);
                break;
            case R.id.tv_forGetPassWord:
                bundle.putString("titleType", "100");
                readyGo(ForGetPasswordActivity.class, bundle);
                break;
            case R.id.rl_code:
                // Tapping the captcha area asks for a new image.
                refreshCode();
                break;
            case R.id.tv_userProtocol:
                bundle.putInt("type", 3);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle.putInt("type", 11);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.iv_x:
                finish();
                break;
        }
    }

    /**
     * 刷新验证码
     */
    private void refreshCode() {
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), UUIDUtil.getUUID(this));
    }

    UserBean.User user;

    /**
     * user is kept even when nothing is saved, because the bind dialog passes it on to
     * BindDeviceActivity.
     */
    public void login(boolean isSuccess, UserBean userBean, NetError error) {
        if (isSuccess) {
            if (userBean.getCode() == 0) {
                //保存用户信息
                user = userBean.getData();
                // Empty appCode: the user is saved first, then appCode is sent with the id and
                // token read from PreManager and an empty verification code.
                if (StringUtils.isEmpty(userBean.getData().getAppCode())) {
                    UserData.saveUserData(context, userBean.getData());
                    getP().appCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new AppCodeBody(getUUID(context), "", editUserName.getText().toString()));
                } else if (!StringUtils.equals(userBean.getData().getAppCode(), getUUID(context))) {
                    bindDeviceDialog(userBean.getData().getBindCount());
                } else {
                    UserData.saveUserData(context, userBean.getData());
                    // On a matching device, "10003" in is_h5 only closes this screen; otherwise
                    // MainActivity opens first and then this activity finishes.
                    if ("10003".equals(is_h5)) {
                        finish();
                    } else {
                        readyGo(MainActivity.class);
                        finish();
                    }
                }
            } else {
                // Any rejected login clears the typed captcha and loads a new image, so the next
                // attempt uses a fresh code.
                showToast(context, userBean.getMsg(), 1);
                etCode.setText("");
                refreshCode();
            }
        } else {
            showToast(context, "登录失败", 2);
            etCode.setText("");
            refreshCode();
        }
    }

    /**
     * On success it follows the same exit rule as a matching device. On any failure it blanks the
     * stored user id and shows a message, leaving the user on this screen.
     */
    public void appCode(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 0) {
                if ("10003".equals(is_h5)) {
                    finish();
                } else {
                    readyGo(MainActivity.class);
                    finish();
                }
            } else {
                PreManager.instance(context).saveUserId("");
                showToast(context, model.getMsg(), 1);
            }
        } else {
            PreManager.instance(context).saveUserId("");
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Failure here carries a plain message string rather than a NetError.
     */
    public void getValidateCode(boolean isSuccess, ValidateCodeBean model, String errorMsg) {
        if (isSuccess) {
            // The payload is turned into a bitmap by Base64Util.decodeImage.
            Bitmap bitmap = Base64Util.decodeImage(model.getData());
            ivCode.setImageBitmap(bitmap);
        } else {
            showToast(context, errorMsg, 2);
        }
    }

    /**
     * Builds a non-cancelable dialog whose content depends on bindCount. With bindCount 2 the text
     * reads "您本年还有2次免费解绑机会" and apply opens BindDeviceActivity; MessageFormat groups large
     * numbers, so 1000 would show as "1,000".
     */
    private void bindDeviceDialog(int bindCount) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bind_device, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_feelBind = inflate.findViewById(R.id.tv_feelBind);
        LinearLayout ll_notBind = inflate.findViewById(R.id.ll_notBind);
        TextView bindDevice = inflate.findViewById(R.id.tv_bindDevice);
        bindDevice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        Button btn_apply = inflate.findViewById(R.id.btn_apply);
        if (bindCount > 0) {
            tv_feelBind.setVisibility(View.VISIBLE);
            tv_feelBind.setText(MessageFormat.format("您本年还有{0}次免费解绑机会", bindCount));
            btn_apply.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // These two keys are the extras BindDeviceActivity reads in initData, and the
                // phone is the raw text of the user name field.
                bundle.putSerializable("user", user);
                bundle.putString("userPhone", editUserName.getText().toString());
                readyGo(BindDeviceActivity.class, bundle);
                dialog.dismiss();
            });
        } else {
            // With no binds left, apply is disabled and greyed. Only the underlined tv_bindDevice
            // link stays active; it opens the contact dialog and closes this one.
            ll_notBind.setVisibility(View.VISIBLE);
            btn_apply.setEnabled(false);
            btn_apply.setBackground(getResources().getDrawable(R.drawable.shape_gray_round8));
            btn_apply.setTextColor(getResources().getColor(R.color._999999));
            bindDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wxDialog();
                    dialog.dismiss();
                }
            });
        }
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    public void indexSetList(boolean isSuccess, IndexSetListBean indexSetListBean, NetError error) {
        if (isSuccess && indexSetListBean.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(indexSetListBean.getData())) {
                // Keeps the first entry's text with markup removed; wxCode stays empty when the
                // request fails or the list is empty.
                wxCode = Html.fromHtml(indexSetListBean.getData().get(0).getContent()).toString();
            }
        }
    }

    /**
     * Returns the platform ANDROID_ID, which login compares with the server's appCode and sends as
     * the device value in AppCodeBody.
     */
    public String getUUID(Context context) {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    String wxCode = "";

    /**
     * Copies wxCode before the dialog is shown, so the label can say it was already copied; the
     * dialog closes only through its buttons.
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
        dialog.setCancelable(false);
        dialog.show();
        TextView bindDevice = inflate.findViewById(R.id.tv_bindDevice);
        TextView tv_code = inflate.findViewById(R.id.tv_code);
        tv_code.setText(MessageFormat.format("微信号：{0} 已复制", wxCode));
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        Button btn_apply = inflate.findViewById(R.id.btn_apply);
        // Opens the other app's launcher activity by explicit component when isWeixinAvilible
        // reports it present, and otherwise shows a toast; the dialog is dismissed in both cases.
        btn_apply.setOnClickListener(v -> {
            if (isWeixinAvilible(context)) {
                Intent lall = new Intent();
                ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                lall.setAction(Intent.ACTION_MAIN);
                lall.addCategory(Intent.CATEGORY_LAUNCHER);
                lall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lall.setComponent(cn);
                startActivity(lall);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
