/*
 * Binds card-voucher usage records to rows with two layouts. The library picks the layout from the
 * item type each record reports under its multi-item contract, then calls convert, which switches
 * on that same view type. Both branches fill the card name, serial number, status text and a
 * minute-precision creation time, and both mask a phone number. Given cards show the recipient's
 * phone; other cards show the signed-in user's phone from PreManager. Only the newcomer layout
 * (type 1) has the revoke button, divider and integral badge.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.CardVoucherUsageRecordBean;
import com.altedex.yunyou.util.FormatNameUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GiveCardVoucherRecordNewAdapter extends
        BaseMultiItemQuickAdapter<CardVoucherUsageRecordBean.DataBean, BaseViewHolder> {


    /**
     * Each record must report item type 0 or 1 to get one of these two layouts.
     */
    public GiveCardVoucherRecordNewAdapter(@Nullable List<CardVoucherUsageRecordBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_global_card_record);
        addItemType(1, R.layout.item_new_people_card_record);
    }

    /**
     * Works like GiveCardVoucherRecordAdapter.convertTimestamp2Date: a new formatter per call,
     * epoch milliseconds and the default time zone. A null time fails when it is unboxed.
     */
    public static String convertTimestamp2Date(Long time, String format) {
        SimpleDateFormat simple = new SimpleDateFormat(format);
        Date date = new Date(time);
        String CurrentTime = simple.format(date);
        return CurrentTime;

    }

    @Override
    protected void convert(BaseViewHolder helper, CardVoucherUsageRecordBean.DataBean item) {
        // Switching on the holder's view type keeps the binding matched to the layout inflated for
        // this row. View types other than 0 and 1 bind nothing.
        switch (helper.getItemViewType()) {
            case 0:
                //通用内购权益卡
                helper.setText(R.id.tv_card_code, item.getSerialNumber()); //编号
                helper.setText(R.id.tv_give, item.getTypeName());  //卡片状态
                helper.setText(R.id.tv_card_name, item.getCardName());  //卡片名称
                // The "yyyy-MM-dd HH:mm" pattern shows the time to the minute, unlike the day-only
                // pattern of the single-layout adapter.
                helper.setText(R.id.giveTime, convertTimestamp2Date(item.getCreateTime(), "yyyy-MM-dd HH:mm"));   //卡片生成时间
                // Only type 0 takes the given branch here. Every other type, 2 included, goes to
                // the used branch of this layout.
                if (item.getType() == 0) {
                    //类型  0表示赠送 1表示使用 2表示归赠
                    //已赠出
                    helper.setText(R.id.giveNow, "赠送时间");
                    // sufferRl holds the recipient details. It is shown only for given cards and
                    // hidden in the other branch, so a recycled row does not keep it.
                    helper.getView(R.id.sufferRl).setVisibility(View.VISIBLE);
                    helper.setText(R.id.sufferName, FormatNameUtil.formatName(item.getToUserName()));
                    String phone = item.getToUserPhone();  //用户手机号
                    // Masking keeps three leading and four trailing characters, e.g. "12345678901"
                    // becomes "123****8901". Phones under 11 characters clear phoneNumber.
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        int length = phone.length();
                        helper.setText(R.id.phoneNumber, phone.substring(0, 3) + "****" + phone.substring(length - 4, length));
                    } else {
                        helper.setText(R.id.phoneNumber, "");
                    }
                } else {
                    //已使用
                    helper.getView(R.id.sufferRl).setVisibility(View.GONE);
                    helper.setText(R.id.giveNow, "使用时间");
                    // For cards the user consumed, the masked number is the signed-in user's own
                    // phone read from PreManager, not the record's recipient phone.
                    String phone = PreManager.instance(mContext).getPhone(); //用户手机号自己的
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        int length = phone.length();
                        helper.setText(R.id.phoneNumber, phone.substring(0, 3) + "****" + phone.substring(length - 4, length));
                    } else {
                        helper.setText(R.id.phoneNumber, "");
                    }
                }

                break;
            case 1:
                //新人权益卡
                helper.setText(R.id.tv_card_name, item.getCardName());
                helper.setText(R.id.giveTime, convertTimestamp2Date(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
                helper.setText(R.id.tv_card_code, item.getSerialNumber());
                helper.setText(R.id.tv_give, item.getTypeName());
                //判断卡片是否归还，没有归还的显示归赠按钮
                if (item.getIsCancel() == 0) {
                    //未归还
                    helper.getView(R.id.btn_revoke).setVisibility(View.VISIBLE);
                    // The divider is toggled with btn_revoke, so the two always share visibility.
                    // Only unreturned cards register the revoke click.
                    helper.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.btn_revoke);
                } else {
                    //已归还
                    helper.getView(R.id.btn_revoke).setVisibility(View.GONE);
                    helper.getView(R.id.view_divide_line).setVisibility(View.GONE);
                }
                //判断卡片是否是积分卡，是积分卡的显示归赠标志，不是积分卡的不显示归赠标志
                if (item.getTicketType() == 1) {
                    //积分券  代金券
                    helper.getView(R.id.iv_inverse_integral).setVisibility(View.VISIBLE);
                } else {
                    // Cards other than integral tickets hide the badge explicitly, because this
                    // row may be reused from one that showed it.
                    helper.getView(R.id.iv_inverse_integral).setVisibility(View.GONE);
                }

                // In this layout, type 0 shows the recipient block with the recipient's masked
                // phone, and type 1 hides that block and shows the user's own masked phone.
                if (item.getType() == 0) {
                    //已赠出
                    helper.setText(R.id.giveNow, "赠送时间");
                    helper.getView(R.id.sufferRl).setVisibility(View.VISIBLE);
                    helper.setText(R.id.sufferName, FormatNameUtil.formatName(item.getToUserName()));
                    String phone = item.getToUserPhone();  //用户手机号
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        int length = phone.length();
                        helper.setText(R.id.phoneNumber, phone.substring(0, 3) + "****" + phone.substring(length - 4, length));
                    } else {
                        helper.setText(R.id.phoneNumber, "");
                    }
                } else if (item.getType() == 1) {
                    //已使用
                    helper.getView(R.id.sufferRl).setVisibility(View.GONE);
                    // The recipient name is written even though sufferRl was just hidden, so it
                    // appears only if the container becomes visible.
                    helper.setText(R.id.sufferName, FormatNameUtil.formatName(item.getToUserName()));
                    helper.setText(R.id.giveNow, "使用时间");
                    String phone = PreManager.instance(mContext).getPhone();
                    if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                        int length = phone.length();
                        helper.setText(R.id.phoneNumber, phone.substring(0, 3) + "****" + phone.substring(length - 4, length));
                    } else {
                        helper.setText(R.id.phoneNumber, "");
                    }
                } else if (item.getType() == 2) {
                    //已归赠    此处代码暂时无用,  具体逻辑参考老用户
                }
                break;
        }
    }
}
