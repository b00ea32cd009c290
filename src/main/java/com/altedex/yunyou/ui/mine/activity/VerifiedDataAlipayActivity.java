/*
 * Runs the checkout screen for the real-name authentication payment, where the user pays for the
 * order passed in the intent with a card from their list, Alipay, WeChat Pay, or the flow that
 * goes through paySignYszfb. initData reads the order and asks the presenter for the user's cards,
 * and newTicketList then defaults to card payment when any card exists. Click handlers and the
 * card dialog set payWay and isCardPay, which btn_pay reads to choose a presenter call, and the
 * presenter answers through the public callback methods. Alipay results come back through mHandler
 * from a worker thread, WeChat results through an EventBus event, and other outcomes through
 * order-status queries made in onRestart.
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
import android.view.inputmethod.InputMethodManager;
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
import com.altedex.yunyou.mobel.PaySignWxBean;
import com.altedex.yunyou.mobel.mall.AlipayBean;
import com.altedex.yunyou.present.VerifiedDataPayPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PayPwdView.InputCallBack so that the PayFragment opened for card payment hands the
 * entered password back through onInputFinish.
 */
public class VerifiedDataAlipayActivity extends XActivity<VerifiedDataPayPresent> implements PayPwdView.InputCallBack {

    @BindView(R.id.aliPayIv)
    ImageView aliPayIv;
    @BindView(R.id.aliPayRl)
    RelativeLayout aliPayRl;
    @BindView(R.id.otherIv)
    ImageView otherIv;
    @BindView(R.id.otherRl)
    RelativeLayout otherRl;
    @BindView(R.id.tv_need_amount_wait)
    TextView tvPayMoney;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.paymentTimeRemaining)
    TextView paymentTimeRemaining;
    @BindView(R.id.backWait)
    LinearLayout backWait;
    @BindView(R.id.waitPay)
    RelativeLayout waitPay;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_card_code)
    TextView tvCardCode;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    private String txt;
    /**
     * The order from the "bean" extra. Every payment and status request sends its order number, so
     * the screen depends on that extra being present.
     */
    AuthenticationBean.Authentication bean;
    DecimalFormat format = new DecimalFormat("0.00");
    /**
     * isPay chooses between Alipay (true) and the paySignYszfb request (false), but only on the
     * immediatelyPay path. isGoAuth is passed unchanged to the result screens.
     */
    private boolean isPay = true,isGoAuth = true;
    private static final int ALIPAY_FLAG = 1;
    private String serialNumber;
    /**
     * cardPosition stays -1 until a card in cardList matches serialNumber. count holds the number
     * of cards, which the labels show after a non-card method is picked.
     */
    private int cardPosition = -1, count;
    /**
     * When true, both pay buttons open PayFragment to ask for a password instead of calling a
     * presenter payment method, and onRestart skips the status query.
     */
    private boolean isCardPay;
    /**
     * Each successful newTicketList clears and refills this list. The same list instance is passed
     * to NewCardDialog.
     */
    private List<NewCardBean.DataBean> cardList = new ArrayList<>();
    private PayFragment fragment;
    @BindView(R.id.rl_auth_card)
    RelativeLayout rlAuthCard;

    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    private IWXAPI api;
    /**
     * isReStart and isClickedPay together control when payOrderStatus shows paymentDialog. Both
     * must be true: the activity has come back to the foreground after btn_pay was pressed.
     * Dismissing the dialog clears isClickedPay again.
     */
    private boolean isReStart = false;
    private boolean isClickedPay = false;
    private String orderNo;
    private PaymentDialog paymentDialog;
    private boolean isStopTimer = false;
    @BindView(R.id.iv_auth_card)
    ImageView ivAuthCard;
    private String pricePay;
    private int pollNum;
    /**
     * -1 means nothing chosen, 0 is WeChat, 1 is Alipay, 2 is paySignYszfb, 3 is a card picked in
     * the dialog, and 4 is a card passed in through the intent.
     */
    private int payWay = -1;
    private static long countDown = 0;

    /**
     * Counts down 900 * 1000 ms, which is 15 minutes, in one-second ticks. Each tick writes the
     * remaining time to paymentTimeRemaining, for example TimeUtils.stringForTime(61000) when 61 s
     * are left. When the countdown ends, finishActivity sends the user back to the main screen.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(900 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = TimeUtils.stringForTime((int) millisUntilFinished);
            paymentTimeRemaining.setText(time);
        }

        @Override
        public void onFinish() {
            finishActivity();
        }
    };


    /**
     * Created in a field initializer while the activity is being built, so the no-argument Handler
     * binds to that thread's looper. That lets the Alipay worker thread hand its result back to
     * this thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //调起支付宝返回的结果
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Bundle bundle = new Bundle();
            // Only a resultStatus of "9000" takes the success branch, which also stores auth
            // status 1 locally. Every other status opens the same result screen with isSuccess
            // false.
            if (StringUtils.equals(payResult.getResultStatus(), "9000")) {
                bundle.putBoolean("isPay",true);
                bundle.putBoolean("isSuccess",true);
                readyGo(PayResultActivity.class,bundle);
                PreManager.instance(context).saveAuthStatus(1);

            } else {
                bundle.putBoolean("isSuccess",false);
                bundle.putBoolean("isPay",true);
                readyGo(PayResultActivity.class,bundle);
            }
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before startWxPay, which sends its request through this api object.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // EventBus throws if the same subscriber registers twice, so registration is guarded here.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("实名认证");
        bean = (AuthenticationBean.Authentication)getIntent().getSerializableExtra("bean");
        txt = getIntent().getExtras().getString("type");
        serialNumber = getIntent().getStringExtra("serialNumber");
        orderNo = getIntent().getStringExtra("orderNo");
        pricePay = getIntent().getStringExtra("pricePay");
        // A serial number in the intent preselects card payment, with payWay 4, and clears the
        // check marks on the Alipay and other rows.
        if (!TextUtils.isEmpty(serialNumber)){
            isCardPay = true;
            payWay = 4;
            tvCardCode.setVisibility(View.VISIBLE);
            tvCardCode.setText(serialNumber);
            otherIv.setImageResource(R.mipmap.ellipse_icon);
            aliPayIv.setImageResource(R.mipmap.ellipse_icon);

        }
        btn_pay.setVisibility(View.VISIBLE);
        backWait.setVisibility(View.GONE);
        btn_pay.setText("立即支付¥" + pricePay);

        // Only builds and wires paymentDialog. It is shown later, from payOrderStatus.
        showPaymentDialog();
        // The progress indicator shown here is hidden in newTicketList, which receives the result
        // of the request on the next line.
        ShowPg();
        getP().newTicketList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
    }

    @Override
    public VerifiedDataPayPresent newP() {
        return new VerifiedDataPayPresent();
    }

    @OnClick({R.id.refreshBt, R.id.aliPayRl, R.id.otherRl, R.id.immediatelyPay, R.id.btn_pay, R.id.rl_back,
            R.id.rl_auth_card,R.id.rl_wx_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.refreshBt://刷新  查询订单状态  isPay
                // The answer arrives in yspayShopOrderStatus.
                getP().yspayShopOrderStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));
                break;
            case R.id.rl_auth_card:
                showCardDialog(cardList);
                break;
            case R.id.btn_pay:
                isClickedPay = true;
                // Card payment never calls a payment method directly. The password is collected
                // first, and onInputFinish then submits it.
                if (isCardPay) {
                    fragment = new PayFragment();
                    fragment.setPaySuccessCallBack(this);
                    fragment.show(getSupportFragmentManager(), "Pay");
                }else{
                    // payWay 3 and 4 are only ever set together with isCardPay true, so this chain
                    // only sees -1, 0, 1 or 2.
                    if (payWay == -1) {
                        showToast(context, "请选择支付方式", 1);
                        return;
                    }
                    if (payWay == 1) {
                        getP().aliPay(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));
                    }else if (payWay == 2) {
                        getP().paySignYszfb(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));
                    }else if (payWay == 0) {
                        getP().wxPay(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));
                    }
                }
                break;
            case R.id.immediatelyPay:
                if (isCardPay) {
                    fragment = new PayFragment();
                    fragment.setPaySuccessCallBack(this);
                    fragment.show(getSupportFragmentManager(), "Pay");
                } else {
                    if (isPay) {//支付宝支付
                        getP().aliPay(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));

                    } else {//其他支付--云闪付
                        getP().paySignYszfb(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));
                    }
                }
                break;
            // Each payment-method row turns off card state, so btn_pay takes the non-card path at
            // the full price pricePay and the card serial is hidden. serialNumber and cardPosition
            // are kept, so reopening the card dialog still shows the last choice.
            case R.id.aliPayRl:
                payWay = 1;
                isCardPay = false;
                isPay = true;
                // With 3 cards, the label becomes "3张可用".
                tvSelected.setText(count + "张可用");
                btn_pay.setText("立即支付¥" + pricePay);
                tvPayMoney.setText("¥" + pricePay);
                aliPayIv.setImageResource(R.mipmap.select_icon);
                otherIv.setImageResource(R.mipmap.ellipse_icon);
                ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                tvCardCode.setVisibility(View.GONE);
                tvCardCode.setText("");
                break;
            case R.id.otherRl:
                payWay = 2;
                isCardPay = false;
                isPay = false;
                tvSelected.setText(count + "张可用");
                tvPayMoney.setText("¥" + pricePay);
                btn_pay.setText("立即支付¥" + pricePay);
                otherIv.setImageResource(R.mipmap.select_icon);
                aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                tvCardCode.setVisibility(View.GONE);
                tvCardCode.setText("");
                break;
            case R.id.rl_wx_pay:
                payWay = 0;
                isCardPay = false;
                isPay = false;
                tvSelected.setText(count + "张可用");
                tvPayMoney.setText("¥" + pricePay);
                btn_pay.setText("立即支付¥" + pricePay);
                ivWxPay.setImageResource(R.mipmap.select_icon);
                aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                otherIv.setImageResource(R.mipmap.ellipse_icon);
                tvCardCode.setVisibility(View.GONE);
                tvCardCode.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 状态查询
     *
     * @param result 状态结果
     */
    public void yspayShopOrderStatus(boolean result, PayOrderStatus bean, String msg) {
        // Only code 0 leads anywhere. It opens YSPayResultActivity, stores auth status 1 and
        // closes this screen. Other codes change nothing and show no message.
        DismissPg();
        if (result) {
            if (bean.getCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPay",true);
                bundle.putBoolean("isSuccess",true);
                bundle.putBoolean("isGoAuth",isGoAuth);
                readyGo(YSPayResultActivity.class,bundle);
                PreManager.instance(context).saveAuthStatus(1);
                finish();
            }

        } else {
            showToast(context, msg, 1);
        }
    }

    /**
     * 获取二维码
     *
     * @param result
     * @param bean
     */
    public void paySignYszfb(boolean result, AliPayBean bean, String msg) {
        DismissPg();
        if (result) {
            if (bean.getCode() == 0) {
                // The returned QR-code URL is opened in WebLoadUrlActivity. An empty or null URL
                // only shows the server message.
                String content = bean.getData().getSource_qr_code_url();
                if (content != null && !"".equals(content)) {//不为空

                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    bundle.putString("url",content);
                    readyGo(WebLoadUrlActivity.class,bundle);
                    isStopTimer = false;
                    pollNum = 0;
                }else{
                    showToast(context, bean.getMsg(), 0);
                }
            }else if (bean != null && bean.getCode() == -1) {
                this.showToast(context, bean.getMsg(), 2);
            }else if (bean != null && bean.getCode() == -3) {
                // Closes the static PayFragment.dialog before showing the prompt whose confirm
                // button opens UpdateTransactionPwdActivity.
                PayFragment.dialog.dismiss();
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(this);
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(v -> {
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    setPayPasswordDialog.dismiss();
                    readyGo(UpdateTransactionPwdActivity.class);
                });
            }else if (bean != null && bean.getCode() == 1) {
                // Code 1 opens YSPayResultActivity without extras and closes this screen.
                readyGo(YSPayResultActivity.class);
                this.finish();
            }else if(bean != null){
                this.showToast(context, bean.getMsg(), 1);
            }

        } else {
            this.showToast(context, msg, 2);

        }
    }

    public void aliPay(boolean result, AlipayBean bean, NetError error) {
        if (result) {
            // With card payment, code 0 goes straight to the success page with no SDK step.
            // Otherwise bean.getData() is the order string handed to the Alipay SDK.
            if (bean.getCode() == 0) {
                if (isCardPay) {
                    PreManager.instance(context).saveAuthStatus(1);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSuccess",true);
                    bundle.putBoolean("isGoAuth",isGoAuth);
                    readyGo(PayResultActivity.class,bundle);
                } else {
                    aliPay(bean.getData());
                }
            }else if (bean != null && bean.getCode() == -3) {
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(this);
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        setPayPasswordDialog.dismiss();
                        readyGo(UpdateTransactionPwdActivity.class);
                    }
                });
            }else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Result of the presenter's WeChat request. Code 0 carries the signed fields that startWxPay
     * needs.
     */
    public void wxPayOrder(boolean result, PaySignWxBean bean, NetError error) {
        if (result) {
            if (bean.getCode() == 0) {
                if (fragment!=null){
                    fragment.dismiss();
                }
                startWxPay(bean);
            }else if (bean != null && bean.getCode() == -3) {
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(this);
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        setPayPasswordDialog.dismiss();
                        readyGo(UpdateTransactionPwdActivity.class);
                    }
                });
            }else {
                // On any failure the typed password is cleared, so the user can enter it again in
                // the same sheet.
                if (fragment != null) {
                    fragment.clearPassword();
                }
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            if (fragment != null) {
                fragment.clearPassword();
            }
            showToast(context, error.getErrorMessage(), 2);
        }

    }

    /**
     * Reached after onInputFinish submits a card payment. It branches the same way as the Alipay
     * callback: success page, set-password prompt, or a toast.
     */
    public void aliPayCard(boolean result, NewAliPayBean bean, NetError error) {
        if (result) {
            if (bean.getCode() == 0) {
                if (isCardPay) {
                    PreManager.instance(context).saveAuthStatus(1);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSuccess",true);
                    bundle.putBoolean("isGoAuth",isGoAuth);
                    readyGo(PayResultActivity.class,bundle);
                } else {
                    aliPay(bean.getData());
                }
            }else if (bean != null && bean.getCode() == -3) {
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(this);
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        setPayPasswordDialog.dismiss();
                        readyGo(UpdateTransactionPwdActivity.class);
                    }
                });
            }else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * 调起微信支付
     */
    private void startWxPay(PaySignWxBean bean) {
        if (bean==null){
            return;
        }
        if (fragment != null) {
            fragment.dismiss();
        }
        // Copies each signed field from the server response into the SDK request unchanged.
        PayReq req = new PayReq();
        req.appId = bean.getData().getAppid();
        req.partnerId = bean.getData().getPartnerid();
        req.prepayId = bean.getData().getPrepayid();
        req.packageValue = bean.getData().getPackageX();
        req.nonceStr = bean.getData().getNoncestr();
        req.timeStamp = bean.getData().getTimestamp();
        req.sign = bean.getData().getSign();
        // sendReq returns at once. The final result comes back later as a WxPayResultEvent.
        api.sendReq(req);
    }

    /**
     * No threadMode is given, so EventBus delivers this event on whichever thread posts it.
     */
    @Subscribe
    public void onEventMainThread(WxPayResultEvent event) {
        // Error codes other than the three listed are ignored. Failure and user cancel show the
        // same toast.
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_OK://支付成功
                Bundle bundle = new Bundle();
                // isPay is false on this WeChat path and true on the Alipay path in mHandler.
                bundle.putBoolean("isPay",false);
                bundle.putBoolean("isSuccess",true);
                readyGo(PayResultActivity.class,bundle);
                PreManager.instance(context).saveAuthStatus(1);
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM://支付失败
                showToast(context, "支付失败！", 2);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                showToast(context, "支付失败！", 2);
                break;
        }
    }

    /**
     * 支付宝支付业务
     */
    private void aliPay(final String payInfo) {
        try {
            // payV2 blocks until the SDK returns, so it runs on a new thread, and the result map
            // is sent to mHandler.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(payInfo, true);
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



    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("onRestart", "onRestart: ");
        isReStart = true;
        if (isCardPay){
            return;
        }
        getP().yspayShopOrderStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(bean.getOrderNo()));
    }
    private void showPaymentDialog() {
        paymentDialog = new PaymentDialog(context);
        // Choosing success in the dialog leaves this screen through finishActivity. Choosing
        // failure only closes the dialog, so the user can pay again.
        paymentDialog.setOnDialogClickListener(new PaymentDialog.OnDialogClickListener() {
            @Override
            public void onPayFailClick(View view) {
                paymentDialog.dismiss();
            }

            @Override
            public void onPaySuccessClick(View view) {
                paymentDialog.dismiss();
                finishActivity();
            }
        });
        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing isClickedPay here stops payOrderStatus from showing the dialog again
                // until btn_pay is pressed once more.
                isClickedPay = false;
            }
        });
    }

    /**
     * The dialog is only shown after a restart that followed a pay click. On failure it is also
     * skipped if it is already showing.
     */
    public void payOrderStatus(boolean b, PayOrderStatus data, NetError error){
        if (b){
            if (data.getCode()==0){
                int type = data.getData().getType();
                // Type 0 leaves the order open and may show paymentDialog. Type 1 closes the
                // dialog, stores auth status 1 and returns to the main screen.
                if (type==0){
                    if (isReStart && isClickedPay)
                        paymentDialog.show();
                }else if (type==1){
                    if (paymentDialog!=null)
                        paymentDialog.dismiss();
                    PreManager.instance(context).saveAuthStatus(1);
                    finishActivity();
                }
            }else {
                showToast(context,data.getMsg(), 1);
                if (isReStart && !paymentDialog.isShowing() && isClickedPay)
                    paymentDialog.show();
            }
        }else {
            showToast(context, error.getErrorMessage(), 2);
            if (isReStart && !paymentDialog.isShowing() && isClickedPay)
                paymentDialog.show();
        }
    }


    /**
     * Result of the card-list request made in initData. It also hides the progress indicator that
     * initData showed.
     */
    public void newTicketList(boolean bl, NewCardBean data, NetError error) {
        DismissPg();
        if (bl) {//true请求成功
            if (data.getCode() == 0) {
                cardList.clear();
                cardList.addAll(data.getData());
                // When any card exists, card payment becomes the default at ¥0.0 and the other
                // rows are shown unchecked.
                if (cardList.size() > 0) {
                    isCardPay = true;
                    isPay = false;
                    tvPayMoney.setText("¥0.0");
                    btn_pay.setText("立即支付¥0.0");
                    count = cardList.size();
                    tvSelected.setText("已选");
                    tvCardCode.setVisibility(View.VISIBLE);
                    // Example: with cards A, B and C and no serial in the intent, serialNumber
                    // becomes A, cardPosition becomes 0, A gets selectStatus 1, and B and C get 0.
                    if (TextUtils.isEmpty(serialNumber)){
                        serialNumber = cardList.get(0).getSerialNumber();
                    }
                    // If several cards share the serial, the last match wins. If none match,
                    // cardPosition keeps its earlier value.
                    for (int i = 0; i < cardList.size(); i++) {
                        if (serialNumber.equals(cardList.get(i).getSerialNumber())) {
                            cardPosition = i;
                        }
                    }
                    tvCardCode.setText("序列号：" + serialNumber);
                    otherIv.setImageResource(R.mipmap.ellipse_icon);
                    aliPayIv.setImageResource(R.mipmap.ellipse_icon);

                    if (!TextUtils.isEmpty(serialNumber)) {
                        for (NewCardBean.DataBean li : cardList) {
                            if (serialNumber.equals(li.getSerialNumber())) {
                                li.setSelectStatus(1);
                            } else {
                                li.setSelectStatus(0);
                            }
                        }
                    }


                } else {
                    tvPayMoney.setText("¥" + pricePay);
                    btn_pay.setText("立即支付¥" + pricePay);
                    tvSelected.setText("无可用");
                    tvSelected.setTextColor(getResources().getColor(R.color.white));
                    tvSelected.setBackground(getResources().getDrawable(R.drawable.shape_round3_f3f3f3));

                }

            } else {
                showToast(context, data.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    private void showCardDialog(List<NewCardBean.DataBean> list) {
        // The dialog receives the current position and serial so it can mark the card chosen last.
        NewCardDialog cardDialog = new NewCardDialog(context, list,cardPosition,serialNumber);
        cardDialog.show();
        cardDialog.setOnSureClickListener(new NewCardDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View v, String serialNumberCard, int position) {
                // Position and serial are stored even when the chosen serial is empty. In that
                // case the dialog stays open and the rest of the screen is unchanged.
                cardPosition = position;
                serialNumber = serialNumberCard;
                if (!TextUtils.isEmpty(serialNumber)){
                    cardDialog.dismiss();
                    tvCardCode.setVisibility(View.VISIBLE);
                    tvCardCode.setText("序列号：" + serialNumber);
                    // payWay 3 marks a card picked here, as opposed to 4 for one passed in through
                    // the intent.
                    payWay = 3;
                    isCardPay = true;
                    tvSelected.setText("已选");
                    tvPayMoney.setText("¥0.0");
                    btn_pay.setText("立即支付¥0.0");
                    aliPayIv.setImageResource(R.mipmap.ellipse_icon);
                    otherIv.setImageResource(R.mipmap.ellipse_icon);
                    ivWxPay.setImageResource(R.mipmap.ellipse_icon);
                }

            }
        });
    }
    /**
     * 结束跳转到主页我的
     */
    private void finishActivity() {
        // NEW_TASK together with CLEAR_TASK clears the whole back stack, so MainActivity opens
        // alone, on its "mine" page.
        startActivity(new Intent(context, MainActivity.class).putExtra("goType", "mine").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onInputFinish(String passWord) {
        if (fragment != null) {
            fragment.dismiss();
        }
        getP().aliPayCard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                new PayBody(String.valueOf(bean.getOrderNo()), "6",passWord, serialNumber, 1));

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_verified_data_alipay;
    }


    /**
     * 隐藏键盘
     */
    private void hideWindowSoftInput() {
        // The task runs once on the Timer's background thread after 50 ms, and cancel lets that
        // thread end. peekDecorView returns null before the window has a decor view, and the null
        // check covers that case.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard every time the screen comes to the foreground, including the return
        // from the password sheet or from other apps.
        hideWindowSoftInput();
    }
}
