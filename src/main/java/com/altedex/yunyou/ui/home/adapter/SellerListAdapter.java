/*
 * Shows a list of picture strings, each loaded with 8f rounded corners into item_goods_pic_list
 * rows. Each row forwards taps on the whole row and on its delete icon to the adapter's
 * child-click listener.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class SellerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SellerListAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_pic_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.iv_delete);
        ImageView imageView = helper.getView(R.id.iv_add_pic);
        //加载图片
        GlideUtils.initRoundImages(mContext, item, imageView,8f);
        // Every bound row shows the delete icon, and nothing in this adapter hides it again.
        helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
    }
}
