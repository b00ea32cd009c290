/*
 * Binds new-user cards to item_card_for_new_people rows by default, or to a caller-chosen layout
 * through the other constructors. Each row shows the serial number. It decides which of the use
 * and give buttons appear from a stored auth status and the card's sent flag, and collapses the
 * whole button bar when both are hidden. It also keeps a usage-description panel whose open state
 * is stored on the item and flipped by a tap.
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

public class CardNewPeopleAdapter extends BaseQuickAdapter<MyGlobalCardsBean.DataBean.NewListBean, BaseViewHolder> {



    public CardNewPeopleAdapter(int layoutResId, @Nullable List<MyGlobalCardsBean.DataBean.NewListBean> data) {
        super(layoutResId, data);
    }

    /**
     * With no list, the adapter starts with no rows; items appear once data is supplied later
     * through the base adapter.
     */
    public CardNewPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CardNewPeopleAdapter(@Nullable List<MyGlobalCardsBean.DataBean.NewListBean> data) {
        super(R.layout.item_card_for_new_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGlobalCardsBean.DataBean.NewListBean item) {

        helper.addOnClickListener(R.id.btn_give);
        helper.addOnClickListener(R.id.btn_use);
        helper.setText(R.id.tv_card_code, "序列号：" + item.getSerialNumber());

        // The auth status comes from PreManager, not from the item, so it shows or hides btn_use
        // on every row alike. A status of 1 hides it.
        if (PreManager.instance(mContext).getAuthStatus() == 1) {
            helper.getView(R.id.btn_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        }
        // Comparing with the literal "1" first keeps a null sent flag from throwing. Null or any
        // other value leaves btn_give visible.
        if ("1".equals(item.getIsSend())){
            helper.getView(R.id.btn_give).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_give).setVisibility(View.VISIBLE);
        }

        // This must run after both button visibilities are set, because it reads them back from
        // the views. For example, auth status 1 and sent flag "1" hide both buttons, and so hide
        // ll_use too.
        if (helper.getView(R.id.btn_use).getVisibility() == View.GONE &&
                helper.getView(R.id.btn_give).getVisibility() == View.GONE){
            helper.getView(R.id.ll_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_use).setVisibility(View.VISIBLE);
        }
        // A card type of 1 shows the extra icon. Every other type hides it, which resets recycled
        // rows.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.GONE);
        }


        // The flag is read once into a local, so the background, the description text and the
        // arrow drawable all follow one value on each bind.
        boolean showUseDes = item.isShowUseDes();
        helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(showUseDes ? R.mipmap.bg_my_card_open : R.mipmap.bg_my_card_normal));
        helper.getView(R.id.tv_use_des_text).setVisibility(showUseDes ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(showUseDes ? R.mipmap.ic_use_des_open : R.mipmap.ic_use_des_normal), null);
        // The tap flips the item's flag and repaints the three views in place without a notify
        // call. The stored flag makes later binds of this item show the same state.
        helper.getView(R.id.tv_use_des).setOnClickListener(v -> {
            if (item.isShowUseDes()) {
                item.setShowUseDes(false);
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));

                helper.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);
            } else {
                item.setShowUseDes(true);
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
                helper.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
            }
        });
    }
}
