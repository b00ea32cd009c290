/*
 * Shows the user's cards grouped by kind. Each row gets a background chosen by cardCaseId, the
 * card name, a logo loaded through GlideUtils, and the count with an "x" prefix. Taps on rl_item
 * reach the screen's child click listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.CardholderListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class SecKillCardAdapter extends BaseQuickAdapter<CardholderListBean.DataBean.ResultsBean, BaseViewHolder> {
    public SecKillCardAdapter(@Nullable List<CardholderListBean.DataBean.ResultsBean> data) {
        super(R.layout.item_sec_kill_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardholderListBean.DataBean.ResultsBean item) {
        helper.addOnClickListener(R.id.rl_item);


        // Ids 1, 2 and 3 each map to one background. For any other id no background is set here,
        // so the row keeps whatever it already has.
        if (item.getCardCaseId() == 1) {//畅游联名卡
            helper.getView(R.id.rl_item).setBackgroundResource(R.mipmap.bg_changyou_card);
        } else if (item.getCardCaseId() == 2) {//黑鲸卡
            helper.getView(R.id.rl_item).setBackgroundResource(R.mipmap.bg_black_whale_card);
        } else if (item.getCardCaseId() == 3) {//升级券
            helper.getView(R.id.rl_item).setBackgroundResource(R.mipmap.bg_voucher);
        }

        helper.setText(R.id.tv_card_name, item.getCardName());
        GlideUtils.initImages(mContext, item.getCardLogo(), (ImageView) helper.getView(R.id.iv_card_logo));
        // A count of 5 shows as "x5".
        helper.setText(R.id.tv_card_num, "x" + item.getCount());
    }
}
