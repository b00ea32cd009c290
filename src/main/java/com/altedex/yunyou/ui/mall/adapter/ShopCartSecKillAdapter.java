/*
 * Flat multi-type list that mixes shop header rows (type 4) and goods rows (type 5), each
 * MultiItem carrying its bean in getData. Rows flagged deleted stay in the list but are hidden
 * through HideItemViewHolder's setVisibility instead of being removed. Goods rows show a quantity
 * and expose add, remove and count as child clicks for the hosting screen. Header rows show the
 * store logo and name. When the list is attached to a grid, every row gets a span of one.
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

//购物车多布局适配器
public class ShopCartSecKillAdapter extends BaseMultiItemQuickAdapter<MultiItem, HideItemViewHolder> {
    private Context context;

    public ShopCartSecKillAdapter(Context context, List<MultiItem> data) {
        super(data);
        //绑定布局
        addItemType(5, R.layout.buy_product_item);
        // These numbers must match the item type each MultiItem reports, because convert casts
        // getData to the bean type chosen by this number.
        addItemType(4, R.layout.item_shop_car);
        this.context = context;
    }

    @Override
    protected void convert(HideItemViewHolder helper, MultiItem item) {
        switch (helper.getItemViewType()) {
            case 5:
                if (item.isDeleted()) {
                    // Deleted rows are hidden but keep their position, so indices stay aligned
                    // with the data list.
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
                    // The selection checkbox from the shared goods layout is hidden in this list.
                    helper.getView(R.id.cb_choose).setVisibility(View.GONE);
                    // Registered as child clicks, so taps reach whatever item-child click listener
                    // is set on the base adapter.
                    helper.addOnClickListener(R.id.btn_add);
                    helper.addOnClickListener(R.id.btn_remove);
                    helper.addOnClickListener(R.id.tv_count);
                }
                break;
            case 4:
                /**隐藏占位 ImageView*/
                helper.getView(R.id.ivTmep).setVisibility(View.GONE);
                if (item.isDeleted()) {
                    helper.setVisibility(false);
                } else {
                    helper.setVisibility(true);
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
                    int type = getItemViewType(position);
                    // Each position spans one cell whatever its view type; a non-grid layout
                    // manager is left as it is.
                    return 1;
                }
            });
        }
    }
}
