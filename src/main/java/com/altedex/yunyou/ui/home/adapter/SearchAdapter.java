/*
 * Shows search-history entries in item_search rows with the club name, forwards long presses on
 * the row container, and shows or hides a clear icon from each entry's flag.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.SearchArrayBean, BaseViewHolder> {

    public SearchAdapter(@Nullable List<SearchBean.SearchArrayBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.SearchArrayBean item) {
        helper.setText(R.id.history_tv, item.getClubName());
        // Registering rl_search sends its long presses to the OnItemChildLongClickListener that
        // the host sets on this adapter.
        helper.addOnLongClickListener(R.id.rl_search);
        // Visibility is set again on every bind from isClean. Changing the flag and then notifying
        // the adapter shows or hides the icon on the matching rows.
        if (item.isClean()) {
            helper.getView(R.id.iv_clean).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_clean).setVisibility(View.GONE);
        }
    }

}
