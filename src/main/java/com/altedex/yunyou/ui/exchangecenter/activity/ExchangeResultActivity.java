/*
 * Shows a fixed exchange result screen with a title and no presenter; the back area and the finish
 * button both just close it.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;

public class ExchangeResultActivity extends XActivity {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("兑换结果");
        viewTitleLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    @Override
    public Object newP() {
        // No presenter is created, and nothing in this screen calls getP.
        return null;
    }
}
