/*
 * Binds the user's prop orders. Each row shows the goods, the counterpart's name and avatar, and a
 * status label with its matching timestamp, and tapping the row opens the order details. Who
 * counts as the counterpart depends on both the adapter's propType and the order's tradeType. The
 * detail screen receives the sell id, the status and propType as intent extras.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.activity.PropOrderDetailsActivity;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

/**
 * 道具订单列表
 */

public class PropAllOrderAdapter extends BaseQuickAdapter<TradeListBean.DataBean, BaseViewHolder> {
    /**
     * Fixed at construction. Only 0 and 1 pick a counterpart below, and for a paid order 0 versus
     * any other value picks the state label.
     */
    private int propType;
    public PropAllOrderAdapter(@Nullable List<TradeListBean.DataBean> data,int propType) {
        super(R.layout.item_prop_mine_list, data);
        this.propType=propType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean.DataBean item) {
        helper.setText(R.id.tv_level_name,item.getAdvertisingName());
        ImageView iv_level_logo=helper.getView(R.id.iv_level_logo);
        GlideUtils.initImages(mContext,item.getAdvertisingLogo(),iv_level_logo);
        helper.setText(R.id.tv_unit_price,"单价：￥"+item.getUnitPrice());
        if(item.getTotalMoney()!=null){
            helper.setText(R.id.tv_all_price,"￥"+item.getTotalMoney().toPlainString());
        }else{
            helper.setText(R.id.tv_all_price,"");
        }
        // The count is joined as-is, so a null sellAmount prints as 共null个.
        helper.setText(R.id.tv_level_num,"共"+item.getSellAmount()+"个");
        // With propType 0, a selling order (tradeType 0) shows the to-user and a buying order (1)
        // shows the user. propType 1 reverses this, so propType 1 with tradeType 0 shows
        // getUserName and getUserLogo. Other tradeType or propType values leave the name and
        // avatar unchanged.
        if(propType==0){
            //tradeType 0:出售 1:求购
            if(item.getTradeType()==0){
                helper.setText(R.id.tv_name,item.getToUserName());
                ImageView iv_head=helper.getView(R.id.iv_head);
                GlideUtils.initImages(mContext,item.getToLogo(),iv_head);
            }else if(item.getTradeType()==1){
                helper.setText(R.id.tv_name,item.getUserName());
                ImageView iv_head=helper.getView(R.id.iv_head);
                GlideUtils.initImages(mContext,item.getUserLogo(),iv_head);
            }
        }else if(propType==1){
            if(item.getTradeType()==0){
                helper.setText(R.id.tv_name,item.getUserName());
                ImageView iv_head=helper.getView(R.id.iv_head);
                GlideUtils.initImages(mContext,item.getUserLogo(),iv_head);
            }else if(item.getTradeType()==1){
                helper.setText(R.id.tv_name,item.getToUserName());
                ImageView iv_head=helper.getView(R.id.iv_head);
                GlideUtils.initImages(mContext,item.getToLogo(),iv_head);
            }
        }
        //状态  1.已下单未支付   2.已支付  3.已完成  4.已取消  5.已冻结
        if(item.getStatus()==1){
            helper.setText(R.id.tv_state,"待买家付款");
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_finish_order).setVisibility(View.GONE);
            helper.setText(R.id.tv_order_time,"下单时间："+ TimeUtils.convertTimestamp2Date(item.getOrderTime(),"yyyy-MM-dd HH:mm:ss"));
        }else if(item.getStatus()==2){
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_finish_order).setVisibility(View.GONE);
            // The paid-state label depends on propType, with 0 showing 待确认收款 and any other value
            // showing 待卖家确认.
            if(propType==0){
                helper.setText(R.id.tv_state,"待确认收款");
            }else{
                helper.setText(R.id.tv_state,"待卖家确认");
            }
            helper.setText(R.id.tv_order_time,"付款时间："+ TimeUtils.convertTimestamp2Date(item.getPaymentTime(),"yyyy-MM-dd HH:mm:ss"));
        }else if(item.getStatus()==3){
            // Completed orders hide the text label and show the finish icon instead, although the
            // text is still set. Every other status sets both views explicitly, since a recycled
            // row may carry the previous order's state.
            helper.setText(R.id.tv_state,"已完成");
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
            helper.getView(R.id.iv_finish_order).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_time,"完成时间："+ TimeUtils.convertTimestamp2Date(item.getFinishTime(),"yyyy-MM-dd HH:mm:ss"));
        }else if(item.getStatus()==4){
            helper.setText(R.id.tv_state,"已取消");
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_finish_order).setVisibility(View.GONE);
            helper.setText(R.id.tv_order_time,"取消时间："+ TimeUtils.convertTimestamp2Date(item.getFinishTime(),"yyyy-MM-dd HH:mm:ss"));
        }else if(item.getStatus()==5){
            helper.setText(R.id.tv_state,"冻结中");
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_finish_order).setVisibility(View.GONE);
            helper.setText(R.id.tv_order_time,"冻结时间："+ TimeUtils.convertTimestamp2Date(item.getQuestionTime(),"yyyy-MM-dd HH:mm:ss"));
        }
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item, so the captured item always matches what the row shows. This tap bypasses the
        // adapter's own click callbacks.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PropOrderDetailsActivity.class);
                // The tradeId extra carries getSellId. It is sent together with the current status
                // and the adapter's propType.
                intent.putExtra("tradeId",item.getSellId());
                intent.putExtra("status",item.getStatus());
                intent.putExtra("propType",propType);
                mContext.startActivity(intent);
            }
        });
    }
}
