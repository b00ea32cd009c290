/*
 * Shows star-level records in the item_my_level layout, writing the creation time into tv1 and the
 * star level into tv2.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MyStarBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class MyStarAdapter extends BaseQuickAdapter<MyStarBean.MyStar, BaseViewHolder> {
    public MyStarAdapter(@Nullable List<MyStarBean.MyStar> data) {
        super(R.layout.item_my_level, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyStarBean.MyStar item) {
        helper.setText(R.id.tv1, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Concatenating with "" turns the star level into text, so a level of 2 shows as "2".
        helper.setText(R.id.tv2, item.getStarLevel() + "");
    }
}
