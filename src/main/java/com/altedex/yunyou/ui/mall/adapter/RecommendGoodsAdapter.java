/*
 * Binds recommended goods beans to item rows that show name, discount price, sales count and
 * image, and registers rl_item with the base adapter's child-click mechanism so row taps reach the
 * base adapter's child-click listener.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GoodsRecommendBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsRecommendBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Filled only by setOnItemClickListener; the row tap registered in convert goes to the base
     * adapter's child-click listener, not to this field.
     */
    private OnItemClickListener onItemClickListener;

    public RecommendGoodsAdapter(@Nullable List<GoodsRecommendBean.DataBeanX.DataBean> data) {
        super(R.layout.item_recommend_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_price, item.getPriceDiscount());
        helper.setText(R.id.tv_sold_num, "已售" + item.getNumSales());
        GlideUtils.initImages(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_pic));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);
    }

}
