/*
 * Binds stores the user invited to rows of the shared item_merchant_data layout. Each row shows a
 * circular head image, the store name, a user name and an application status. Status 0 to 3 map to
 * not applied, applying, succeeded and failed. Statuses 1 and 2 use the accent colour; 0 and 3 use
 * light grey.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MerchantDataBean;

import java.util.List;

public class MerchantDataUserAdapter extends BaseQuickAdapter<MerchantDataBean.MerchantData.InvitationStores, BaseViewHolder> {
    Context context;

    public MerchantDataUserAdapter(Context context, @Nullable List<MerchantDataBean.MerchantData.InvitationStores> data) {
        super(R.layout.item_merchant_data, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDataBean.MerchantData.InvitationStores item) {
        // The head image is loaded as a circle through the xdroidmvp image loader, with null
        // passed for the options.
        ILFactory.getLoader().loadCircle(item.getHeadImage(), ((ImageView) helper.getView(R.id.iv_head)), null);
        helper.setText(R.id.tv_companyName, item.getStoreName());
        // In this layout, the tv_companyData field holds the inviting user's name rather than a
        // masked phone.
        helper.setText(R.id.tv_companyData, item.getUserName());
        TextView tvType = helper.getView(R.id.tv_type);
        // tvType is looked up once and then receives both the status text and its colour. The
        // colour is resolved through the constructor's context.
        if (item.getApplyStatus() == 0) {
            tvType.setText("未申请");
            tvType.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        } else if (item.getApplyStatus() == 1) {
            tvType.setText("申请中");
            tvType.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else if (item.getApplyStatus() == 2) {
            tvType.setText("申请成功");
            tvType.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else if (item.getApplyStatus() == 3) {
            tvType.setText("申请失败");
            tvType.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        }
    }
}
