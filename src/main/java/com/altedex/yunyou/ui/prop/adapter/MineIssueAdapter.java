/*
 * Binds the user's own posted offers, showing price, name, total, count, a countdown from the
 * remaining time, a rounded logo, payment-type icons, a 售/求 mark and a tinted card. The payment
 * types come from a JSON string that is parsed on every bind, so a malformed field fails while
 * that row is being drawn. The cancel button is registered as a child click for the host to
 * handle.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.MineIssueBean;
import com.altedex.yunyou.ui.prop.bean.PaymentAccountBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MineIssueAdapter extends BaseQuickAdapter<MineIssueBean.DataDTO, BaseViewHolder> {
    public MineIssueAdapter( @Nullable List<MineIssueBean.DataDTO> data) {
        super(R.layout.item_mine_issue, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineIssueBean.DataDTO item) {
        helper.addOnClickListener(R.id.tv_cancel);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView time_tv = helper.getView(R.id.time_tv);

        // Both icons are hidden first because rows are recycled. Only the payment types found in
        // this item's account list turn them back on, so a row cannot keep an icon from the item
        // it showed before.
        helper.getView(R.id.iv_alipay).setVisibility(View.GONE);
        helper.getView(R.id.iv_card).setVisibility(View.GONE);

        //单价
        helper.setText(R.id.tv_price, "单价：¥" + item.getUnitPrice());
        helper.setText(R.id.tv_level, item.getAdvertisingName());
        //总金额
        helper.setText(R.id.total_price, "¥" + item.getTotalMoney());
        helper.setText(R.id.tv_count, "共" + item.getSellAmount() + "个");
        //剩余倒计时时间
        time_tv.setText(String.valueOf(TimeUtils.millsForTimeStr(Long.parseLong(item.getRemainTime()))));
        //logo
        ImageView image = helper.getView(R.id.image);
        GlideUtils.initRoundImages(mContext, item.getAdvertisingLogo(), image, 4);

        // paymentAccount must be JSON array text such as [{"type":1},{"type":2}], and each element
        // is mapped to PaymentAccountBean with Gson. If the text parses to an object or a plain
        // value, getAsJsonArray throws IllegalStateException.
        JsonArray asJsonArray = new JsonParser().parse(item.getPaymentAccount()).getAsJsonArray();
        List<PaymentAccountBean> paymentAccountBeans = new ArrayList<>();
        for (JsonElement jsonElement : asJsonArray) {
            PaymentAccountBean paymentAccountBean = new Gson().fromJson(jsonElement, PaymentAccountBean.class);
            paymentAccountBeans.add(paymentAccountBean);
        }
        // Type 1 reveals iv_alipay and type 2 reveals iv_card, while other types reveal nothing. A
        // repeated type just sets the same icon visible again, so the example above shows both
        // icons.
        for (PaymentAccountBean paymentAccountBean : paymentAccountBeans) {
            if (paymentAccountBean.getType() == 1) {
                helper.getView(R.id.iv_alipay).setVisibility(View.VISIBLE);
            } else if (paymentAccountBean.getType() == 2) {
                helper.getView(R.id.iv_card).setVisibility(View.VISIBLE);
            }
        }

        // tradeType 0 marks the row 售, and every other value, not only 1, marks it 求.
        if (item.getTradeType() == 0) {
            helper.setText(R.id.state, "售");
        } else {
            helper.setText(R.id.state, "求");
        }
        //背景
        if ("0".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_fff7f7f7));
        } else if ("1".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2eb_round8));
        } else if ("2".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f3f6ff_round8));
        } else if ("3".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff8e4_round8));
        } else if ("4".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2f7_round8));
        } else if ("5".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffeded_round8));
        } else if ("6".equals(item.getBackPic())) {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        } else {
            ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }

    }
}
