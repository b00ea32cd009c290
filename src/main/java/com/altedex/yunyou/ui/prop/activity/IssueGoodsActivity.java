/*
 * Publishes a buy or sell listing of a tiered item. On start it reads tradeType from the intent,
 * shows the matching half of the layout and asks the presenter for setup data, which comes back
 * through initTrade(boolean, ...). Picking a tier copies its id, held amount, price bounds and
 * integral rate into fields that the text watchers and checkContent then read. Payment methods go
 * into payList, which the horizontal list's adapter, the selection dialogs, the EventBus handlers
 * and issueBuyConfirm all share. Confirm runs checkContent and then issueBuyConfirm, and the
 * presenter's reply in generateTrade posts refresh events and closes the screen.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.prop.adapter.PayWayAdapter;
import com.altedex.yunyou.ui.prop.bean.InitTradeBean;
import com.altedex.yunyou.ui.prop.bean.IssueGoodsBean;
import com.altedex.yunyou.ui.prop.bean.PayWayBean;
import com.altedex.yunyou.ui.prop.bean.PaymentAccountBean;
import com.altedex.yunyou.ui.prop.body.OrderTradeBody;
import com.altedex.yunyou.ui.prop.dialog.IssueBuyDialog;
import com.altedex.yunyou.ui.prop.dialog.PayWayDialog;
import com.altedex.yunyou.ui.prop.dialog.SelectLevelDialog;
import com.altedex.yunyou.ui.prop.dialog.SelectPaymentDialog;
import com.altedex.yunyou.ui.prop.event.DeletePaymentEvent;
import com.altedex.yunyou.ui.prop.event.FreshBuyListEvent;
import com.altedex.yunyou.ui.prop.event.FreshIsCanSellEvent;
import com.altedex.yunyou.ui.prop.event.FreshSellListEvent;
import com.altedex.yunyou.ui.prop.event.UpdatePaymentEvent;
import com.altedex.yunyou.ui.prop.present.IssueGoodsPresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.util.ValidationUtils;
import com.altedex.yunyou.util.inputfilter.MyInputFilter;
import com.altedex.yunyou.weight.ContainsEmojiEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getP(), context, ShowPg, DismissPg and showToast are called here but not defined in this class,
 * so they come from the XActivity base; the presenter that getP() returns is the one built in
 * newP.
 */
public class IssueGoodsActivity extends XActivity<IssueGoodsPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;//确定按钮
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;//买入布局总体
    @BindView(R.id.ll_sell)
    LinearLayout llSell;//卖出布局总体
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;//广告层级
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelLogo;
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;//限制
    @BindView(R.id.tv_limit)
    TextView tvLimit;//限制内容
    @BindView(R.id.edit_name)
    ContainsEmojiEditText editName;//姓名编辑框
    @BindView(R.id.edit_tell)
    TextInputEditText editTell;//电话编辑框
    @BindView(R.id.txt_pay_way)
    TextView txtPayWay;//方式名称
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;//买入入口
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;//方式列表
    @BindView(R.id.iv_pay_logo)
    ImageView ivPayLogo;
    @BindView(R.id.et_num_buy)
    TextInputEditText etNumBuy;//买入数量
    @BindView(R.id.et_unit_price_buy)
    TextInputEditText etUnitPriceBuy;//买入单价
    @BindView(R.id.tv_all_price_buy)
    TextView tvAllPriceBuy;//买入总价格
    @BindView(R.id.tv_pay)
    TextView tvPay;//付款方式
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;//昨日均价
    @BindView(R.id.et_num_sell)
    TextInputEditText etNumSell;//出售数量
    @BindView(R.id.et_unit_price_sell)
    TextInputEditText etUnitPriceSell;//出售单价
    @BindView(R.id.iv_clear_unit_price_sell)
    ImageView ivClearUniPriceSell;//清除出售单价
    @BindView(R.id.tv_all_price_sell)
    TextView tvAllPriceSell;//出售总价格
    @BindView(R.id.iv_service_charge_des)
    ImageView ivServiceChargeDes;//手续费说明
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;//手续费
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;//支付宝账号
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;//银行卡账号
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;//支付宝账号是否被选中
    @BindView(R.id.iv_bank_select)
    ImageView ivBankSelect;//银行卡账号是否被选中
    @BindView(R.id.clean_count)
    ImageView cleanCount;
    @BindView(R.id.clean_unit_price)
    ImageView cleanUnitPrice;

    /**
     * Only "buy" and "sell" drive behaviour. Any other value leaves both layouts at their XML
     * defaults, sends no setup request and makes the confirm button do nothing.
     */
    private String tradeType /* 类型：buy=求购，sell=出售 */;
    /**
     * Used for every money and fee label, always with two decimals: 37.5 shows as "37.50" and 0.5
     * as "0.50".
     */
    private DecimalFormat format;
    /**
     * Filled from the setup reply; the position passed back by SelectLevelDialog indexes straight
     * into this list.
     */
    private List<InitTradeBean.DataBean.AdDictBean> adDictBeanList = new ArrayList<>();
    /**
     * Stays null until a tier is picked, and checkContent rejects while it is empty.
     */
    private String exchangeId/* 广告ID，对应adDict数据集里的ID */;
    /**
     * The four price bounds stay 0.0 until a tier is picked, but checkContent fails on the empty
     * exchangeId before it compares any price.
     */
    private double sellStartPrice;
    private double sellEndPrice;
    private double buyStartPrice;
    private double buyEndPrice;
    /**
     * Fee rate from the setup reply; the shown fee is mIntegral × count × serviceCharge.
     */
    private double serviceCharge;
    /**
     * Upper cap on the sell count, enforced by the sell count watcher and shown in that field's
     * hint.
     */
    private int holdAmount;
    private PayWayAdapter payWayAdapter;
    /**
     * Text shown in the service charge popup; it stays null until the setup reply arrives.
     */
    private String explainStr;
    /**
     * Shared list of chosen payment methods. It is changed in place and never reassigned, so the
     * adapter, the dialogs and issueBuyConfirm all see the same entries.
     */
    private List<PayWayBean> payList = new ArrayList<>();
    /**
     * "0" selects Alipay accounts and "1" bank accounts. It is set before each account list
     * request so the reply handler knows which kind came back.
     */
    private String paymentType;
    private List<InitTradeBean.DataBean.PaymentBean> paymentBeanList = new ArrayList<>();
    /**
     * JSON array text built from payList just before submission.
     */
    private String paymentAccount;
    //支付宝账号
    private String alipayAccount;
    //支付宝姓名
    private String alipayName;
    //支付宝手机号
    private String alipayPhone;
    //银行卡账号
    private String bankAccount;
    //银行卡姓名
    private String bankName;
    //银行卡手机号
    private String bankPhone;
    //支付宝id
    private int alipayTypeId = -1;
    //银行卡id
    private int bankTypeId = -1;
    /**
     * True while an account of that kind is chosen; the select icon taps use it to decide whether
     * to clear the choice.
     */
    private boolean alipaySelected;
    private boolean bankSelected;
    /**
     * These four hold the values last returned by IssueBuyDialog and are passed back into it, so
     * reopening the dialog starts from the previous entries.
     */
    private String mAlipayAccount;
    private String mAlipayName;
    private String mBankCode;
    private String mRealName;
    /**
     * Last position picked in PayWayDialog (1 Alipay, 2 bank, 3 both), handed back to the dialog
     * when it reopens.
     */
    private int payWay;
    /**
     * Integral rate of the chosen tier, one factor of the sell fee.
     */
    private double mIntegral;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must exist before any watcher fires, because every total and fee label goes through it.
        format = new DecimalFormat("#0.00");
        tradeType = getIntent().getStringExtra("tradeType");
        if ("buy".equals(tradeType)) {
            tvTitle.setText("我要转入");
            txtPayWay.setText("付款方式");
            btnConfirm.setText("确认转入");
            llBuy.setVisibility(View.VISIBLE);
            llSell.setVisibility(View.GONE);
            rlLimit.setVisibility(View.VISIBLE);
            // The progress dialog opened here is closed in initTrade(boolean, ...) when the
            // presenter answers.
            ShowPg();
            initTrade("buy");

        } else if ("sell".equals(tradeType)) {
            tvTitle.setText("我要转出");
            txtPayWay.setText("收款方式");
            // In sell mode the payment way row is hidden, so only the buy side can open a payment
            // way dialog from it.
            rlPayWay.setVisibility(View.GONE);
            btnConfirm.setText("确认转出");
            llBuy.setVisibility(View.GONE);
            llSell.setVisibility(View.VISIBLE);
            ShowPg();
            initTrade("sell");
        }

        // Runs after the request is sent, but payList already exists as an empty list, so the
        // adapter binds to the same instance that later callbacks fill.
        initRecycler();
        initListener();
    }

    private void initRecycler() {
        // Horizontal, so several payment icons sit side by side in one row.
        rvPay.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));//设置水平滚动
        // Callers change payList in place and then call notifyDataSetChanged instead of handing
        // the adapter a new list.
        payWayAdapter = new PayWayAdapter(payList);
        rvPay.setAdapter(payWayAdapter);
    }

    /**
     * 初始化交易
     */
    private void initTrade(String tradeType) {
        // The user id and token come from PreManager; the reply arrives in the public initTrade
        // overload further down.
        getP().initTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType);
    }

    /**
     * 确认发布求购/出售
     */
    private void issueBuyConfirm(String type) {
        // Assumes checkContent has just passed, so exchangeId, name, phone, count and price are
        // all present.
        OrderTradeBody orderTradeBody = new OrderTradeBody();
        // The chosen tier's exchangeId is sent as the ad type.
        orderTradeBody.setAdType(exchangeId);
        orderTradeBody.setUserName(editName.getText().toString().trim());
        orderTradeBody.setPhone(editTell.getText().toString().trim());
        // Only the count and price fields of the current mode are read; the hidden mode's fields
        // are ignored.
        if ("buy".equals(type)) {
            orderTradeBody.setCount(etNumBuy.getText().toString().trim());
            orderTradeBody.setPrice(etUnitPriceBuy.getText().toString().trim());
        } else if ("sell".equals(type)) {
            orderTradeBody.setCount(etNumSell.getText().toString().trim());
            orderTradeBody.setPrice(etUnitPriceSell.getText().toString().trim());
        }
        // Each payList entry becomes one PaymentAccountBean that carries its type plus a data
        // object with account and name. With the "both" choice this gives two entries.
        List<PaymentAccountBean> paymentAccountBeanList = new ArrayList<>();
        for (PayWayBean bean : payList) {
            PaymentAccountBean paymentAccountBean = new PaymentAccountBean();
            PaymentAccountBean.DataBean dataBean = new PaymentAccountBean.DataBean();
            paymentAccountBean.setType(bean.getType());
            dataBean.setAccount(bean.getAccount());
            dataBean.setUserName(bean.getName());
            paymentAccountBean.setData(dataBean);
            paymentAccountBeanList.add(paymentAccountBean);
        }
        // The list is serialised with fastjson and parsed back into a JSONArray, and that array's
        // text becomes the paymentAccount string. The result is one JSON object per payList entry,
        // in list order.
        paymentAccount = JSONArray.parseArray(JSON.toJSONString(paymentAccountBeanList)).toString();
        orderTradeBody.setPaymentAccount(paymentAccount);
        // The reply arrives in generateTrade, which closes the progress dialog opened by the click
        // handler.
        getP().generateTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), type, orderTradeBody);
    }

    /**
     * Wires the four numeric fields. Count and price watchers each recompute the total for their
     * mode, and the sell count watcher also recomputes the fee.
     */
    private void initListener() {
        etNumSell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count may not start with zero. Typing "0" or pasting "05" becomes "1", and
                // because "1" does not start with "0", the re-entry caused by setText stops at
                // once.
                if (s.toString().startsWith("0")) {
                    etNumSell.setText("1");
                    etNumSell.setSelection(etNumSell.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts above the tier's holdAmount are cut back to it: with holdAmount 20,
                // typing 25 leaves "20". The watcher removes itself around setText so the change
                // does not call it again.
                if (!TextUtils.isEmpty(etNumSell.getText().toString())) {
                    if (Integer.parseInt(etNumSell.getText().toString()) > holdAmount) {
                        etNumSell.removeTextChangedListener(this);
                        etNumSell.setText(holdAmount + "");
                        etNumSell.addTextChangedListener(this);
                    }
                    // Keeps the caret at the end after any rewrite of the text.
                    etNumSell.setSelection(etNumSell.getText().toString().length());
                    if (!TextUtils.isEmpty(etUnitPriceSell.getText().toString().trim())) {
                        // The total is count × unit price, e.g. 3 × 12.5 shows "￥37.50". It is
                        // only shown once a price exists.
                        double allSellPrice = Integer.parseInt(etNumSell.getText().toString()) * Double.parseDouble(etUnitPriceSell.getText().toString().trim());
                        tvAllPriceSell.setText("￥" + format.format(allSellPrice));
                    }
                    // The fee does not depend on price, so it is updated even with no price:
                    // mIntegral 100, count 3 and rate 0.05 give "15.00".
                    double serviceCharge1 = mIntegral * Integer.parseInt(etNumSell.getText().toString()) * serviceCharge;
                    tvServiceCharge.setText("手续费: " + format.format(serviceCharge1) + "积分");
                } else {
                    // Clearing the count resets both the fee and the total labels to zero.
                    tvServiceCharge.setText("手续费: 0积分");
                    tvAllPriceSell.setText("￥0.00");
                }
            }
        });

        // Same input filters as the buy price field: MyInputFilter with 2, plus a ten character
        // cap.
        etUnitPriceSell.setFilters(new InputFilter[]{new MyInputFilter(2), new InputFilter.LengthFilter(10)});
        etUnitPriceSell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A price may not start with "."; typing "." becomes "0", so the user goes on from
                // "0." instead.
                if (s.toString().startsWith(".")) {
                    etUnitPriceSell.setText("0");
                }
                // The caret is moved to the end after every change, including the "0" rewrite
                // above.
                etUnitPriceSell.setSelection(etUnitPriceSell.getText().toString().length());
                // The clear icon for the sell price shows only while the field has text.
                if (TextUtils.isEmpty(s))
                    ivClearUniPriceSell.setVisibility(View.GONE);
                else
                    ivClearUniPriceSell.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is recomputed here only when a count is also present. The fee is left
                // alone because it does not use the price.
                if (!TextUtils.isEmpty(etUnitPriceSell.getText().toString())) {
                    double sellPrice = Double.parseDouble(etUnitPriceSell.getText().toString().trim());
                    if (!TextUtils.isEmpty(etNumSell.getText().toString().trim())) {
                        double allSellPrice = Integer.parseInt(etNumSell.getText().toString().trim()) * sellPrice;
                        tvAllPriceSell.setText("￥" + format.format(allSellPrice));
                    }
                } else {
                    // An empty price resets the total even when a count is present.
                    tvAllPriceSell.setText("￥0.00");
                }
            }
        });

        etNumBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same leading zero rule as the sell count. The buy count has no holdAmount cap.
                if (s.toString().startsWith("0")) {
                    etNumBuy.setText("1");
                    etNumBuy.setSelection(etNumBuy.getText().toString().length());
                }
                // The clear icon for the buy count shows only while the field has text.
                if (TextUtils.isEmpty(s))
                    cleanCount.setVisibility(View.GONE);
                else
                    cleanCount.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the sell count watcher without the cap or the fee.
                if (!TextUtils.isEmpty(etNumBuy.getText().toString())) {
                    Integer.parseInt(etNumBuy.getText().toString());
                    if (!TextUtils.isEmpty(etUnitPriceBuy.getText().toString().trim())) {
                        double allBuyPrice = Integer.parseInt(etNumBuy.getText().toString()) * Double.parseDouble(etUnitPriceBuy.getText().toString().trim());
                        tvAllPriceBuy.setText("￥" + format.format(allBuyPrice));
                    }
                } else {
                    // An empty count resets the buy total.
                    tvAllPriceBuy.setText("￥0.00");
                }
            }
        });

        etUnitPriceBuy.setFilters(new InputFilter[]{new MyInputFilter(2), new InputFilter.LengthFilter(10)});//限制两位小数点,限制长度10
        etUnitPriceBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same leading "." rule as the sell price field.
                if (s.toString().startsWith(".")) {
                    etUnitPriceBuy.setText("0");
                }
                etUnitPriceBuy.setSelection(etUnitPriceBuy.getText().toString().length());
                // The clear icon for the buy price shows only while the field has text.
                if (TextUtils.isEmpty(s))
                    cleanUnitPrice.setVisibility(View.GONE);
                else
                    cleanUnitPrice.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the buy total only when both price and count are filled.
                if (!TextUtils.isEmpty(etUnitPriceBuy.getText().toString())) {
                    double sellPrice = Double.parseDouble(etUnitPriceBuy.getText().toString().trim());
                    if (!TextUtils.isEmpty(etNumBuy.getText().toString().trim())) {
                        double allSellPrice = Integer.parseInt(etNumBuy.getText().toString().trim()) * sellPrice;
                        tvAllPriceBuy.setText("￥" + format.format(allSellPrice));
                    }
                } else {
                    tvAllPriceBuy.setText("￥0.00");
                }
            }
        });
    }

    @Override
    public IssueGoodsPresent newP() {
        // Creates the presenter that every getP() call in this class talks to.
        return new IssueGoodsPresent();
    }

    @Override
    public int getLayoutId() {
        // Layout that holds both the buy and the sell sections; initData shows one of them.
        return R.layout.activity_isisue_buy;
    }

    /**
     * 检查买入/出售内容
     */
    private boolean checkContent() {
        // Checks run in order and the first failure shows its toast and returns false, so the user
        // sees one message at a time.
        if (TextUtils.isEmpty(exchangeId)) {
            showToast(this, "请选择云游宝类型！", 1);
            return false;
        }
        if (TextUtils.isEmpty(editName.getText().toString())) {
            showToast(this, "请输入姓名！", 1);
            return false;
        }
        if (TextUtils.isEmpty(editTell.getText().toString())) {
            showToast(this, "请输入联系电话！", 1);
            return false;
        }

        // After the emptiness check, the phone must also pass ValidationUtils.isMobile.
        if (!ValidationUtils.isMobile(editTell.getText().toString())) {
            showToast(this, "请输入正确的联系电话！", 1);
            return false;
        }

        // Both modes then require at least one payment entry, a count and a unit price, and both
        // show the same toast when no payment method is chosen.
        if ("buy".equals(tradeType)) {
            if (payList != null && payList.size() == 0) {
                showToast(this, "请选择收款方式！", 1);
                return false;
            }
            if (TextUtils.isEmpty(etNumBuy.getText().toString())) {
                showToast(this, "请输入想要买入的数量！", 1);
                return false;
            }
            if (TextUtils.isEmpty(etUnitPriceBuy.getText().toString())) {
                showToast(this, "请输入您想买入的单价！", 1);
                return false;
            }
            double price = Double.parseDouble(etUnitPriceBuy.getText().toString());
            // Both bounds are inclusive. With bounds 10.0 and 20.0, a price of 20.0 passes and
            // 20.01 fails. The toast prints the doubles as "¥10.0～¥20.0".
            if (price < buyStartPrice || price > buyEndPrice) {
                showToast(this, "请输入¥" + buyStartPrice + "～¥" + buyEndPrice + "之间的价格", 1);
                return false;
            }

        } else if ("sell".equals(tradeType)) {
            if (payList != null && payList.size() == 0) {
                showToast(this, "请选择收款方式！", 1);
                return false;
            }
            if (TextUtils.isEmpty(etNumSell.getText().toString())) {
                showToast(this, "请输入想要出售的数量！", 1);
                return false;
            }
            if (TextUtils.isEmpty(etUnitPriceSell.getText().toString())) {
                showToast(this, "请输入您想出售的单价！", 1);
                return false;
            }
            double price = Double.parseDouble(etUnitPriceSell.getText().toString());
            // Same inclusive range rule, using the sell bounds of the chosen tier.
            if (price < sellStartPrice || price > sellEndPrice) {
                showToast(this, "请输入¥" + sellStartPrice + "～¥" + sellEndPrice + "之间的价格", 1);
                return false;
            }
        }
        return true;
    }

    /**
     * One handler serves every clickable view on the screen and branches on the view id.
     */
    @OnClick({R.id.iv_service_charge_des, R.id.rl_level, R.id.btn_confirm, R.id.rl_back,
            R.id.rl_pay_way, R.id.ll_alipay, R.id.ll_bank, R.id.iv_clear_unit_price_sell,
            R.id.iv_alipay_select, R.id.iv_bank_select, R.id.clean_count, R.id.clean_unit_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_service_charge_des://手续说明
                initServiceChargePopWindow();
                break;
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_level://选择等级
                //加载所有等级
                showSelectAdvDialog();
                break;

            case R.id.rl_pay_way://支付方式
                // The payment row opens the payment way dialog in buy mode and the receive way
                // dialog in sell mode.
                if ("buy".equals(tradeType)) {//买入模式
                    showPayWayDialog();
                } else if ("sell".equals(tradeType)) {//出售模式
                    showReceiveWayDialog();
                }
                break;
            case R.id.btn_confirm://确认买入/出售
                if ("buy".equals(tradeType)) {
                    if (checkContent()) {
                        // Shows progress before the request; generateTrade dismisses it on success
                        // and on failure alike.
                        ShowPg();
                        issueBuyConfirm("buy");
                    }
                } else if ("sell".equals(tradeType)) {
                    if (checkContent()) {
                        ShowPg();
                        issueBuyConfirm("sell");
                    }
                }
                break;
            case R.id.iv_clear_unit_price_sell:
                etUnitPriceSell.setText("");
                break;
            case R.id.ll_alipay://选择支付宝账号
                // The kind is stored first because the reply handler and its dialog branch on
                // paymentType.
                paymentType = "0";//0支付宝
                getP().getAdvertisingPaymentList(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), paymentType);
                break;
            case R.id.ll_bank://选择银行卡账号
                paymentType = "1";//1银行
                getP().getAdvertisingPaymentList(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), paymentType);
                break;
            case R.id.iv_alipay_select:
                // -1 means no Alipay account is chosen yet, so the icon only prompts the user.
                if (alipayTypeId == -1) {
                    showToast(context, "请选择支付宝账号", 1);
                    return;
                }
                // Finds the payList entry whose id equals the chosen Alipay id; if several match,
                // the last one wins.
                PayWayBean alipayWayBean = null;
                if (payList != null && payList.size() > 0) {
                    for (int i = 0; i < payList.size(); i++) {
                        if (payList.get(i) != null && payList.get(i).getId() == alipayTypeId) {
                            alipayWayBean = payList.get(i);
                        }
                    }
                }
                // Tapping the icon only deselects. It removes the matching entry and resets the
                // Alipay fields, and does nothing while nothing is selected.
                if (alipaySelected) {
                    if (alipayWayBean != null) payList.remove(alipayWayBean);
                    clearAlipayData();
                }
                break;
            case R.id.iv_bank_select:
                // Same flow as the Alipay icon, keyed on bankTypeId and the bank fields.
                if (bankTypeId == -1) {
                    showToast(context, "请选择银行卡号", 1);
                    return;
                }
                PayWayBean bankWayBean = null;
                if (payList != null && payList.size() > 0) {
                    for (int i = 0; i < payList.size(); i++) {
                        if (payList.get(i) != null && payList.get(i).getId() == bankTypeId) {
                            bankWayBean = payList.get(i);
                        }
                    }
                }
                // Deselects the bank account: removes its payList entry and resets the bank fields
                // and label.
                if (bankSelected) {
                    if (bankWayBean != null) payList.remove(bankWayBean);
                    clearBankData();
                }
                break;
            case R.id.clean_count:
                // Setting empty text fires the count watcher, which hides the clear icon and
                // resets the total.
                etNumBuy.setText("");
                break;
            case R.id.clean_unit_price:
                // Setting empty text fires the price watcher, which hides the clear icon and
                // resets the total.
                etUnitPriceBuy.setText("");
                break;
        }
    }

    private void showPayWayDialog() {
        // The previous payWay is passed in so the dialog can open on the last choice.
        PayWayDialog payWayDialog = new PayWayDialog(context, payWay);
        payWayDialog.show();
        payWayDialog.setOnSureClickListener(new PayWayDialog.OnSureClickListener() {
            @Override
            public void onItemClick(int position) {
                payWayDialog.dismiss();
                payWay = position;
                // Once a choice is made, the placeholder text is swapped for the icon list.
                tvPay.setVisibility(View.GONE);
                rvPay.setVisibility(View.VISIBLE);
                // payList is rebuilt from scratch on each choice. Position 1 adds one Alipay
                // entry, 2 one bank entry and 3 both. Any other position leaves it empty, which
                // checkContent then rejects. These entries carry only type and image, with no
                // account.
                payList.clear();
                PayWayBean payWayBean = new PayWayBean();
                if (payWay == 1) {
                    payWayBean.setType(1);//支付宝
                    payWayBean.setImage(R.mipmap.ic_alipay_prop);
                    payList.add(payWayBean);
                } else if (payWay == 2) {
                    payWayBean.setType(2);//银行卡
                    payWayBean.setImage(R.mipmap.ic_bank_prop);
                    payList.add(payWayBean);
                } else if (payWay == 3) {
                    payWayBean.setType(1);//支付宝
                    payWayBean.setImage(R.mipmap.ic_alipay_prop);
                    payList.add(payWayBean);
                    PayWayBean bankBean = new PayWayBean();
                    bankBean.setType(2);
                    bankBean.setImage(R.mipmap.ic_bank_prop);
                    payList.add(bankBean);
                }
                payWayAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showReceiveWayDialog() {
        // The previously entered accounts and names go back into the dialog so they can be shown
        // again.
        IssueBuyDialog issueBuyDialog = new IssueBuyDialog(this,
                mAlipayAccount, mAlipayName, mBankCode, mRealName);
        issueBuyDialog.show();
        issueBuyDialog.setOnSureClickListener(new IssueBuyDialog.OnSureClickListener() {
            @Override
            public void onItemClick(int position, String alipayAccount, String alipayName, String mBankCode, String mRealName) {
                issueBuyDialog.dismiss();
                IssueGoodsActivity.this.mAlipayAccount = alipayAccount;
                IssueGoodsActivity.this.mAlipayName = alipayName;
                IssueGoodsActivity.this.mBankCode = mBankCode;
                IssueGoodsActivity.this.mRealName = mRealName;
                tvPay.setVisibility(View.GONE);
                rvPay.setVisibility(View.VISIBLE);
                // Uses the same 1/2/3 rebuild as the buy dialog, but each entry here also carries
                // the account and holder name that issueBuyConfirm sends.
                payList.clear();
                PayWayBean payWayBean = new PayWayBean();
                if (position == 1) {
                    payWayBean.setType(1);//支付宝
                    payWayBean.setImage(R.mipmap.ic_alipay_prop);
                    payWayBean.setAccount(IssueGoodsActivity.this.mAlipayAccount);
                    payWayBean.setName(IssueGoodsActivity.this.mAlipayName);
                    payList.add(payWayBean);
                } else if (position == 2) {
                    payWayBean.setType(2);//银行卡
                    payWayBean.setImage(R.mipmap.ic_bank_prop);
                    payWayBean.setAccount(IssueGoodsActivity.this.mBankCode);
                    payWayBean.setName(IssueGoodsActivity.this.mRealName);
                    payList.add(payWayBean);
                } else if (position == 3) {
                    payWayBean.setType(1);//支付宝
                    payWayBean.setImage(R.mipmap.ic_alipay_prop);
                    payWayBean.setAccount(IssueGoodsActivity.this.mAlipayAccount);
                    payWayBean.setName(IssueGoodsActivity.this.mAlipayName);
                    payList.add(payWayBean);
                    PayWayBean bankBean = new PayWayBean();
                    bankBean.setType(2);
                    bankBean.setImage(R.mipmap.ic_bank_prop);
                    bankBean.setAccount(IssueGoodsActivity.this.mBankCode);
                    bankBean.setName(IssueGoodsActivity.this.mRealName);
                    payList.add(bankBean);
                }
                payWayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 展示所有等级
     */
    private void showSelectAdvDialog() {
        // The dialog is given the same list the position refers to, so an empty list, before the
        // setup reply arrives, gives nothing to pick.
        SelectLevelDialog selectLevelDialog = new SelectLevelDialog(context, adDictBeanList);
        selectLevelDialog.show();
        selectLevelDialog.setOnItemClickListener(new SelectLevelDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ivLevelLogo.setVisibility(View.VISIBLE);
                // Copies the tier's id, holdAmount, price bounds and integral rate into the fields
                // that the watchers and checkContent read.
                exchangeId = adDictBeanList.get(position).getExchangeId();
                holdAmount = adDictBeanList.get(position).getHoldAmount();
                sellStartPrice = adDictBeanList.get(position).getSellStartPrice();
                sellEndPrice = adDictBeanList.get(position).getSellEndPrice();
                buyStartPrice = adDictBeanList.get(position).getBuyStartPrice();
                buyEndPrice = adDictBeanList.get(position).getBuyEndPrice();
                mIntegral = adDictBeanList.get(position).getIntegral();
                tvLevel.setText(adDictBeanList.get(position).getAdvertisingName());
                // The logo view is made visible first so the loaded image can show.
                GlideUtils.initImages(context, adDictBeanList.get(position).getLogo(), ivLevelLogo);
                if ("buy".equals(tradeType)) {
                    tvAveragePrice.setText("昨日均价：" + adDictBeanList.get(position).getBuyAveragePrice());
                    // In buy mode the hint shows the allowed range, e.g. "请输入¥10.0～¥20.0之间的价格".
                    etUnitPriceBuy.setHint("请输入¥" + buyStartPrice + "～¥" + buyEndPrice + "之间的价格");
                } else if ("sell".equals(tradeType)) {
                    tvAveragePrice.setText("昨日均价：" + adDictBeanList.get(position).getSellAveragePrice());
                    // The sell count hint shows how many the user holds for this tier.
                    etNumSell.setHint("请输入想要出售的数量，可用: " + holdAmount);
                    etUnitPriceSell.setHint("请输入¥" + sellStartPrice + "～¥" + sellEndPrice + "之间的价格");
                }

                // A count typed before switching tiers gets its fee recomputed with the new
                // integral rate.
                if (!TextUtils.isEmpty(etNumSell.getText().toString().trim())) {
                    int sellNum = Integer.parseInt(etNumSell.getText().toString().trim());
                    double serviceCharge1 = mIntegral * sellNum * serviceCharge;
                    tvServiceCharge.setText("手续费: " + format.format(serviceCharge1) + "积分");
                }

                // Levels 1 to 6 each get their own background, and any other level falls back to
                // the grey default shape.
                int level = adDictBeanList.get(position).getAdvertisingLevel();
                if (level == 1) {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2eb_round8));
                } else if (level == 2) {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_f3f6ff_round8));
                } else if (level == 3) {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff8e4_round8));
                } else if (level == 4) {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2f7_round8));
                } else if (level == 5) {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffeded_round8));
                } else if (level == 6) {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffefe5_round8));
                } else {
                    rlLevel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round8_fff7f7f7));
                }
            }
        });
    }

    /**
     * 初始化交易
     */
    public void initTrade(boolean isSuccess, InitTradeBean initTradeBean, String msg) {
        // Closes the progress dialog opened in initData, whatever the outcome.
        DismissPg();
        if (isSuccess) {
            serviceCharge = initTradeBean.getData().getServiceCharge();
            explainStr = initTradeBean.getData().getExplainStr();
            editName.setText(initTradeBean.getData().getUserName());
            editTell.setText(initTradeBean.getData().getPhone());
            // The limit row stays only when there is limit text; in sell mode it was never made
            // visible.
            tvLimit.setText(initTradeBean.getData().getSellContent());
            if (TextUtils.isEmpty(initTradeBean.getData().getSellContent())) {
                rlLimit.setVisibility(View.GONE);
            }
            // Both lists are cleared before the new data is added, so a repeated reply does not
            // duplicate tiers.
            adDictBeanList.clear();
            paymentBeanList.clear();
            adDictBeanList.addAll(initTradeBean.getData().getAdDict());
            paymentBeanList.addAll(initTradeBean.getData().getPayment());
        } else {
            // On failure the tier list stays empty, so the tier dialog has nothing to show.
            showToast(context, msg, 2);
        }
    }

    /**
     * 确认买入/出售
     */
    public void generateTrade(boolean isSuccess, IssueGoodsBean issueGoodsBean, String msg) {
        DismissPg();
        // On success each listing screen gets a refresh event and this screen closes. Selling also
        // posts FreshIsCanSellEvent.
        if (isSuccess) {
            if ("buy".equals(tradeType)) {
                showToast(context, "求购发布成功", 1);
            } else if ("sell".equals(tradeType)) {
                showToast(context, "商品发布成功", 1);
                EventBus.getDefault().post(new FreshIsCanSellEvent());
            }
            EventBus.getDefault().post(new FreshBuyListEvent());
            EventBus.getDefault().post(new FreshSellListEvent());
            finish();
        } else {
            // On failure the screen stays open with everything the user entered kept.
            showToast(context, msg, 2);
        }
    }

    /**
     * 获取广告支付账户
     */
    public void getAdvertisingPaymentList(boolean isSuccess, GetAdvertisingPaymentListBean bean, String msg) {
        // No progress dialog is shown for this request; on failure, msg is shown as a toast and no
        // dialog opens.
        if (isSuccess) {
            // A null data list shows neither a dialog nor a toast.
            if (bean.getData() != null) {
                List<GetAdvertisingPaymentListBean.DataBean> dataBeanList = bean.getData();
                // Marks the entry whose id equals the currently chosen id of that kind so the
                // dialog can show it as selected. With the -1 sentinel, nothing is marked in the
                // usual case.
                if ("1".equals(paymentType))//1为银行
                {
                    for (GetAdvertisingPaymentListBean.DataBean dataBean : dataBeanList) {
                        if (dataBean.getId() == bankTypeId) {
                            dataBean.setSelect(true);
                        }
                    }
                } else {
                    for (GetAdvertisingPaymentListBean.DataBean dataBean : dataBeanList) {
                        if (dataBean.getId() == alipayTypeId) {
                            dataBean.setSelect(true);
                        }
                    }
                }
                SelectPaymentDialog selectPaymentDialog = new SelectPaymentDialog(context, dataBeanList, paymentType);
                selectPaymentDialog.show();
                selectPaymentDialog.setOnItemClickLisetener(new SelectPaymentDialog.OnItemClickLisetener() {
                    @Override
                    public void onItemClick(int position, View view, String paymentType, int id, String name, String code, String phone) {
                        if ("1".equals(paymentType))//1为银行
                        {
                            // Shows the last four digits next to the bank row, then stores the
                            // pick as the current bank choice.
                            formatBankAccount(code);
                            bankTypeId = id;
                            bankAccount = code;
                            bankName = name;
                            bankPhone = phone;
                            ivBankSelect.setImageResource(R.mipmap.select_icon);
                            bankSelected = true;
                            // Any existing bank entry (type 2) is removed before the new one is
                            // added, so a new pick replaces the old one instead of adding a second
                            // entry.
                            if (payList != null && payList.size() > 0) {
                                PayWayBean bankWayBean = null;
                                for (PayWayBean temp : payList) {
                                    if (temp.getType() == 2) {
                                        bankWayBean = temp;
                                    }
                                }
                                if (bankWayBean != null) payList.remove(bankWayBean);
                            }
                            // The new entry carries the account id, so the select icon handlers
                            // and the EventBus handlers can find it later.
                            PayWayBean payWayBean = new PayWayBean();
                            payWayBean.setId(bankTypeId);
                            payWayBean.setAccount(code);
                            payWayBean.setName(name);
                            payWayBean.setType(2);
                            payWayBean.setImage(R.mipmap.ic_bank_prop);
                            payList.add(payWayBean);
                        } else {
                            // The Alipay branch mirrors the bank one, using type 1, the Alipay
                            // fields and the Alipay label.
                            formatAlipayAccount(code);
                            alipayTypeId = id;
                            alipayAccount = code;
                            alipayName = name;
                            alipayPhone = phone;
                            ivAlipaySelect.setImageResource(R.mipmap.select_icon);
                            alipaySelected = true;
                            if (payList != null && payList.size() > 0) {
                                PayWayBean alipayWayBean = null;
                                for (PayWayBean temp : payList) {
                                    if (temp.getType() == 1) {
                                        alipayWayBean = temp;
                                    }
                                }
                                if (alipayWayBean != null) payList.remove(alipayWayBean);
                            }
                            PayWayBean payWayBean = new PayWayBean();
                            payWayBean.setId(alipayTypeId);
                            payWayBean.setAccount(code);
                            payWayBean.setName(name);
                            payWayBean.setType(1);
                            payWayBean.setImage(R.mipmap.ic_alipay_prop);
                            payList.add(payWayBean);
                        }
                        // The dialog closes only after payList and the labels are updated.
                        selectPaymentDialog.dismiss();
                    }
                });
            }

        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Restores the unselected state: -1 id, empty strings, a "请选择" label and the empty circle
     * icon. Used by the deselect tap and by the delete event.
     */
    private void clearAlipayData() {
        alipayTypeId = -1;
        alipayAccount = "";
        alipayName = "";
        alipayPhone = "";
        alipaySelected = false;
        tvAlipayAccount.setText("请选择");
        ivAlipaySelect.setImageResource(R.mipmap.ellipse_icon);
    }

    /**
     * Bank counterpart of clearAlipayData, used the same way.
     */
    private void clearBankData() {
        bankTypeId = -1;
        bankAccount = "";
        bankName = "";
        bankPhone = "";
        bankSelected = false;
        tvBankAccount.setText("请选择");
        ivBankSelect.setImageResource(R.mipmap.ellipse_icon);
    }

    private void formatAlipayAccount(String account) {
        if (account != null && account.contains("@")) {
            String[] accountStr = account.split("@");
            if (accountStr[0] != null && accountStr[0].length() > 4) {
                String newAccount = accountStr[0];
                newAccount = newAccount.substring(newAccount.length() - 4);
                tvAlipayAccount.setText("(" + newAccount + ")");
            } else if (accountStr[0] != null && accountStr[0].length() <= 4) {
                tvAlipayAccount.setText("(" + accountStr[0] + ")");
            }
        } else if (account != null && !account.contains("@")) {
            if (account.length() > 4) {
                account = account.substring(account.length() - 4);
                tvAlipayAccount.setText("(" + account + ")");
            } else {
                tvAlipayAccount.setText("(" + account + ")");
            }
        }
    }

    /**
     * The length test runs before spaces are removed. "6222 0000 1234" becomes "622200001234" and
     * shows "(1234)", while "123" shows "(123)". Null takes the else branch and prints as
     * "(null)".
     */
    private void formatBankAccount(String account) {
        if (account != null && account.length() > 4) {
            account = account.replace(" ", "");
            account = account.substring(account.length() - 4);
            tvBankAccount.setText("(" + account + ")");
        } else {
            tvBankAccount.setText("(" + account + ")");
        }
    }

    /**
     * Runs on the main thread because it can change labels. Ids are compared as text, so
     * bankTypeId 42 matches an event id of "42".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePaymentEvent(UpdatePaymentEvent event) {
        paymentType = event.getPaymentType();
        // The cached fields and label change only when the edited account is the one currently
        // chosen.
        if ("1".equals(paymentType))//1为银行
        {
            if (String.valueOf(bankTypeId).equals(event.getId())) {
                bankAccount = event.getAccount();
                bankName = event.getName();
                formatBankAccount(bankAccount);
            }
        } else {
            if (String.valueOf(alipayTypeId).equals(event.getId())) {
                alipayAccount = event.getAccount();
                alipayName = event.getName();
                formatAlipayAccount(alipayAccount);
            }
        }
        // Then every payList entry whose id matches gets the new name and account, whatever its
        // type.
        for (PayWayBean temp : payList) {
            if (String.valueOf(temp.getId()).equals(event.getId())) {
                temp.setName(event.getName());
                temp.setAccount(event.getAccount());
            }
        }
    }

    /**
     * Main thread delivery again, because the clear helpers change labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePaymentEvent(DeletePaymentEvent event) {
        paymentType = event.getPaymentType();
        if ("1".equals(paymentType))//1为银行
        {
            // Clears the current choice only when the deleted account is the one chosen.
            if (String.valueOf(bankTypeId).equals(event.getId())) {
                clearBankData();
            }
        } else {
            if (String.valueOf(alipayTypeId).equals(event.getId())) {
                clearAlipayData();
            }
        }
        // Matching entries are removed through the iterator, because removing from payList inside
        // a for-each loop would throw ConcurrentModificationException.
        Iterator<PayWayBean> it = payList.iterator();
        while (it.hasNext()) {
            PayWayBean bean = it.next();
            if (String.valueOf(bean.getId()).equals(event.getId())) {
                it.remove();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus holds no reference to this finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initServiceChargePopWindow() {
        View serviceChargeDesView = getLayoutInflater().inflate(R.layout.pop_prop_service_charge_des, null);
        // The last argument makes the popup focusable, so it takes touches and closes on back.
        final PopupWindow serviceChargeWindow = new PopupWindow(serviceChargeDesView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        serviceChargeWindow.setOutsideTouchable(true);
        // The empty drawable background lets setOutsideTouchable dismiss the popup on touches
        // outside it.
        serviceChargeWindow.setBackgroundDrawable(new BitmapDrawable());
        // Alpha 1 both on open and on dismiss, so the screen behind is never dimmed.
        backgroundAlpha(1.0f);
        TextView tvSerCharge = serviceChargeDesView.findViewById(R.id.tv_service_charge_des);
        tvSerCharge.setText(explainStr);
        serviceChargeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        serviceChargeDesView.measure(0, 0);
        int xoff = 0;
        // Drops the popup 3 dp below the fee info icon, with no horizontal offset.
        serviceChargeWindow.showAsDropDown(ivServiceChargeDes, xoff, SizeUtils.dp2px(context, 3));//在某个View的下方显示
    }

    // 更改屏幕背景的透明度
    public void backgroundAlpha(float alpha) {
        // Sets the whole window's alpha, where 1 is fully opaque; the change takes effect only
        // once the attributes are written back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
