/*
 * Card-list adapter whose rows bind no item data; convert only registers the give and useNow views
 * as child-click targets, so taps on them reach the adapter's child-click listener together with
 * the row position. The three constructors take a layout, a list, or both, with
 * mine_adp_mine_card_new_people as the default layout.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MineCardBean;

import java.util.List;

/**
 * desc   : 弃用的类适配新人卡
 */
@Deprecated
public class MineCardNewPeopleAdapter  extends BaseQuickAdapter<MineCardBean.DataBean.CardsQQTBean, BaseViewHolder> {

    public MineCardNewPeopleAdapter(int layoutResId, @Nullable List<MineCardBean.DataBean.CardsQQTBean> data) {
        super(layoutResId, data);
    }

    public MineCardNewPeopleAdapter(@Nullable List<MineCardBean.DataBean.CardsQQTBean> data) {
        super(R.layout.mine_adp_mine_card_new_people, data);
    }

    public MineCardNewPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCardBean.DataBean.CardsQQTBean item) {

        helper.addOnClickListener(R.id.give);
        helper.addOnClickListener(R.id.useNow);

    }



}
