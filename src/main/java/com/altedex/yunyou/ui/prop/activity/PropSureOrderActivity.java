/*
 * Shows a confirmation screen for buying or selling a prop trade, with the mode taken from the
 * "tradeType" intent extra. initData sets labels for the mode and asks the presenter for the trade
 * details. The presenter answers through detailTrade, orderTrade and getAdvertisingPaymentList,
 * each given a success flag, a response and a tip text. In sell mode the user picks receiving
 * accounts from a dialog; the picks are kept in paymentTypeList and sent as JSON when the order is
 * submitted. EventBus subscribers keep those picks in step when an account is edited or deleted
 * while the screen is open, and the activity unregisters in onDestroy.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.prop.adapter.PayWayAdapter;
import com.altedex.yunyou.ui.prop.bean.PayWayBean;
import com.altedex.yunyou.ui.prop.bean.PaymentAccountBean;
import com.altedex.yunyou.ui.prop.bean.TradeDetailBean;
import com.altedex.yunyou.ui.prop.body.OrderTradeBody;
import com.altedex.yunyou.ui.prop.dialog.SelectPaymentDialog;
import com.altedex.yunyou.ui.prop.event.DeletePaymentEvent;
import com.altedex.yunyou.ui.prop.event.FreshBuyListEvent;
import com.altedex.yunyou.ui.prop.event.FreshSellListEvent;
import com.altedex.yunyou.ui.prop.event.UpdatePaymentEvent;
import com.altedex.yunyou.ui.prop.present.PropSureOrderPresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropSureOrderActivity extends XActivity<PropSureOrderPresent> {
    @BindView(R.id.tv_title_common)
    TextView     tvTitle;
    @BindView(R.id.view_title_line)
    View         viewTitleLine;
    @BindView(R.id.image)
    ImageView    image;
    @BindView(R.id.tv_num)
    TextView     tvNum;
    @BindView(R.id.tv_limit)
    TextView     tvLimit;
    @BindView(R.id.txt_buyer_info)
    TextView     txtBuyerInfo;
    @BindView(R.id.et_name)
    EditText     etName;
    @BindView(R.id.et_phone)
    EditText     etPhone;
    @BindView(R.id.ll_payment_way)
    LinearLayout llPaymentWay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_alipay_account)
    TextView     tvAlipayAccount;
    @BindView(R.id.iv_alipay_select)
    ImageView    ivAlipaySelect;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank_account)
    TextView     tvBankAccount;
    @BindView(R.id.iv_bank_select)
    ImageView    ivBankSelect;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_limit_time)
    LinearLayout llLimitTime;
    @BindView(R.id.txt_real_pay)
    TextView     txtRealPay;
    @BindView(R.id.tv_all_price)
    TextView     tvAllPrice;

    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.btn_submit)
    Button   btnSubmit;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.ll_level_bg)
    LinearLayout llLevelBg;
    @BindView(R.id.ad_level_tv)
    TextView     adLevelTv;
    @BindView(R.id.ad_liveness_tv)
    TextView     adLivenessTv;
    @BindView(R.id.ad_count_tv)
    TextView     adCountTv;
    @BindView(R.id.ad_time_tv)
    TextView     adTimeTv;
    @BindView(R.id.tv_service_charge)
    TextView     tvServiceCharge;
    @BindView(R.id.rl_service_charge)
    RelativeLayout rlServiceCharge;

    /**
     * Either "buy" or "sell" from the intent; any other value leaves the mode labels as laid out,
     * and submit then does nothing after the name and phone checks.
     */
    private String              tradeType;
    /**
     * Kept as a string from the intent, but orderTrade turns it into an int with Integer.parseInt
     * before opening the order details screen.
     */
    private String              tradeId;
    /**
     * Details of the bank and Alipay accounts last picked in the dialog or changed by an update
     * event; the clear methods reset them to empty strings.
     */
    private String              bankAccount;
    private String              bankName;
    private String              bankPhone;
    private String              alipayAccount;
    private String              alipayName;
    private String              alipayPhone;
    private String              userName;
    /**
     * JSON array text from the trade details, listing the account types the trade accepts;
     * detailTrade parses it with Gson.
     */
    private String              paymentAccount;
    private PayWayAdapter       payWayAdapter;
    /**
     * Backs the horizontal RecyclerView; detailTrade adds one icon entry for each accepted account
     * of type 1 or 2.
     */
    private List<PayWayBean>    payList         = new ArrayList<>();
    /**
     * Dialog type code: "0" for Alipay, "1" for bank. It is set on a row tap and read when the
     * account list response arrives, and the event handlers overwrite it too.
     */
    private String              paymentType;
    /**
     * Receiving accounts chosen for a sale, using PayWayBean type 1 for Alipay and 2 for bank;
     * this is what submit serializes.
     */
    private List<PayWayBean>    paymentTypeList = new ArrayList<>();
    /**
     * -1 means no account of that kind is chosen; the tick taps and the event handlers compare
     * against these ids.
     */
    private int                 alipayTypeId    = -1;
    private int                 bankTypeId      = -1;
    /**
     * Set to true together with the type id when a dialog pick is made, and back to false by the
     * clear methods.
     */
    private boolean             alipaySelected;
    private boolean             bankSelected;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewTitleLine.setVisibility(View.GONE);
        tradeType = getIntent().getStringExtra("tradeType");
        tradeId = getIntent().getStringExtra("tradeId");
        userName = getIntent().getStringExtra("userName");

        // Buy mode hides the payment account section and shows the tip and time-limit rows. Sell
        // mode shows the account rows and hides the tip. The service charge row is hidden in both
        // modes.
        if ("buy".equals(tradeType)) {
            tvTitle.setText("确认订单");
            txtBuyerInfo.setText("买家信息");
            txtRealPay.setText("实付：");
            btnSubmit.setText("提交订单");
            llPaymentWay.setVisibility(View.GONE);
            rlServiceCharge.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
            llLimitTime.setVisibility(View.VISIBLE);
        } else if ("sell".equals(tradeType)) {
            tvTitle.setText("确认订单");
            txtBuyerInfo.setText("卖家信息");
            txtRealPay.setText("实收：");
            llPaymentWay.setVisibility(View.VISIBLE);
            rlServiceCharge.setVisibility(View.GONE);
            btnSubmit.setText("马上出售");
            llTip.setVisibility(View.GONE);
        }

        // The progress indicator started here is dismissed at the top of detailTrade, whether or
        // not the request succeeded.
        ShowPg();
        getP().detailTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType, tradeId);
        // detailTrade calls notifyDataSetChanged on payWayAdapter, so the adapter has to exist
        // before that response is handled.
        initRecycler();
    }

    private void initRecycler() {
        rvPay.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds the same payList instance, so adding to payList and then notifying is
        // enough to refresh the row.
        payWayAdapter = new PayWayAdapter(payList);
        rvPay.setAdapter(payWayAdapter);
    }

    @Override
    public PropSureOrderPresent newP() {
        return new PropSureOrderPresent();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_prop_sure_order;
    }

    @OnClick({R.id.rl_back, R.id.ll_alipay, R.id.iv_alipay_select, R.id.ll_bank, R.id.iv_bank_select, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_alipay:
                // Tapping a row only requests the saved accounts of that kind; the picker dialog
                // opens in getAdvertisingPaymentList once the list arrives.
                paymentType = "0";
                getP().getAdvertisingPaymentList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), paymentType);
                break;
            case R.id.ll_bank:
                paymentType = "1";
                getP().getAdvertisingPaymentList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), paymentType);
                break;
            case R.id.btn_submit:
                // Name and phone are required in both modes. Trimming means a field that holds
                // only spaces counts as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast(context, "请输入您的姓名", 1);
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(context, "请输入您的手机号", 1);
                    return;
                }

                if ("buy".equals(tradeType)) {
                    ShowPg();
                    OrderTradeBody orderTradeBody = new OrderTradeBody();
                    orderTradeBody.setPhone(etPhone.getText().toString().trim());
                    orderTradeBody.setUserName(etName.getText().toString().trim());
                    getP().orderTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType, tradeId, orderTradeBody);
                } else if ("sell".equals(tradeType)) {
                    List<PaymentAccountBean> paymentAccountBeans = new ArrayList<>();
                    // paymentTypeList is created at declaration and never reassigned, so this is
                    // in effect an emptiness check that blocks a sale with no receiving account.
                    if (paymentTypeList != null && paymentTypeList.size() == 0) {
                        showToast( PropSureOrderActivity.this,"请选择收款方式！",1);
                        return;
                    }
                    // Each chosen account becomes a PaymentAccountBean with its type and a data
                    // object holding the name and account. For example, one Alipay pick and one
                    // bank pick give two entries, of type 1 and type 2.
                    for (PayWayBean bean : paymentTypeList) {
                        PaymentAccountBean paymentAccountBean = new PaymentAccountBean();
                        paymentAccountBean.setType(bean.getType());
                        PaymentAccountBean.DataBean dataBean = new PaymentAccountBean.DataBean();
                        dataBean.setUserName(bean.getName());
                        dataBean.setAccount(bean.getAccount());
                        paymentAccountBean.setData(dataBean);
                        paymentAccountBeans.add(paymentAccountBean);
                    }

                    ShowPg();
                    // The bean list goes to JSON text and back to a fastjson array, whose string
                    // form is stored in the body as the paymentAccount field.
                    JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(paymentAccountBeans));

                    OrderTradeBody orderTradeBody = new OrderTradeBody();
                    orderTradeBody.setPaymentAccount(jsonArray.toString());
                    orderTradeBody.setPhone(etPhone.getText().toString().trim());
                    orderTradeBody.setUserName(etName.getText().toString().trim());
                    getP().orderTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType, tradeId, orderTradeBody);
                }
                break;
            // The Alipay tick only deselects. If an account is chosen, the list entry with the
            // same id is removed (the last match wins) and the row is reset. If none is chosen,
            // the user is prompted to pick one first.
            case R.id.iv_alipay_select:
                if(alipayTypeId != -1){
                    PayWayBean payWayBean = null;
                    if(paymentTypeList != null && paymentTypeList.size() > 0){
                        for (int i = 0; i < paymentTypeList.size(); i++) {
                            if (paymentTypeList.get(i) != null && paymentTypeList.get(i).getId() == alipayTypeId){
                                payWayBean = paymentTypeList.get(i);
                            }
                        }
                    }
                    if(alipaySelected){
                        if(payWayBean != null){
                            paymentTypeList.remove(payWayBean);
                        }
                        clearAlipayData();
                    }
                }else {
                    showToast(context,"请选择支付宝账号",1);
                }
                break;
            // Mirrors the Alipay tick for the bank row, matching on bankTypeId.
            case R.id.iv_bank_select:
                if(bankTypeId != -1){
                    PayWayBean payWayBean = null;
                    if(paymentTypeList != null && paymentTypeList.size() > 0){
                        for (int i = 0; i < paymentTypeList.size(); i++) {
                            if (paymentTypeList.get(i) != null && paymentTypeList.get(i).getId() == bankTypeId){
                                payWayBean = paymentTypeList.get(i);
                            }
                        }
                    }
                    if(bankSelected){
                        if(payWayBean != null){
                            paymentTypeList.remove(payWayBean);
                        }
                        clearBankData();
                    }
                }else {
                    showToast(context,"请选择银行卡号",1);
                }
                break;
        }
    }

    /**
     * Fills the screen from the trade details. On failure it only shows the tip, which leaves
     * payList empty and the account rows hidden.
     */
    public void detailTrade(boolean successful, TradeDetailBean response, String tip) {
        DismissPg();
        if (successful) {
            paymentAccount = response.getData().getPaymentAccount();

            // backPic values "0" to "6" select the level card background; "6" and any unlisted
            // value share the same drawable.
            if ("0".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_round8_fff7f7f7);
            }else if ("1".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_fff2eb_round8);
            }else if ("2".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_f3f6ff_round8);
            }else if ("3".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_fff8e4_round8);
            }else if ("4".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_fff2f7_round8);
            }else if ("5".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_ffeded_round8);
            }else if ("6".equals(response.getData().getBackPic())) {
                llLevelBg.setBackgroundResource(R.drawable.shape_ffefe5_round8);
            } else {
                llLevelBg.setBackgroundResource(R.drawable.shape_ffefe5_round8);
            }

            levelTv.setText(response.getData().getAdvertisingName());
            adLevelTv.setText("广告权重: " + response.getData().getWeight());
            adLivenessTv.setText("加成活跃度: " + response.getData().getActivityLevel());
            adCountTv.setText("展示次数: " + response.getData().getShowCount());
            adTimeTv.setText("有效期: " + response.getData().getValidity());

            tvNum.setText(response.getData().getSellAmount() + "个");
            tvLimit.setText(response.getData().getSellContent());
            // The time-limit row is hidden when the sell content is empty, which also overrides
            // the VISIBLE set for buy mode in initData.
            if (TextUtils.isEmpty(response.getData().getSellContent())) {
                llLimitTime.setVisibility(View.GONE);
            }
            if(response.getData().getTotalMoney() != null){
                tvAllPrice.setText("￥" + response.getData().getTotalMoney().toPlainString());
            }

            // Name and phone are prefilled from stored preferences, and the user can still edit
            // them before submitting.
            etName.setText(PreManager.instance(context).getUserName());
            etPhone.setText(PreManager.instance(context).getPhone());

            GlideUtils.initImages(context, response.getData().getAdvertisingLogo(), image);
            tvServiceCharge.setText(response.getData().getServiceChargeStr());
            if (response.getData().getTotalMoney() != null) {
                String str = "￥" + response.getData().getTotalMoney();
                SpannableString ss = new SpannableString(str);
                // The size span covers only index 0, the currency sign. For example, in "￥25.00"
                // the "￥" is drawn at 12sp and the amount keeps the view's own size.
                ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRealPay.setText(ss);
            }

            List<PaymentAccountBean> paymentAccountList = new ArrayList<>();
            // Each element of the paymentAccount array is parsed on its own with Gson into a
            // PaymentAccountBean.
            for (JsonElement rootJe : new JsonParser().parse(paymentAccount).getAsJsonArray()) {
                paymentAccountList.add(new Gson().fromJson(rootJe, PaymentAccountBean.class));
            }

            for (PaymentAccountBean paymentAccountBean : paymentAccountList) {
                // Type 1 adds an Alipay icon and shows the Alipay row; type 2 does the same for
                // bank; other types are skipped. Two entries of the same type would add two icons.
                if (paymentAccountBean.getType() == 1) {
                    PayWayBean payWayBean = new PayWayBean();
                    payWayBean.setImage(R.mipmap.ic_alipay_prop);
                    payWayBean.setType(paymentAccountBean.getType());
                    payList.add(payWayBean);

                    llAlipay.setVisibility(View.VISIBLE);
                } else if (paymentAccountBean.getType() == 2) {
                    PayWayBean payWayBean = new PayWayBean();
                    payWayBean.setImage(R.mipmap.ic_bank_prop);
                    payWayBean.setType(paymentAccountBean.getType());
                    payList.add(payWayBean);

                    llBank.setVisibility(View.VISIBLE);
                }
            }
            payWayAdapter.notifyDataSetChanged();
        } else {
            showToast(context, tip, 2);
        }
    }

    /**
     * On success the screen closes and the order details opens with propType 0 for a sale or 1 for
     * a purchase. Both list refresh events are then posted, whatever the mode.
     */
    public void orderTrade(boolean successful, BaseHttpModel response, String tip) {
        DismissPg();
        if (successful) {
            finish();
            showToast(context, "提交成功", 1);
            if ("sell".equals(tradeType)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tradeId", Integer.parseInt(tradeId));
                bundle.putInt("propType", 0);/**售卖*/
                readyGo(PropOrderDetailsActivity.class, bundle);
            } else if ("buy".equals(tradeType)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tradeId", Integer.parseInt(tradeId));
                bundle.putInt("propType", 1);/**购买*/
                readyGo(PropOrderDetailsActivity.class, bundle);
            }

            EventBus.getDefault().post(new FreshBuyListEvent());
            EventBus.getDefault().post(new FreshSellListEvent());
        } else {
            showToast(context, tip, 2);
        }
    }

    /**
     * No progress indicator is shown for this request, so none is dismissed here. A null data list
     * is handled like a failure and shows the tip.
     */
    public void getAdvertisingPaymentList(boolean successful, GetAdvertisingPaymentListBean response, String tip) {
        if (successful && response.getData() != null) {
            // The account matching the current pick is pre-marked as selected, so the dialog opens
            // with it ticked; with no pick the id is -1 and nothing is marked.
            if ("1".equals(paymentType)) {
                for (GetAdvertisingPaymentListBean.DataBean dataBean : response.getData()) {
                    if(dataBean.getId() == bankTypeId){
                        dataBean.setSelect(true);
                    }
                }
            } else {
                for (GetAdvertisingPaymentListBean.DataBean dataBean : response.getData()) {
                    if(dataBean.getId() == alipayTypeId){
                        dataBean.setSelect(true);
                    }
                }
            }

            // The dialog gets the type code so it can report it back in the item callback.
            SelectPaymentDialog selectPaymentDialog = new SelectPaymentDialog(context, response.getData(), paymentType);
            selectPaymentDialog.show();

            selectPaymentDialog.setOnItemClickLisetener(new SelectPaymentDialog.OnItemClickLisetener() {
                @Override
                public void onItemClick(int position, View view, String paymentType, int paymentTypeId, String name, String account, String phone) {
                    // A bank pick (dialog type "1") is stored as PayWayBean type 2. Any existing
                    // type 2 entry is removed before the new one is added, so this path keeps at
                    // most one bank account in the list.
                    if ("1".equals(paymentType)) {
                        formatBankAccount(account);
                        bankTypeId = paymentTypeId;
                        bankAccount = account;
                        bankName = name;
                        bankPhone = phone;
                        ivBankSelect.setImageResource(R.mipmap.select_icon);
                        bankSelected = true;
                        if(paymentTypeList != null && paymentTypeList.size() > 0){
                            PayWayBean payWayBean = null;
                            for (PayWayBean payBean : paymentTypeList) {
                                if(payBean.getType() == 2){
                                    payWayBean = payBean;
                                }
                            }

                            if(payWayBean != null){
                                paymentTypeList.remove(payWayBean);
                            }
                        }
                        PayWayBean payWayBean = new PayWayBean();
                        payWayBean.setId(bankTypeId);
                        payWayBean.setAccount(account);
                        payWayBean.setName(name);
                        payWayBean.setType(2);
                        payWayBean.setImage(R.mipmap.ic_bank_prop);
                        paymentTypeList.add(payWayBean);
                    } else {
                        formatAlipayAccount(account);
                        alipayTypeId = paymentTypeId;
                        alipayAccount = account;
                        alipayName = name;
                        alipayPhone = phone;
                        ivAlipaySelect.setImageResource(R.mipmap.select_icon);
                        alipaySelected = true;
                        if(paymentTypeList != null && paymentTypeList.size() > 0){
                            PayWayBean payWayBean = null;
                            for (PayWayBean payBean : paymentTypeList) {
                                if(payBean.getType() == 1){
                                    payWayBean = payBean;
                                }
                            }

                            if(payWayBean != null){
                                paymentTypeList.remove(payWayBean);
                            }
                        }
                        PayWayBean payWayBean = new PayWayBean();
                        payWayBean.setId(alipayTypeId);
                        payWayBean.setAccount(account);
                        payWayBean.setName(name);
                        payWayBean.setType(1);
                        payWayBean.setImage(R.mipmap.ic_alipay_prop);
                        paymentTypeList.add(payWayBean);
                    }
                    // The dialog closes only after the pick is recorded; dismissing it another way
                    // changes nothing.
                    selectPaymentDialog.dismiss();
                }
            });
        } else {
            showToast(context, tip, 2);
        }
    }

    /**
     * Resetting the id to -1 makes the next tick tap show the "choose an account" prompt. The row
     * text and the tick icon go back to their unselected look.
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
            String[] str = account.split("@");
            if (str[0] != null && str[0].length() > 4) {
                tvAlipayAccount.setText("(" + str[0].substring(str[0].length() - 4) + ")");
            } else if (str[0] != null && str[0].length() <= 4) {
                tvAlipayAccount.setText("(" + str[0] + ")");
            }
        } else if (account != null && !account.contains("@")) {
            if (account.length() > 4) {
                tvAlipayAccount.setText("(" + account.substring(account.length() - 4) + ")");
            } else {
                tvAlipayAccount.setText("(" + account + ")");
            }
        }
    }

    /**
     * The length test uses the raw text, and spaces are removed only before taking the last four
     * characters. For example, "6222 0000 1234" shows "(1234)", and a raw value of four characters
     * or fewer is shown whole inside parentheses.
     */
    private void formatBankAccount(String accountRaw) {
        if (accountRaw != null && accountRaw.length() > 4) {
            String account = accountRaw.replace(" ", "");
            tvBankAccount.setText("(" + account.substring(account.length() - 4) + ")");
        } else {
            tvBankAccount.setText("(" + accountRaw + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePaymentEvent(UpdatePaymentEvent event) {
        paymentType = event.getPaymentType();

        if ("1".equals(paymentType)) {
            String id = String.valueOf(bankTypeId);
            if (id.equals(event.getId())) {
                bankAccount = event.getAccount();
                bankName = event.getName();
                formatBankAccount(bankAccount);
            }
        } else {
            String id = String.valueOf(alipayTypeId);
            if (id.equals(event.getId())) {
                alipayAccount = event.getAccount();
                alipayName = event.getName();
                formatAlipayAccount(alipayAccount);
            }
        }

        // Matching list entries get the new name and account too, so a later submit sends the
        // edited values; entries are matched by id alone, whatever their type.
        for (PayWayBean payWayBean : paymentTypeList) {
            String id = String.valueOf(payWayBean.getId());
            if(id.equals(event.getId())){
                payWayBean.setName(event.getName());
                payWayBean.setAccount(event.getAccount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePaymentEvent(DeletePaymentEvent event) {
        paymentType = event.getPaymentType();

        if ("1".equals(paymentType)) {
            String id = String.valueOf(bankTypeId);
            if (id.equals(event.getId())) {
                clearBankData();
            }
        } else {
            String id = String.valueOf(alipayTypeId);
            if (id.equals(event.getId())) {
                clearAlipayData();
            }
        }

        // An explicit iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        for (Iterator<PayWayBean> iterable = paymentTypeList.iterator(); iterable.hasNext();) {
            PayWayBean payWayBean = iterable.next();
            String id = String.valueOf(payWayBean.getId());
            if(id.equals(event.getId())){
                iterable.remove();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops the bus from calling handlers that touch this activity's views after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
