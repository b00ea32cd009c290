/*
 * Binds card rows: the serial number, which action buttons appear, a badge for type 1, and an
 * expandable usage description. The use button depends on the auth status stored in PreManager and
 * the give button on the item's isSend flag, and the bottom bar is hidden only when both buttons
 * end up hidden. The description's expanded state lives on the item (showUseDes), so it survives
 * recycling. convert applies that state, and the click handler flips it and updates the same views
 * in place.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.MyGlobalCardsBean;

import java.util.List;

/**
 * desc   : 适配新人卡
 */
public class MineCardNewPeopleNewAdapter extends BaseQuickAdapter<MyGlobalCardsBean.DataBean.NewListBean, BaseViewHolder> {

    public MineCardNewPeopleNewAdapter(int layoutResId, @Nullable List<MyGlobalCardsBean.DataBean.NewListBean> data) {
        super(layoutResId, data);
    }

    public MineCardNewPeopleNewAdapter(@Nullable List<MyGlobalCardsBean.DataBean.NewListBean> data) {
        super(R.layout.mine_adp_mine_card_new_people_new, data);
    }

    public MineCardNewPeopleNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGlobalCardsBean.DataBean.NewListBean item) {

        // Registered as child clicks, so the owning screen handles give and use through the
        // adapter's child-click listener, with the row position.
        helper.addOnClickListener(R.id.btn_give);
        helper.addOnClickListener(R.id.btn_use);
        helper.setText(R.id.tv_card_code, "序列号：" + item.getSerialNumber());

        // Auth status is read from PreManager on each bind; a value of 1 hides the use button on
        // every row, and any other value shows it.
        if (PreManager.instance(mContext).getAuthStatus() == 1) { //已经认证
            helper.getView(R.id.btn_use).setVisibility(View.GONE);
        } else { //没认证
            helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        }
        // isSend is compared as a string: only "1" hides give, while null or any other value shows
        // it.
        if ("1".equals(item.getIsSend())) {
            helper.getView(R.id.btn_give).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_give).setVisibility(View.VISIBLE);
        }

        //转赠、使用按钮全不显示 则隐藏底部
        if (helper.getView(R.id.btn_use).getVisibility() == View.GONE && helper.getView(R.id.btn_give).getVisibility() == View.GONE) {
            helper.getView(R.id.ll_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_use).setVisibility(View.VISIBLE);
        }

        if (item.getType() == 1) {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.GONE);
        }

        // The stored state is applied on every bind because holders are recycled; without it, a
        // reused row would keep the previous item's expanded look.
        boolean open = item.isShowUseDes();
        helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(open ? R.mipmap.bg_my_card_open : R.mipmap.bg_my_card_normal));
        helper.getView(R.id.tv_use_des_text).setVisibility(open ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(
                null, null, mContext.getResources().getDrawable(open ? R.mipmap.ic_use_des_open : R.mipmap.ic_use_des_normal), null);

        // Flips the item's flag and repaints only this row's views directly, without notifying the
        // adapter, so these three views must match the ones set from open above.
        helper.getView(R.id.tv_use_des).setOnClickListener(v -> {
            if (item.isShowUseDes()) {
                item.setShowUseDes(false);
                //收起
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));
                helper.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);

            } else {
                item.setShowUseDes(true);
                //展开
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
                helper.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
            }
        });

    }

}
