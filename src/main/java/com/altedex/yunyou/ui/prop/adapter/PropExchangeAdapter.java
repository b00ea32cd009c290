/*
 * Binds each exchangeable prop record from a PropExchangeListBean result list to one
 * item_prop_exchange row. Each row shows the name, ad weight, activity bonus, show count and
 * validity text, a rounded logo, a background picked from the record's backPic code, and integral
 * and contribution amounts shortened with 万 or 千 units. The exchange button is registered as a
 * child click target, so its taps reach the adapter's item-child click listener instead of being
 * handled here.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.PropExchangeListBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PropExchangeAdapter extends BaseQuickAdapter<PropExchangeListBean.DataDTO.ResultsDTO, BaseViewHolder> {
    DecimalFormat df = new DecimalFormat("#.00");
    DecimalFormat df1 = new DecimalFormat("#.000");
    /**
     * Default-locale formatter for the shortened amounts. It drops trailing zeros, so 12.30 shows
     * as 12.3, and depending on the locale it may insert grouping separators.
     */
    NumberFormat nf = NumberFormat.getInstance();
    public PropExchangeAdapter(@Nullable List<PropExchangeListBean.DataDTO.ResultsDTO> data) {
        super(R.layout.item_prop_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropExchangeListBean.DataDTO.ResultsDTO item) {
        helper.addOnClickListener(R.id.btn_exchange);
        LinearLayout llBg = helper.getView(R.id.ll_bg);

        TextView integralTv = helper.getView(R.id.integral_tv);
        TextView contributionTv = helper.getView(R.id.contribution_tv);

        // Appending "" turns the getter's value into a String for setText; a null value is shown
        // as the text null.
        helper.setText(R.id.level_tv, item.getAdvertisingName()+"");
        helper.setText(R.id.ad_level_tv, "广告权重: "+item.getWeightName()+"");
        helper.setText(R.id.ad_liveness_tv, "加成活跃度: "+ item.getActivityLevel());
        helper.setText(R.id.ad_count_tv, "展示次数: "+item.getShowCount()+"次");
        helper.setText(R.id.ad_time_tv, "有效期: "+item.getRewardCount()+"次/"+item.getValidity()+"天");

        GlideUtils.initRoundImages(mContext,item.getLogo(),helper.getView(R.id.image), SizeUtils.dp2px(mContext,4));
        // Codes "0" to "6" each pick a rounded background. Any other code, including null, falls
        // to the else branch, which uses the same drawable as "6". Calling equals on the literal
        // keeps a null backPic from throwing.
        if ("0".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_fff7f7f7));
        }else if ("1".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2eb_round8));
        }else if ("2".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f3f6ff_round8));
        }else if ("3".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff8e4_round8));
        }else if ("4".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2f7_round8));
        }else if ("5".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffeded_round8));
        }else if ("6".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }else {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }

        // Integral is shown in three bands. At 10000 or more it is divided by 10000 and suffixed
        // 万; from 1000 it is divided by 1000 and suffixed 千; from 1 it keeps its value. In each
        // band ROUND_DOWN cuts the result to two decimals rather than rounding it. For example,
        // 123456 becomes 12.3456, then 12.34, shown as 积分: 12.34万, and 2567 becomes 2.56千. Values
        // below 1, such as 0 or 0.5, skip formatting and print the raw getter value.
        if ( Double.valueOf(item.getIntegral()) >= 10000){
            double divide = new BigDecimal(Double.valueOf(item.getIntegral())).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).doubleValue();
            integralTv.setText("积分: "+ nf.format(divide)+"万");
        }else if ((10000 > Double.valueOf(item.getIntegral())  && Double.valueOf(item.getIntegral()) >= 1000)){
            double divide = new BigDecimal(Double.valueOf(item.getIntegral())).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN).doubleValue();
            integralTv.setText("积分: "+ nf.format(divide)+"千");
        }else if ((1000 > Double.valueOf(item.getIntegral()) && Double.valueOf(item.getIntegral()) >= 1)){
            double divide = BigDecimal.valueOf(Double.valueOf(item.getIntegral())).divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN).doubleValue();
            integralTv.setText("积分: "+ nf.format(divide));
        }else {
            integralTv.setText("积分: "+item.getIntegral());
        }

        // Contribution uses the same bands and truncation as integral, with the label 贡献值; 9999
        // gives 9.999, cut to 9.99, shown as 9.99千.
        if ( Double.valueOf(item.getContribution()) >= 10000){
            double divide = new BigDecimal(Double.valueOf(item.getContribution())).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).doubleValue();
            contributionTv.setText("贡献值: "+ nf.format(divide)+"万");
        }else if ((10000 > Double.valueOf(item.getContribution())  && Double.valueOf(item.getContribution()) >= 1000)){
            double divide = new BigDecimal(Double.valueOf(item.getContribution())).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN).doubleValue();
            contributionTv.setText("贡献值: "+ nf.format(divide)+"千");
        }else if ((1000 > Double.valueOf(item.getContribution()) && Double.valueOf(item.getContribution()) >= 1)){
            double divide = BigDecimal.valueOf(Double.valueOf(item.getContribution())).divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN).doubleValue();
            contributionTv.setText("贡献值: "+ nf.format(divide));
        }else {
            contributionTv.setText("贡献值: "+item.getContribution());
        }
    }
}
