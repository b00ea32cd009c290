/*
 * Shows a payment verification result and decides where leaving the screen goes. initData reads
 * three intent flags and sets the title, icon, two text lines and button label from them. No
 * presenter is used. The back key, the button and the title back icon all lead to finishActivity.
 * On success it restarts MainActivity in a fresh task; otherwise it just closes this screen.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;

public class YSPayResultActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Each flag defaults to false when the intent does not carry it.
     */
    private boolean isSuccess = false, isPay = false, isGoAuth = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ys_pay_result;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        isPay = getIntent().getBooleanExtra("isPay", false);
        isGoAuth = getIntent().getBooleanExtra("isGoAuth", false);
        tvTitle.setText(isSuccess ? "验证成功" : "验证失败");
        iv.setImageResource(isSuccess ? R.mipmap.icon_success_a : R.mipmap.icon_fail_a);
        tv1.setText(isSuccess ? "验证成功" : "验证失败");
        btn.setText(isSuccess ? "返回" : "重新支付");
        // isPay only changes the second line in the failure case. On success, both branches show
        // the same text.
        if (isPay){
            tv2.setText(isSuccess ? "感谢您的信任与支持" : "银盛支付成功");
        }else {
            tv2.setText(isSuccess ? "感谢您的信任与支持" : "银盛支付失败");
        }
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this screen first. finishActivity then starts MainActivity if
        // the result was a success.
        super.onBackPressed();
        finishActivity();
    }

    @OnClick({R.id.btn, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    private void finishActivity(){
        if (isSuccess){
            Intent intent = new Intent(context, MainActivity.class);
            // Only when isGoAuth is set does the main screen receive goType with the value "mine".
            if (isGoAuth)
                intent.putExtra("goType", "mine");
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing
            // back from the main screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }
}
