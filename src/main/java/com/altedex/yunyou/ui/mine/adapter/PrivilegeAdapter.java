/*
 * Fills each row of the privileges list with one rights entry, showing its content text and
 * loading its image URL as a circular picture into the icon view.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.RightsBean;

import java.util.List;

/**
 * Describe: 特权
 */

public class PrivilegeAdapter extends BaseQuickAdapter<RightsBean, BaseViewHolder> {
    public PrivilegeAdapter(@Nullable List<RightsBean> data) {
        super(R.layout.item_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsBean item) {
        helper.setText(R.id.tv_name,item.getContent());
        ILFactory.getLoader().loadCircle(item.getUrl(), (ImageView) helper.getView(R.id.iv_pic), null);
    }

}
