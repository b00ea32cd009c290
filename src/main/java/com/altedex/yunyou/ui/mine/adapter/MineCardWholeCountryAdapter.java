/*
 * Binds each card row with its author code behind a label and registers copyTv as a child-click
 * target, so copy taps reach the screen through the adapter's child-click listener with the row
 * position. The constructors take a layout, a list, or both, with mine_adp_mine_card_whole_country
 * as the default layout.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MineCardBean;

import java.util.List;

/**
 * desc   : 弃用
 */
@Deprecated
public class MineCardWholeCountryAdapter extends BaseQuickAdapter<MineCardBean.DataBean.CardsQQTBean, BaseViewHolder> {
    private boolean isShowUseDes = false;

    public MineCardWholeCountryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MineCardWholeCountryAdapter(int layoutResId, @Nullable List<MineCardBean.DataBean.CardsQQTBean> data) {
        super(layoutResId, data);
    }

    public MineCardWholeCountryAdapter(@Nullable List<MineCardBean.DataBean.CardsQQTBean> data) {
        super(R.layout.mine_adp_mine_card_whole_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCardBean.DataBean.CardsQQTBean item) {

        helper.setText(R.id.activationCode, "激活码:" + item.getAuthorCode());
        helper.addOnClickListener(R.id.copyTv);

    }


}
