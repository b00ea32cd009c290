/*
 * Lists saved shipping addresses with name, formatted phone, region and detailed address, plus a
 * default badge and a selection check box. The isUserInfo flag, fixed at construction, hides the
 * check box on every row whatever the selection. Taps on the edit icon and on the whole row reach
 * the screen's child click listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressListBean;
import com.altedex.yunyou.util.FormatUtil;

import java.util.List;

public class ReceiveAddressListAdapter
        extends BaseQuickAdapter<ReceiveAddressListBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Set once in the constructor; when true, no row ever shows its check box.
     */
    private boolean isUserInfo;

    public ReceiveAddressListAdapter(@Nullable List<ReceiveAddressListBean.DataBeanX.DataBean> data, boolean isUserInfo) {
        super(R.layout.item_receive_address_list, data);
        this.isUserInfo = isUserInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAddressListBean.DataBeanX.DataBean item) {
        helper.addOnClickListener(R.id.iv_edit_address);
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_name, item.getReceiveName());
        helper.setText(R.id.tv_phone, FormatUtil.formatPhone(item.getPhone()));
        helper.setText(R.id.tv_address, item.getRegion());
        helper.setText(R.id.tv_detail_address, item.getAddress());

        if (item.isDefault()) {
            //显示默认地址的标识
            helper.getView(R.id.tv_default_address).setVisibility(View.VISIBLE);
        } else {
            //不显示默认地址的标识
            helper.getView(R.id.tv_default_address).setVisibility(View.GONE);
        }

        // Selection state comes from the item itself, so the check box survives recycling and
        // follows whichever address is marked.
        if (item.isSelected()) {
            //显示选择按钮
            helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
        } else {
            //不显示选择按钮
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        }

        // This must stay after the isSelected check because it overrides it: a selected row with
        // isUserInfo true still hides the box.
        if (isUserInfo) {
            helper.getView(R.id.check_box).setVisibility(View.GONE);
        }
    }
}
