/*
 * Lists image URL strings, one row of item_goods_introduce_img per URL. Each URL is loaded into
 * iv_goods_img with Glide.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;

import java.util.List;

public class GoodsIntroduceImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsIntroduceImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_introduce_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_img);
        // Glide.with(mContext) ties the request to the adapter's context. Calling into on a
        // recycled ImageView replaces any load still pending for that view.
        Glide.with(mContext).load(item).into(imageView);
    }
}
