/*
 * Shows one shop order's details and drives its follow-up actions: cancel, buy again, pay, confirm
 * receipt and the logistics screens. initData reads the order number from the intent, shows
 * progress and asks the presenter for the details. The details handler stores the order's fields,
 * refills the goods list, switches the panels for the order status and starts a once-per-second
 * payment countdown on a background Timer. Taps go through onViewClicked, which either opens
 * another screen with a Bundle or starts a request that has a public handler of the same name
 * taking (isRes, model, err). Paying is a chain: a budget check, then a fresh remaining-time
 * query, and only then the cashier screen.
 */
package com.altedex.yunyou.ui.order.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshOrderListEvent;
import com.altedex.yunyou.present.OrderDetailPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.ui.order.adapter.OrderDetailsGoodsAdapter;
import com.altedex.yunyou.ui.order.bean.AllOrderDetailsBean;
import com.altedex.yunyou.ui.order.bean.LogisticsBean;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.util.CountDownUtils;
import com.altedex.yunyou.util.FormatUtil;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses OrderDetailPresent, built in newP, through getP() for every server request; each request
 * passes the user id and token stored in PreManager.
 */
public class OrderDetailsActivity extends XActivity<OrderDetailPresent> {


    /**
     * The views below are injected by ButterKnife from activity_order_details, the layout returned
     * by getLayoutId; many of them are shown or hidden by setElVisible according to the order
     * status.
     */
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_completed_des)
    TextView tvCompletedDes;
    @BindView(R.id.txt_need_pay)
    TextView txtNeedPay;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.ll_wait_for_pay_info)
    LinearLayout llWaitForPayInfo;
    @BindView(R.id.ll_wait_for_receive_info)
    LinearLayout llWaitForReceiveInfo;
    @BindView(R.id.btn_go_shop)
    Button btn_go_shop;
    @BindView(R.id.btn_cancel_go_shop)
    Button btn_cancel_go_shop;
    @BindView(R.id.btn_go_card)
    Button btn_go_card;
    @BindView(R.id.tv_surplus_minute)
    TextView tvSurplusMinute;
    @BindView(R.id.tv_surplus_second)
    TextView tvSurplusSecond;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_current_address)
    RelativeLayout rlCurrentAddress;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_price_mark)
    TextView tvPriceMark;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_decimal)
    TextView tvPriceDecimal;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.btn_again_pay)
    Button btnAgainPay;
    @BindView(R.id.rl_again_pay)
    RelativeLayout rlAgainPay;
    @BindView(R.id.btn_sure_receive)
    Button btnSureReceive;
    @BindView(R.id.rl_go_logistics)
    RelativeLayout rlGoLogistics;
    @BindView(R.id.ll_wait_for_receive_bottom)
    LinearLayout llWaitForReceiveBottom;
    @BindView(R.id.rl_wait_for_pay)
    RelativeLayout rlWaitForPay;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.freight_layout)
    RelativeLayout freight_layout;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.order_pay_name)
    TextView order_pay_name;
    @BindView(R.id.order_time_name)
    TextView order_time_name;
    @BindView(R.id.order_info_name)
    TextView order_info_name;
    @BindView(R.id.tv_integral_decimal)
    TextView tvIntegralDecimal;
    @BindView(R.id.order_pay_content)
    TextView order_pay_content;
    @BindView(R.id.order_time_content)
    TextView order_time_content;
    @BindView(R.id.tv_order_content)
    TextView tv_order_content;
    @BindView(R.id.order_pay_layout)
    LinearLayout order_pay_layout;
    @BindView(R.id.rl_wait)
    RelativeLayout rl_wait;
    @BindView(R.id.tv_wait_des)
    TextView tv_wait_des;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.tv_integral_all)
    TextView tvIntegralAll;
    @BindView(R.id.rl_again_pay_virtual)
    RelativeLayout rl_again_pay_virtual;
    @BindView(R.id.rl_cancel_virtual)
    RelativeLayout rl_cancel_virtual;
    @BindView(R.id.tv_integral_pay)
    TextView tv_integral_pay;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_commission_pay)
    TextView tv_commission_pay;
    /**
     * Tapping this icon toggles commission_layout through the count field in onViewClicked.
     */
    @BindView(R.id.iv_commission)
    ImageView iv_commission;
    @BindView(R.id.commission_layout)
    RelativeLayout commission_layout;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.commission_reason)
    TextView commission_reason;

    private OrderDetailsGoodsAdapter detailsGoodsAdapter;
    /**
     * Backing list for the goods RecyclerView; the same list object is handed to the adapter in
     * initRecycler, and setPageValue clears and refills it in place before notifyDataSetChanged.
     */
    private List<AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO> goodsVoList = new ArrayList<>();
    private AllOrderDetailsBean.DataDTO.DistributionInfoDTO tracesBean;
    private AllOrderDetailsBean detailData;
    /**
     * Reused by onViewClicked, which replaces it with a new Bundle before each navigation, so no
     * extras carry over between taps.
     */
    Bundle bundle = new Bundle();

    /**
     * Order attributes copied from the detail response in setPageValue; later clicks, setElVisible
     * and the cashier Bundle read them.
     */
    private int orderState;
    private String ynspikeOrder;
    private int virtualType;
    /**
     * Milliseconds left to pay: first taken from the detail response for the countdown, then
     * replaced by the server value from getRemainingTime before the cashier opens.
     */
    private long remainingTime;
    private String orderId;
    /**
     * Read from the intent in initData and overwritten with the server's order number in
     * setPageValue; every request and navigation uses it.
     */
    private String orderNo;
    /**
     * Pay price from the detail response, passed to CashierActivity under the key price and shown
     * in tvCash.
     */
    private double price;
    private String cancleMessage;
    private String goodsIntegral;
    private String integral;
    private String autoConfirmTime;

    /**
     * Tap counter for the commission icon; starting at 1 means the first tap makes it 2, an even
     * value, so the first tap shows the layout and the second hides it.
     */
    private int count=1;

    private Timer timer;
    /**
     * Runs the payment countdown tasks; cancelled in onDestroy.
     */
    private Timer timerTask;
    /**
     * Holds the countdown state (minute, second and the secondNotAlready flag) that the TimerTask
     * and freshTimeUI read.
     */
    private CountDownUtils countDownUtils = new CountDownUtils();


    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent carries tracesBean as a Serializable extra and the order number under
        // orderNo; orderNo is what the detail request sends.
        tracesBean= (AllOrderDetailsBean.DataDTO.DistributionInfoDTO) getIntent().getSerializableExtra("tracesBean");
        orderId= getIntent().getStringExtra("orderId");
        orderNo=getIntent().getStringExtra("orderNo");
        initTitle();
        initRecycler();
        // Progress stays up until shopGoodsDetail receives a response and calls DismissPg.
        ShowPg();
        timer = new Timer();
        timerTask = new Timer();

        // Must run after initRecycler and the Timer setup, because the detail handler refreshes
        // the adapter and schedules the countdown on timerTask.
        getShopGoodsDetail();
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel discards the scheduled tasks, so no later countdown tick posts view updates
        // after destruction; a tick already running still finishes.
        timer.cancel();
        timerTask.cancel();
        super.onDestroy();
    }

    public void getRemainingTime(String orderNo){
        // Asks the server for the time left to pay this order; its only caller here is the
        // budget-check handler, and its result handler opens the cashier.
        getP().getRemainingTime(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),orderNo);
    }

    private void getShopGoodsDetail() {
        // Also issued again after a successful cancel so the page can reload the order.
        getP().shopGoodsDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo+"");
    }

    private void shopCancelOrder(String orderNo, int orderStatus) {
        // Shows progress that the shopCancelOrder handler dismisses; orderStatus is the target
        // status, 1002 from the cancel dialog, the same code setElVisible treats as cancelled.
        ShowPg();
        getP().shopCancelOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo,orderStatus);
    }

    private void shopBuyAgain(String orderNo) {
        // Progress is dismissed by the shopBuyAgain handler, which opens the shopping cart on
        // success.
        ShowPg();
        getP().shopBuyAgain(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo);
    }

    /**
     * First step of paying: no progress is shown here, and on success the handler chains to
     * getRemainingTime.
     */
    public void checkPayBudget(String orderNo) {
        getP().checkPayBudget(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo);
    }

    private void confirm(String orderNo) {
        // Confirms receipt; the handler dismisses progress and on success posts
        // FreshOrderListEvent on EventBus.
        ShowPg();
        getP().confirm(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo);
    }
    private void queryInfo(String orderNo) {
        // Fetches logistics traces; setElVisible calls it for statuses 1201 and 1301, and its
        // handler writes the first trace into tvContent and tvLogisticsTime.
        getP().queryInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo);
    }

    private void initTitle() {
        tvTitle.setText("订单详情");
    }

    private void initRecycler() {
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // Ints and strings are passed by value, and at this point orderState, ynspikeOrder and
        // virtualType are still 0, null and 0, because details load afterwards; later changes to
        // these fields are not handed to the adapter here.
        detailsGoodsAdapter = new OrderDetailsGoodsAdapter(goodsVoList,orderState,ynspikeOrder,virtualType);
        rvOrder.setAdapter(detailsGoodsAdapter);
        // Only taps on the rl_shop child are handled: they open OfficialShopActivity with that
        // item's shopId as a String, and any other child click does nothing.
        detailsGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.rl_shop:
                    bundle.putString("shopId", String.valueOf(goodsVoList.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class,bundle);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public OrderDetailPresent newP() {
        return new OrderDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * One handler for all the bound buttons, dispatched on the view id; btn_view_logistics and
     * rl_go_logistics share a branch.
     */
    @OnClick({R.id.btn_again_pay, R.id.btn_cancel, R.id.btn_pay_layout,
            R.id.btn_go_shop, R.id.btn_sure_receive, R.id.rl_go_logistics,
            R.id.btn_go_card, R.id.btn_cancel_go_shop,
            R.id.rl_back,R.id.btn_view_logistics,R.id.iv_commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancelling goes through a confirmation dialog; only its sure button dismisses it
                // and sends the cancel request with status 1002.
                CurrencyDialog cancledialog = new CurrencyDialog(OrderDetailsActivity.this, "确定取消定订单？", "取消", "确定");
                cancledialog.show();
                cancledialog.setOnSureClickListener(v -> {
                    cancledialog.dismiss();
                    shopCancelOrder(orderNo + "", 1002);
                });
                break;
            case R.id.btn_again_pay:
                shopBuyAgain(orderNo + "");
                break;
            case R.id.btn_go_card:
                bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                readyGo(VolumeCodeListActivity.class, bundle);
                break;
            case R.id.btn_cancel_go_shop:
                // Both go-shop buttons open MainActivity with goType mall and then close this
                // screen.
                bundle = new Bundle();
                bundle.putString("goType", "mall");
                readyGo(MainActivity.class, bundle);
                this.finish();
                break;
            case R.id.btn_pay_layout:
                // The cashier opens only after this budget check and the following remaining-time
                // query both succeed.
                checkPayBudget(orderNo);
                break;
            case R.id.btn_go_shop:
                bundle = new Bundle();
                bundle.putString("goType", "mall");
                readyGo(MainActivity.class, bundle);
                this.finish();
                break;
            case R.id.btn_sure_receive:
                // The page is not reloaded here; the confirm handler only posts
                // FreshOrderListEvent or shows the error.
                confirm(orderNo + "");
                break;
            case R.id.btn_view_logistics:
            case R.id.rl_go_logistics:
                bundle = new Bundle();
                // The logistics screen gets the current status along with the order number.
                bundle.putInt("orderState", orderState);
                bundle.putString("orderNo", orderNo);
                readyGo(ViewLogisticsActivity.class, bundle);
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.iv_commission:
                // Parity toggle: 1 to 2 shows the layout, 2 to 3 hides it, 3 to 4 shows it again.
                count=count+1;
                if(count%2==0){
                    commission_layout.setVisibility(View.VISIBLE);
                }else{
                    commission_layout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public void shopGoodsDetail(boolean isRes, AllOrderDetailsBean model, String err) {
        // Dismisses the progress shown in initData, then fills the page on success or shows err as
        // a toast.
        DismissPg();
        if(isRes){
            setPageValue(model);
        }else{
            showToast(context, err, 2);
        }
    }

    /**
     * 设置页面值
     */
    private void setPageValue(AllOrderDetailsBean detailsBean) {
        // Fields are read in order: orderNo is assigned before setElVisible because the 1201 and
        // 1301 branches send it to queryInfo.
        detailData = detailsBean;
        goodsVoList.clear();
        // Clearing before addAll keeps the list from doubling when details load a second time, as
        // after a cancel.
        goodsVoList.addAll(detailsBean.getData().getOrderMallGoodsDetailBO());
        detailsGoodsAdapter.notifyDataSetChanged();
        ynspikeOrder=detailsBean.getData().getYnspikeOrder();
        orderState = detailsBean.getData().getOrderStatus();
        virtualType=detailsBean.getData().getVirtualType();
        orderNo= detailsBean.getData().getOrderNo();
        price=detailsBean.getData().getPayPrice();
        goodsIntegral=detailsBean.getData().getIntegralTotal();
        integral=detailsBean.getData().getGoodsCharge();
        cancleMessage=detailsBean.getData().getCancleMessage();
        tvCompletedDes.setText(cancleMessage);
        // Takes the shop name from the first goods entry, so the goods list must be non-empty;
        // get(0) throws on an empty list.
        setElVisible(virtualType,orderState,ynspikeOrder,detailsBean.getData().getOrderMallGoodsDetailBO().get(0).getShopName(),integral);
        tvName.setText(detailsBean.getData().getDistributionInfo().getDistributionUserName());
        tvPhone.setText(FormatUtil.formatPhone(detailsBean.getData().getDistributionInfo().getDistributionPhone()));
        tvAddress.setText(detailsBean.getData().getDistributionInfo().getDistributionAddress());
        // The freight row shows only for virtualType 0; any other value hides it.
        if(virtualType==0){
            freight_layout.setVisibility(View.VISIBLE);
        }else{
            freight_layout.setVisibility(View.GONE);
        }

        // The points row shows when goodsCharge is non-empty, the same value setElVisible receives
        // as integral.
        if(!StringUtils.isEmpty(detailsBean.getData().getGoodsCharge())){
            ll_integral.setVisibility(View.VISIBLE);
        }else{
            ll_integral.setVisibility(View.GONE);
        }

        tv_order_content.setText(detailsBean.getData().getOrderNo());
        order_time_content.setText(detailsBean.getData().getCreateTime());
        order_pay_content.setText(detailsBean.getData().getPayTime());
        // tv_pay first gets the plain text; showPriceStr then replaces it with a sized version
        // unless the text is empty.
        tvPayMoney.setText(detailsBean.getData().getPriceTotalStr());
        tv_pay.setText(detailsBean.getData().getPriceTotalStr());
        showPriceStr(detailsBean.getData().getPriceTotalStr());
        tv_freight.setText(detailsBean.getData().getSign());
        // String.valueOf on the double price: 12.5 gives ¥ 12.5 and 10 gives ¥ 10.0.
        tvCash.setText("¥ "+String.valueOf(detailsBean.getData().getPayPrice()));
        // Logistics name and time are written only when present, so earlier text stays; queryInfo
        // may later replace both with the first trace.
        if(!StringUtils.isEmpty(detailsBean.getData().getLogisticsName())){
            tvContent.setText(detailsBean.getData().getLogisticsName());
        }
        if(!StringUtils.isEmpty(detailsBean.getData().getLogisticsTime())){
            tvLogisticsTime.setText(detailsBean.getData().getLogisticsTime());
        }

        time_tv.setText(detailsBean.getData().getAutoConfirm());
        // The time left is handled as milliseconds: startCountDown divides it by 1000, so 900000
        // starts a 900 second count.
        remainingTime=Long.valueOf(detailsBean.getData().getOrderTimeLeft());
        // Started for every status, not only for orders waiting for payment.
        startCountDown(remainingTime);

        // Both charges are shown with the 積分-free value followed by the text suffix 积分 appended by
        // concatenation.
        tv_integral_pay.setText(detailsBean.getData().getGoodsCharge()+"积分");
        tv_commission_pay.setText(detailsBean.getData().getServiceCharge()+"积分");
        commission_reason.setText(detailsBean.getData().getServiceChargeStr());
    }

    private void showPriceStr(String str) {
        // Empty or null text returns early, leaving tv_pay with the plain text setPageValue wrote.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        SpannableString content = new SpannableString(str);
        // Any ¥ in the text shrinks the first character to 12sp, so the symbol is expected at
        // index 0; for ¥99.00 the span covers ¥ only.
        if (str.contains("¥")) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12));
            content.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // If 积分 occurs, the last two characters are shrunk, so the word is expected at the end;
        // for 200积分 both characters of 积分 become 12sp while 200 keeps the view's size.
        if (str.contains("积分")) {
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12));
            content.setSpan(span1, str.length()-2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_pay.setText(content);
    }

    /**
     * Switches panels by status: 1001, 1201, 1301, 1401 and 1002 each have a branch, and any other
     * value changes nothing. Views a branch does not touch keep their layout default or an earlier
     * setting. type is virtualType and integral is goodsCharge.
     */
    private void setElVisible(int type, int orderStatus, String ynspikeOrder, String shopName, String integral) {
        if(orderStatus==1001){
            rl_wait.setVisibility(View.GONE);
            rl_cancel_virtual.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.VISIBLE);
            // Waiting for payment: llWaitForPayInfo and rlWaitForPay are shown while
            // order_pay_layout and the logistics entry are hidden.
            order_pay_layout.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.ic_wait_white);
            tvOrderStatus.setText("待支付");
            rlWaitForPay.setVisibility(View.VISIBLE);
            rlGoLogistics.setVisibility(View.GONE);
        }else if(orderStatus==1201){
            // Logistics traces are requested for this status; orderNo was set by setPageValue just
            // before.
            queryInfo(orderNo);
            rlGoLogistics.setVisibility(View.VISIBLE);
            rl_wait.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.GONE);
            btn_go_shop.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.VISIBLE);
            rlAgainPay.setVisibility(View.VISIBLE);
            rl_again_pay_virtual.setVisibility(View.GONE);
            tvStatusTip.setText("您的订单已提交");
            tvStatusTime.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.ic_wait_white);
            tvOrderStatus.setText("付款成功");
            llWaitForReceiveBottom.setVisibility(View.GONE);

            // For this status rl_cancel_virtual depends only on whether integral is non-empty.
            if(!StringUtils.isEmpty(integral)){
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            }else{
                rl_cancel_virtual.setVisibility(View.GONE);
            }
            txtNeedPay.setVisibility(View.GONE);
        } else if (orderStatus == 1301) {
            queryInfo(orderNo);
            rlGoLogistics.setVisibility(View.VISIBLE);
            rl_cancel_virtual.setVisibility(View.GONE);
            rl_wait.setVisibility(View.VISIBLE);
            tvCompletedDes.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvStatusTip.setText("您的货物已发出");
            rlAgainPay.setVisibility(View.GONE);
            rl_again_pay_virtual.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.ic_wait_white);
            tvOrderStatus.setText("等待收货");
            llWaitForReceiveBottom.setVisibility(View.VISIBLE);
            txtNeedPay.setVisibility(View.GONE);
        } else if (orderStatus == 1401) {
            rlGoLogistics.setVisibility(View.VISIBLE);
            rl_wait.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.VISIBLE);
            llWaitForReceiveBottom.setVisibility(View.GONE);
            tvCompletedDes.setText("交易成功");
            ivOrderStatus.setImageResource(R.mipmap.icon_order_finish);
            tvOrderStatus.setText("已完成");
            // The four type/ynspikeOrder blocks below set the buttons; a ynspikeOrder other than 0
            // or 1, or a type other than 0 or 1, matches none of them.
            if (type == 1 && "0".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.GONE);
                llLogistics.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.VISIBLE);
            }
            if (type == 1 && "1".equals(ynspikeOrder)) {
                llLogistics.setVisibility(View.GONE);
                rlAgainPay.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.VISIBLE);
            }
            if (type == 0 && "0".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.GONE);
                btnAgainPay.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.VISIBLE);
                rl_again_pay_virtual.setVisibility(View.GONE);
            }
            if (type == 0 && "1".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.VISIBLE);
                btnAgainPay.setVisibility(View.VISIBLE);
                rl_cancel_virtual.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.GONE);
            }

            // These integral checks run last and override the blocks above for the two virtual
            // rows; for type 0, ynspikeOrder 1 and a non-empty integral, rl_cancel_virtual is
            // first hidden and then shown.
            if(!StringUtils.isEmpty(integral) && type==1){
                rl_cancel_virtual.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.VISIBLE);
            }

            if(!StringUtils.isEmpty(integral) && type==0){
                rl_cancel_virtual.setVisibility(View.VISIBLE);
                rl_again_pay_virtual.setVisibility(View.GONE);
            }

            txtNeedPay.setVisibility(View.GONE);
        } else if (orderStatus == 1002) {
            rl_wait.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.VISIBLE);
            // Cancelled orders hide order_pay_layout and the logistics entry rlGoLogistics.
            order_pay_layout.setVisibility(View.GONE);
            rlGoLogistics.setVisibility(View.GONE);
            llWaitForReceiveBottom.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.icon_order_finish_cancel);
            tvOrderStatus.setText("已取消");
            if (type == 1 && "0".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            }
            if (type == 1 && "1".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            }
            if (type == 0 && "0".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.GONE);
                btnAgainPay.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            }
            if (type == 0 && "1".equals(ynspikeOrder)) {
                rlAgainPay.setVisibility(View.VISIBLE);
                btnAgainPay.setVisibility(View.VISIBLE);
                rl_cancel_virtual.setVisibility(View.GONE);
                rl_again_pay_virtual.setVisibility(View.GONE);
            }
            txtNeedPay.setVisibility(View.GONE);

            // This final check overrides every block above for rl_cancel_virtual: with an empty
            // integral it is hidden even where a type 1 block made it visible.
            if(!StringUtils.isEmpty(integral)){
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            }else{
                rl_cancel_virtual.setVisibility(View.GONE);
            }
        }
    }

    public void checkPayBudget(boolean isRes, BaseHttpModel model, String err) {
        // Success goes straight on to the remaining-time request without dismissing progress;
        // failure dismisses progress and toasts err.
        if(isRes){
            getRemainingTime(orderNo);
        }else{
            DismissPg();
            showToast(context, err, 2);
        }
    }

    public void getRemainingTime(boolean isRes, RemainingTimeBean model, String err) {
        if(isRes){
            // The server value replaces the one from the details, so the cashier starts from the
            // current time left.
            remainingTime = Long.valueOf(model.getData());

            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putDouble("price", price);
            bundle.putLong("remainingTime",remainingTime);
            // type is passed as the string 1, together with orderNo, price, remainingTime and
            // goodsIntegral.
            bundle.putString("type","1");
            bundle.putString("goodsIntegral",goodsIntegral);
            readyGo(CashierActivity.class, bundle);
        }else{
            DismissPg();
            showToast(context, err, 2);
        }
    }

    public void shopBuyAgain(boolean isRes, BaseHttpModel model, String err) {
        // A successful buy-again opens ShoppingCartActivity while this page stays open.
        DismissPg();
        if(isRes){
            readyGo(ShoppingCartActivity.class);
        }else{
            showToast(context, err, 2);
        }
    }

    public void confirm(boolean isRes, BaseHttpModel model, String err) {
        DismissPg();
        if(isRes){
            EventBus.getDefault().post(new FreshOrderListEvent());
        }else{
            showToast(context, err, 2);
        }
    }

    public void shopCancelOrder(boolean isRes, BaseHttpModel model, String err) {
        DismissPg();
        if(isRes){
            // Posts FreshOrderListEvent, closes the activity with finish(), and still issues a new
            // detail request, since finish() does not end this method.
            EventBus.getDefault().post(new FreshOrderListEvent());
            finish();
            getShopGoodsDetail();
        }else{
            showToast(context, err, 2);
        }
    }

    public void queryInfo(boolean isRes, LogisticsBean model, String err) {
        if(isRes){
            // Only the first trace entry is shown; an absent or empty trace list leaves the views as they are.
            if (model.getData().getLogisticsAliResultBO() != null
                    && model.getData().getLogisticsAliResultBO().getList() != null
                    && !model.getData().getLogisticsAliResultBO().getList().isEmpty()) {
                tvContent.setText(String.valueOf(model.getData().getLogisticsAliResultBO().getList().get(0).getStatus()));
                tvLogisticsTime.setText(String.valueOf(model.getData().getLogisticsAliResultBO().getList().get(0).getTime()));
            }
        }else{
            // Errors only show a toast; the logistics fields keep the values set in setPageValue.
            showToast(context, err, 2);
        }
    }

    private void startCountDown(long ms) {
        // Seeds the countdown with whole seconds; integer division drops the remainder, so 1500 ms
        // becomes 1 second.
        countDownUtils.initData(ms / 1000);
        // Each call adds another repeating task on timerTask; delay 0 and period 1000 make the
        // first tick immediate and later ones one second apart.
        timerTask.schedule(new TimerTask() {
            @Override
            public void run() {
                // While secondNotAlready is true each tick advances the count and refreshes the
                // display; once it is false the task stops itself.
                if (countDownUtils.secondNotAlready) {
                    //1s
                    countDownUtils.startCount();
                    freshTimeUI();
                } else {
                    // Cancels only this task; the Timer itself and its thread run until onDestroy.
                    cancel();
                }
            }
        }, 0, 1000);
    }

    private void freshTimeUI() {
        // The TimerTask runs on the Timer's own thread and Android views may only be changed on
        // the UI thread, so the text update is posted there.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Values below 10 get a leading zero: minute 5 shows 05 and 12 shows 12, and
                // seconds follow the same rule.
                if (countDownUtils.minute < 10) {
                    tvSurplusMinute.setText("0"+countDownUtils.minute);
                } else {
                    tvSurplusMinute.setText(""+countDownUtils.minute);
                }
                if (countDownUtils.second < 10) {
                    tvSurplusSecond.setText("0"+countDownUtils.second);
                } else {
                    tvSurplusSecond.setText("" + countDownUtils.second);
                }
            }
        });
    }
}
