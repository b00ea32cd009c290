/*
 * Binds category goods beans into recycler rows: BaseQuickAdapter inflates item_recommend_goods
 * for each row and calls convert with that row's bean. convert fills in the name, discounted
 * price, sales count and a rounded image. Row taps travel through the library's child-click
 * mechanism on rl_item, so the host screen handles them with the row position.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GoodsTypeListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * 商品列表适配器
 */
public class CommodityClassifyListAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBeanX.DataBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public CommodityClassifyListAdapter(@Nullable List<GoodsTypeListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_recommend_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypeListBean.DataBeanX.DataBean inforsBean) {
        // Registering rl_item as a child click view sends taps on the row to the adapter's
        // OnItemChildClickListener, where the position maps back to the bean.
        holder.addOnClickListener(R.id.rl_item);
        holder.setText(R.id.tv_title, inforsBean.getName());
        // The discounted price is shown exactly as the bean returns it, with no currency sign
        // added here.
        holder.setText(R.id.tv_price, inforsBean.getPriceDiscount());
        // For example, a sales count of 12 shows as 已售12.
        holder.setText(R.id.tv_sold_num, "已售" + inforsBean.getNumSales());
        GlideUtils.initRoundImages(mContext, inforsBean.getImg(), (ImageView) holder.getView(R.id.iv_pic));
    }

    /**
     * Callback shape that carries the clicked view, its adapter position and an item id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
