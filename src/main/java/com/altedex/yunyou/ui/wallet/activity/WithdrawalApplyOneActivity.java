/*
 * Collects the contract data in one form. initData asks for the current signer so the form can be
 * prefilled. Each shoot button records the side, then goes through the camera permission, capture,
 * Luban compression and upload, and uploadImage stores the returned URL for the side recorded. The
 * send-code button checks the phone number and starts a 60-second countdown on success. btn_next
 * validates everything and sends a WalletContractBody, and walletContract posts
 * FreshWalletInfoEvent and closes the screen on success.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.body.WalletContractBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshWalletInfoEvent;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.SignUserInfoBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.mobel.WalletContractBean;
import com.altedex.yunyou.present.WithdrawalApplyOnePresent;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.ValidationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * First step of withdrawal: signing the withdrawal contract with both sides of the ID card (camera,
 * compressed, uploaded), name, ID number and a phone checked by SMS code. A contract already signed
 * fills name and ID number in; "重新签约" clears the form. On success the wallet reloads.
 */
public class WithdrawalApplyOneActivity extends XActivity<WithdrawalApplyOnePresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.step_first_tv)
    TextView step_first_tv;
    @BindView(R.id.step_two_tv)
    TextView step_two_tv;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_bg)
    ImageView iv_card_bg;
    @BindView(R.id.iv_card_back_bg)
    ImageView iv_card_back_bg;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.clean_tell)
    ImageView cleanTell;
    @BindView(R.id.btn_shoot_front)
    Button btnShootFront;
    @BindView(R.id.btn_shoot_back)
    Button btnShootBack;
    @BindView(R.id.rl_card_front)
    RelativeLayout rlCardFront;
    @BindView(R.id.rl_card_back)
    RelativeLayout rlCardBack;
    @BindView(R.id.ll_front_success)
    LinearLayout llFrontSuccess;
    @BindView(R.id.ll_back_success)
    LinearLayout llBackSuccess;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_tell)
    EditText etPhone;
    @BindView(R.id.tv_again_sign)
    TextView tvAgainSign;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * The file the camera writes to. Each goCamera call replaces it, and onActivityResult reads it
     * back.
     */
    private File cameraSavePath;
    /**
     * A content URI on API 24 and above, a file URI below that; the result handler resolves the
     * real path from it.
     */
    private Uri uri;
    /**
     * Which side the photo being taken is for: true for the front.
     */
    private boolean shootFront;
    /**
     * URLs returned by the upload. Each is null until its side is uploaded and cleared again by
     * the re-sign button, and submit requires both.
     */
    private String idCardFront;
    private String idCardBack;
    /**
     * Held so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_apply_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("签约认证");
        step_first_tv.setSelected(true);
        step_two_tv.setSelected(false);
        // Hidden until signUserInfo reports an existing contract.
        tvAgainSign.setVisibility(View.GONE);
        // The reply only prefills the form; a failure is ignored without a message.
        getP().signUserInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public WithdrawalApplyOnePresent newP() {
        return new WithdrawalApplyOnePresent();
    }

    @OnClick({R.id.btn_next, R.id.clean_tell, R.id.btn_shoot_front, R.id.btn_shoot_back, R.id.tv_again_sign,
            R.id.tv_sendCode, R.id.rl_back, R.id.clean_name, R.id.clean_id_card, R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.clean_name:
                etName.setText("");
                break;
            case R.id.clean_id_card:
                etIdCard.setText("");
                break;
            case R.id.clean_tell:
                etPhone.setText("");
                break;
            case R.id.clean:
                etCode.setText("");
                break;
            case R.id.btn_shoot_front:
                shoot(true);
                break;
            case R.id.btn_shoot_back:
                shoot(false);
                break;
            case R.id.tv_again_sign:
                // Clears all four inputs, both URLs and both previews, and hides the button again;
                // shootFront and any running countdown are left as they are.
                etName.setText("");
                etIdCard.setText("");
                etPhone.setText("");
                etCode.setText("");
                idCardFront = null;
                idCardBack = null;
                ivCardFront.setImageDrawable(null);
                ivCardBack.setImageDrawable(null);
                llFrontSuccess.setVisibility(View.GONE);
                llBackSuccess.setVisibility(View.GONE);
                tvAgainSign.setVisibility(View.GONE);
                break;
            case R.id.tv_sendCode:
                String phone = etPhone.getText().toString().trim();
                // The phone number is validated before sending; the countdown starts only when the
                // reply carries code 0.
                if (!ValidationUtils.isMobile(phone)) {
                    showToast(context, "请输入正确的手机号", 1);
                    return;
                }
                // Type 4: the contract check (0-3 are register, password, trade password, device).
                getP().sendVerifyCode(new SendCodeBody(phone, 4));
                break;
            case R.id.btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Checks run in this order and only the first problem is shown: photos, name, ID number,
        // phone, code. The ID number is only checked for being non-empty.
        if (TextUtils.isEmpty(idCardFront) || TextUtils.isEmpty(idCardBack)) {
            showToast(context, "请上传身份证正反面照片", 1);
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast(context, "请输入姓名", 1);
        } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            showToast(context, "请输入身份证号", 1);
        } else if (!ValidationUtils.isMobile(etPhone.getText().toString().trim())) {
            showToast(context, "请输入正确的手机号", 1);
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            showToast(context, "请输入验证码", 1);
        } else {
            WalletContractBody body = new WalletContractBody();
            body.setName(etName.getText().toString().trim());
            body.setIdCardNo(etIdCard.getText().toString().trim());
            body.setPhone(etPhone.getText().toString().trim());
            body.setCode(etCode.getText().toString().trim());
            body.setIdCardFront(idCardFront);
            body.setIdCardBack(idCardBack);
            ShowPg();
            getP().walletContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
        }
    }

    @SuppressLint("CheckResult")
    private void shoot(boolean front) {
        // uploadImage reads shootFront when the reply arrives, so it must still name the side of
        // the photo in flight; each new shot overwrites it.
        shootFront = front;
        // RxPermissions emits a single boolean here, true only if both camera and storage are
        // granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                goCamera();
            } else {
                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    private void goCamera() {
        // The file is named by the current time in milliseconds and placed in the external storage
        // root, so each capture gets a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 11 is the one onActivityResult matches.
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored, and the earlier photo and URL for that side stay in
        // place.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            String realPathFromUri = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Luban skips compressing files of 100 KB or less and writes its output to the app
            // cache directory.
            Luban.with(this).load(realPathFromUri).ignoreBy(100).setTargetDir(PhotoUtils.getCachePath(context)).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    Map<String, RequestBody> bodyMap = new HashMap<>();
                    // The map key smuggles a filename into the multipart header. For the path
                    // /x/a.jpg the part becomes form-data; name="file"; filename="/x/a.jpg".
                    bodyMap.put("file\"; filename=\"" + realPathFromUri, PhotoUtils.bitmapToRequestBody(context, file.getAbsolutePath()));
                    ShowPg();
                    getP().uploadImage(bodyMap);
                }

                @Override
                public void onError(Throwable e) {
                    showToast(context, "压缩失败" + e.toString(), 1);
                }
            }).launch();
        }
    }

    public void uploadImage(boolean success, UploadImgBean response, NetError error) {
        DismissPg();
        // Success needs a transport success, code 0 and at least one URL, and only the first URL
        // is used. A non-zero code shows the server message, and a transport failure shows a
        // generic toast.
        if (success && response.getCode() == 0 && response.getData() != null && !response.getData().isEmpty()) {
            String url = response.getData().get(0);
            if (shootFront) {
                idCardFront = url;
                Glide.with(context).load(url).into(ivCardFront);
                llFrontSuccess.setVisibility(View.VISIBLE);
            } else {
                idCardBack = url;
                Glide.with(context).load(url).into(ivCardBack);
                llBackSuccess.setVisibility(View.VISIBLE);
            }
        } else if (success) {
            showToast(context, response.getMsg(), 1);
        } else {
            showToast(context, "上传失败", 2);
        }
    }

    public void sendVerifyCode(boolean success, BaseModel model, NetError error) {
        if (success && model.getCode() == 0) {
            showToast(context, "验证码已发送", 0);
            tvSendCode.setEnabled(false);
            // The countdown runs 60000 ms with ticks every 1000 ms, and the label shows whole
            // seconds by truncation, so 59400 ms reads "59s". The button stays disabled until
            // onFinish, so no second code is requested during the countdown.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("获取验证码");
                }
            }.start();
        } else if (success) {
            // A non-zero code shows the server message, and a transport failure shows the NetError
            // message.
            showToast(context, model.getMsg(), 1);
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    public void signUserInfo(boolean success, SignUserInfoBean bean, String msg) {
        // Only a reply with data prefills the form and reveals the re-sign button; otherwise the
        // form stays empty.
        if (success && bean.getData() != null) {
            etName.setText(bean.getData().getName());
            etIdCard.setText(bean.getData().getIdCardNo());
            tvAgainSign.setVisibility(View.VISIBLE);
        }
    }

    public void walletContract(boolean success, WalletContractBean bean, String msg) {
        DismissPg();
        if (success) {
            showToast(context, "签约成功", 0);
            // WalletActivity subscribes to this event and reloads its balance and signer.
            EventBus.getDefault().post(new FreshWalletInfoEvent());
            finish();
        } else {
            showToast(context, msg, 2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating tvSendCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
