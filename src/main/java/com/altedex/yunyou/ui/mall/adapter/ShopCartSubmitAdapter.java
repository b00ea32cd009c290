/*
 * Uses the same shop header and goods row layouts as the cart list, here on the order-submit
 * screen, with a type string chosen at construction that decides whether quantities can be edited.
 * Type 4 rows show the store logo and name, and type 5 rows show the quantity. Rows flagged
 * deleted are hidden through HideItemViewHolder rather than removed. With type "000" the add,
 * remove and count views become child clicks for the screen; with "999" they are drawn in a
 * disabled style and get no click registration.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MultiItem;
import com.altedex.yunyou.mobel.ShopCarItemBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

//订单提交页购物车多布局适配器
public class ShopCartSubmitAdapter extends BaseMultiItemQuickAdapter<MultiItem, HideItemViewHolder> {
    private Context context;
    /**
     * Compared with equals, so null or any value other than the two handled leaves the quantity
     * controls unregistered and in their layout's default look.
     */
    private String type;

    public ShopCartSubmitAdapter(Context context, List<MultiItem> data, String type) {
        super(data);
        //绑定布局
        addItemType(5, R.layout.buy_product_item);//商品
        addItemType(4, R.layout.item_shop_car);//商铺
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(HideItemViewHolder helper, MultiItem item) {
        switch (helper.getItemViewType()) {
            case 5:  //商品
                if (item.isDeleted()) {
                    helper.setVisibility(false);
                } else {
                    helper.setVisibility(true);
                    // Cast relies on type-5 items holding a GoodsListBean; any other bean fails
                    // here with a ClassCastException.
                    ShopCarItemBean.GoodsListBean product = (ShopCarItemBean.GoodsListBean) item.getData();
                    if ((product.getGoodsGoldnum() != 0 && product.getGoodsStorePrice() != 0)
                            || product.getGoodsGoldnum() == 0 || "0".equals(product.getGoodsGoldnum())
                            || 0 == product.getGoodsStorePrice() || "0".equals(product.getGoodsStorePrice())) {
                    }

                    helper.setText(R.id.tv_count, String.valueOf(product.getGoodsNum()));
                    // Order submission shows goods without the selection checkbox.
                    helper.getView(R.id.cb_choose).setVisibility(View.GONE);

                    if ("000".equals(type)) {//允许点击修改数量
                        helper.addOnClickListener(R.id.btn_add);
                        helper.addOnClickListener(R.id.btn_remove);
                        helper.addOnClickListener(R.id.tv_count);
                    } else if ("999".equals(type)) {//不允许点击修改数量
                        // This branch only swaps the icons and greys the count. It registers no
                        // child clicks, so taps on these views are not reported through the base
                        // adapter's child-click listener.
                        helper.setImageDrawable(R.id.btn_add, context.getResources().getDrawable(R.mipmap.icon_no_add));
                        helper.setImageDrawable(R.id.btn_remove, context.getResources().getDrawable(R.mipmap.icon_no_remove));

                        helper.setTextColor(R.id.tv_count, context.getResources().getColor(R.color._999999));
                    }
                }
                break;
            case 4:  //商铺信息
                /**隐藏占位 ImageView*/
                helper.getView(R.id.ivTmep).setVisibility(View.GONE);
                if (item.isDeleted()) {
                    helper.setVisibility(false);
                } else {
                    helper.setVisibility(true);
                    // Cast relies on type-4 items holding a ShopCarItemBean.
                    ShopCarItemBean shopCarItemBean = (ShopCarItemBean) item.getData();
                    GlideUtils.initImages(context, shopCarItemBean.getStoreLogo(), (ImageView) helper.getView(R.id.shopLogo));
                    helper.setText(R.id.tv_shop_name, shopCarItemBean.getStoreName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            /**每项占一格*/
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every position spans one grid cell regardless of its view type; a non-grid
                    // layout manager is left as it is.
                    int type = getItemViewType(position);
                    return 1;
                }
            });
        }
    }
}
