/*
 * Runs checkout for a real-name verification order, paying by a stored card with a password,
 * Alipay, WeChat, or a system-default method that opens a QR-code page. On startup, initData reads
 * the order from the Intent, registers the WeChat API and EventBus, and requests the card list,
 * which newTicketList uses to preselect a card. Option clicks only set the flags isCardPay, isPay
 * and payWay and swap the icons; the pay buttons read those flags to choose a presenter request,
 * whose reply returns through autoPay, aliPay or wxPay. The Alipay SDK result comes back through
 * mHandler and the WeChat result through an EventBus event. When the user returns from another
 * screen, onRestart polls payOrderStatus, and success stores auth status 1 before leaving.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.PayBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.WxPayResultEvent;
import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.NewAliPayBean;
import com.altedex.yunyou.mobel.NewCardBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.mobel.PayResult;
import com.altedex.yunyou.mobel.WxPayBean;
import com.altedex.yunyou.present.PayPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.NewCardDialog;
import com.altedex.yunyou.ui.mine.dialog.PaymentDialog;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 实名认证页面
 */
public class VerifiedDataAlipayBackActivity extends XActivity<PayPresent> implements PayPwdView.InputCallBack {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.backWait)
    LinearLayout backWait;
    @BindView(R.id.paymentTimeRemaining)
    TextView paymentTimeRemaining;
    @BindView(R.id.waitPay)
    RelativeLayout waitPay;
    @BindView(R.id.aliPayIv)
    ImageView aliPayIv;
    @BindView(R.id.aliPayRl)
    RelativeLayout aliPayRl;
    @BindView(R.id.otherRl)
    RelativeLayout otherRl;
    @BindView(R.id.otherIv)
    ImageView otherIv;
    /**
     * The order passed in the Intent extra "bean"; its getOrderNo is used for every payment
     * request and status query in this class.
     */
    AuthenticationBean.Authentication bean;
    @BindView(R.id.rl_auth_card)
    RelativeLayout rlAuthCard;
    @BindView(R.id.iv_auth_card)
    ImageView ivAuthCard;
    @BindView(R.id.tv_card_code)
    TextView tvCardCode;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    private static final int ALIPAY_FLAG = 1;
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Used only by the immediatelyPay button: true sends the Alipay request and false the
     * system-default one. Option clicks set it, and loading a non-empty card list clears it.
     */
    private boolean isPay = true;
    /**
     * Never reassigned here, so it is always true; it is forwarded to PayResultActivity after a
     * card payment.
     */
    private boolean isGoAuth = true;
    /**
     * Index in cardList of the selected card, handed to NewCardDialog; it stays -1 until a list
     * match or a dialog choice sets it.
     */
    private int cardPosition = -1;
    /**
     * When true, both pay buttons open PayFragment for a password instead of calling the network;
     * the password then arrives in onInputFinish.
     */
    private boolean isCardPay;
    private List<NewCardBean.DataBean> cardList = new ArrayList<>();
    /**
     * Serial of the chosen card: from the Intent, else the first loaded card, else the dialog
     * choice; it is sent with the password in onInputFinish.
     */
    private String serialNumber;
    DecimalFormat format = new DecimalFormat("0.00");
    private PaymentDialog paymentDialog;
    /**
     * Set true in onRestart and never cleared; together with isClickedPay it lets payOrderStatus
     * show the result dialog only after the user has left and come back.
     */
    private boolean isReStart = false;
    /**
     * Only btn_pay sets this; the payment dialog's dismiss listener resets it.
     */
    private boolean isClickedPay = false;
    /**
     * btn_pay dispatches only on 0, 1 and 2; values 3 and 4 come with isCardPay set to true and go
     * through the password sheet instead.
     */
    private int payWay = 0;//0、微信，1、支付宝，2、其他（系统默认），3、4、云卡------支付方式

    /**
     * Static, so it is shared by every instance; autoPay stores the order expiry in milliseconds
     * here.
     */
    private static long countDown = 0;
    // 支付倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(15 * 60 * 1000, 1000) {

        // Gets the remaining milliseconds about once a second, counting down from 900000 (15 × 60
        // × 1000). The int cast below is lossless because that maximum fits in an int.
        @Override
        public void onTick(long l) {
            String totalTime = TimeUtils.stringForTime((int) l);
            paymentTimeRemaining.setText(totalTime);

        }

        @Override
        public void onFinish() {
            finishActivity();
        }
    };
    /**
     * Created and registered in initData; startWxPay needs it to send the payment request.
     */
    private IWXAPI api;
    private String txt;
    private String orderNo;
    /**
     * Password sheet, created only on the card-payment paths, so each use checks it for null
     * first.
     */
    private PayFragment fragment;
    private String pricePay;

    @Override
    public int getLayoutId() {
        return R.layout.layout_verified_data_alipay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creating and registering with the same app ID must come before startWxPay, whose request
        // carries that ID.
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        api.registerApp(WECHAT_APP_ID);
        // The guard avoids registering twice, which EventBus rejects; onDestroy undoes this
        // registration with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); // 注册eventbus
        }
        tvTitle.setText("实名认证");
        bean = (AuthenticationBean.Authentication) getIntent().getSerializableExtra("bean");
        txt = getIntent().getExtras().getString("type");
        serialNumber = getIntent().getStringExtra("serialNumber");
        orderNo = getIntent().getStringExtra("orderNo");
        pricePay = getIntent().getStringExtra("pricePay");

        // Alipay is shown as selected by default, matching isPay starting as true; a serial number
        // passed in overrides this just below.
        aliPayIv.setImageResource(R.mipmap.select_icon);
        // A serial number in the Intent means a card was chosen earlier, so card payment becomes
        // the default with payWay 4. The code is shown here without the "序列号：" prefix that
        // newTicketList adds later.
        if (!TextUtils.isEmpty(serialNumber)) {
            isCardPay = true;
            payWay = 4;
            tvCardCode.setVisibility(View.VISIBLE);
            tvCardCode.setText(serialNumber);
            otherIv.setImageResource(R.mipmap.ellipse_icon);
            aliPayIv.setImageResource(R.mipmap.ellipse_icon);
        }
        btn_pay.setVisibility(View.VISIBLE);
        backWait.setVisibility(View.GONE);
        // The result dialog is built once here so payOrderStatus can show it later; the spinner
        // from ShowPg is closed at the start of newTicketList, whatever the outcome.
        showPaymentDialog();
        ShowPg();
        // Requests the user's cards; the reply lands in newTicketList.
        getP().newTicketList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public PayPresent newP() {
        return new PayPresent();
    }

    @OnClick({R.id.rl_back, R.id.immediatelyPay, R.id.otherRl, R.id.refreshBt, R.id.aliPayRl, R.id.rl_auth_card, R.id.btn_pay, R.id.rl_wx_pay})
    public void onViewClicked(View view) {
        // The option rows only change selection state, while btn_pay and immediatelyPay act on it;
        // refreshBt asks the server for the order status directly.
        switch (view.getId()) {
            case R.id.rl_back:
                // 返回键
                finish();
                break;
            case R.id.immediatelyPay:
                // 点击立即支付
                if (isCardPay) {
                    fragment = new PayFragment();
                    fragment.setPaySuccessCallBack(this);
                    fragment.show(getSupportFragmentManager(), "Pay");
                } else {
                    if (isPay) {
                        getP().aliPay(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken(),
                                new PayBody(String.valueOf(bean.getOrderNo()), "0", 1));
                    } else {
                        getP().autoPay(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken(),
                                new PayBody(String.valueOf(bean.getOrderNo()), "1", 1));
                    }
                }
                break;
            case R.id.otherRl:
                // 选择其他支付（系统默认支付方式）
                payWay = 2;
                isCardPay = false;
                isPay = false;
                otherIv.setImageResource(R.mipmap.select_icon);
                aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                tvSelected.setVisibility(View.GONE);
                tvCardCode.setVisibility(View.GONE);
                tvCardCode.setText("");
                break;
            case R.id.refreshBt:
                // 点击刷新按钮
                getP().payOrderStatus(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(),
                        String.valueOf(bean.getOrderNo()));
                break;
            case R.id.aliPayRl:
                // 点击支付宝支付
                payWay = 1;
                isCardPay = false;
                isPay = true;
                aliPayIv.setImageResource(R.mipmap.select_icon);
                otherIv.setImageResource(R.mipmap.ellipse_icon);
                ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                tvCardCode.setVisibility(View.GONE);
                tvCardCode.setText("");
                break;
            case R.id.rl_wx_pay:
                // 点击微信支付
                payWay = 0;
                isCardPay = false;
                isPay = false;
                ivWxPay.setImageResource(R.mipmap.select_icon);
                aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                otherIv.setImageResource(R.mipmap.ellipse_icon);
                tvSelected.setVisibility(View.GONE);
                tvCardCode.setVisibility(View.GONE);
                tvCardCode.setText("");
                break;
            case R.id.rl_auth_card:
                // 点击云卡支付
                showCardDialog(cardList);
                break;
            case R.id.btn_pay:
                // 支付按钮
                isClickedPay = true;
                if (isCardPay) {
                    fragment = new PayFragment();
                    fragment.setPaySuccessCallBack(this);
                    fragment.show(getSupportFragmentManager(), "Pay");
                } else {
                    if (payWay == 1) {//支付宝
                        getP().aliPay(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken(),
                                new PayBody(String.valueOf(bean.getOrderNo()), "0", 1));
                    } else if (payWay == 2) {//系统默认
                        getP().autoPay(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken(),
                                new PayBody(String.valueOf(bean.getOrderNo()), "1", 1));
                    } else if (payWay == 0) {//微信
                        getP().wxPay(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken(),
                                new PayBody(String.valueOf(bean.getOrderNo()), "3", 1));
                    }
                }
                break;
        }
    }

    /**
     * 跳转系统默认支付
     */
    public void autoPay(boolean isSuccess, AliPayBean data, NetError error) {
        // Handles the reply to the system-default request. Code 0 with a QR URL opens that URL in
        // WebLoadUrlActivity with type "1" and starts the countdown, while an empty URL only shows
        // the server message. Code -2 logs the user out, other codes show msg, and a network
        // failure shows the error text.
        if (isSuccess) {
            if (data.getCode() == 0) {
                String url = data.getData().getSource_qr_code_url();
                if (url == null || "".equals(url)) {
                    showToast(context, data.getMsg(), 0);
                    return;
                }
                // expire_time is in minutes, so a value of "15" gives 15 × 60 × 1000 = 900000 ms.
                countDown = Long.valueOf(data.getData().getExpire_time()) * 60 * 1000;
                countDownTimer.start();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                readyGo(WebLoadUrlActivity.class, bundle);
            } else if (data != null && data.getCode() == -2) {
                showToast(context, data.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot
                // return here once the user id is cleared.
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();

            } else {
                showToast(context, data.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 获取aliPay回调
     */
    public void aliPay(boolean isSuccess, NewAliPayBean data, NetError error) {
        // Receives replies for both the Alipay choice and the card-password payment, since
        // onInputFinish also calls the presenter's aliPay.
        if (isSuccess) {
            if (data.getCode() == 0) {
                // With card payment, code 0 means the server already completed the charge, so only
                // the result is recorded. Otherwise getData() is an order string handed to the
                // Alipay SDK.
                if (isCardPay) {
                    PreManager.instance(context).saveAuthStatus(1);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSuccess", true);
                    bundle.putBoolean("isGoAuth", isGoAuth);
                    readyGo(PayResultActivity.class, bundle);
                } else {
                    aliPay(data.getData());
                }
            } else if (data != null && data.getCode() == -3) {
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(this);
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View view) {
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        setPayPasswordDialog.dismiss();
                        readyGo(UpdateTransactionPwdActivity.class);
                    }
                });
            } else {
                showToast(context, data.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 微信支付
     */
    public void wxPay(boolean isSuccess, NewAliPayBean data, NetError error) {
        if (isSuccess) {
            // On code 0, getData() is JSON that Gson maps onto WxPayBean, which supplies the
            // signed fields for the WeChat request.
            if (data.getCode() == 0) {//调起微信支付
                if (fragment != null) {
                    fragment.dismiss();
                }
                WxPayBean wxPayBean = new Gson().fromJson(data.getData(), WxPayBean.class);
                startWxPay(wxPayBean);
            } else if (data != null && data.getCode() == -3) {//提示设置支付密码
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(this);
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View view) {
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        setPayPasswordDialog.dismiss();
                        readyGo(UpdateTransactionPwdActivity.class);
                    }
                });
            } else if (data != null) {//提示请求失败
                // Clearing the entered digits lets the user retype the password after a rejected
                // request.
                if (fragment != null) {
                    fragment.clearPassword();
                }
                showToast(context, data.getMsg(), 1);
            }
        } else {//提示请求失败
            if (fragment != null) {
                fragment.clearPassword();
            }
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 调起微信支付
     */
    private void startWxPay(WxPayBean wxPayBean) {
        // Copies the server's signed prepay fields into a PayReq; appId must match the ID
        // registered in initData. The outcome comes back later as a WxPayResultEvent.
        if (wxPayBean == null) {
            return;
        }
        if (fragment != null) {
            fragment.dismiss();
        }
        PayReq request = new PayReq();
        request.appId = WECHAT_APP_ID;
        request.partnerId = wxPayBean.getPartnerId();
        request.prepayId = wxPayBean.getPrepayId();
        request.packageValue = wxPayBean.getPackageValue();
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimeStamp();
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }

    /**
     * 接收微信支付结果的回调
     */
    @Subscribe
    public void onEventMainThread(WxPayResultEvent event) {
        // Success opens the result page with isPay false, which marks the WeChat path (the Alipay
        // handler sends true), stores auth status 1 and closes this screen. Failure and
        // cancellation show the same toast, and other codes are ignored.
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_OK://支付成功
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPay", false);
                bundle.putBoolean("isSuccess", true);
                readyGo(PayResultActivity.class, bundle);
                PreManager.instance(context).saveAuthStatus(1);
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM://支付失败
                showToast(context, "支付失败！", 2);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消支付
                showToast(context, "支付失败！", 2);
                break;
        }
    }

    /**
     * 调起支付宝支付
     */
    private void aliPay(final String orderInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread; the result
        // map is posted to mHandler so the UI work happens on the main thread.
        try {
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            // 在子线程中调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument constructor during activity construction, so it handles messages
     * on the main thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Both branches open PayResultActivity with isPay true; only the "9000" branch marks
            // success and stores auth status 1, and this activity stays open either way.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Bundle bundle = new Bundle();
            if (StringUtils.equals(payResult.getResultStatus(), "9000")) {
                // 9000表示支付成功
                bundle.putBoolean("isPay", true);
                bundle.putBoolean("isSuccess", true);
                readyGo(PayResultActivity.class, bundle);
                PreManager.instance(context).saveAuthStatus(1);
            } else {
                // 其他表示支付失败
                bundle.putBoolean("isSuccess", false);
                bundle.putBoolean("isPay", true);
                readyGo(PayResultActivity.class, bundle);
            }
        }
    };

    @Override
    protected void onRestart() {
        // Runs on return from another screen, such as the QR web page or a payment app. Card
        // payments skip polling because their outcome already came through the aliPay reply; other
        // methods ask the server, answered in payOrderStatus.
        super.onRestart();
        Log.d("onRestart", "onRestart: ");
        isReStart = true;
        if (isCardPay) {
            return;
        } else {
            getP().payOrderStatus(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken(),
                    String.valueOf(bean.getOrderNo()));
        }
    }

    /**
     * 初始化支付结果的弹窗
     */
    private void showPaymentDialog() {
        // The success button leaves for the main screen and the fail button only closes the
        // dialog; any dismissal resets isClickedPay so the dialog will not reappear until pay is
        // pressed again.
        paymentDialog = new PaymentDialog(context);
        paymentDialog.setOnDialogClickListener(new PaymentDialog.OnDialogClickListener() {
            @Override
            public void onPaySuccessClick(View view) {
                paymentDialog.dismiss();
                finishActivity();
            }

            @Override
            public void onPayFailClick(View view) {
                paymentDialog.dismiss();
            }
        });
        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //dialog消失时重置点击支付状态
                isClickedPay = false;
            }
        });
    }

    /**
     * 检查支付状态， 0为未得到支付结果，1为支付成功
     */
    public void payOrderStatus(boolean isSuccess, PayOrderStatus data, NetError error) {
        // Type 0 (pending) shows the dialog only when the user pressed pay and has come back. Type
        // 1 closes the dialog, stores auth status 1 and leaves. A server or network error shows
        // its message and, under the same condition, the dialog if it is not already showing.
        if (isSuccess) {
            if (data.getCode() == 0) {
                int type = data.getData().getType();
                // 0、待支付 1、已支付
                if (type == 0) {
                    if (isReStart && isClickedPay) {
                        paymentDialog.show();
                    }
                } else if (type == 1) {
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                    }
                    PreManager.instance(context).saveAuthStatus(1);
                    finishActivity();
                }

            } else {
                showToast(context, data.getMsg(), 1);
                if (isReStart && !paymentDialog.isShowing() && isClickedPay) {
                    paymentDialog.show();
                }
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
            if (isReStart && !paymentDialog.isShowing() && isClickedPay) {
                paymentDialog.show();
            }
        }
    }

    public void newTicketList(boolean isSuccess, NewCardBean data, NetError error) {
        // Closes the spinner opened in initData before any branch, so it goes away on failure too.
        DismissPg();
        if (isSuccess) {
            if (data.getCode() == 0) {
                // Clearing before addAll keeps a repeated request from duplicating cards.
                cardList.clear();
                cardList.addAll(data.getData());
                // Any card makes card payment the default over Alipay, without changing payWay.
                if (cardList.size() != 0) {
                    isCardPay = true;
                    isPay = false;
                    tvCardCode.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(serialNumber)){
                        serialNumber = cardList.get(0).getSerialNumber();
                    }
                    // Keeps the index of the last card whose serial matches; with no match,
                    // cardPosition keeps its previous value, -1 at first.
                    for (int i = 0; i < cardList.size(); i++) {
                        if (serialNumber.equals(cardList.get(i).getSerialNumber())) {
                            cardPosition = i;
                        }
                    }
                    tvCardCode.setText("序列号：" + serialNumber);
                    otherIv.setImageResource(R.mipmap.ellipse_icon);
                    aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                    // Marks the matching card with select status 1 and the rest with 0 on the same
                    // objects later handed to NewCardDialog.
                    if (!TextUtils.isEmpty(serialNumber)) {
                        for (NewCardBean.DataBean item : cardList) {
                            if (serialNumber.equals(item.getSerialNumber())) {
                                item.setSelectStatus(1);
                            } else {
                                item.setSelectStatus(0);
                            }
                        }
                    }
                }
            } else {
                showToast(context, data.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 展示可用卡券列表弹窗
     */
    private void showCardDialog(List<NewCardBean.DataBean> data) {
        // The listener stores position and number even when the number is empty; only a non-empty
        // number closes the dialog and switches to card payment with payWay 3.
        NewCardDialog cardDialog = new NewCardDialog(context, data, cardPosition, serialNumber);
        cardDialog.show();
        cardDialog.setOnSureClickListener(new NewCardDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view, String number, int position) {
                cardPosition = position;
                serialNumber = number;
                if (!TextUtils.isEmpty(number)) {
                    cardDialog.dismiss();
                    tvCardCode.setVisibility(View.VISIBLE);
                    tvCardCode.setText("序列号：" + number);
                    payWay = 3;
                    isCardPay = true;
                    aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                    otherIv.setImageResource(R.mipmap.ellipse_icon);
                    ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                }

            }
        });
    }

    /**
     * Opens MainActivity on its "mine" tab in a cleared task, then finishes, so no payment screen
     * stays reachable with Back.
     */
    private void finishActivity() {
        startActivity(new Intent(context, MainActivity.class).putExtra("goType", "mine")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops WeChat result events from reaching a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onInputFinish(String password) {
        // Called by PayFragment once the password is fully entered; it closes the sheet and sends
        // the card payment as type "6" with the password and serialNumber, whose reply goes to the
        // aliPay callback.
        if (fragment != null) {
            fragment.dismiss();
        }
        getP().aliPay(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                new PayBody(String.valueOf(bean.getOrderNo()), "6", password,
                        serialNumber, 1));
    }
}
