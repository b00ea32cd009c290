/*
 * Binds one cart goods row per item: checkbox state from isSelected, name, spec, pay price,
 * quantity and image, plus shading on the add and remove buttons from quantity and stock. Clicks
 * on the checkbox, minus, plus and count views go to one listener of this class's own
 * OnItemChildClickListener type, with the row's position. For the three quantity views the
 * listener also gets the count TextView, so the receiver can rewrite it in place. The listener is
 * optional and may be set at any time, because each click reads the field when it fires.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.ShopCarListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class ShopCarProductListAdapter extends BaseQuickAdapter<ShopCarListBean.DataBeanX.DataBean.GoodsBean, BaseViewHolder> {
    /**
     * Listener of the nested interface below, not the base adapter's listener type that has the
     * same simple name; while it is null, clicks do nothing.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public ShopCarProductListAdapter(@Nullable List<ShopCarListBean.DataBeanX.DataBean.GoodsBean> data) {
        super(R.layout.buy_product_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.DataBeanX.DataBean.GoodsBean item) {
        // These ids go through the base adapter's child-click registration. The setOnClickListener
        // calls after them install this class's own handlers on the same views, and a View keeps
        // only one click listener.
        helper.addOnClickListener(R.id.cb_choose);
        helper.addOnClickListener(R.id.rl_remove);
        helper.addOnClickListener(R.id.rl_add);
        helper.addOnClickListener(R.id.tv_count);
        helper.getView(R.id.cb_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    // getLayoutPosition is read when the click happens, so the callback gets the
                    // row's current position rather than the one at bind time.
                    onItemChildClickListener.cbChooseClick(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.rl_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    // The count TextView is passed so the receiver can update the shown number
                    // without rebinding the row.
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
        CheckBox cbChoose = helper.getView(R.id.cb_choose);
        if (item.isSelected()) {
            cbChoose.setChecked(true);
        } else {
            cbChoose.setChecked(false);
        }
        helper.setText(R.id.tv_des, item.getName());
        helper.setText(R.id.tv_spec, item.getGoodsSpecName());
        helper.setText(R.id.tv_price, item.getPricePay());
        helper.setText(R.id.tv_count, item.getGoodsNum() + "");
        GlideUtils.initImages(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_pic));
        // Plus is drawn dark only while the quantity is below stock. For example, 3 of stock 5
        // stays dark, while 5 of 5 turns grey.
        if (item.getGoodsNum() < item.getStock()) {
            helper.getView(R.id.tv_add_01).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_333333));
            helper.getView(R.id.tv_add_02).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_333333));
        } else {
            helper.getView(R.id.tv_add_01).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_bfbfbf));
            helper.getView(R.id.tv_add_02).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_bfbfbf));
        }
        // Minus turns grey only at exactly 1; any other quantity, including 0, gets the dark
        // shape.
        if (item.getGoodsNum() == 1) {
            helper.getView(R.id.tv_remove).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_bfbfbf));
        } else {
            helper.getView(R.id.tv_remove).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round1_333333));
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void cbChooseClick(View v, int position);

        void onAddClick(View v, TextView textView, int position);

        void onReduceClick(View v, TextView textView, int position);

        void onCountClick(View v, TextView textView, int position);
    }
}
