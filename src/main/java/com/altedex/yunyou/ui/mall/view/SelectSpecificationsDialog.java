/*
 * Shows a bottom-anchored dialog where the user picks one specification of a goods item, sets a
 * quantity and triggers buy, add-to-cart, confirm or seckill remind actions. onCreate binds the
 * views, then init fills the name, price and image and chooses the bottom buttons. The spec
 * entries of SpikeGoodsDetailsBean are copied into GoodsSpecBean objects and rendered as tags in a
 * TagFlowLayout. The fields selectPosition, selectStock, specId and specName are shared between
 * the tag adapter, the tag click handler and the quantity controls, and the number shown in
 * tvCount is parsed again at each step. Remind and cancel-remind send a signed request and swap
 * those two buttons when it succeeds; the other actions are handed to OnButtonClickListener.
 */
package com.altedex.yunyou.ui.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.GoodsSpecBean;
import com.altedex.yunyou.mobel.SpikeGoodsDetailsBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格弹窗
 */
public class SelectSpecificationsDialog extends Dialog {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_bottom_layout_common)
    LinearLayout llBottomLayoutCommon;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_add_shop_car)
    Button btnAddShopCar;
    @BindView(R.id.tv_pro_price)
    TextView tvProPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_remind_cancel)
    Button btnRemindCancel;
    @BindView(R.id.btn_buy_spike)
    Button btnBuySpike;
    @BindView(R.id.btn_loot_all)
    Button btnLootAll;
    @BindView(R.id.ll_bottom_layout_spike)
    LinearLayout llBottomLayoutSpike;
    @BindView(R.id.btn_end)
    Button btnEnd;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add_01)
    TextView tvAdd01;
    @BindView(R.id.tv_add_02)
    TextView tvAdd02;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_layout_dialog)
    LinearLayout llLayoutDialog;
    private Context context;
    /**
     * Measured height of llDialog, written once by the global layout listener in show().
     */
    int height;
    /**
     * Quantity last parsed by the plus and minus buttons; tvCount holds the value that is shown
     * and passed on.
     */
    private int count=1;
    /**
     * -1 means no spec is preselected; it is otherwise the objId of the chosen spec and is updated
     * on each tag click.
     */
    private int specId = -1;
    private String specName="";
    /**
     * selectPosition stays -1 until a spec is chosen, and that value blocks every quantity
     * control; selectStock is the chosen spec's stock and caps the quantity.
     */
    private int selectPosition = -1,selectStock;
    private List<GoodsSpecBean> specBeanList=new ArrayList<>();
    protected QMUITipDialog tipDialog;
    private OnSelectLabelListener onSelectLabelListener;
    private SpikeGoodsDetailsBean spikeGoodsDetailsBean;
    /**
     * Set only while the adapter builds the selected tag, then passed to onSelectClick.
     */
    private String currentPrice,oldPrice;
    private Boolean isSecKill;
    /**
     * 0 means a remind request, 1 a cancel request; the success handler reads it to pick which
     * button to show, then flips it.
     */
    private int   buttonType;
    private OnButtonClickListener onButtonClickListener;
    /**
     * dialogType 1 shows the full bottom button row and any other value a single sure button;
     * currentStatus 1 to 5 picks which seckill button is made visible.
     */
    private int dialogType,currentStatus;
    private String goodsId;
    /**
     * Value 1 hides the add-to-cart button.
     */
    private int  virtualType;
    /**
     * "1" marks an integral goods item: its price comes from manySpecStr and add-to-cart is
     * hidden.
     */
    private String isIntegralGood;

    /**
     * Only stores arguments and cancel behaviour; view work waits for onCreate, because the views
     * are not bound until then.
     */
    public SelectSpecificationsDialog(@NonNull Context context, boolean isSecKill, int specId, SpikeGoodsDetailsBean spikeGoodsDetailsBean, int dialogType, int currentStatus, String goodsId, int virtualType) {
        super(context, R.style.BottomDialogStyle);
        this.context= context;
        this.isSecKill= isSecKill;
        this.specId= specId;
        this.spikeGoodsDetailsBean= spikeGoodsDetailsBean;

        this.dialogType= dialogType;
        this.currentStatus= currentStatus;
        this.goodsId= goodsId;
        this.virtualType= virtualType;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_specifications);
        // Must follow setContentView so the bound views exist; this also wires the two @OnClick
        // handlers.
        ButterKnife.bind(this);
        // With no details bean the layout stays unfilled and the count tap and tag listeners are
        // never set.
        if (spikeGoodsDetailsBean==null){
            return;
        }
        init();
        // Copies each spec entry field by field, so the adapter and handlers work only on
        // specBeanList.
        for (SpikeGoodsDetailsBean.DataBean.SpecBean specBean : spikeGoodsDetailsBean.getData().getSpec()) {
            GoodsSpecBean goodsSpecBean = new GoodsSpecBean();
            goodsSpecBean.setGoodsStatus(specBean.getGoodsStatus());
            goodsSpecBean.setName(specBean.getName());
            goodsSpecBean.setObjId(specBean.getObjId());
            goodsSpecBean.setPrice(specBean.getPrice());
            goodsSpecBean.setPriceStr(specBean.getPriceStr());
            goodsSpecBean.setPtPrice(specBean.getPtPrice());
            goodsSpecBean.setPtPriceStr(specBean.getPtPriceStr());
            goodsSpecBean.setStock(specBean.getStock());
            specBeanList.add(goodsSpecBean);
        }
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // getView styles each tag and also changes selection state: it auto-selects a sole spec,
        // highlights the spec matching specId, and writes prices into the header.
        tagFlowLayout.setAdapter(new TagAdapter<GoodsSpecBean>(specBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSpecBean goodsSpecBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_label_view,tagFlowLayout, false);
                //无库存的规格置灰
                tv.setText(goodsSpecBean.getName());
                // Tags with zero stock get grey text on a plain background; the rest use the
                // selector drawable.
                if (goodsSpecBean.getStock()==0){
                    tv.setClickable(true);
                    tv.setTextColor(ContextCompat.getColor(context, R.color._999999));
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round15_fff7f7f7));
                }else {
                    tv.setClickable(false);
                    tv.setTextColor(ContextCompat.getColor(context, R.color._333333));
                    tv.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_label_list));
                }
                // With exactly one spec it is selected even when out of stock, so the quantity
                // controls unlock; specId, specName and the listener call happen only if it has
                // stock.
                if (specBeanList!=null && specBeanList.size()==1){
                    //当规格只有一个的时候
                    selectPosition=0;
                    selectStock= specBeanList.get(0).getStock();
                    // Parses tvCount, so it must hold an integer; with count 1 and stock 5 the
                    // plus icon turns dark and the minus icon grey.
                    setAddBackGround(Integer.parseInt(tvCount.getText().toString()),selectStock);
                    //秒杀商品显示秒杀价和原价
                    if (isSecKill){
                        // Seckill shows the ptPrice string as current price and the normal price
                        // as the struck-through old price.
                        currentPrice= specBeanList.get(0).getPtPriceStr();
                        oldPrice= specBeanList.get(0).getPriceStr();
                        tvOldPrice.setText(oldPrice);
                    }else {
                        currentPrice= specBeanList.get(0).getPriceStr();
                    }
                    tvProPrice.setText(currentPrice);
                    // Only an in-stock sole spec becomes specId and is reported to the listener.
                    if (goodsSpecBean.getStock()!=0){//此处是说默认选中并且有库存
                            specId= specBeanList.get(0).getObjId();
                            specName= specBeanList.get(0).getName();
                            tv.setTextColor(ContextCompat.getColor(context, R.color._333333));
                            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_round15_ffdd10_ffbf10));
                        //默认商品选中
                            if (onSelectLabelListener!=null){
                                onSelectLabelListener.onSelectClick(specId,specName,currentPrice,oldPrice);
                            }
                    }
                }else if (specBeanList!=null && specBeanList.size()>1){

                    // Runs on every rebuild, so after a tag click the newly chosen spec is the one
                    // highlighted and priced.
                    if (goodsSpecBean.getObjId() == specId) {//默认选中
                        tv.setTextColor(ContextCompat.getColor(context, R.color._333333));
                        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_round15_ffdd10_ffbf10));
                        //当商品不止一个，此处根据上一个页面传进来的specId，自己判断当前选中的商品是哪个
                        if (isSecKill){
                            currentPrice= goodsSpecBean.getPtPriceStr();
                            oldPrice= goodsSpecBean.getPriceStr();
                            tvOldPrice.setText(oldPrice);
                        }else {
                            currentPrice= goodsSpecBean.getPriceStr();
                        }
                        tvProPrice.setText(currentPrice);
                        selectPosition = position;
                        selectStock=goodsSpecBean.getStock();
                        setAddBackGround(Integer.parseInt(tvCount.getText().toString()),selectStock);
                    }
                    // No preselected spec: the header shows goods-level prices. Seckill shows
                    // priceDiscount as old and ptPrice as current, integral goods show
                    // manySpecStr, and others show priceDiscount. Every tag rewrites the same
                    // values.
                    if (specId==-1){
                        if (isSecKill){
                            tvOldPrice.setText(spikeGoodsDetailsBean.getData().getPriceDiscount());
                            tvProPrice.setText(spikeGoodsDetailsBean.getData().getPtPrice());
                        }else {
                            if ("1".equals(isIntegralGood)){
                                tvProPrice.setText(spikeGoodsDetailsBean.getData().getManySpecStr());

                            }else {
                                tvProPrice.setText(spikeGoodsDetailsBean.getData().getPriceDiscount());
                            }
                        }

                    }
                }
                return tv;
            }
        });
        //选择商品规格
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Stock and id are read by position from specBeanList, which has the same order as the
            // tags.
            selectPosition = position;
            selectStock= specBeanList.get(position).getStock();
            specId = specBeanList.get(selectPosition).getObjId();
            specName= specBeanList.get(selectPosition).getName();
            // Runs after specId is updated so the rebuilt tags highlight the new spec and getView
            // rewrites the price fields before the listener reads them.
            tagFlowLayout.getAdapter().notifyDataChanged();
            if (onSelectLabelListener != null) {
                onSelectLabelListener.onSelectClick(specId,specName,currentPrice,oldPrice);
            }
            // The quantity resets to 1 because the old count may exceed the new spec's stock.
            tvCount.setText("1");
            setAddBackGround(Integer.parseInt(tvCount.getText().toString()),selectStock);
            // Returning true marks the tag click as handled.
            return true;
        });
    }

    /**
     * Reads isIntegralGood first because the price shown here and the adapter's no-selection
     * branch depend on it; the first head image is loaded, so that list must not be empty.
     */
    private void init() {
        isIntegralGood=spikeGoodsDetailsBean.getData().getIsIntegralGood();
        tvProName.setText(spikeGoodsDetailsBean.getData().getName());
        if ("1".equals(isIntegralGood)){
            tvProPrice.setText(spikeGoodsDetailsBean.getData().getManySpecStr());
        }else {
            tvProPrice.setText(spikeGoodsDetailsBean.getData().getPtPrice());
        }
        GlideUtils.initRoundImages(context,spikeGoodsDetailsBean.getData().getHeadImgs().get(0),ivGoodsImg);
        //根据是否秒杀商品设置底部按钮的显示
        setButtonVisible();
        // Tapping the count opens ShopCarAddCountDialog bounded by selectStock; its confirmed
        // count comes back as a string that is shown and then parsed.
        tvCount.setOnClickListener(v -> {
            // A spec must be chosen first, otherwise there is no stock bound.
            if (selectPosition == -1) {
                showToast(context,"请选择商品规格！", Toast.LENGTH_LONG);
            } else {
                int count = Integer.parseInt(tvCount.getText().toString().trim());
                ShopCarAddCountDialog shopCarAddCountDialog = new ShopCarAddCountDialog(context,count,selectStock);
                shopCarAddCountDialog.show();
                shopCarAddCountDialog.setOnSureClickListener((view, count1, stock) -> {
                    shopCarAddCountDialog.dismiss();
                    tvCount.setText(count1);
                    setAddBackGround(Integer.parseInt(count1),stock);
                });
            }

        });

    }

    /**
     * The plus icons are dark while countNum is below stock and grey at or above it; the minus
     * icon is grey only at 1. For example, count 3 with stock 3 gives grey plus and dark minus.
     */
    private void setAddBackGround(int countNum,int stock) {
        if (countNum<stock) {
            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
        }else {
            tvAdd01.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
            tvAdd02.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
        }
        if (countNum==1){
            tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_bfbfbf));
        }else {
            tvRemove.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round1_333333));
        }
    }

    /**
     * Builds the request with fixed paging 1 and 20 and shows the loading dialog; spikeButton
     * dismisses it on both success and failure.
     */
    private void getSpikeButton( int buttonType, int gsType,int objId) {
        GoodsSecKillBody goodsSecKillBody = new GoodsSecKillBody();
        goodsSecKillBody.setPageNo(1);
        goodsSecKillBody.setPageSize(20);
        goodsSecKillBody.setButtonType(buttonType);
        goodsSecKillBody.setGsType(gsType);
        goodsSecKillBody.setObjId(objId);
        ShowPg();
        spikeButton(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), goodsSecKillBody);

    }

    /**
     * Seckill hides the common row and shows the struck-through old price; dialogType then picks
     * the button row or the single sure button. The non-seckill branch mirrors this with the
     * common row.
     */
    private void setButtonVisible() {
        if (isSecKill){
            // 秒杀弹窗显示
            llBottomLayoutCommon.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.VISIBLE);
            //设置旧价格的样式
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
            if (dialogType==1){
                btnSure.setVisibility(View.GONE);
                llBottomLayoutSpike.setVisibility(View.VISIBLE);
            }else {
                btnSure.setVisibility(View.VISIBLE);
                llBottomLayoutSpike.setVisibility(View.GONE);
            }

            // Only sets the matching button visible; for any other status every seckill button
            // keeps the visibility it has in the layout.
            if (currentStatus==1){
                btnRemind.setVisibility(View.VISIBLE);
            }else if (currentStatus==2){
                btnRemindCancel.setVisibility(View.VISIBLE);
            }else if (currentStatus==3){
                btnBuySpike.setVisibility(View.VISIBLE);
            }else if (currentStatus==4){
                btnLootAll.setVisibility(View.VISIBLE);
            }else if (currentStatus==5){
                btnEnd.setVisibility(View.VISIBLE);
            }

        }else {
            //普通弹窗显示，秒杀按钮隐藏
            llBottomLayoutSpike.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
            if (dialogType==1){
                btnSure.setVisibility(View.GONE);
                llBottomLayoutCommon.setVisibility(View.VISIBLE);
            }else {
                btnSure.setVisibility(View.VISIBLE);
                llBottomLayoutCommon.setVisibility(View.GONE);
            }

        }
        // Runs after both branches, so virtual goods and integral goods each lose add-to-cart
        // whichever mode is shown.
        if (virtualType==1){
            //虚拟商品不显示加入购物车按钮
            btnAddShopCar.setVisibility(View.GONE);
        }
        if ("1".equals(spikeGoodsDetailsBean.getData().getIsIntegralGood())){
            //积分商品不显示加入购物车按钮
            btnAddShopCar.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a range onto two lines: "10~20" shows as "10~" and "20". "10~" splits into one part
     * and leaves the text unchanged. Text without "~" shows the bean's manySpecStr instead of the
     * argument, and empty input changes nothing.
     */
    private void showIntegralPrice(String manySpecStr){
        if (TextUtils.isEmpty(manySpecStr)){
            return;
        }
        if (manySpecStr.contains("~")){
            String[] split = manySpecStr.split("~");
            if (split.length>=2){
                tvProPrice.setText(split[0]+"~\n"+split[1]);
            }

        }else {
            tvProPrice.setText(spikeGoodsDetailsBean.getData().getManySpecStr());
        }

    }

    @Override
    public void show() {
        // super.show comes first so onCreate has run and the window exists before its attributes
        // are changed.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        // Full width, wrap height and bottom gravity make the dialog a bottom sheet.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // The height is only known after the first layout pass, so the check waits for it and then
        // removes itself so it runs once.
        llDialog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                /**
                 * 设置dialog 的高度，最大为屏幕高度的80%
                 */

                int screenHeight = SizeUtils.getScreenHeight(context );
                int llDialogHeight = llDialog.getHeight();
                // The cap is 80% of the screen; a 2000 px screen gives 1600.
                int allHeight = (int) (screenHeight * 0.8);
                Log.d("1111", "llDialogHeight: " + llDialogHeight);

                Log.d("1111", "screenHeight: " + screenHeight);
                Log.d("1111", "allHeight: " + allHeight);
                llDialog.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // 高度超过最大高度时限制为最大高度
                height = llDialog.getHeight();
                // Content at or over the cap gets a fixed height; the new params replace the
                // layout's own, keeping only MATCH_PARENT width and that height.
                if (height >= allHeight) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                    layoutParams.height = allHeight;
                    llLayoutDialog.setLayoutParams(layoutParams);
                }

            }
        });


    }

    /**
     * Buy, add-to-cart and sure forward specId and the count text without checking selection, so
     * specId can still be -1.
     */
    @OnClick({R.id.iv_cancel, R.id.btn_buy, R.id.btn_add_shop_car, R.id.rl_add, R.id.btn_sure, R.id.rl_reduce})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_buy:
                if (onButtonClickListener!=null){
                    onButtonClickListener.onBuyClick(specId,tvCount.getText().toString().trim(),specName);
                }
                break;
            case R.id.btn_add_shop_car:
                if (onButtonClickListener!=null){
                    onButtonClickListener.onAddCarClick(specId,tvCount.getText().toString().trim(),specName);
                }
                break;
            case R.id.rl_add:
                if (selectPosition == -1) {
                    showToast(context,"请选择商品规格！", Toast.LENGTH_LONG);
                    return;
                } else {
                    if (!TextUtils.isEmpty(tvCount.getText().toString())) {
                        count = Integer.parseInt(tvCount.getText().toString());
                        // The count grows only while below selectStock; with count 4 and stock 5
                        // it becomes 5, and the next press shows the out-of-stock toast.
                        if (count < selectStock) {
                            count++;
                            tvCount.setText(count+"");
                        } else {
                            showToast(context,"没有库存了~", Toast.LENGTH_LONG);
                        }
                        setAddBackGround(count,selectStock);
                    }
                }
                break;
            case R.id.rl_reduce:
                if (selectPosition == -1) {
                    showToast(context,"请选择商品规格！", Toast.LENGTH_LONG);
                    return;
                } else {
                    if (!TextUtils.isEmpty(tvCount.getText().toString())) {
                        count = Integer.parseInt(tvCount.getText().toString());
                        // The count never drops below 1.
                        if (count - 1 > 0) {
                            count--;
                            tvCount.setText(count+"");
                            setAddBackGround(count,selectStock);
                        }
                    }
                }
                break;
            case R.id.btn_sure:
                if (onButtonClickListener!=null){
                    onButtonClickListener.onSureClick(specId,tvCount.getText().toString().trim(),dialogType);
                }
                break;
        }
    }
    /**
     * goodsId must be numeric because it is parsed as the request objId; gsType is always 0 here.
     */
    @OnClick({R.id.btn_remind, R.id.btn_remind_cancel, R.id.btn_buy_spike})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_remind:
                // 点击提醒按钮
                buttonType = 0;
                // buttonType is stored in the field so the asynchronous success handler knows
                // which request it answers.
                getSpikeButton(buttonType,0,Integer.parseInt(goodsId));
                break;
            case R.id.btn_remind_cancel:
                //取消提醒按钮
                buttonType = 1;
                getSpikeButton(buttonType,0,Integer.parseInt(goodsId));
                break;
            case R.id.btn_buy_spike:
                //立即购买按钮
                if (onButtonClickListener!=null){
                    onButtonClickListener.onBuyClick(specId,tvCount.getText().toString().trim(),specName);
                }
                break;
        }
    }


    /**
     * Called when a sole in-stock spec is auto-selected and on each tag click.
     */
    public interface OnSelectLabelListener{
        void onSelectClick(int specId,String specName,String currentPrice,String oldPrice);
    }

    public void setOnSelectLabelListener(OnSelectLabelListener onSelectLabelListener) {
        this.onSelectLabelListener = onSelectLabelListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Buy, add-to-cart and sure receive the count as text; the remind callbacks fire only after
     * the request succeeds.
     */
    public interface OnButtonClickListener{
        void onBuyClick(int specId, String count,String specNameStr);
        void onAddCarClick(int specId, String count,String specNameStr);
        void onSureClick(int specId, String count,int dialogType);
        void onRemindSuccess();

        void onRemindCancelSuccess();

    }

    /**
     * The duration argument is ignored; ToastUtil decides how long the toast shows.
     */
    public void showToast(Context mContext, String content, int duration) {
        ToastUtil.show(mContext,content);
    }

    public void spikeButton(String authorization, String idToken, GoodsSecKillBody goodsSecKillBody) {
        // The same timestamp goes into the signature and the request, so both must use this one
        // value.
        long timeMills = TimeUtils.getNowTimeMills();
        String body = JSON.toJSONString(goodsSecKillBody);
        // The signature covers the JSON body, the timestamp, a key and the endpoint path.
        String paramVal = SignUtil.sign(body,timeMills,"YOUR_SIGN_KEY","shop/cityUser/api/mall/goods/v1/spike_button");
        Api.getMallModelService()
                .spikeButton(timeMills+"",paramVal,authorization,idToken,goodsSecKillBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        DismissPg();
                        showToast(context,message,2);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        // The loading dialog is dismissed first in both outcomes so it never stays
                        // on screen.
                        DismissPg();
                        showToast(context,baseHttpModel.getMsg(),Toast.LENGTH_LONG);
                        // After a remind succeeds, the cancel button replaces it and buttonType
                        // flips so the state matches the visible button; the else branch does the
                        // reverse.
                        if (buttonType==0){
                            //点击提醒，
                            buttonType=1;//保存点击的按钮状态
                            btnRemindCancel.setVisibility(View.VISIBLE);//显示取消提醒按钮
                            btnRemind.setVisibility(View.GONE);//隐藏提醒按钮
                            if (onButtonClickListener!=null){
                                onButtonClickListener.onRemindSuccess();
                            }

                        }else {
                            //点击取消提醒
                            buttonType=0;//保存点击的按钮状态
                            btnRemindCancel.setVisibility(View.GONE);//隐藏取消提醒，显示提醒
                            btnRemind.setVisibility(View.VISIBLE);
                            if (onButtonClickListener!=null){
                                onButtonClickListener.onRemindCancelSuccess();
                            }
                        }

                    }
                });
    }



    /**
     * Each call creates a new tip dialog and keeps it in tipDialog, so DismissPg closes the most
     * recent one.
     */
    protected void ShowPg() {
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(context.getResources().getString(R.string.loading_string))
                .create();
        tipDialog.show();
    }

    protected void DismissPg() {
        // Guards against a dismiss before any ShowPg call.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
