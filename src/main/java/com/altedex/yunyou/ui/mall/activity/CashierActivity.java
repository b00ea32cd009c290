/*
 * Runs the checkout screen for one order. initData reads the order number, price, optional points,
 * remaining time and VIP flag from the intent, fills in the amount labels and starts a
 * once-a-second countdown. The user picks one of three payment ways. For VIP orders the pay button
 * requests a signed payment at once, while other orders first ask the presenter for the remaining
 * time. The signing results either launch the WeChat SDK, run Alipay's PayTask on a worker thread,
 * or open a QR page in WebLoadUrlActivity. Success arrives through a WxPayResultEvent, the Alipay
 * Handler, or a status query made when the screen restarts, and each path opens
 * PaymentSuccessfulAty and finishes the screen.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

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
import com.altedex.yunyou.ui.mall.view.OrderCancelDialog;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.event.FreshVipDataEvent;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.util.CountDownUtils;
import com.altedex.yunyou.util.StringUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单 收银台界面
 */
public class CashierActivity extends XActivity<CashierPresent> implements PayPwdView.InputCallBack {


  @BindView(R.id.tv_title_common) TextView tvTitle;
  @BindView(R.id.tv_surplus_minute) TextView tvSurplusMinute;
  @BindView(R.id.tv_surplus_second) TextView tvSurplusSecond;
  @BindView(R.id.tv_need_amount_wait) TextView tvNeedAmountWait;
  @BindView(R.id.tv_need_amount_normal) TextView tvNeedAmountNormal;
  @BindView(R.id.iv_wx_pay) ImageView ivWxPay;
  @BindView(R.id.rl_wx_pay) RelativeLayout rlWxPay;
  @BindView(R.id.iv_alipay) ImageView ivAlipay;
  @BindView(R.id.rl_alipay) RelativeLayout rlAlipay;
  @BindView(R.id.iv_other_pay) ImageView ivOtherPay;
  @BindView(R.id.rl_other_pay) RelativeLayout rlOtherPay;
  @BindView(R.id.btn_pay) Button btnPay;
  @BindView(R.id.rl_wait_pay) RelativeLayout rlWaitPay;
  @BindView(R.id.ll_surplus_minute) LinearLayout llSurplusMinute;

  /**
   * Tags the Alipay result message. handleMessage reads only msg.obj, not this value.
   */
  private static final int ALIPAY_FLAG = 1;

  private String orderNo;
  private double price;
  private String goodsIntegral;
  /**
   * Held in milliseconds, since startCountDown divides it by 1000. It starts from the intent extra
   * and is later replaced by the server value in getRemainingTime.
   */
  private long remainingTime;
  private Timer timer;
  private Timer timerTask;
  private boolean isStopTimer = false;//是否停止计时
  private int pollNum;
  private PayFragment fragment;

  private int payWay = 0;//支付方式：0：未选支付方式，1：微信支付，2：支付宝支付，3：其他支付
  private IWXAPI api;

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      PayResult payResult = new PayResult((Map<String, String>) msg.obj);

      /**
       * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
       */
      String resultStatus = payResult.getResultStatus();
      // Only the status "9000" is acted on. Any other status leaves the screen open without a
      // message.
      if (StringUtils.equals(resultStatus, "9000")) {
        // Cart list, cart count and VIP data are refreshed before the screen moves on. The WeChat
        // path does the same.
        EventBus.getDefault().post(new FreshShopCarListEvent());
        EventBus.getDefault().post(new FreshShopCarNumEvent());
        EventBus.getDefault().post(new FreshVipDataEvent());

        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        readyGo(PaymentSuccessfulAty.class, bundle);
        finish();
      }
    }
  };
  /**
   * This object is shared between the countdown timer thread, which advances it, and the UI
   * runnable, which reads its minute and second.
   */
  private CountDownUtils countDownUtils = new CountDownUtils();
  private Dialog cashierDialog;
  private boolean isVip = false;


  @Override
  public int getLayoutId() {
    return R.layout.mall_aty_cashier;
  }



  @Override
  public void initData(Bundle savedInstanceState) {
    tvTitle.setText("收银台");
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    //注册微信支付reg id
    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    api.registerApp("YOUR_WX_APP_ID");

    orderNo = getIntent().getStringExtra("orderNo");
    // A missing price shows as 0.0, and a missing remainingTime gives a countdown from zero.
    price = getIntent().getDoubleExtra("price", 0.00);
    remainingTime = getIntent().getLongExtra("remainingTime", 0);
    goodsIntegral = getIntent().getStringExtra("goodsIntegral");
    isVip = getIntent().getBooleanExtra("isVip", false);
    // With price 12.5 and points "100", both labels read "¥12.5+100积分" and the button has no
    // amount. Without points the labels read "¥12.5" and the button reads "立即支付¥12.5". Because a
    // double is concatenated, 12 shows as "12.0".
    if(!TextUtils.isEmpty(goodsIntegral)){
      tvNeedAmountWait.setText("¥" + price + "+" + goodsIntegral + "" +
              "积分");
      tvNeedAmountNormal.setText("¥" + price + "+" + goodsIntegral +
              "积分");
      btnPay.setText("立即支付");
    }else{
      tvNeedAmountWait.setText("¥" + price);
      tvNeedAmountNormal.setText("¥" + price);
      btnPay.setText("立即支付¥" + price);
    }
    // VIP orders hide the countdown row and the third payment option.
    if(isVip){
      llSurplusMinute.setVisibility(View.GONE);
      rlOtherPay.setVisibility(View.GONE);
    }else {
      rlOtherPay.setVisibility(View.VISIBLE);
    }
    timer = new Timer();
    timerTask = new Timer();

    // Must come after timerTask is created, because the countdown is scheduled on it.
    startCountDown();
  }

  public void getRemainingTime(String orderNo) {
    // Sends the user id, token and order number to the presenter. The three-argument
    // getRemainingTime below has the same name and handles the reply.
    getP().getRemainingTime(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
  }

  @Override
  public CashierPresent newP() {
    return new CashierPresent();
  }


  @Override
  protected void onRestart() {
    super.onRestart();

    //查询订单支付状态
    getP().yspayShopOrderStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
  }

  private void timeTask() {

    ShowPg();
    getP().yspayShopOrderStatus(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);

  }

  @OnClick({R.id.rl_back, R.id.rl_wx_pay, R.id.rl_alipay,R.id.rl_other_pay, R.id.btn_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        cashierDialog();
        break;
      case R.id.rl_wx_pay:
        // Each option marks its own icon as selected and resets the other two, so only one icon
        // looks selected and payWay matches it.
        ivWxPay.setImageResource(R.mipmap.select_icon);
        ivAlipay.setImageResource(R.mipmap.ellipse_icon);
        ivOtherPay.setImageResource(R.mipmap.ellipse_icon);
        payWay = 1;
        break;
      case R.id.rl_alipay:
        ivAlipay.setImageResource(R.mipmap.select_icon);
        ivWxPay.setImageResource(R.mipmap.ellipse_icon);
        ivOtherPay.setImageResource(R.mipmap.ellipse_icon);
        payWay = 2;
        break;
      case R.id.rl_other_pay:
        ivOtherPay.setImageResource(R.mipmap.select_icon);
        ivAlipay.setImageResource(R.mipmap.ellipse_icon);
        ivWxPay.setImageResource(R.mipmap.ellipse_icon);
        payWay = 3;
        break;
      case R.id.btn_pay:
        // VIP orders skip the remaining-time check and sign straight away.
        if(isVip){
          if(payWay == 0){
            showToast(context, "请选择支付方式！", 1);
          }else {
            // The progress indicator is shown before signing, and each signing callback dismisses
            // it first.
            ShowPg();
            if (payWay == 1) {//微信支付
              getP().paySignWx(PreManager.instance(context).getUserId(),
                      PreManager.instance(context).getToken(), orderNo);


            } else if (payWay == 2) {//支付宝支付
              getP().paySignAlipay(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);


            }else if(payWay ==3){//扫码支付
              getP().paySignYszfb(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
            }
          }
        }else {
          // Non-VIP orders sign only after the server confirms that time is left. Both the
          // payment-way check and the signing happen in the reply.
          getRemainingTime(orderNo);
        }
        break;
    }
  }

  public void getRemainingTime(boolean isSuccess, RemainingTimeBean remainingTimeBean, String msg) {
    if (isSuccess) {
      remainingTime = Long.valueOf(remainingTimeBean.getData());//订单剩余支付时间
      // Zero or less means the order has expired. The non-cancelable dialog below stays up until
      // its button is pressed, and the screen itself stays open.
      if (remainingTime > 0) {
        if (payWay == 0) {
          showToast(context, "请选择支付方式！", 1);
        } else {
          ShowPg();
          if (payWay == 1) {//微信支付
            getP().paySignWx(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken(), orderNo);


          } else if (payWay == 2) {//支付宝支付
            getP().paySignAlipay(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);


          } else if (payWay == 3) {//扫码支付
            getP().paySignYszfb(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
          }
        }
      } else {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cashier, null);
        Button btnConfig = dialogView.findViewById(R.id.btn_config);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // Stored in the cashierDialog field. The leave-confirmation in cashierDialog() uses its
        // own local with the same name, not this field.
        cashierDialog = builder.create();
        cashierDialog.setCancelable(false);
        cashierDialog.show();

        btnConfig.setOnClickListener(v -> {
          cashierDialog.dismiss();
        });
      }
    } else {
      DismissPg();
      showToast(context, msg, 2);
    }
  }


  private void startCountDown() {
    // The countdown works in whole seconds, so 125000 ms starts it at 125 seconds.
    countDownUtils.initData(remainingTime / 1000);
    // Runs on the Timer's own thread right away and then every 1000 ms. The task cancels itself
    // once secondNotAlready turns false.
    timerTask.schedule(new TimerTask() {
      @Override
      public void run() {
        if (countDownUtils.secondNotAlready) {
          countDownUtils.startCount();
          //刷新界面时间
          freshTimeUI();

        } else {
          this.cancel();
        }
      }
    }, 0, 1000);
  }

  private void freshTimeUI() {
    // TimerTask code runs off the main thread, and views may only be changed on the main thread.
    context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Pads to two digits, so a minute of 2 and a second of 5 show as "02" and "05".
        if (countDownUtils.minute < 10) {
          tvSurplusMinute.setText("0" + countDownUtils.minute);
        } else {
          tvSurplusMinute.setText(countDownUtils.minute + "");
        }

        if (countDownUtils.second < 10) {
          tvSurplusSecond.setText("0" + countDownUtils.second);
        } else {
          tvSurplusSecond.setText(countDownUtils.second + "");
        }
      }
    });
  }

  private static long countDown;

  private void goPayWx(PaySignWxBean payWxRequest) {
    // A null signing result does nothing. The outcome of a sent request comes back later as a
    // WxPayResultEvent.
    if(payWxRequest ==null){
      return;
    }
    PayReq request = new PayReq();

    request.appId = payWxRequest.getData().getAppid();
    request.partnerId = payWxRequest.getData().getPartnerid();
    request.prepayId = payWxRequest.getData().getPrepayid();
    request.packageValue = payWxRequest.getData().getPackageX();
    request.nonceStr = payWxRequest.getData().getNoncestr();
    request.timeStamp = payWxRequest.getData().getTimestamp();
    request.sign = payWxRequest.getData().getSign();
    // Hands the signed request to the WeChat SDK through the api registered in initData.
    api.sendReq(request);
  }
  private void goAliPay(String orderInfo) {
    try {

      // payV2 blocks until the user finishes in Alipay, which is why it runs on its own thread and
      // returns its result map through mHandler.
      Runnable payRunnable = () -> {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(context);
        // 调用支付接口，获取支付结果
        Map<String, String> alipayResult = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = ALIPAY_FLAG;
        msg.obj = alipayResult;
        mHandler.sendMessage(msg);
      };

      // 必须异步调用
      Thread payThread = new Thread(payRunnable);
      payThread.start();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void paySignWx(boolean isSuccess, PaySignWxBean paySignWxBean, String msg, int code) {
    DismissPg();
    if (isSuccess) {
      goPayWx(paySignWxBean);
    } else {
      // Code 2 shows the order-cancel dialog, and confirming it closes the checkout. Any other
      // failure only shows the message. paySignAlipay follows the same rule.
      if (code == 2) {
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog(context);
        orderCancelDialog.show();
        orderCancelDialog.setOnSureClickListener(new OrderCancelDialog.OnSureClickListener() {
          @Override
          public void onSureClick(View view) {
            finish();
          }
        });
      } else {
        showToast(context, msg, 2);
      }
    }
  }

  public void paySignAlipay(boolean isSuccess, AlipayBean alipayBean, String msg,int code) {
    DismissPg();
    if (isSuccess) {
      // The response data is the order string that PayTask is given.
      goAliPay(alipayBean.getData());
    } else {
      if (code == 2) {
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog(context);
        orderCancelDialog.show();
        orderCancelDialog.setOnSureClickListener(new OrderCancelDialog.OnSureClickListener() {
          @Override
          public void onSureClick(View view) {
            finish();
          }
        });
      } else {
        showToast(context, msg, 2);
      }
    }
  }

  @Subscribe
  public void onEventMainThread(WxPayResultEvent wxPayResultEvent) {
    // ERR_OK goes to the success screen. ERR_COMM and ERR_USER_CANCEL show the same toast, and any
    // other code is ignored.
    switch (wxPayResultEvent.getErrCode()) {
      case BaseResp.ErrCode.ERR_OK:

        EventBus.getDefault().post(new FreshShopCarListEvent());
        EventBus.getDefault().post(new FreshShopCarNumEvent());
        EventBus.getDefault().post(new FreshVipDataEvent());

        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        readyGo(PaymentSuccessfulAty.class, bundle);
        finish();
        break;
      case BaseResp.ErrCode.ERR_COMM:
        showToast(context, "支付失败！", 2);
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        showToast(context, "支付失败！", 2);
        break;
    }
  }

  public void yspayShopOrderStatus(boolean isSuccess, PayOrderStatus payOrderStatus, String msg) {
    DismissPg();
    if (isSuccess) {
      // Only code 0 counts as paid, and here only VIP data is refreshed. Any other code leaves the
      // screen as it is with no message.
      if (payOrderStatus.getCode() == 0) {

        EventBus.getDefault().post(new FreshVipDataEvent());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        readyGo(PaymentSuccessfulAty.class, bundle);
        finish();
      }
    } else {
      showToast(context, msg, 1);
    }
  }

  /**
   * Handles the QR-code payment path by the response code. Code 0 opens the QR url in
   * WebLoadUrlActivity with type "1", or shows a toast when the url is empty. Code -1 shows the
   * message. Code -3 prompts the user and leads to UpdateTransactionPwdActivity. Code 1 is treated
   * as paid. Any other code shows the message.
   */
  public void paySignYszfb(boolean isSucess, AliPayBean aliPayBean, String msg) {
    DismissPg();
    if (isSucess) {
      if (aliPayBean.getCode() == 0) {
        String url = aliPayBean.getData().getSource_qr_code_url();
        if (url == null || "".equals(url)) {
          showToast(context, aliPayBean.getMsg(), 0);
        } else {
          Bundle bundle = new Bundle();
          bundle.putString("type", "1");
          bundle.putString("url", url);
          readyGo(WebLoadUrlActivity.class, bundle);
          isStopTimer = false;
          pollNum = 0;
        }
      } else if (aliPayBean != null && aliPayBean.getCode() == -1) {
        showToast(context, aliPayBean.getMsg(), 2);
      } else if (aliPayBean != null && aliPayBean.getCode() == -3) {
        // PayFragment.dialog is a static field, null when no screen alive has shown one.
        if (PayFragment.dialog != null) {
          PayFragment.dialog.dismiss();
        }
        GoSetPayPasswordDialog goSetPayPasswordDialog = new GoSetPayPasswordDialog(this);
        goSetPayPasswordDialog.show();
        // Confirming closes the pay fragment if one is held, closes this dialog and then opens the
        // transaction-password screen.
        goSetPayPasswordDialog.setOnSureClickListener(view -> {
          if (fragment != null) {
            fragment.dismiss();
          }
          goSetPayPasswordDialog.dismiss();
          readyGo(UpdateTransactionPwdActivity.class);
        });
      }else if (aliPayBean != null && aliPayBean.getCode() == 1) {
        EventBus.getDefault().post(new FreshVipDataEvent());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        readyGo(PaymentSuccessfulAty.class, bundle);
        finish();
      } else if (aliPayBean != null) {
        showToast(context, aliPayBean.getMsg(), 1);
      }
    } else {
      showToast(context, msg, 2);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering stops payment events from reaching a destroyed activity. Cancelling the timers
    // ends the countdown thread, which would otherwise keep posting UI updates.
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
  @Override
  public void onInputFinish(String password) {

  }

  @Override
  public void onBackPressed() {
    // Back is routed through the leave-confirmation instead of closing the screen at once.
    cashierDialog();
  }
  private void cashierDialog() {
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_user, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(dialogView);
    final AlertDialog cashierDialog = builder.create();
    cashierDialog.setCancelable(false);
    cashierDialog.show();
    // The window exists only once the dialog has been shown, so the transparent background is set
    // after show().
    cashierDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView tvContent = dialogView.findViewById(R.id.txt);
    Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
    Button btnQuit = dialogView.findViewById(R.id.btn_apply);

    tvContent.setText("确认要离开收银台？");
    btnCancel.setText("取消");
    btnQuit.setText("确定");
    // Confirming closes the dialog and finishes the checkout. Cancelling only closes the dialog.
    btnQuit.setOnClickListener(v -> {
      cashierDialog.dismiss();
      finish();
    });
    btnCancel.setOnClickListener(v -> {
      cashierDialog.dismiss();
    });


  }

}
