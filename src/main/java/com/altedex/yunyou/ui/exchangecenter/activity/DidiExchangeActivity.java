/*
 * Shows a coupon exchange screen and lets the user confirm the exchange with a trade password. The
 * presenter request for the screen's rules text and picture is sent as soon as the screen is set
 * up. The password is entered in a PayFragment dialog, and its callback stores the entry, shows
 * progress and asks the presenter to confirm. The presenter answers through couponInitialization
 * and couponSureExchange, and each of these first hides the progress indicator. On a confirmed
 * exchange, the returned jump URL opens in WebLoadUrlActivity and this screen closes.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.present.exchange.DidiExchangePresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.exchangecenter.bean.couponInitializationBean;
import com.altedex.yunyou.ui.exchangecenter.bean.couponSureExchangeBean;
import com.altedex.yunyou.ui.exchangecenter.body.CouponSureExchangeBody;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.util.GlideUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DidiExchangeActivity extends XActivity<DidiExchangePresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Page title read from the "name" extra and shown in the title bar.
     */
    private String title;
    /**
     * Created once in initData and reused for every tap on the exchange button; couponSureExchange
     * dismisses it or clears its entry depending on the result.
     */
    private PayFragment payFragment;
    /**
     * Last password entered in the dialog; the confirm request body is built from it.
     */
    private String tradePassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("name");
        tvTitle.setText(title);
        viewTitleLine.setVisibility(View.GONE);

        payFragment = new PayFragment();
        // This callback is what sends the confirm request, so it is attached before the exchange
        // button can show the dialog.
        payFragment.setPaySuccessCallBack(pwd -> {
            tradePassword = pwd;
            ShowPg();
            // User id and token are read from PreManager at the moment of each confirm, not cached
            // at startup.
            getP().couponSureExchange(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),new CouponSureExchangeBody(tradePassword));

        });
        // This progress indicator is dismissed in couponInitialization whether the request
        // succeeds or fails.
        ShowPg();
        getP().couponInitialization(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
    }

    @Override
    public DidiExchangePresent newP() {
        return new DidiExchangePresent();
    }



    @OnClick({R.id.rl_back, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_exchange:
                // Only opens the password dialog; the exchange request is sent from the callback
                // set in initData once a password is entered.
                payFragment.show(getSupportFragmentManager(), "pay");
                break;
        }
    }

    /**
     * Presenter callback for the initial load. On success it puts the rules text into tvDes and
     * loads the returned image URL into ivPic through GlideUtils; on failure it only shows the
     * message.
     */
    public void couponInitialization(boolean isSuccess,couponInitializationBean data,String message){
        DismissPg();
        if (isSuccess){
            tvDes.setText(data.getData().getDidiCouponRules());
            GlideUtils.initImages(context,data.getData().getUrl(),ivPic);
        }else {
            showToast(context,message,2);
        }
    }

    /**
     * Presenter callback for the confirm request; code is only read on failure.
     */
    public void couponSureExchange(boolean isSuccess,couponSureExchangeBean data,String message,int code){
        DismissPg();
        if (isSuccess){
            if (payFragment!=null){
                payFragment.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("url",data.getData().getJumpUrl());
            // Passed to the web screen under "type" alongside the URL; the web screen decides what
            // it means.
            bundle.putString("type","2");
            readyGo(WebLoadUrlActivity.class,bundle);
            // Finishing here means going back from the web page does not return to this screen.
            finish();
        }else {
            // Code -2 keeps the dialog open with its entry cleared so the user can type again.
            // Code -3 closes the dialog. Any other failure code leaves the dialog as it is, and
            // every failure shows the message.
            if (code==-2){
                payFragment.clearPassword();
            }else if (code==-3){
                if (payFragment!=null){
                    payFragment.dismiss();
                }
            }
            showToast(context,message,2);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideWindowSoftInput() {
        // Hides the keyboard after a 50 ms delay using a java.util.Timer, whose task runs on the
        // timer's own thread. peekDecorView returns null when the window has no decor view yet,
        // and then nothing is hidden.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 50);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard is hidden each time the screen comes back to the
        // foreground.
        hideWindowSoftInput();
    }
}
