/*
 * Binds each payment-method entry to an item_bank_method row, showing its account and name, and
 * lets the host fragment react to taps on the row's edit icon.
 */
package com.altedex.yunyou.ui.paymentmethod.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;

import java.util.List;

public class BankMethodAdapter extends BaseQuickAdapter<GetAdvertisingPaymentListBean.DataBean, BaseViewHolder> {
   public BankMethodAdapter(@Nullable List<GetAdvertisingPaymentListBean.DataBean> data) {
      super(R.layout.item_bank_method, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, GetAdvertisingPaymentListBean.DataBean item) {
      // Registering iv_edit is what routes its taps to the fragment's OnItemChildClickListener.
      helper.addOnClickListener(R.id.iv_edit);
      helper.setText(R.id.tv_account,item.getAccount());
      helper.setText(R.id.tv_name,item.getName());
   }
}
