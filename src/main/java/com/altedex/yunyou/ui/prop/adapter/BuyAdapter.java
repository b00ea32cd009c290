/*
 * Binds trade offers into list rows showing each offer's name, logo, amount, unit price and total.
 * The button label comes from the trade type fixed at construction, and the card tint comes from
 * the item's background code. Taps on the button go to the adapter's child-click listener.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.prop.TradeTypeBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class BuyAdapter extends BaseQuickAdapter<TradeTypeBean.DataBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and applied to every row: "buy" labels the button 转入, "sell"
     * labels it 转出, and any other value, including null, leaves the button text as this method
     * found it.
     */
    private String tradeType;
    public BuyAdapter(@Nullable List<TradeTypeBean.DataBean> data,String tradeType) {
        super(R.layout.item_buy,data);
        this.tradeType=tradeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeTypeBean.DataBean item) {
        helper.addOnClickListener(R.id.btn_buy);
        helper.setText(R.id.tv_level,item.getAdvertisingName());
        ImageView iv_level_logo=helper.getView(R.id.iv_level_logo);
        GlideUtils.initImages(mContext,item.getAdvertisingLogo(),iv_level_logo);
        // Values are joined as they come, so a null sellAmount prints as 共null个 and a null unit
        // price as 单价：¥null.
        helper.setText(R.id.tv_num,"共"+item.getSellAmount()+"个");
        helper.setText(R.id.tv_unit_price,"单价：¥"+item.getUnitPrice());
        // toPlainString prints the amount without an exponent; with a null total the text is
        // cleared.
        if(item.getTotalMoney()!=null){
            helper.setText(R.id.tv_all_price,"¥"+item.getTotalMoney().toPlainString());
        }else{
            helper.setText(R.id.tv_all_price,"");
        }
        if("buy".equals(tradeType)){
            helper.setText(R.id.btn_buy,"转入");
        }else if("sell".equals(tradeType)){
            helper.setText(R.id.btn_buy,"转出");
        }
        // backPic is compared as a string, and the constant-first equals keeps a null code from
        // throwing. Codes "0" to "6" each pick one rounded shape, and any other value, including
        // null, gets the same shape as "6". For example, "9" gives shape_ffefe5_round8.
        if("0".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_round8_fff7f7f7);
        }else if("1".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_fff2eb_round8);
        }else if("2".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_f3f6ff_round8);
        }else if("3".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_fff8e4_round8);
        }else if("4".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_fff2f7_round8);
        }else if("5".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_ffeded_round8);
        }else if("6".equals(item.getBackPic())){
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_ffefe5_round8);
        }else{
            helper.setBackgroundRes(R.id.ll_item,R.drawable.shape_ffefe5_round8);
        }
    }
}
