/*
 * Payment result page with a fixed title. Either close control simply finishes, and the order link
 * opens MyOrderActivity.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.activity.MyOrderActivity;

/**
 * 支付结果
 */
public class PaySuccessfulAty extends XActivity {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.mall_aty_payment_successful;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("支付结果");
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.rl_back, R.id.cancleTv})
    public void onViewClicked(View view) {
        finish();
    }

    @OnClick(R.id.tv_look_order)
    void lookOrder(){
        // Opens the order list with orderType 0, then finishes so that going back skips this page.
        Bundle bundle=new Bundle();
        bundle.putInt("orderType",0);
        readyGo(MyOrderActivity.class,bundle);
        finish();
    }
}
