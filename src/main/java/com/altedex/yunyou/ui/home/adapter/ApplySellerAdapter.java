/*
 * Binds a list of interest entries into item_apply_seller rows for a BaseQuickAdapter. Each row
 * shows the entry's name and its picture cropped to a circle, and registers the row container for
 * click callbacks.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.ApplySellerBean;

import java.util.List;

public class ApplySellerAdapter extends BaseQuickAdapter<ApplySellerBean.DataBean.InterestsBean, BaseViewHolder> {


    public ApplySellerAdapter(@Nullable List<ApplySellerBean.DataBean.InterestsBean> data) {
        super(R.layout.item_apply_seller,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySellerBean.DataBean.InterestsBean item) {
        // Registering rl_item sends row taps to the adapter's child-click listener, which the
        // screen owning the adapter must set.
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_name,item.getName());
        ImageView imageView = helper.getView(R.id.iv_pic);
        ILFactory.getLoader().loadCircle(item.getPictureUrl(),imageView,null);
    }
}
