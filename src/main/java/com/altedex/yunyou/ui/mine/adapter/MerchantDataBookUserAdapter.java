/*
 * Binds a store's users to rows of item_merchant_data. Each row shows a circular avatar, the real
 * name, a partly masked phone and an authentication status with its colour. Status 0 (not
 * verified) and 2 (failed) use light grey; status 1 (verified) uses the accent colour.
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
import com.altedex.yunyou.mobel.StoreScheduleBean;

import java.util.List;

public class MerchantDataBookUserAdapter extends BaseQuickAdapter<StoreScheduleBean.StoreSchedule.StoreUsersBean, BaseViewHolder> {
    Context context;

    public MerchantDataBookUserAdapter(Context context, @Nullable List<StoreScheduleBean.StoreSchedule.StoreUsersBean> data) {
        super(R.layout.item_merchant_data, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreScheduleBean.StoreSchedule.StoreUsersBean item) {
        // The avatar is loaded as a circle through the xdroidmvp image loader, with null passed
        // for the options.
        ILFactory.getLoader().loadCircle(item.getHeadImage(), ((ImageView) helper.getView(R.id.iv_head)), null);
        helper.setText(R.id.tv_companyName, item.getRealName());
        // This keeps the first three characters and everything from index 7 on, e.g. "13800001234"
        // becomes "138****1234".
        helper.setText(R.id.tv_companyData, item.getPhone().substring(0,3)+"****"+item.getPhone().substring(7,item.getPhone().length()));
        TextView tvType = helper.getView(R.id.tv_type);
        // Status colours are resolved through the context passed to the constructor, not the
        // library's mContext.
        if (item.getAuthStatus() == 0) {
            tvType.setText("未认证");
            tvType.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        } else if (item.getAuthStatus() == 1) {
            tvType.setText("已认证");
            tvType.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else if (item.getAuthStatus() == 2) {
            tvType.setText("认证失败");
            tvType.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        }
    }
}
