/*
 * Binds classify dictionary entries to item_type rows with a label, an optional logo and a
 * selection mark. The mark follows each item's isSelected flag, so changing the selection means
 * updating those flags and rebinding.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.prop.ClassifyDictBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<ClassifyDictBean.DictBean, BaseViewHolder> {
    public TypeAdapter(@Nullable List<ClassifyDictBean.DictBean> data) {
        super(R.layout.item_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyDictBean.DictBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_data,item.getData());
        GlideUtils.initImages(mContext,item.getLogo(),helper.getView(R.id.iv_level_logo));
        // Type 0 hides the logo even though the image request above has already been issued; any
        // other type shows it.
        if (item.getType()==0){
            helper.getView(R.id.iv_level_logo).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_level_logo).setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the mark's space, so a row's layout is the same whether
        // it is selected or not.
        if (item.isSelected()){
            helper.getView(R.id.view_mark).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.view_mark).setVisibility(View.INVISIBLE);
        }
    }
}
