/*
 * Shows each help document as a row holding only its title, using the item_help_doc layout. No
 * click listeners are registered here.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.HelpDocBean;

import java.util.List;

public class HelpDocAdapter extends BaseQuickAdapter<HelpDocBean.HelpDoc, BaseViewHolder> {

    public HelpDocAdapter(@Nullable List<HelpDocBean.HelpDoc> data) {
        super(R.layout.item_help_doc, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HelpDocBean.HelpDoc item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
