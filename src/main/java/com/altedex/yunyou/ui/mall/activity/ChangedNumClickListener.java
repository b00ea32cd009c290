/*
 * Handles the plus, minus and count-tap events from shopping cart rows. Each handler stores the
 * tapped count view and the shop and goods indexes on the activity, and reads the shown count,
 * using 1 when the view is empty. It then works out a new count and passes the goods id, count,
 * spec id and shop id as strings to the activity's goodsAddMinus.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.altedex.yunyou.mobel.ShopCarListBean;
import com.altedex.yunyou.ui.mall.adapter.ShopCartAdapter;
import com.altedex.yunyou.ui.mall.view.ShopCarAddCountDialog;

class ChangedNumClickListener implements ShopCartAdapter.OnChangedNumClickListener {
    /**
     * Owning screen whose cart list, context and shared count fields every handler reads and
     * writes.
     */
    final ShoppingCartActivity activity;

    ChangedNumClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addGoodsClick(View view, int goodsIndex, int shopIndex, TextView tvGoodsCount) {
        activity.tvGoodsCount = tvGoodsCount;
        activity.shopPosition = shopIndex;
        activity.goodsPosition = goodsIndex;
        // A blank count view is set to "1" first, so that Integer.parseInt gets a number.
        if (TextUtils.isEmpty(tvGoodsCount.getText().toString())) {
            tvGoodsCount.setText("1");
        }
        activity.goodsCount = Integer.parseInt(tvGoodsCount.getText().toString());
        // At or above stock nothing is sent and a toast is shown. For example, count 5 with stock
        // 5 is refused, while count 4 sends 5.
        if (activity.goodsCount >= activity.mList.get(shopIndex).getGoods().get(goodsIndex).getStock()) {
            activity.showToast(activity.context, "该商品库存不足！", 1);
        } else {
            activity.goodsCount += 1;
            activity.goodsAddMinus(activity.mList.get(shopIndex).getGoods().get(goodsIndex).getObjId() + "", activity.goodsCount + "",
                    activity.mList.get(shopIndex).getGoods().get(goodsIndex).getGoodsSpecId() + "", activity.mList.get(shopIndex).getObjId() + "");
        }
    }

    @Override
    public void reduceGoodsClick(View view, int goodsIndex, int shopIndex, TextView tvGoodsCount) {
        activity.tvGoodsCount = tvGoodsCount;
        activity.shopPosition = shopIndex;
        activity.goodsPosition = goodsIndex;
        if (TextUtils.isEmpty(tvGoodsCount.getText().toString())) {
            tvGoodsCount.setText("1");
        }
        activity.goodsCount = Integer.parseInt(tvGoodsCount.getText().toString());
        // The count only drops while the result stays positive, so a count of 1 still sends a
        // request with 1.
        if (activity.goodsCount - 1 > 0){
            activity.goodsCount -= 1;
        }
        activity.goodsAddMinus(activity.mList.get(shopIndex).getGoods().get(goodsIndex).getObjId() + "", activity.goodsCount + "",
                activity.mList.get(shopIndex).getGoods().get(goodsIndex).getGoodsSpecId() + "", activity.mList.get(shopIndex).getObjId() + "");
    }

    @Override
    public void onCountClick(View view, int goodsIndex, int shopIndex, TextView tvGoodsCount) {
        activity.tvGoodsCount = tvGoodsCount;
        activity.shopPosition = shopIndex;
        activity.goodsPosition = goodsIndex;
        if (TextUtils.isEmpty(tvGoodsCount.getText().toString())) {
            tvGoodsCount.setText("1");
        }
        activity.goodsCount = Integer.parseInt(tvGoodsCount.getText().toString());
        // The dialog gets the current count and this item's stock.
        ShopCarAddCountDialog addCountDialog = new ShopCarAddCountDialog(activity.context, activity.goodsCount, activity.mList.get(shopIndex).getGoods().get(goodsIndex).getStock());
        addCountDialog.show();
        addCountDialog.setOnSureClickListener((view1, statusStr, position) -> {
            addCountDialog.dismiss();
            // The confirmed dialog text becomes the new count and is sent like a plus or minus
            // change.
            activity.goodsCount = Integer.parseInt(statusStr);
            activity.goodsAddMinus(activity.mList.get(shopIndex).getGoods().get(goodsIndex).getObjId() + "", activity.goodsCount + "",
                    activity.mList.get(shopIndex).getGoods().get(goodsIndex).getGoodsSpecId() + "", activity.mList.get(shopIndex).getObjId() + "");
        });
    }
}
