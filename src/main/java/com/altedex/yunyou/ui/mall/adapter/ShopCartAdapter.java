/*
 * Shows a cart grouped by shop. Each outer row binds a shop's name, round logo and selected state,
 * then builds a nested vertical list of that shop's goods with ShopCarProductListAdapter. Events
 * from the nested rows are passed upward with the shop's position added. Selection clicks go
 * through OnSelectItemClickListener and quantity clicks through OnChangedNumClickListener, so one
 * screen-level receiver sees child and parent indices together. Both listeners are optional and
 * are read at click time.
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
import com.altedex.yunyou.mobel.ShopCarListBean;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCarListBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Reassigned on every shop bind, so it refers only to the goods adapter of the shop bound most
     * recently, not to one adapter per shop.
     */
    private ShopCarProductListAdapter productListAdapter;
    private OnSelectItemClickListener onSelectItemClickListener;
    private OnChangedNumClickListener onChangedNumClickListener;

    public ShopCartAdapter(@Nullable List<ShopCarListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_shop_car, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCarListBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getName());
        ILFactory.getLoader().loadCircle(item.getLogo(), (ImageView) helper.getView(R.id.iv_shop_logo), null);
        CheckBox cb_choose = helper.getView(R.id.cb_choose_shop);
        if (item.isSelected()) {
            cb_choose.setChecked(true);
        } else {
            cb_choose.setChecked(false);
        }
        // The shop position is taken once here and captured by the nested callbacks, so they
        // report the bind-time position until the row is bound again.
        initRecycler(helper, item, helper.getLayoutPosition());
        // Checkbox taps call onSelectShopClick, while taps on the ll_shop area call shopClick, so
        // the receiver can tell the two apart.
        helper.getView(R.id.cb_choose_shop).setOnClickListener(view -> {
            if (onSelectItemClickListener != null) {
                onSelectItemClickListener.onSelectShopClick(view, helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectItemClickListener != null) {
                    onSelectItemClickListener.shopClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Each bind creates a fresh LinearLayoutManager and goods adapter over item.getGoods(), so a
     * recycled row never keeps another shop's goods list.
     */
    private void initRecycler(BaseViewHolder helper, ShopCarListBean.DataBeanX.DataBean item, int parentPosition) {
        RecyclerView recyclerView = helper.getView(R.id.rv_product);
        LinearLayoutManager shopListManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(shopListManager);
        productListAdapter = new ShopCarProductListAdapter(item.getGoods());
        recyclerView.setAdapter(productListAdapter);
        // Keeps the nested list from taking focus inside the outer row.
        recyclerView.setFocusable(false);
        productListAdapter.setOnItemChildClickListener(new ShopCarProductListAdapter.OnItemChildClickListener() {
            @Override
            public void cbChooseClick(View v, int position) {
                if (onSelectItemClickListener != null) {
                    // The child position comes from the goods row's getLayoutPosition and the
                    // parent from the captured shop position. For example, the third good of the
                    // second shop arrives as childPosition 2, parentPosition 1.
                    onSelectItemClickListener.onSelectGoodSClick(v, position, parentPosition);
                }
            }

            @Override
            public void onAddClick(View v, TextView textView, int position) {
                if (onChangedNumClickListener != null) {
                    // The goods row's count TextView is passed on last so the receiver can change
                    // the shown quantity directly.
                    onChangedNumClickListener.addGoodsClick(v, position, parentPosition, textView);
                }
            }

            @Override
            public void onReduceClick(View v, TextView textView, int position) {
                if (onChangedNumClickListener != null) {
                    onChangedNumClickListener.reduceGoodsClick(v, position, parentPosition, textView);
                }
            }

            @Override
            public void onCountClick(View v, TextView textView, int position) {
                if (onChangedNumClickListener != null) {
                    onChangedNumClickListener.onCountClick(v, position, parentPosition, textView);
                }
            }
        });

    }

    public void setOnSelectItemClickListener(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    public interface OnSelectItemClickListener {

        void shopClick(View v, int parentPosition);

        void onSelectShopClick(View v, int parentPosition);

        void onSelectGoodSClick(View v, int childPosition, int parentPosition);
    }

    public void setOnChangedNumClickListener(OnChangedNumClickListener onChangedNumClickListener) {
        this.onChangedNumClickListener = onChangedNumClickListener;
    }

    public interface OnChangedNumClickListener {
        void addGoodsClick(View v, int childPosition, int parentPosition, TextView texView);

        void reduceGoodsClick(View v, int childPosition, int parentPosition, TextView tetView);

        void onCountClick(View v, int childPosition, int parentPosition, TextView tetView);
    }

}
