/*
 * Shows an order confirmation screen for the shops and goods passed in through the intent. On
 * start it asks the presenter for the default address and for a budget; the budget result fills
 * mList, which the adapter shows, and the money and points totals are recomputed from mList. A
 * plus or minus tap sends a one-unit change to the server, and only the success result writes the
 * new count back into mList and reprices. The settlement tap rebuilds the order from mList and
 * submits it with the current addressId. The public methods named after each request take its
 * status, data and message and update the screen.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GoodsAddMinusBody;
import com.altedex.yunyou.body.OrderBudgetBody;
import com.altedex.yunyou.body.SelectGoodsBean;
import com.altedex.yunyou.body.SelectShopBean;
import com.altedex.yunyou.body.SubmitOrderBody;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.mall.FreshShopCarListEvent;
import com.altedex.yunyou.event.mall.FreshShopCarNumEvent;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.GetDefaultAddressBean;
import com.altedex.yunyou.mobel.OrderBudGetListBean;
import com.altedex.yunyou.mobel.SubmitOrderBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.SettlementCommodityPresent;
import com.altedex.yunyou.ui.mall.adapter.SettlementCommodityAdapter;
import com.altedex.yunyou.ui.mall.view.IntegralInsufficientDialog;
import com.altedex.yunyou.ui.mine.activity.ReceiveAddressListActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.mine.event.FreshOrderAddressEvent;
import com.altedex.yunyou.util.FormatUtil;
import com.altedex.yunyou.util.SizeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type parameter ties the screen to SettlementCommodityPresent, which newP creates and getP
 * returns for every request below.
 */
public class SettlementCommodityActivity extends XActivity<SettlementCommodityPresent> {

    /**
     * Two-decimal formatter used for every price and points figure, created in initData; e.g. 12.5
     * renders as 12.50 and 0 as 0.00.
     */
    private DecimalFormat format;
    /**
     * The adapter holds this same list instance, so budget results clear and refill it in place
     * rather than replacing it.
     */
    List<OrderBudGetListBean.DataBean.GoodsBeanX> mList = new ArrayList<>();
    private SettlementCommodityAdapter commodityAdapter;
    /**
     * Id of the address shown in the header, or null when the server reports none; it is passed
     * both to the address list screen and to order submission.
     */
    private String addressId;
    /**
     * goodsCount, shopPosition and goodsPosition describe one pending quantity change, which the
     * success callback writes into mList at those positions. Further taps are ignored until the
     * response arrives, so they are not overwritten.
     */
    int goodsCount = 1;
    /**
     * Set just before a quantity request is sent, and cleared by that request's result and by
     * onResume; while it is set, plus and minus taps return at once.
     */
    private boolean goodsChanging;
    int shopPosition;
    int goodsPosition;
    /**
     * Static reference set in initData; onDestroy clears it only while it still points to the
     * screen being destroyed, so a newer screen keeps its reference.
     */
    public static SettlementCommodityActivity inStance;

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.settlement)
    Button settlement;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.tv_goods_integral)
    TextView tvGoodsIntegral;
    @BindView(R.id.rl_service_charge)
    RelativeLayout rlServiceCharge;
    @BindView(R.id.iv_service_charge_des)
    ImageView ivServiceChargeDes;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.rl_service_charge_des)
    RelativeLayout rlServiceChargeDes;
    @BindView(R.id.tv_service_charge_des)
    TextView tvServiceChargeDes;

    /**
     * Multiplier from the budget response applied to each item's handle points; e.g. 0.05 on 200
     * points with a count of 2 gives a 20.00 points charge.
     */
    private double serviceChargeRatio;
    /**
     * Text from the budget response shown in the service charge popup; null until the first
     * successful budget.
     */
    private String serviceChargeContent;
    TextView tvGoodsCount;
    private List<SelectShopBean> selectShopList;
    /**
     * Set once any item carries handle points and never reset, so the points rows stay visible
     * after later recalculations.
     */
    private boolean isIntegralGoods = false;
    /**
     * Read from the intent; chooses the shoppingCart flag "true" or "false" in both the budget
     * body and the submit body.
     */
    private boolean isShopCar;
    private int virtualType;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        inStance = SettlementCommodityActivity.this;
        tvTitle.setText("确认订单");
        isShopCar = getIntent().getBooleanExtra("isShopCar", false);
        virtualType=getIntent().getIntExtra("virtualType",0);
        // Unchecked cast of the serializable extra; when the extra is absent, null is passed on to
        // the budget request.
        selectShopList = (List<SelectShopBean>) getIntent().getSerializableExtra("selectShopList");
        format = new DecimalFormat("#0.00");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commodityAdapter = new SettlementCommodityAdapter(mList);
        recyclerView.setAdapter(commodityAdapter);
        recyclerView.setFocusable(false);
        getDefaultAddress();
        orderBudgetList(selectShopList);
        initListener();
    }

    private void getDefaultAddress() {
        getP().getDefaultAddress(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * Builds the budget body with an empty address id and logistics set to "true" and shows
     * progress; orderBudget dismisses the progress when the result arrives.
     */
    private void orderBudgetList(List<SelectShopBean> selectShopList) {
        ShowPg();
        OrderBudgetBody orderBudgetBody = new OrderBudgetBody();
        orderBudgetBody.setAddressId("");
        orderBudgetBody.setLogistics("true");
        if(isShopCar){
            orderBudgetBody.setShoppingCart("true");
        }else {
            orderBudgetBody.setShoppingCart("false");
        }
        orderBudgetBody.setGoods1(selectShopList);
        getP().orderBudget(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderBudgetBody);
    }
    /**
     * Sends a signed delta, not a total, for one spec. The flag is set before the request, so a
     * second tap during the call is ignored, and the result method applies the pending goodsCount.
     */
    final void goodsAddMinus(String goodsId,String goodsNum,String goodsSpecId,String shopId){
        GoodsAddMinusBody goodsAddMinusBody=new GoodsAddMinusBody();
        goodsAddMinusBody.setGoodsId(goodsId);
        goodsAddMinusBody.setGoodsNum(goodsNum);
        goodsAddMinusBody.setGoodsSpecId(goodsSpecId);
        goodsAddMinusBody.setShopId(shopId);
        goodsChanging=true;
        getP().goodsAddMinus(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),goodsAddMinusBody);
    }
    /**
     * addressId may be null here when no address exists, and goodsPackage is always "false" on
     * this screen; submitOrder handles the outcome.
     */
    private void goSubmitOrder(List<SelectShopBean> selectShopList,String addressId){
        ShowPg();
        SubmitOrderBody submitOrderBody=new SubmitOrderBody();
        submitOrderBody.setAddressId(addressId);
        submitOrderBody.setGoodsPackage("false");
        submitOrderBody.setLogistics("true");
        if(isShopCar){
            submitOrderBody.setShoppingCart("true");
        }else {
            submitOrderBody.setShoppingCart("false");
        }
        submitOrderBody.setGoods1(selectShopList);
        getP().submitOrder(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),submitOrderBody);
    }
    @Override
    public SettlementCommodityPresent newP() {
        return new SettlementCommodityPresent();
    }

    /**
     * Both listeners receive positions as the shop index into mList and, for goods, the index
     * within that shop's goods.
     */
    private void initListener() {

        commodityAdapter.setOnChangedNumClickListener(new SettlementCommodityAdapter.OnChangedNumClickListener() {
            @Override
            public void addGoodsClick(View view, int position, int shopPosition, TextView tvCount) {
                // A change already in flight blocks this tap, so the pending positions and count
                // it recorded are not overwritten.
                if (goodsChanging) return;
                goodsPosition=position;
                SettlementCommodityActivity.this.shopPosition=shopPosition;
                goodsCount=mList.get(shopPosition).getGoods().get(position).getGoodsNum();
                // Rejects the tap when one more would exceed stock; e.g. count 5 with stock 5
                // gives 6 > 5, so the low-stock toast shows and no request is sent.
                if (Integer.parseInt(String.valueOf(goodsCount))+1>mList.get(shopPosition).getGoods().get(position).getGoodsSpec().getStock()){
                    showToast(context,"当前库存不足",2);
                return;
                }
                // count applied to the item once the server confirms the change
                goodsCount=goodsCount+1;
                // The request carries "1", not the new total; the goods id comes from the spec,
                // and ids are turned into strings by concatenation.
                goodsAddMinus
                        (mList.get(shopPosition).getGoods().get(position).getGoodsSpec().getGoodsId()+"","1",
                        mList.get(shopPosition).getGoods().get(position).getGoodsSpecId()+"",
                        mList.get(shopPosition).getShopId()+"");
            }

            @Override
            public void reduceGoodsClick(View view, int position, int shopPosition, TextView tvCount) {
                if (goodsChanging) return;
                goodsPosition=position;
                SettlementCommodityActivity.this.shopPosition=shopPosition;
                goodsCount=mList.get(shopPosition).getGoods().get(position).getGoodsNum();
                // Stops at one: with count 1, 0 < 1 shows the toast and sends no request.
                if (Integer.parseInt(String.valueOf(goodsCount))-1<1){
                    showToast(context,"商品不能减至0件",2);
                    return;
                }
                goodsCount=goodsCount-1;
                // Mirrors the add path, sending "-1".
                goodsAddMinus
                        (mList.get(shopPosition).getGoods().get(position).getGoodsSpec().getGoodsId()+"","-1",
                        mList.get(shopPosition).getGoods().get(position).getGoodsSpecId()+"",
                        mList.get(shopPosition).getShopId()+"");
            }

            @Override
            public void onCountClick(View view, int position, int shopPosition, TextView tvCount) {
            }
        });
        commodityAdapter.setOnSelectItemClickListener(new SettlementCommodityAdapter.OnSelectItemClickListener() {
            @Override
            public void onShopClick(View v, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", mList.get(pos).getShopId() + "");
                readyGo(OfficialShopActivity.class,bundle);
            }
        });
    }

    @OnClick({R.id.tv_add_address,R.id.rl_address, R.id.rl_back, R.id.settlement,R.id.iv_service_charge_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_service_charge_des:
                initServiceChargePopWindow();
                break;
            case R.id.tv_add_address:
            // Both the add-address prompt and the address card open the address list, passing
            // isUserInfo false and the current id, which may be null.
            case R.id.rl_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUserInfo",false);
                bundle.putString("addressId",addressId);
                readyGo(ReceiveAddressListActivity.class, bundle);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.settlement:
                // The request is rebuilt from mList rather than from the intent list, so counts
                // changed on this screen are the ones submitted; each good contributes its id,
                // spec id and count as strings.
                List<SelectShopBean> selectShopList=new ArrayList<>();
                for (OrderBudGetListBean.DataBean.GoodsBeanX shop:mList) {
                    SelectShopBean selectShopBean=new SelectShopBean();
                    List<SelectGoodsBean>selectGoodsBeanList=new ArrayList<>();
                    selectShopBean.setShopId(shop.getShopId()+"");
                    for (OrderBudGetListBean.DataBean.GoodsBeanX.GoodsBean good:shop.getGoods()) {
                        SelectGoodsBean selectGoodsBean=new SelectGoodsBean();
                        selectGoodsBean.setGoodsId(good.getGoodsId()+"");
                        selectGoodsBean.setGoodsSpecId(good.getGoodsSpecId()+"");
                        selectGoodsBean.setGoodsNum(good.getGoodsNum()+"");
                        selectGoodsBeanList.add(selectGoodsBean);
                    }
                    selectShopBean.setGoods(selectGoodsBeanList);
                    selectShopList.add(selectShopBean);
                }
                goSubmitOrder(selectShopList,addressId);
                break;
        }
    }

    /**
     * Money is the sum of price × count over every good. Goods with non-empty handle points also
     * add points × count to the points total and ratio × points × count to the charge. E.g. price
     * 10, count 2, points "100" and ratio 0.1 give ¥20.00, 200.00 points and a 20.00 charge.
     */
    private void selectedGoodsNumAndMoney() {
        double goodsMoney = 0;
        double goodsServiceChargeIntegral = 0;
        double goodsTotalIntegral = 0;
        for (OrderBudGetListBean.DataBean.GoodsBeanX shop : mList) {
            for (OrderBudGetListBean.DataBean.GoodsBeanX.GoodsBean good : shop.getGoods()) {
                goodsMoney = goodsMoney + (good.getGoodsPrice()* good.getGoodsNum());
                if(!TextUtils.isEmpty(good.getHandleIntegral())) {
                    isIntegralGoods = true;
                    // The handle points string must parse as a number, or parseDouble throws.
                    goodsServiceChargeIntegral =goodsServiceChargeIntegral+ (serviceChargeRatio * Double.parseDouble(good.getHandleIntegral())) * good.getGoodsNum();
                    goodsTotalIntegral = goodsTotalIntegral+Double.parseDouble(good.getHandleIntegral()) * good.getGoodsNum();
                }
            }
        }
        tvGoodsAmount.setText("¥"+ format.format(goodsMoney));
        if (isIntegralGoods) {
            rlIntegral.setVisibility(View.VISIBLE);
            rlServiceCharge.setVisibility(View.VISIBLE);
            tvServiceCharge.setText(format.format(goodsServiceChargeIntegral)+"积分");
            tvGoodsIntegral.setText(format.format(goodsTotalIntegral)+"积分");
            // Payable line joins the money with points plus charge; the example above gives
            // ¥20.00+220.00积分.
            String spanAllBalanceText = "¥"+format.format(goodsMoney) + "+" + format.format(goodsTotalIntegral+goodsServiceChargeIntegral) + "积分";
            SpannableString spannableString = new SpannableString(spanAllBalanceText);
            AbsoluteSizeSpan span_rmb = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12));
            // Sizes the leading ¥ at 12sp.
            spannableString.setSpan(span_rmb, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span_integral = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12));
            // Sizes the last two characters, the 积分 suffix, at 12sp.
            spannableString.setSpan(span_integral, spanAllBalanceText.length() -2, spanAllBalanceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRealMoney.setText(spannableString);
        } else {
            // With no point goods, only the money total is shown as payable.
            tvRealMoney.setText("¥" +  format.format(goodsMoney));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderAddress(FreshOrderAddressEvent event) {
        getDefaultAddress();
    }

    /**
     * On success it stores the charge ratio and text, replaces the contents of mList in place,
     * then refreshes the adapter and the totals. The ratio must be stored before the totals,
     * because selectedGoodsNumAndMoney reads it.
     */
    public void orderBudget(boolean status, OrderBudGetListBean data,String msg){
        DismissPg();
        if(status){
            serviceChargeRatio=data.getData().getServiceChargeRatio();
            serviceChargeContent=data.getData().getServiceChargeContent();
            mList.clear();
            mList.addAll(data.getData().getGoods());
            commodityAdapter.notifyDataSetChanged();
            selectedGoodsNumAndMoney();
        }else {
            showToast(SettlementCommodityActivity.this,msg,2);
        }
    }

    /**
     * On success it opens the cashier with the order number, price, remaining time and points,
     * posts the cart refresh events and closes this screen. On failure, code -2 shows
     * IntegralInsufficientDialog, code -3 shows a dialog whose confirm button requests
     * verifyAuthList, and any other code shows a toast.
     */
    public void submitOrder(boolean status,SubmitOrderBean data,String msg,int code){
        DismissPg();
        if (status){
            Bundle bundle=new Bundle();
            bundle.putString("orderNo",data.getData().getOrderNo());
            bundle.putDouble("price",data.getData().getPrice());
            bundle.putLong("remainingTime",data.getData().getRemainingTime());
            bundle.putString("goodsIntegral",data.getData().getGoodsIntegral());
            readyGo(CashierActivity.class,bundle);
            EventBus.getDefault().post(new FreshShopCarNumEvent());
            EventBus.getDefault().post(new FreshShopCarListEvent());
            finish();
        }else {
            if(code==-2){
                IntegralInsufficientDialog dialog = new IntegralInsufficientDialog(context,msg);
                dialog.show();
                dialog.setOnSureClickListener(new IntegralInsufficientDialog.OnSureClickListener() {
                    @Override
                    public void onOnSureClickListener(View view) {
                        dialog.dismiss();
                    }
                });
            }else if(code==-3){
                CurrencyDialog dialog=new CurrencyDialog(context,msg,"取消","去认证");
                dialog.show();
                dialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View view) {
                        dialog.dismiss();
                        // This progress stays until verifyAuthList dismisses it.
                        ShowPg();
                        getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                    }
                });
            } else {
                showToast(SettlementCommodityActivity.this,msg,2);
            }
        }
    }

    public void goodsAddMinus(boolean status, BaseHttpModel data,String msg){
        // The flag is cleared before the status check, so taps are unblocked on both outcomes; a
        // failure leaves mList and the shown count unchanged.
        goodsChanging=false;
        if (status){
            // Writes the pending count at the positions stored by the tap, then repaints and
            // reprices.
            mList.get(shopPosition).getGoods().get(goodsPosition).setGoodsNum(goodsCount);
            commodityAdapter.notifyDataSetChanged();
            selectedGoodsNumAndMoney();
        }else {
            showToast(SettlementCommodityActivity.this,msg,2);
        }
    }

    public void getDefaultAddress(boolean status, GetDefaultAddressBean data, String msg) {
        if (status) {
            // Null data means no address: the add prompt shows and addressId becomes null, so a
            // submit sends null.
            if (data.getData() == null) {
                tvAddAddress.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.GONE);
                addressId = null;
            } else {
                rlAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvAddress.setText(data.getData().getRegion());
                tvDetailAddress.setText(data.getData().getAddress());
                tvName.setText(data.getData().getReceiveName());
                tvPhone.setText(FormatUtil.formatPhone(data.getData().getPhone()));
                addressId=data.getData().getObjId()+"";
                // The default tag shows only when the server marks this address as the default.
                if (data.getData().isIsDefault()) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
            }
        } else {
            showToast(SettlementCommodityActivity.this, msg, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_aty_settlement_commodity;
    }

    public void verifyAuthList(boolean status, verifyAuthListBean data, String msg) {
        DismissPg();
        if (status) {
            Bundle bundle = new Bundle();
            // Type 0 opens the data verification screen with the skip value. Any other type opens
            // the Alipay variant, passing an Authentication bean and also the order id and money
            // as strings.
            if (data.getData().getType() == 0) {
                bundle.putInt("skip", data.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication authentication=new AuthenticationBean.Authentication();
                authentication.setPricePay(data.getData().getMoney());
                authentication.setOrderNo(data.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("orderNo", String.valueOf(data.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(data.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A step request still pending is dropped at onPause, so its answer never clears this.
        goodsChanging=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inStance == this) {
            inStance = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initServiceChargePopWindow() {
        // Builds a focusable popup from its own layout, fills in the service charge text and
        // anchors it 3dp below the info icon. Outside touch is enabled and a background drawable
        // is set, so touches outside the popup dismiss it.
        View view = getLayoutInflater().inflate(R.layout.pop_service_charge_des, null, false);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);
        TextView tvStatements = view.findViewById(R.id.tv_service_charge_des);
        tvStatements.setText(serviceChargeContent);
        pop.setOnDismissListener(new poponDismissListener());
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pop.showAsDropDown(ivServiceChargeDes, 0, SizeUtils.dp2px(context,3));
    }

    /**
     * Restores full window opacity whenever the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // 1f is fully opaque; the value is written into the window attributes, so it applies to
        // the whole activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
