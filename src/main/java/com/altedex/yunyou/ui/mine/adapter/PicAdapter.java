/*
 * Binds picture slots: a type 0 item shows the add tile, and any other type shows its image,
 * loaded center-cropped, with a delete button. Each click posts a PicOptions event on the default
 * EventBus with 0 for add or 1 for delete, the row's adapter position, and a last argument of 0,
 * where Pic2Adapter passes 1.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.event.PicOptions;
import com.altedex.yunyou.mobel.PicBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PicAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {
    public PicAdapter(@Nullable List<PicBean> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        final RelativeLayout rlAdd = helper.getView(R.id.rl_add);
        final ImageView iv = helper.getView(R.id.iv);
        ImageView ivDel = helper.getView(R.id.iv_del);
        // Everything starts hidden because holders are reused; without this reset, a row that once
        // showed an image could keep it after becoming an add tile.
        rlAdd.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        ivDel.setVisibility(View.GONE);

        if (item.getType() == 0) {
            rlAdd.setVisibility(View.VISIBLE);
            rlAdd.setOnClickListener(v -> {
                EventBus.getDefault().post(new PicOptions(0, helper.getAdapterPosition(),0));
            });
        } else {
            iv.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(helper.getView(R.id.iv), item.getPath(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.CENTER_CROP));

            // The position is taken when the delete icon is tapped, so it matches the item's place
            // in the list at that moment rather than at bind time.
            ivDel.setOnClickListener(v -> {
                EventBus.getDefault().post(new PicOptions(1, helper.getAdapterPosition(),0));
            });
        }
    }
}
