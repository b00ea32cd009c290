/*
 * Lists goods to settle, grouped by shop: each outer row shows a shop name and circular logo and
 * hosts its own nested list driven by SettlementCommodityGoodsAdapter. Count taps inside a nested
 * row are forwarded outward through OnChangedNumClickListener with both the goods position and the
 * shop position, so a caller can find the goods bean by shop first, then by goods. Taps on the
 * shop header go to OnSelectItemClickListener.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.OrderBudGetListBean;

import java.util.List;

public class SettlementCommodityAdapter extends BaseQuickAdapter<OrderBudGetListBean.DataBean.GoodsBeanX, BaseViewHolder> {

    private OnChangedNumClickListener onChangedNumClickListener;
    private OnSelectItemClickListener onSelectItemClickListener;

    /**
     * Reassigned on every bind, so it holds only the nested adapter created most recently; each
     * shop row keeps its own adapter on its RecyclerView.
     */
    private SettlementCommodityGoodsAdapter productListAdapter;

    public SettlementCommodityAdapter(@Nullable List<OrderBudGetListBean.DataBean.GoodsBeanX> data) {
        super(R.layout.item_settlement_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBudGetListBean.DataBean.GoodsBeanX item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        ILFactory.getLoader().loadCircle(item.getShopLogo(), (ImageView) helper.getView(R.id.iv_shop_logo), null);

        CheckBox chooseCb = helper.getView(R.id.cb_choose_shop);
        // The shop checkbox is hidden on every bind, so no shop can be ticked on this screen.
        chooseCb.setVisibility(View.GONE);

        initRecycler(helper, item, helper.getLayoutPosition());
        helper.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectItemClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind, so
                    // it follows the row if rows have moved.
                    onSelectItemClickListener.onShopClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * A new layout manager and adapter are made on each bind, replacing whatever a recycled row
     * showed; setFocusable(false) keeps the nested list from taking focus.
     */
    private void initRecycler(BaseViewHolder helper, OrderBudGetListBean.DataBean.GoodsBeanX item, int parentPosition) {
        RecyclerView mRecyclerView = helper.getView(R.id.rv_product);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        productListAdapter = new SettlementCommodityGoodsAdapter(item.getGoods());
        mRecyclerView.setAdapter(productListAdapter);
        mRecyclerView.setFocusable(false);

        productListAdapter.setOnItemChildClickListener(new SettlementCommodityGoodsAdapter.OnItemChildClickListener() {
            @Override
            public void cbChooseClick(View view, int position) {

            }

            @Override
            public void onCountClick(View view, TextView tvCount, int position) {
                if (onChangedNumClickListener != null) {
                    // parentPosition is the shop row's layout position at bind time, while
                    // position is the goods row's position read at tap time; count, reduce and add
                    // taps map to the listener's three methods.
                    onChangedNumClickListener.onCountClick(view, position, parentPosition, tvCount);
                }
            }

            @Override
            public void onReduceClick(View view, TextView tvCount, int position) {
                if (onChangedNumClickListener != null) {
                    onChangedNumClickListener.reduceGoodsClick(view, position, parentPosition, tvCount);
                }
            }

            @Override
            public void onAddClick(View view, TextView tvCount, int position) {
                if (onChangedNumClickListener != null) {
                    onChangedNumClickListener.addGoodsClick(view, position, parentPosition, tvCount);
                }
            }
        });
    }

    public void setOnSelectItemClickListener(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    public void setOnChangedNumClickListener(OnChangedNumClickListener onChangedNumClickListener) {
        this.onChangedNumClickListener = onChangedNumClickListener;
    }

    public interface OnChangedNumClickListener {
        void addGoodsClick(View view, int position, int parentPosition, TextView tvCount);

        void reduceGoodsClick(View view, int position, int parentPosition, TextView tvCount);

        void onCountClick(View view, int position, int parentPosition, TextView tvCount);
    }

    public interface OnSelectItemClickListener {
        void onShopClick(View v, int position);
    }

}
