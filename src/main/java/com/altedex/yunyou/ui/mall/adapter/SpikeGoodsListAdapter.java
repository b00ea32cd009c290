/*
 * Binds flash-sale goods rows: name, sale price, struck-through original price, an image with
 * rounded corners, and the sold share shown as text and as a progress bar. gsType picks the row
 * state (not started, in progress or ended). Together with buttonType and the progress value it
 * decides which one of five action buttons is visible. Each bind writes a status code from 1 to 5
 * onto the item in the backing list, so a click handler can read the row's state from the data.
 * The button ids are exposed as child clicks through the base adapter.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class SpikeGoodsListAdapter extends BaseQuickAdapter<GoodsSecKillListBean.DataBeanX.DataBean, BaseViewHolder> {
    private SpikeGoodsListAdapter.OnItemChildClickListener onItemChildClickListener;
    /**
     * Holds the status of whichever row was bound last; the per-row value lives on each data item.
     */
    private int currentStatus;
    /**
     * Same list reference given to the base adapter, kept so convert can write status back by
     * position.
     */
    private List<GoodsSecKillListBean.DataBeanX.DataBean> data;

    public SpikeGoodsListAdapter(@Nullable List<GoodsSecKillListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_sec_kill_product_list, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsSecKillListBean.DataBeanX.DataBean item) {
        // All six ids are registered on every bind even though only one button is visible at a
        // time, so a click handler has to check which id fired.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.btn_apply);
        helper.addOnClickListener(R.id.btn_remind);
        helper.addOnClickListener(R.id.btn_remind_cancel);
        helper.addOnClickListener(R.id.btn_loot_all);
        helper.addOnClickListener(R.id.btn_end);
        TextView textView = helper.getView(R.id.tv_old_price);
        // setFlags replaces all paint flags with the strike-through flag, so anti-aliasing has to
        // be turned back on in the next step.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        textView.getPaint().setAntiAlias(true);//抗锯齿

        helper.setText(R.id.tv_pro_name, item.getName());
        helper.setText(R.id.tv_current_price, item.getSpikePrice());
        helper.setText(R.id.tv_old_price, item.getPriceShop());
        // The progress is treated as a fraction, scaled by 100 and truncated. For example, 0.456
        // becomes 45, shown as "45%" and set on the bar.
        helper.setText(R.id.tv_progress, (int) (item.getSpikeProgress() * 100) + "%");
        GlideUtils.initRoundImages(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_pic), SizeUtils.dp2px(mContext, 4));
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setProgress((int) (item.getSpikeProgress() * 100));

        if (item.getGsType() == 0) {//未开始  //1 抢购中  2 抢购结束  ,
            helper.getView(R.id.ll_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            // A null or empty start time clears tv_time. A non-numeric
            // one makes parseLong throw.
            if (!TextUtils.isEmpty(item.getStarTime())) {
                // Parsed as a long timestamp for TimeUtils.
                long aLong = Long.parseLong(item.getStarTime());
                // A start that falls on the current day shows only the hour and minute after a
                // today label; other days show month, day and time.
                if (TimeUtils.isSameDay(aLong)) {
                    helper.setText(R.id.tv_time, "今天" + TimeUtils.convertTimestamp2Date(aLong, "HH:mm") + "开始");
                } else {
                    helper.setText(R.id.tv_time, TimeUtils.convertTimestamp2Date(aLong, "MM月dd日  HH:mm") + "开始");
                }
            } else {
                helper.setText(R.id.tv_time, "");
            }
            if (item.getButtonType() == 0) {//提醒按钮
                // Status 1: not started and buttonType 0, so only the remind button shows.
                currentStatus = 1;
                // data.get uses the layout position as a list index, so it assumes rows and list
                // entries line up one to one.
                data.get(helper.getLayoutPosition()).setCurrentStatus(1);
                helper.getView(R.id.btn_remind).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
                helper.getView(R.id.btn_apply).setVisibility(View.GONE);
                helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
                helper.getView(R.id.btn_end).setVisibility(View.GONE);
            } else {//取消提醒按钮
                // Status 2: not started with any buttonType other than 0, so only the
                // cancel-remind button shows.
                currentStatus = 2;
                data.get(helper.getLayoutPosition()).setCurrentStatus(2);
                helper.getView(R.id.btn_remind).setVisibility(View.GONE);
                helper.getView(R.id.btn_remind_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_apply).setVisibility(View.GONE);
                helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
                helper.getView(R.id.btn_end).setVisibility(View.GONE);
            }
        } else if (item.getGsType() == 1) {//抢购中
            helper.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            // Exact comparison with 1, so only a fully sold item counts as sold out; 0.999 still
            // shows the apply button.
            if (item.getSpikeProgress() == 1) {
                // Status 4: sold out, with a grey bar and only the sold-out button.
                currentStatus = 4;
                data.get(helper.getLayoutPosition()).setCurrentStatus(4);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_bfbfbf));
                helper.getView(R.id.btn_loot_all).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_remind).setVisibility(View.GONE);
                helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
                helper.getView(R.id.btn_apply).setVisibility(View.GONE);
                helper.getView(R.id.btn_end).setVisibility(View.GONE);
            } else {
                // Status 3: on sale, with only the apply button.
                currentStatus = 3;
                data.get(helper.getLayoutPosition()).setCurrentStatus(3);
                helper.getView(R.id.btn_apply).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_remind).setVisibility(View.GONE);
                helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
                helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
                helper.getView(R.id.btn_end).setVisibility(View.GONE);
            }
        } else if (item.getGsType() == 2) {
            // Status 5: ended, showing the closed message and only the end button.
            currentStatus = 5;
            data.get(helper.getLayoutPosition()).setCurrentStatus(5);
            helper.getView(R.id.ll_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, "您来晚了，本场已经结束");
            helper.getView(R.id.btn_end).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_remind).setVisibility(View.GONE);
            helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
            helper.getView(R.id.btn_apply).setVisibility(View.GONE);
            helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
        }


    }

    public void setOnItemChildClickListener(SpikeGoodsListAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {

    }
}
