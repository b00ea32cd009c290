/*
 * Fills each item_my_level row with a level record's creation time, formatted as yyyy-MM-dd HH:mm,
 * and its level prefixed with "Lv".
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MyLevelBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class MyLevelAdapter extends BaseQuickAdapter<MyLevelBean.MyLevel, BaseViewHolder> {
    public MyLevelAdapter(@Nullable List<MyLevelBean.MyLevel> data) {
        super(R.layout.item_my_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLevelBean.MyLevel item) {
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // A level of 3 shows as "Lv3".
        helper.setText(R.id.tv_level, "Lv" + item.getLevel());
    }
}
