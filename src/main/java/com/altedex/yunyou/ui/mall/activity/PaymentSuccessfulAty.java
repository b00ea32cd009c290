/*
 * Payment result page that uses the same layout as PaySuccessfulAty. It hides the order link when
 * the "isVip" extra is true. On closing, it also finishes the settlement screen through that
 * screen's static instance.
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
public class PaymentSuccessfulAty extends XActivity {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;

    @Override
    public int getLayoutId() {
        return R.layout.mall_aty_payment_successful;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("支付结果");
        // The extra defaults to false, so the order link stays visible unless isVip is sent as
        // true.
        isVip=getIntent().getBooleanExtra("isVip",false);
        if (isVip){
            tvLookOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    private boolean isVip;
    @OnClick({R.id.rl_back, R.id.cancleTv})
    public void onViewClicked(View view) {
        // Checking for null first lets closing work when no settlement screen instance is set.
        if (SettlementCommodityActivity.inStance!=null){
            SettlementCommodityActivity.inStance.finish();
        }
        finish();
    }

    @OnClick(R.id.tv_look_order)
    void lookOrder(){
        Bundle bundle=new Bundle();
        bundle.putInt("orderType",0);
        readyGo(MyOrderActivity.class,bundle);
        finish();
    }
}
