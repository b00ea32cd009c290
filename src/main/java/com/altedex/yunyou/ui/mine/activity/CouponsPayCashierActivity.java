/*
 * Runs a cashier screen for paying one order. It reads the order number and price from the
 * launching Intent, shows the amount with a ticking countdown, and lets the user pick WeChat,
 * Alipay or a third option before pressing pay. Pressing pay asks CashierPresent for a signed
 * payment request. The presenter answers through paySignWx or paySignAlipay, which hand off to the
 * WeChat SDK or to Alipay's PayTask on a worker thread. Success comes back either as a
 * WxPayResultEvent on EventBus or as an Alipay result posted to mHandler; both paths refresh the
 * cart, open PaymentSuccessfulAty and close this screen.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.WxPayResultEvent;
import com.altedex.yunyou.event.mall.FreshShopCarListEvent;
import com.altedex.yunyou.event.mall.FreshShopCarNumEvent;
import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.mobel.PayResult;
import com.altedex.yunyou.mobel.PaySignWxBean;
import com.altedex.yunyou.mobel.mall.AlipayBean;
import com.altedex.yunyou.present.CashierPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mall.activity.PaymentSuccessfulAty;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.util.CountDownUtils;
import com.altedex.yunyou.util.StringUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated // 已弃用
public class CouponsPayCashierActivity extends XActivity<CashierPresent> implements PayPwdView.InputCallBack {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_need_amount_wait)
    TextView tvNeedAmountWait;
    @BindView(R.id.tv_surplus_minute)
    TextView tvSurplusMinute;
    @BindView(R.id.tv_surplus_second)
    TextView tvSurplusSecond;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout rlWaitPay;
    @BindView(R.id.tv_need_amount_normal)
    TextView tvNeedAmountNormal;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_other_pay)
    ImageView ivOtherPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_other_pay)
    RelativeLayout rlOtherPay;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Amount read from the Intent extra "price"; it is only displayed here, formatted by string
     * concatenation of a double, so 12.5 shows as "¥12.5".
     */
    private double price;
    private IWXAPI api;
    private PayFragment fragment;
    /**
     * Shared between the polling TimerTask thread and the presenter callbacks; once true, no
     * further status requests are sent.
     */
    private boolean isStopTimer = false;
    /**
     * Selected payment method: 0 means none chosen, 1 Alipay, 2 the third option, 3 WeChat.
     * onViewClicked sets it and reads it when pay is pressed.
     */
    private int payWay = 0;
    private String orderNo;
    /**
     * Runs the payment status polling scheduled by timeTask; kept separate from timerTask so each
     * can be cancelled on its own in onDestroy.
     */
    private Timer timer;
    private Timer timerTask;
    /**
     * Number of status requests sent in the current polling round; capped at 4 and reset to 0 by
     * pay when a QR code page is opened.
     */
    private int pollNum;
    private CountDownUtils countDownUtils = new CountDownUtils();
    /**
     * Static, so the value outlives this activity instance; pay sets it in milliseconds from the
     * server's expire_time in minutes.
     */
    private static long countDown;

    /**
     * Tag placed on the Message carrying the Alipay result; handleMessage does not check it.
     */
    private static final int ALIPAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and the result from the Alipay worker thread is handled on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only status "9000" leads anywhere: the cart list and cart count are told to refresh,
            // then the success screen opens. Any other status is ignored here and leaves the user
            // on the cashier.
            if (StringUtils.equals(payResult.getResultStatus(), "9000")) {
                EventBus.getDefault().post(new FreshShopCarListEvent());
                EventBus.getDefault().post(new FreshShopCarNumEvent());
                CouponsPayCashierActivity.this.readyGo(PaymentSuccessfulAty.class);
                CouponsPayCashierActivity.this.finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_cashier;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("收银台");
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The WeChat API object must be created and registered before goPayWx can call sendReq on
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        orderNo = getIntent().getStringExtra("orderNo");
        // A missing "price" extra falls back to 0, which then shows as "¥0.0".
        price = getIntent().getDoubleExtra("price", 0);
        tvNeedAmountWait.setText("¥" + price);
        tvNeedAmountNormal.setText("¥" + price);
        btnPay.setText("立即支付¥" + price);


        // Both Timers have to exist before startCountDown or timeTask schedule work on them.
        timer = new Timer();
        timerTask = new Timer();
        // 启动倒计时
        startCountDown();
    }

    @Override
    public CashierPresent newP() {
        return new CashierPresent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 定时刷新支付状态
     */
    private void timeTask() {
        // The loading dialog is shown only when a new polling round can still send requests, so a
        // finished or capped round does not leave a spinner up.
        if (!isStopTimer && pollNum < 4) {
            // 最多主动轮询 4 次支付状态，轮询期间显示加载框
            ShowPg();
        }
        // Fires at once and then every 4000 ms. The guard inside stops requests after four, so for
        // example requests go out at roughly 0, 4, 8 and 12 seconds, and later ticks do nothing
        // until pollNum is reset.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (pollNum < 4 && !isStopTimer) {
                    pollNum += 1;
                    getP().yspayShopOrderStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
                }
            }
        }, 0, 4000);
    }

    @OnClick({R.id.rl_wx_pay, R.id.rl_alipay, R.id.rl_other_pay, R.id.btn_pay, R.id.rl_back})
    public void onViewClicked(View view) {
        // The three payment rows act as a radio group: each one marks its own icon as selected and
        // clears the other two.
        switch (view.getId()) {
            case R.id.rl_wx_pay:
                ivWxPay.setImageResource(R.mipmap.select_icon);
                ivAlipay.setImageResource(R.mipmap.ellipse_icon);
                ivOtherPay.setImageResource(R.mipmap.ellipse_icon);
                payWay = 3;
                break;
            case R.id.rl_alipay:
                ivAlipay.setImageResource(R.mipmap.select_icon);
                ivOtherPay.setImageResource(R.mipmap.ellipse_icon);
                ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                payWay = 1;
                break;
            case R.id.rl_other_pay:
                ivOtherPay.setImageResource(R.mipmap.select_icon);
                ivAlipay.setImageResource(R.mipmap.ellipse_icon);
                ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                payWay = 2;
                break;
            case R.id.btn_pay:
                // With payWay 2 nothing is requested, because only 3 (WeChat) and 1 (Alipay) have
                // branches.
                if (payWay == 0) {
                    showToast(context, "请选择支付方式！", 1);
                } else {
                    if (payWay == 3) {
                        ShowPg();
                        // The loading dialog stays up until the presenter calls back into
                        // paySignWx or paySignAlipay, which dismiss it first.
                        getP().paySignWx(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
                    } else if (payWay == 1) {
                        ShowPg();
                        getP().paySignAlipay(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
                    }
                }
                break;
            case R.id.rl_back:
                // The back arrow and the system back key both go through the same confirmation
                // dialog.
                cashierDialog();
                break;
        }
    }

    private void startCountDown() {
        // Seeds CountDownUtils with 900. Each one-second tick then advances it and redraws the
        // minute and second fields.
        countDownUtils.initData(900L);
        timerTask.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task cancels itself once secondNotAlready turns false, so the countdown
                // stops without cancelling the whole timerTask Timer.
                if (countDownUtils.secondNotAlready) {
                    countDownUtils.startCount();
                    freshTimeUI();
                } else {
                    this.cancel();
                }
            }
        }, 0, 1000);
    }

    private void freshTimeUI() {
        // The TimerTask runs on the Timer's thread, so the TextViews are updated through
        // runOnUiThread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each value is padded to two digits, for example minute 7 and second 5 show as
                // "07" and "05", while 12 shows as "12".
                if (countDownUtils.minute < 10) {
                    tvSurplusMinute.setText("0" + countDownUtils.minute);
                } else {
                    tvSurplusMinute.setText("" + countDownUtils.minute);
                }
                if (countDownUtils.second < 10) {
                    tvSurplusSecond.setText("0" + countDownUtils.second);
                } else {
                    tvSurplusSecond.setText("" + countDownUtils.second);
                }
            }
        });
    }

    @Override
    public void onInputFinish(String password) {
        ShowPg();
    }

    private void goPayWx(PaySignWxBean bean) {
        // A null bean just returns, so no request is sent. Every field of the PayReq is copied
        // from bean.getData() as the server signed it.
        if (bean == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getData().getAppid();
        req.partnerId = bean.getData().getPartnerid();
        req.prepayId = bean.getData().getPrepayid();
        req.packageValue = bean.getData().getPackageX();
        req.nonceStr = bean.getData().getNoncestr();
        req.timeStamp = bean.getData().getTimestamp();
        req.sign = bean.getData().getSign();

        // The result of sendReq comes back later as a WxPayResultEvent handled in
        // onEventMainThread.
        api.sendReq(req);
    }

    /**
     * 支付宝
     */
    private void goAliPay(String orderInfo) {
        try {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
            // map is handed to mHandler rather than touching views directly.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback for the WeChat signing request: it hides the loader, then either starts
     * the WeChat payment or shows the server's error text.
     */
    public void paySignWx(boolean isOk, PaySignWxBean bean, String error) {
        DismissPg();
        if (isOk) {
            goPayWx(bean);
        } else {
            showToast(context, error, 2);
        }
    }

    /**
     * Presenter callback for the Alipay signing request; alipayBean.getData() is the signed order
     * string passed straight to PayTask.
     */
    public void paySignAlipay(boolean isOk, AlipayBean alipayBean, String error) {
        DismissPg();
        if (isOk) {
            goAliPay(alipayBean.getData());
        } else {
            showToast(context, error, 2);
        }
    }

    /**
     * Receives the WeChat payment result posted on EventBus. Common errors and user cancel show a
     * failure toast; other error codes fall through the switch and do nothing.
     */
    @Subscribe
    public void onEventMainThread(final WxPayResultEvent event) {
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast(context, "支付失败！", 2);
                break;
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new FreshShopCarListEvent());
                EventBus.getDefault().post(new FreshShopCarNumEvent());
                readyGo(PaymentSuccessfulAty.class);
                this.finish();
                break;
        }
    }

    /**
     * Handles one polled status reply. Code 0 with type 0 (not finished) or type 1 (paid) stops
     * polling; type 2 (waiting) keeps it going and hides the loader only after the fourth request.
     */
    public void payOrderStatus(boolean isOk, PayOrderStatus payOrderStatus, NetError error) {
        Log.d("00", "payOrderStatus: " + pollNum);
        if (isOk) {
            if (payOrderStatus.getCode() == 0) {
                int payType = payOrderStatus.getData().getType();
                // With type 0 the loop stops without a message, so the user stays on the cashier
                // and can pay again.
                if (payType == 0) { // 支付未完成，停止轮询
                    DismissPg();
                    this.isStopTimer = true;
                } else if (payType == 1) { // 支付成功
                    DismissPg();
                    this.isStopTimer = true;
                    readyGo(PaymentSuccessfulAty.class);
                    this.finish();
                } else if (payType == 2) { // 等待中，轮询满 4 次后关闭加载框
                    this.isStopTimer = false;
                    if (pollNum == 4) {
                        DismissPg();
                    }
                }
            } else {
                // Code -2 clears the saved user id and restarts at LoginActivity in a fresh task;
                // the flags drop every activity in the old task, this one included.
                if (payOrderStatus != null && payOrderStatus.getCode() == -2) {
                    isStopTimer = true;
                    DismissPg();
                    showToast(context, payOrderStatus.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    this.finish();
                } else {
                    isStopTimer = true;
                    DismissPg();
                    showToast(context, payOrderStatus.getMsg(), 1);
                }
            }
        } else {
            // A network failure stops polling, so a single failed request ends the round.
            isStopTimer = true;
            DismissPg();
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Handles a payment reply that may return a QR code page. Code 0 with a URL opens it in
     * WebLoadUrlActivity and resets polling, -3 asks the user to set a transaction password, and 1
     * goes straight to the success screen.
     */
    public void pay(boolean isOk, AliPayBean aliPayBean, NetError error) {
        DismissPg();
        if (isOk) {
            if (aliPayBean.getCode() == 0) {
                String payRqCode = aliPayBean.getData().getSource_qr_code_url();
                // A null or empty QR URL counts as a failure and shows the server message instead.
                if (payRqCode != null && (!"".equals(payRqCode))) {
                    PayFragment.dialog.dismiss();
                    // Long.valueOf throws NumberFormatException on a non-numeric expire_time. A
                    // value of "15" gives 15 * 60 * 1000 = 900000 ms.
                    long expireTime = Long.valueOf(aliPayBean.getData().getExpire_time());
                    countDown = expireTime * 60 * 1000;

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("url", payRqCode);
                    readyGo(WebLoadUrlActivity.class, bundle);
                    // Clearing the stop flag and the counter lets a later timeTask run a fresh
                    // round of up to four status checks.
                    this.isStopTimer = false;
                    this.pollNum = 0;
                } else {
                    showToast(context, aliPayBean.getMsg(), 0);
                }
            } else if (aliPayBean != null && aliPayBean.getCode() == -1) {
                showToast(context, aliPayBean.getMsg(), 2);
            } else if (aliPayBean != null && aliPayBean.getCode() == -3) {
                PayFragment.dialog.dismiss();
                GoSetPayPasswordDialog dialog = new GoSetPayPasswordDialog(this);
                dialog.show();
                // Confirming closes the optional PayFragment and this dialog before opening the
                // screen for changing the transaction password.
                dialog.setOnSureClickListener(v -> {
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    dialog.dismiss();
                    readyGo(UpdateTransactionPwdActivity.class);
                });
            } else if (aliPayBean != null && aliPayBean.getCode() == 1) {
                readyGo(PaymentSuccessfulAty.class);
                this.finish();
            } else if (aliPayBean != null) {
                showToast(context, aliPayBean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Unregistering stops EventBus from delivering results to a destroyed activity; cancelling
     * both Timers ends their background threads so no tick touches released views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Back is routed to the confirmation dialog instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        cashierDialog();
    }

    private void cashierDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_user, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog create = builder.create();
        // Not cancelable, so a tap outside or the back key cannot close it; only the two buttons
        // can.
        create.setCancelable(false);
        create.show();
        TextView tv = view.findViewById(R.id.txt);
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button apply = view.findViewById(R.id.btn_apply);
        tv.setText("确认要离开收银台？");
        cancel.setText("取消");
        apply.setText("确定");
        // A fully transparent background lets the inflated layout draw its own shape without the
        // default dialog frame.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Confirming closes the dialog first and then finishes the activity; cancel only closes
        // the dialog.
        apply.setOnClickListener(v -> {
            create.dismiss();
            this.finish();
        });

        cancel.setOnClickListener(v -> create.dismiss());
    }

}//end activity
