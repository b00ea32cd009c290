/*
 * Binds each card-voucher usage record to one list row. The row shows the card name, serial
 * number, logo and a date line whose label depends on the record type. The library calls convert
 * for each row as the list scrolls, so most flags set visibility both ways to undo what a recycled
 * row showed before. Dates come from the static convertTimestamp2Date with a day-only pattern.
 * Taps on the back and revoke views go to the owner's item-child-click listener, not to code here.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.CardVoucherUsageRecordBean;
import com.altedex.yunyou.util.FormatNameUtil;
import com.altedex.yunyou.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GiveCardVoucherRecordAdapter extends BaseQuickAdapter<CardVoucherUsageRecordBean.DataBean, BaseViewHolder> {

    /**
     * The row layout is fixed here. The list is handed to the library, which treats a null list as
     * empty.
     */
    public GiveCardVoucherRecordAdapter(@Nullable List<CardVoucherUsageRecordBean.DataBean> list) {

        super(R.layout.mall_adp_give_card_vouch, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardVoucherUsageRecordBean.DataBean item) {
        // Registering tv_back sends taps on it, with this row's position, to the owner's
        // item-child-click listener. Every row registers it, whatever its return state.
        helper.addOnClickListener(R.id.tv_back);
        helper.setText(R.id.title, item.getCardName());
        helper.setText(R.id.number, "序列号:" + item.getSerialNumber());
        ImageView imageView = helper.getView(R.id.image);
        GlideUtils.initImages(mContext, item.getCardLogo(), helper.getView(R.id.image));
        //归赠状态
        if (item.getIsCancel() == 0) {
            //未归还
            helper.getView(R.id.rl_give_back).setVisibility(View.VISIBLE);
            // While the record is not returned (isCancel 0), the give-back block replaces the
            // status text, and this branch also registers btn_revoke for child clicks.
            helper.getView(R.id.tv_state).setVisibility(View.GONE);
            //添加点击事件
            helper.addOnClickListener(R.id.btn_revoke);
        } else {
            //已归还
            helper.setText(R.id.tv_state, item.getTypeName());
            helper.getView(R.id.rl_give_back).setVisibility(View.GONE);
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);

        }
        //赠送方式 0是通用内购权益卡 1是积分券   当为积分券的时候，要展示积分券插图标记
        if (item.getTicketType() == 1) {
            // Only ticketType 1 shows the integral badge. Any other value hides it, so a recycled
            // row cannot keep a stale badge.
            helper.getView(R.id.iv_back_integral).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_back_integral).setVisibility(View.GONE);
        }

        // This runs for every row, so tv_state always holds typeName. The visibility chosen above
        // decides whether it is seen.
        helper.setText(R.id.tv_state, item.getTypeName());
        //0表示赠送 1表示使用 2表示赠出归还 3代表过期
        if (item.getType() == 0) {
            //赠送
            helper.getView(R.id.tv_people).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_phone).setVisibility(View.VISIBLE);
            // The yyyy-MM-dd pattern keeps only the day of createTime and drops the time of day.
            helper.setText(R.id.content, "赠送时间:" + convertTimestamp2Date(item.getCreateTime(), "yyyy-MM-dd"));
            // The recipient name is passed through FormatNameUtil before display. The recipient
            // and phone lines are made visible only for given records (type 0).
            helper.setText(R.id.tv_people, "受赠人:" + FormatNameUtil.formatName(item.getToUserName()));

            // At least 11 characters are needed so both substrings fit. Shorter or empty phones
            // clear tv_phone.
            if (!TextUtils.isEmpty(item.getToUserPhone()) && item.getToUserPhone().length() >= 11) {

                int length = item.getToUserPhone().length();

                // This keeps the first three and last four characters, e.g. "13800001234" becomes
                // "138****1234". A longer string still shows only those seven characters around
                // the stars.
                helper.setText(R.id.tv_phone, "手机号:" + item.getToUserPhone().substring(0, 3) + "****" + item.getToUserPhone().substring(length - 4, length));
            } else {
                helper.setText(R.id.tv_phone, "");
            }

        } else if (item.getType() == 1) {
            //使用
            helper.setText(R.id.content, "使用时间:" +convertTimestamp2Date(item.getCreateTime(), "yyyy-MM-dd") );
            // Used and returned records hide the recipient and phone views that a given record may
            // have shown in this recycled row.
            helper.getView(R.id.tv_people).setVisibility(View.GONE);
            helper.getView(R.id.tv_phone).setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            //归赠
            helper.setText(R.id.content, "使用时间:" +convertTimestamp2Date(item.getCreateTime(), "yyyy-MM-dd"));
            helper.getView(R.id.tv_people).setVisibility(View.GONE);
            helper.getView(R.id.tv_phone).setVisibility(View.GONE);
        } else if (item.getType() == 3) {
            //过期
            helper.setText(R.id.content, "过期时间:" + item.getOutTime());
            // Expired rows print getOutTime as it is, without passing it through
            // convertTimestamp2Date.
            helper.getView(R.id.tv_people).setVisibility(View.GONE);
            helper.getView(R.id.tv_phone).setVisibility(View.GONE);
        }

    }
    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared. time is
     * milliseconds since the epoch and is formatted in the default time zone. A null time throws
     * NullPointerException when it is unboxed.
     */
    public static String convertTimestamp2Date(Long time, String format) {
        SimpleDateFormat simple = new SimpleDateFormat(format);
        Date date = new Date(time);
        String CurrentTime = simple.format(date);
        return CurrentTime;

    }
}
