/*
 * Binds one shop's goods rows in the settlement list: name, spec, price string, count and image,
 * plus add and remove controls whose look depends on stock. Each control gets its own click
 * listener that reports the layout position at tap time and, for count changes, the tv_count view
 * itself; SettlementCommodityAdapter in this package receives these and forwards them with the
 * shop position.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.OrderBudGetListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class SettlementCommodityGoodsAdapter extends BaseQuickAdapter<OrderBudGetListBean.DataBean.GoodsBeanX.GoodsBean, BaseViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    public SettlementCommodityGoodsAdapter(@Nullable List<OrderBudGetListBean.DataBean.GoodsBeanX.GoodsBean> data) {
        super(R.layout.item_settlement_commodity_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBudGetListBean.DataBean.GoodsBeanX.GoodsBean item) {
        // These ids are also registered with the base adapter's child-click mechanism; the
        // setOnClickListener calls below attach this adapter's own listeners to the same views.
        helper.addOnClickListener(R.id.cb_choose);
        helper.addOnClickListener(R.id.rl_remove);
        helper.addOnClickListener(R.id.rl_add);
        helper.addOnClickListener(R.id.tv_count);

        // cb_choose is hidden on every bind, so the listener attached to it just below cannot be
        // tapped from this row.
        helper.getView(R.id.cb_choose).setVisibility(View.GONE);
        helper.getView(R.id.cb_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.cbChooseClick(v, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.rl_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onReduceClick(v, helper.getView(R.id.tv_count), helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onAddClick(v, helper.getView(R.id.tv_count), helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onCountClick(v, helper.getView(R.id.tv_count), helper.getLayoutPosition());
                }
            }
        });

        helper.setText(R.id.tv_des, item.getGoodsName());
        helper.setText(R.id.tv_spec, item.getGoodsSpecName());
        helper.setText(R.id.tv_price, item.getGoodsPriceStr());
        // Appending the empty string turns the numeric count into text; setText with a bare int
        // would be read as a string resource id.
        helper.setText(R.id.tv_count, item.getGoodsNum() + "");
        GlideUtils.initImages(mContext, item.getGoodsImg(), (ImageView) helper.getView(R.id.iv_pic));

        // The add controls use the 333333 drawable while the count is below stock and bfbfbf
        // otherwise; with stock 5, a count of 4 gives 333333 and a count of 5 or more gives
        // bfbfbf. Only the look changes, and taps are still reported.
        if (item.getGoodsNum() < item.getStock()) {
            helper.getView(R.id.tv_add_01).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_333333));
            helper.getView(R.id.tv_add_02).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_333333));
        } else {
            helper.getView(R.id.tv_add_01).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_bfbfbf));
            helper.getView(R.id.tv_add_02).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_bfbfbf));
        }

        // Only a count of exactly 1 gives remove the bfbfbf drawable; a count of 2 or more gives
        // 333333. Reduce taps are still forwarded at a count of 1.
        if (item.getGoodsNum() == 1) {
            helper.getView(R.id.tv_remove).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_bfbfbf));
        } else {
            helper.getView(R.id.tv_remove).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_333333));
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Positions are the goods row's layout position in this nested list, and tvCount is that row's
     * count TextView.
     */
    public interface OnItemChildClickListener {
        void cbChooseClick(View view, int position);

        void onReduceClick(View view, TextView tvCount, int position);

        void onAddClick(View view, TextView tvCount, int position);

        void onCountClick(View view, TextView tvCount, int position);
    }

}
