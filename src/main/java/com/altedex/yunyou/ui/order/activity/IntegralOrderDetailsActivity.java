/*
 * Shows the detail page of one order priced in money and 积分 points, and lets the user pay, cancel,
 * confirm receipt, buy again, view logistics or go back to the mall. initData reads the order
 * number from the Intent, prepares the goods list and starts the detail request. setPageValue then
 * fills the views from the reply, setElVisible picks which sections show for the order status, and
 * startCountDown runs a once-per-second countdown on a Timer thread that posts to the UI thread.
 * Each request goes through the presenter from getP() with the stored user id and token, and each
 * has a same-named public method taking (success, bean, msg) that applies its reply. Paying is a
 * chain of checkPayBudget, then getRemainingTime, then the cashier screen, and the click handlers
 * read the orderNo, orderState and price fields that setPageValue stores.
 */
package com.altedex.yunyou.ui.order.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

public class IntegralOrderDetailsActivity extends XActivity<OrderDetailPresent> {

    @BindView(R.id.btn_go_shop)
    Button btn_go_shop;
    @BindView(R.id.btn_cancel_go_shop)
    Button btn_cancel_go_shop;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.order_info_name)
    TextView order_info_name;
    @BindView(R.id.rl_current_address)
    RelativeLayout rlCurrentAddress;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_decimal)
    TextView tvPriceDecimal;
    @BindView(R.id.tv_price_mark)
    TextView tvPriceMark;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_decimal)
    TextView tvIntegralDecimal;
    @BindView(R.id.tv_integral_all)
    TextView tvIntegralAll;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.txt_need_pay)
    TextView txtNeedPay;

    @BindView(R.id.rl_wait_for_pay)
    RelativeLayout rlWaitForPay;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.ll_wait_for_pay_info)
    LinearLayout llWaitForPayInfo;
    @BindView(R.id.rl_again_pay)
    RelativeLayout rlAgainPay;
    @BindView(R.id.btn_again_pay)
    Button btnAgainPay;
    @BindView(R.id.rl_again_pay_virtual)
    RelativeLayout rl_again_pay_virtual;
    @BindView(R.id.rl_wait)
    RelativeLayout rl_wait;
    @BindView(R.id.rl_go_logistics)
    RelativeLayout rlGoLogistics;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.rl_cancel_virtual)
    RelativeLayout rl_cancel_virtual;

    @BindView(R.id.ll_wait_for_receive_bottom)
    LinearLayout llWaitForReceiveBottom;
    @BindView(R.id.btn_sure_receive)
    Button btnSureReceive;
    @BindView(R.id.ll_wait_for_receive_info)
    LinearLayout llWaitForReceiveInfo;
    @BindView(R.id.tv_completed_des)
    TextView tvCompletedDes;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.order_time_name)
    TextView order_time_name;
    @BindView(R.id.order_time_content)
    TextView order_time_content;
    @BindView(R.id.order_pay_name)
    TextView order_pay_name;
    @BindView(R.id.order_pay_content)
    TextView order_pay_content;
    @BindView(R.id.order_pay_layout)
    LinearLayout order_pay_layout;
    /**
     * Reassigned to a fresh Bundle in each navigating click case, so extras from an earlier click
     * never ride along to the next screen.
     */
    Bundle bundle = new Bundle();


    private OrderDetailsGoodsAdapter detailsGoodsAdapter;
    /**
     * Shared by reference with detailsGoodsAdapter; setPageValue clears and refills this same list
     * instead of replacing it, so the adapter shows the new items after notifyDataSetChanged.
     */
    private List<AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO> goodsVoList = new ArrayList<>();// item需要
    private String orderId;
    private String orderNo;
    /**
     * Status code from the detail reply; setElVisible handles 1001, 1201, 1301, 1401 and 1002, and
     * the logistics screen receives it as the orderState extra.
     */
    private int orderState;
    private int virtualType;
    /**
     * Compared with the strings "0" and "1" in setElVisible, together with virtualType, to choose
     * the buy-again and cancel rows for completed and cancelled orders.
     */
    private String ynspikeOrder;
    /**
     * Pay price from the detail reply, handed to CashierActivity as the "price" double.
     */
    private double price;
    private String autoConfirmTime;
    private AllOrderDetailsBean.DataDTO.DistributionInfoDTO tracesBean;
    @BindView(R.id.tv_surplus_minute)
    TextView tvSurplusMinute;
    @BindView(R.id.tv_surplus_second)
    TextView tvSurplusSecond;

    /**
     * Starts at 1, so the first tap on iv_commission makes it 2, an even number, and shows
     * commission_layout; the next tap makes it 3 and hides the layout again.
     */
    private int count = 1;
    @BindView(R.id.commission_layout)
    RelativeLayout commission_layout;
    @BindView(R.id.iv_commission)
    ImageView iv_commission;
    @BindView(R.id.freight_layout)
    RelativeLayout freight_layout;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.tv_order_content)
    TextView tv_order_content;
    @BindView(R.id.tv_integral_pay)
    TextView tv_integral_pay;
    @BindView(R.id.tv_commission_pay)
    TextView tv_commission_pay;
    @BindView(R.id.commission_reason)
    TextView commission_reason;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    Button btn_go_card;
    TextView tv_wait_des;
    TextView tvFinishTime;

    /**
     * 声明一个Timer对象
     */
    private Timer timer;
    /**
     * Runs the countdown task scheduled in startCountDown; onDestroy cancels both Timers, which
     * ends their background threads.
     */
    private Timer timerTask;
    /**
     * 剩余时间
     */
    private long remainingTime;
    private CountDownUtils countDownUtils = new CountDownUtils();
    private String cancleMessage;
    /**
     * Points total of the order (integralTotal), forwarded to the cashier as "goodsIntegral".
     */
    private String goodsIntegral;
    /**
     * Holds the goods charge string; setElVisible receives it as needCharge, and a non-empty value
     * shows rl_cancel_virtual for completed and cancelled orders.
     */
    private String integral;


    @Override
    public OrderDetailPresent newP() {
        return new OrderDetailPresent();
    }

    /**
     * Order matters here: the title and RecyclerView are set up and both Timers are created before
     * the detail request, because setPageValue later notifies the adapter and schedules the
     * countdown on timerTask. The progress dialog shown here is dismissed by shopGoodsDetail on
     * either outcome.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tracesBean = (AllOrderDetailsBean.DataDTO.DistributionInfoDTO) getIntent().getSerializableExtra("tracesBean");
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        initTitle();
        initRecycler();
        ShowPg();
        timer = new Timer();
        timerTask = new Timer();
        getShopGoodsDetail();

    }

    /**
     * Middle step of the pay chain, reached only after checkPayBudget succeeds; the matching
     * getRemainingTime(boolean, RemainingTimeBean, String) opens the cashier.
     */
    public void getRemainingTime(String orderNo) {
        getP().getRemainingTime(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                orderNo
        );
    }

    /**
     * @describe 获取订单详情
     * @method getShopGoodsDetail
     */
    private void getShopGoodsDetail() {
        getP().shopGoodsDetail(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                "" + orderNo);
    }

    /**
     * 取消订单
     *
     * @param orderNo
     * @param status
     */
    private void shopCancelOrder(String orderNo, int status) {
        // Shows the progress dialog; shopCancelOrder(boolean, BaseHttpModel, String) dismisses it
        // on either outcome.
        ShowPg();
        getP().shopCancelOrder(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                orderNo,
                status);

    }

    /**
     * 再次购买
     *
     * @param orderNo
     */
    private void shopBuyAgain(String orderNo) {
        // Shows the progress dialog; shopBuyAgain(boolean, BaseHttpModel, String) dismisses it on
        // either outcome.
        ShowPg();
        getP().shopBuyAgain(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                orderNo);
    }

    /**
     * 查看是否预算
     *
     * @param orderNo
     */
    public void checkPayBudget(String orderNo) {
        getP().checkPayBudget(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                orderNo);
    }

    /**
     * 确认收货
     *
     * @param orderNo
     */
    private void confirm(String orderNo) {
        // Shows the progress dialog; confirm(boolean, BaseHttpModel, String) dismisses it on
        // either outcome.
        ShowPg();
        getP().confirm(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                orderNo);
    }

    /**
     * 查看物流
     *
     * @param orderNo
     */
    private void queryInfo(String orderNo) {

        // Called from setElVisible for statuses 1201 and 1301 only, and without a progress dialog;
        // its reply writes the latest trace line into tvContent and tvLogisticsTime.
        getP().queryInfo(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                orderNo);

    }

    /**
     * Dismisses the dialog shown in initData before branching, so it closes whether or not the
     * detail arrived; on failure the views keep their layout defaults and a toast shows msg.
     */
    public void shopGoodsDetail(boolean success, AllOrderDetailsBean bean, String msg) {
        DismissPg();
        if (success) {
            setPageValue(bean);
        } else {
            showToast(context, msg, 2);
        }
    }

    private void initTitle() {
        tvTitle.setText("订单详情");
    }

    private void initRecycler() {
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        detailsGoodsAdapter = new OrderDetailsGoodsAdapter(goodsVoList, orderState, ynspikeOrder, virtualType);
        rvOrder.setAdapter(detailsGoodsAdapter);
        // Only taps on rl_shop inside an item are handled: the item's shopId is passed as a String
        // extra to OfficialShopActivity, and other child ids fall through the switch.
        detailsGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.rl_shop:
                    bundle.putString("shopId", String.valueOf(goodsVoList.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class, bundle);
                    break;
            }
        });
    }

    /**
     * detailData is assigned first because the rest of the method reads from it. orderNo is
     * replaced with the server's value before setElVisible runs, so queryInfo for statuses 1201
     * and 1301 asks about the number the reply carries.
     */
    private void setPageValue(AllOrderDetailsBean bean) {
        detailData = bean;
        goodsVoList.clear();
        goodsVoList.addAll(bean.getData().getOrderMallGoodsDetailBO());
        detailsGoodsAdapter.notifyDataSetChanged();
        ynspikeOrder = bean.getData().getYnspikeOrder();
        this.orderState = bean.getData().getOrderStatus();
        this.virtualType = bean.getData().getVirtualType();
        this.orderNo = bean.getData().getOrderNo();
        this.price = bean.getData().getPayPrice();
        this.goodsIntegral = bean.getData().getIntegralTotal();
        this.integral = bean.getData().getGoodsCharge();
        this.cancleMessage = bean.getData().getCancleMessage();
        tvCompletedDes.setText(cancleMessage);

        // Passes the goods charge as needCharge and the first goods item's shop name; the status
        // decides which of the sections filled below end up visible.
        setElVisible(this.virtualType, orderState,
                ynspikeOrder, bean.getData().getOrderMallGoodsDetailBO().get(0).getShopName(),
                this.integral);
        tvName.setText(bean.getData().getDistributionInfo().getDistributionUserName());
        tvPhone.setText(FormatUtil.formatPhone(bean.getData().getDistributionInfo().getDistributionPhone()));
        tvAddress.setText(bean.getData().getDistributionInfo().getDistributionAddress());

        // The freight row appears only for virtualType 0; every other value hides it.
        if (this.virtualType == 0) {
            freight_layout.setVisibility(View.VISIBLE);
        } else {
            freight_layout.setVisibility(View.GONE);
        }

        // The points row shows only when the goods charge string is non-empty.
        if (!StringUtils.isEmpty(detailData.getData().getGoodsCharge())) {
            ll_integral.setVisibility(View.VISIBLE);
        } else {
            ll_integral.setVisibility(View.GONE);
        }

        tv_order_content.setText(detailData.getData().getOrderNo());
        order_time_content.setText(detailData.getData().getCreateTime());
        order_pay_content.setText(detailData.getData().getPayTime());

        tvPayMoney.setText(detailData.getData().getPriceTotalStr());
        // tv_pay first gets the plain string; showPriceStr then replaces it with a styled copy, so
        // the plain text remains only when the string is null or empty.
        tv_pay.setText(detailData.getData().getPriceTotalStr());
        showPriceStr(detailData.getData().getPriceTotalStr());
        tv_freight.setText(detailData.getData().getSign());
        tvCash.setText("¥ " + detailData.getData().getPayPrice());
        // The logistics name and time are written only when present, so otherwise the views keep
        // what they already hold, including any trace line written by queryInfo.
        if (!StringUtils.isEmpty(detailData.getData().getLogisticsName())) {
            tvContent.setText(detailData.getData().getLogisticsName());
        }
        if (!StringUtils.isEmpty(detailData.getData().getLogisticsTime())) {
            tvLogisticsTime.setText(detailData.getData().getLogisticsTime());
        }
        //自动收货时间
        time_tv.setText(detailData.getData().getAutoConfirm());
        //时间戳倒计时
        remainingTime = Long.valueOf(detailData.getData().getOrderTimeLeft());
        // The value is in milliseconds, since startCountDown divides by 1000; for example, 90000
        // becomes a 90-second countdown.
        startCountDown(remainingTime);

        // Both amounts get the 积分 suffix appended as plain text.
        tv_integral_pay.setText(detailData.getData().getGoodsCharge() + "积分");
        tv_commission_pay.setText(detailData.getData().getServiceCharge() + "积分");
        commission_reason.setText(detailData.getData().getServiceChargeStr());

    }

    /**
     * 对字符串进行截取显示
     *
     * @param text
     */
    private void showPriceStr(String text) {
        // Null or empty text leaves tv_pay as setPageValue set it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString ss = new SpannableString(text);
        // The span always covers index 0 to 1, so it shrinks the currency sign to 12sp only when ¥
        // is the first character; for "¥12.50" it sizes just the sign.
        if (text.contains("¥")) {
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12));
            ss.setSpan(ass, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The span covers the last two characters, which is the 积分 suffix when the text ends with
        // it; for "100积分" (length 5) it sizes indices 3 to 5.
        if (text.contains("积分")) {
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12));
            ss.setSpan(ass2, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_pay.setText(ss);
    }

    /**
     * element界面元素显示
     *
     * @param type
     * @param orderStatus
     * @param ynspikeOrder
     * @param shopName
     */
    private void setElVisible(int type, int orderStatus, String ynspikeOrder, String shopName, String needCharge) {
        // Each status branch sets its own group of views, and a status outside 1001, 1201, 1301,
        // 1401 and 1002 changes nothing, leaving layout defaults. Status 1001 shows the
        // wait-for-pay sections and hides the logistics entry and the pay-time row.
        if (orderStatus == 1001) { // 待支付
            rl_wait.setVisibility(View.GONE);
            rl_cancel_virtual.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.VISIBLE);
            order_pay_layout.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.ic_wait_white);
            tvOrderStatus.setText("待支付");
            rlWaitForPay.setVisibility(View.VISIBLE);
            rlGoLogistics.setVisibility(View.GONE);
        } else if (orderStatus == 1201) {//待发货
            // 去查看物流
            queryInfo(orderNo);
            // Paid but not shipped: the logistics entry and the buy-again row show, while the
            // payment, receive-bottom and completed sections hide.
            rlGoLogistics.setVisibility(View.VISIBLE);
            rl_cancel_virtual.setVisibility(View.GONE);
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
            txtNeedPay.setVisibility(View.GONE);
        } else if (orderStatus == 1301) {//待收货(已发货)
            // 去查看物流
            queryInfo(orderNo);
            // 取消订单隐藏
            rlGoLogistics.setVisibility(View.VISIBLE);
            rl_cancel_virtual.setVisibility(View.GONE);
            // Shipped: rl_wait and the receive bottom bar show, which holds btnSureReceive for
            // confirming receipt.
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
        } else if (orderStatus == 1401) {//已完成(交易成功)
            // 去查看物流
            rlGoLogistics.setVisibility(View.VISIBLE);
            rl_wait.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.VISIBLE);
            llWaitForReceiveBottom.setVisibility(View.GONE);
            tvCompletedDes.setText("交易成功");
            ivOrderStatus.setImageResource(R.mipmap.icon_order_finish);
            tvOrderStatus.setText("已完成");

            // The four type/ynspikeOrder checks below are independent ifs. At most one matches
            // for virtualType 0 or 1 and ynspikeOrder "0" or "1"; any other combination leaves
            // these rows as they were.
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
            // This check runs after the four type checks and sets rl_cancel_virtual either way, so
            // in this branch its visibility depends only on needCharge. For example, type 0 with
            // "0" first shows the row, and an empty needCharge then hides it again.
            if (!StringUtils.isEmpty(needCharge)) {//需要额外补款
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            } else {
                rl_cancel_virtual.setVisibility(View.GONE);
            }
            txtNeedPay.setVisibility(View.GONE);
        } else if (orderStatus == 1002) {//(已取消/ 交易取消/ 已过期/ 交易取消)
            // Cancelled: the same type and ynspikeOrder grid as the completed branch, where only
            // type 0 with "1" shows buy again.
            rl_wait.setVisibility(View.GONE);
            llWaitForPayInfo.setVisibility(View.GONE);
            llWaitForReceiveInfo.setVisibility(View.GONE);
            tvCompletedDes.setVisibility(View.VISIBLE);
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
                rl_again_pay_virtual.setVisibility(View.GONE);
                rl_cancel_virtual.setVisibility(View.GONE);
            }
            txtNeedPay.setVisibility(View.GONE);

            // As in the completed branch, this last assignment decides rl_cancel_virtual
            // regardless of the grid above.
            if (!StringUtils.isEmpty(needCharge)) {//需要额外补款
                rl_cancel_virtual.setVisibility(View.VISIBLE);
            } else {
                rl_cancel_virtual.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 存储变量
     **/
    private AllOrderDetailsBean detailData;


    @OnClick({R.id.btn_cancel, R.id.btn_go_card, R.id.btn_again_pay, R.id.btn_cancel_go_shop, R.id.btn_pay_layout,
            R.id.btn_sure_receive, R.id.btn_view_logistics, R.id.btn_go_shop, R.id.rl_go_logistics, R.id.iv_commission, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_go_card:
                // VolumeCodeListActivity receives only the order number.
                bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                readyGo(VolumeCodeListActivity.class, bundle);
                break;
            case R.id.btn_again_pay:
                // On success, shopBuyAgain(boolean, BaseHttpModel, String) opens the shopping
                // cart.
                shopBuyAgain("" + orderNo);
                break;
            case R.id.btn_cancel_go_shop:
            case R.id.btn_go_shop:
                bundle = new Bundle();
                //跳到首页并切换到商城
                bundle.putString("goType", "mall");
                readyGo(MainActivity.class, bundle);
                // finish closes this page after starting MainActivity, so it is not left
                // underneath the main screen.
                finish();
                break;
            case R.id.btn_sure_receive:
                confirm("" + orderNo);
                break;
            case R.id.btn_view_logistics:
            case R.id.rl_go_logistics:
                //查看物流
                bundle = new Bundle();
                // The logistics screen gets both the current status and the order number.
                bundle.putInt("orderState", orderState);
                bundle.putString("orderNo", orderNo);
                readyGo(ViewLogisticsActivity.class, bundle);
                break;
            case R.id.btn_cancel:
                // Cancelling happens only from the dialog's sure button, which dismisses the
                // dialog and sends status 1002, the same code setElVisible shows as cancelled.
                CurrencyDialog currencyDialog = new CurrencyDialog(this, "确定取消定订单？", "取消", "确定");
                currencyDialog.show();
                currencyDialog.setOnSureClickListener(view1 -> {
                    currencyDialog.dismiss();
                    shopCancelOrder("" + orderNo, 1002);
                });
                break;
            case R.id.btn_pay_layout:
                // Starts the pay chain of checkPayBudget, then getRemainingTime, then
                // CashierActivity; no screen opens if either request fails.
                checkPayBudget(orderNo);
                break;
            case R.id.iv_commission:
                count++;
                // Even counts show the commission details and odd counts hide them.
                if (count % 2 == 0) {
                    commission_layout.setVisibility(View.VISIBLE);
                } else {
                    commission_layout.setVisibility(View.GONE);
                }
                break;
        }
    }


    public void shopCancelOrder(boolean success, BaseHttpModel bean, String msg) {
        DismissPg();
        if (success) {
            // On success, posts FreshOrderListEvent through EventBus to its subscribers and closes
            // this page.
            EventBus.getDefault().post(new FreshOrderListEvent());
            finish();
            getShopGoodsDetail();
        } else {
            showToast(context, msg, 2);
        }
    }

    public void shopBuyAgain(boolean success, BaseHttpModel bean, String msg) {
        DismissPg();
        if (success) {
            // On success, opens the shopping cart without finishing this page.
            readyGo(ShoppingCartActivity.class);
        } else {
            showToast(context, msg, 2);
        }
    }

    public void checkPayBudget(boolean success, BaseHttpModel bean, String msg) {
        // Success continues the chain by asking for the remaining pay time; failure dismisses the
        // dialog and shows a toast.
        if (success) {
            getRemainingTime(orderNo);
        } else {
            DismissPg();
            showToast(context, msg, 2);
        }
    }

    public void getRemainingTime(boolean success, RemainingTimeBean bean, String msg) {
        if (success) {
            // The server value replaces the field set from the detail reply, so the cashier gets
            // the time as the server reports it now, not the value this page loaded.
            remainingTime = Long.valueOf(bean.getData());

            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putDouble("price", price);
            bundle.putLong("remainingTime", remainingTime);
            // The cashier receives type "1" as a String, together with orderNo, price and the
            // points total.
            bundle.putString("type", "1");
            bundle.putString("goodsIntegral", goodsIntegral);
            readyGo(CashierActivity.class, bundle);

        } else {
            DismissPg();
            showToast(context, msg, 2);
        }

    }


    public void confirm(boolean success, BaseHttpModel bean, String msg) {
        DismissPg();
        if (success) {
            // Success posts FreshOrderListEvent via EventBus; this page's own views are not
            // reloaded in this method.
            EventBus.getDefault().post(new FreshOrderListEvent());
        } else {
            showToast(context, msg, 2);
        }
    }

    public void queryInfo(boolean success, LogisticsBean bean, String msg) {
        if (success) {
            // Only the first trace entry is shown; an absent or empty trace leaves the views as they are.
            if (bean.getData().getLogisticsAliResultBO() != null && !bean.getData().getLogisticsAliResultBO().getList().isEmpty()) {
                tvContent.setText(bean.getData().getLogisticsAliResultBO().getList().get(0).getStatus() + "");
                tvLogisticsTime.setText(bean.getData().getLogisticsAliResultBO().getList().get(0).getTime() + "");
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    @Override
    public int getLayoutId() {
        // ButterKnife binds every @BindView and @OnClick id above against this layout.
        return R.layout.activity_order_details;
    }

    @Override
    protected void onDestroy() {
        // Both Timers are cancelled before super.onDestroy, so no countdown task keeps posting
        // updates to the views of a destroyed Activity.
        timer.cancel();
        timerTask.cancel();
        super.onDestroy();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown(long remainingTime) {

        // Integer division turns milliseconds into whole seconds: 1999 becomes 1, and any value
        // under 1000 becomes 0.
        countDownUtils.initData(remainingTime / 1000);
        // A delay of 0 and a period of 1000 run the task at once and then about every second, on
        // the Timer's own thread rather than the UI thread.
        timerTask.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task reads the secondNotAlready flag of CountDownUtils, steps the count with
                // startCount, then refreshes the minute and second views.
                if (countDownUtils.secondNotAlready) {
                    //继续倒计时
                    countDownUtils.startCount();
                    freshTimeUI();
                } else {
                    // cancel() stops only this TimerTask. The timerTask Timer and its thread
                    // remain until onDestroy.
                    cancel();
                }
            }
        }, 0, 1000);

    }

    private void freshTimeUI() {
        // Timer callbacks run off the UI thread, so the TextViews are updated through
        // runOnUiThread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Single digits get a leading zero, so minute 5 shows "05" and minute 12 shows
                // "12"; seconds follow the same rule.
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

}
