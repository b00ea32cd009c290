/*
 * Renders limited-time flash-sale goods in item_mall_limit_sec_kill rows. Each row shows an image,
 * the flash-sale price, and the earlier discounted price with a strike-through. Taps are reported
 * as child clicks on rl_item.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class MallLimitSecKillAdapter extends BaseQuickAdapter<GoodsSecKillListBean.DataBeanX.DataBean, BaseViewHolder> {


    public MallLimitSecKillAdapter(@Nullable List<GoodsSecKillListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_mall_limit_sec_kill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSecKillListBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.rl_item);

        TextView textView = helper.getView(R.id.tv_old_price);
        // setFlags replaces every paint flag with strike-through only, which drops anti-aliasing,
        // so the next line turns it back on. Both steps run on every bind so each recycled row
        // gets the same paint.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);

        GlideUtils.initImages(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_pic));
        // The flash-sale price goes to tv_current_price and the discounted price to the
        // struck-through tv_old_price, both as the bean returns them.
        helper.setText(R.id.tv_current_price, item.getSpikePrice());
        helper.setText(R.id.tv_old_price, item.getPriceDiscount());
    }
}
