/*
 * Binds benefit card summaries to the same item_interests_center row as InterestsCenterAdapter. It
 * fills the name, store text, logo and the "共N张" count, but never touches the label flow layout in
 * that row. Registering rl_item sends taps on the row to the owner's item-child-click listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.MineCardListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class InterestsCenterCardAdapter extends BaseQuickAdapter<MineCardListBean.DataDTO, BaseViewHolder> {
    Context context;

    public InterestsCenterCardAdapter(Context context,@Nullable List<MineCardListBean.DataDTO> data) {
        super(R.layout.item_interests_center, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,MineCardListBean.DataDTO item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.card_type,item.getCardName());
        helper.setText(R.id.title_tv,item.getGlobalStores());
        GlideUtils.initImages(mContext, item.getCardLogo(), (ImageView) helper.getView(R.id.iv_card));
        helper.setText(R.id.total_count,"共"+item.getCount()+"张");
    }
}
