/*
 * Shows the result of a payment verification, driven by three boolean extras. isSuccess picks the
 * title, icon and button text; isPay picks which payment method's failure text appears; isGoAuth
 * adds a goType hint when returning. The button, the title back icon and the system back key all
 * go through finishActivity. On success it restarts MainActivity in a cleared task; otherwise it
 * just closes this screen.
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

public class PayResultActivity extends XActivity {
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
     * Each flag is false when its extra is missing, so a bare launch shows the failure state.
     */
    private boolean isSuccess=false,isPay=false,isGoAuth=false;


    @Override
    public int getLayoutId() {
        return R.layout.layout_pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isSuccess=getIntent().getBooleanExtra("isSuccess",false);
        isPay=getIntent().getBooleanExtra("isPay",false);
        isGoAuth=getIntent().getBooleanExtra("isGoAuth",false);
        tvTitle.setText(isSuccess?"验证成功":"验证失败");
        iv.setImageResource(isSuccess?R.mipmap.icon_success_a:R.mipmap.icon_fail_a);
        tv1.setText(isSuccess?"验证成功":"验证失败");
        btn.setText(isSuccess?"返回":"重新支付");
        // True shows the Alipay failure text and false shows the WeChat one. On success, both
        // branches show the same thank-you text.
        if (isPay){
            tv2.setText(isSuccess?"感谢您的信任与支持":"支付宝支付失败");
        }else {
            tv2.setText(isSuccess?"感谢您的信任与支持":"微信支付失败");
        }
    }


    /**
     * This screen uses no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.btn,R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                finishActivity();
                break;
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The superclass already finishes the activity. finishActivity then adds the MainActivity
        // launch on success.
        super.onBackPressed();
        finishActivity();
    }

    private void finishActivity(){
        if (isSuccess){
            Intent intent = new Intent(context, MainActivity.class);
            if (isGoAuth){
                intent.putExtra("goType", "mine");
            }
            // Clearing the task removes the screens beneath, so MainActivity becomes the task's
            // only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            finish();
        }

    }

}
