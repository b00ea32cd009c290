/*
 * Shows a code image fetched for this device and sends the typed code to claim a video task's
 * points. initData reads videoId, installs the input listener and makes the first image request.
 * The presenter answers through the two public callbacks, and the refresh button clears the boxes
 * and fetches a new image. The same UUID from UUIDUtil goes with both requests.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.present.VerificationCodePresent;
import com.altedex.yunyou.util.Base64Util;
import com.altedex.yunyou.util.UUIDUtil;

/**
 * 输入验证码: claims the points of the video task "videoId" with an image code, the screen form of
 * VideoPlayerActivity's code dialog. The code image comes from getValidateCode; a full code is sent
 * with videoTask.
 */
public class VerificationCodeActivity extends XActivity<VerificationCodePresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ver_code_view)
    VerificationCodeInputView verCodeView;

    private int videoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("输入验证码");
        // A missing extra gives 0, which is still sent as "0" in videoTask.
        videoId = getIntent().getIntExtra("videoId", 0);
        // onComplete fires once every box is filled, so each full entry sends one request. onInput
        // is empty, so partial input triggers nothing.
        verCodeView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                getP().videoTask(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                        videoId + "", content, UUIDUtil.getUUID(VerificationCodeActivity.this));
            }

            @Override
            public void onInput() {

            }
        });
        getValidateCode();
    }

    @Override
    public VerificationCodePresent newP() {
        return new VerificationCodePresent();
    }

    private void getValidateCode() {
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                UUIDUtil.getUUID(VerificationCodeActivity.this));
    }

    @OnClick({R.id.rl_back, R.id.rl_fresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_fresh:
                // Old digits are cleared before the new image arrives, since they were typed for
                // the previous code.
                verCodeView.clearCode();
                getValidateCode();
                break;
        }
    }

    /**
     * 领取积分
     */
    public void videoTask(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            // A successful transport can still carry a refusal: only code 0 means the points were
            // granted, and any other code shows the server's message.
            if (result.getCode() == 0) {
                showToast(context, "积分领取成功", 0);
                finish();
            } else {
                // Clearing the boxes lets the user type again, which fires onComplete for a new
                // attempt.
                verCodeView.clearCode();
                showToast(context, result.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 获取验证码
     */
    public void getValidateCode(boolean isSuccess, ValidateCodeBean bean, String msg) {
        if (isSuccess) {
            // The data field is a Base64 image; decoding it into a bitmap replaces the previous
            // code picture.
            ivCode.setImageBitmap(Base64Util.decodeImage(bean.getData()));
        } else {
            showToast(context, msg, 2);
        }
    }
}
