package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.prop.ClassifyDictBean;

import java.util.List;

/**
 * Selectable option list. isSelected only drives the marker, and taps on ll_item go to the
 * item-child click listener.
 */
public class PriceAdapter extends BaseQuickAdapter<ClassifyDictBean.DictBean, BaseViewHolder> {
    public PriceAdapter( @Nullable List<ClassifyDictBean.DictBean> data) {
        super(R.layout.item_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyDictBean.DictBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_data, item.getData());
        if(item.isSelected()){
            helper.getView(R.id.view_mark).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so unselected rows do not
            // shift.
            helper.getView(R.id.view_mark).setVisibility(View.INVISIBLE);
        }
    }
}
