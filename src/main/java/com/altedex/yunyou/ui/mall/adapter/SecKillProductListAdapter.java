/*
 * Renders a flash-sale product list: each row shows name, sale price, struck-through old price,
 * progress and image, then chooses one of five states from the item's buttonType. For each of the
 * five states convert shows exactly one action button, toggles the progress row, start-time text
 * and tip icon, and records the state in currentStatus and on the bean at the row's layout
 * position. The row and all five action buttons are registered as child clicks, so a listener on
 * the base adapter can read the bean's stored status to decide what a tap means.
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
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class SecKillProductListAdapter extends BaseQuickAdapter<GoodsSecKillListBean.DataBeanX.DataBean, BaseViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    /**
     * The base adapter's current list, refreshed in convert so it can write each row's status back
     * by layout position.
     */
    private List<GoodsSecKillListBean.DataBeanX.DataBean> data;

    //1-未开抢，2-提醒我，3-抢购中，
    //(不能点任何按钮了)4-已被抢光(默认灰色模式的进度条+已被抢光图标)，5-已结束(默认已完成按钮)
    private int currentStatus;

    public SecKillProductListAdapter(@Nullable List<GoodsSecKillListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_sec_kill_product_list, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSecKillListBean.DataBeanX.DataBean item) {
        // Re-read on every bind because the list given to the constructor need not be the one the
        // base adapter holds after its data is replaced; writing through the old reference would
        // mark the wrong beans.
        data = getData();
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.btn_apply);
        helper.addOnClickListener(R.id.btn_remind);
        helper.addOnClickListener(R.id.btn_remind_cancel);
        helper.addOnClickListener(R.id.btn_loot_all);
        helper.addOnClickListener(R.id.btn_end);
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        // setFlags replaces every paint flag, anti-aliasing included, so the next line turns
        // anti-aliasing back on; swapping the two lines would lose it.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        tvOldPrice.getPaint().setAntiAlias(true);

        helper.setText(R.id.tv_pro_name, item.getName());
        helper.setText(R.id.tv_current_price, item.getSpikePrice());
        helper.setText(R.id.tv_old_price, item.getPriceDiscount());
        helper.setText(R.id.tv_progress, item.getSpikeProgress() + "%");
        GlideUtils.initImages(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_pic));
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // ProgressBar takes an int, hence the cast; the label above shows the raw value followed
        // by a percent sign.
        progressBar.setProgress((int) item.getSpikeProgress());
        // buttonType picks the state: 0 shows btn_apply with status 3, 1 shows btn_remind with
        // status 1, 2 shows btn_remind_cancel with status 2, 3 shows btn_loot_all with status 4, 4
        // shows btn_end with status 5. Any other value changes no view, so a recycled row keeps
        // what the previous row set.
        if (item.getButtonType() == 0) {
            helper.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
            // The drawable is set here because the sold-out branch swaps in the bfbfbf shape, and
            // a recycled row would otherwise keep that shape.
            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_progress));
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);
            // currentStatus is overwritten by every bind, so it reflects only the row bound most
            // recently; the per-row state lives on the beans.
            currentStatus = 3;
            // The layout position is used directly as the index into data, so the status lands on
            // the bean shown in this row.
            data.get(helper.getLayoutPosition()).setCurrentStatus(3);
            helper.getView(R.id.btn_apply).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_remind).setVisibility(View.GONE);
            helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
            helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
            helper.getView(R.id.btn_end).setVisibility(View.GONE);
        } else if (item.getButtonType() == 1) {
            helper.getView(R.id.ll_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);

            // The start time is a numeric timestamp string. If it is empty, tv_time is cleared. A
            // non-numeric value throws NumberFormatException here.
            if (!TextUtils.isEmpty(item.getStarTime())) {
                // The parsed timestamp drives both TimeUtils calls: on the same day the text is 今天
                // plus HH:mm, otherwise month, day and time, each followed by 开始.
                long currentDay = Long.parseLong(item.getStarTime());
                boolean isToady = TimeUtils.isSameDay(currentDay);
                if (isToady) {
                    helper.setText(R.id.tv_time, "今天" + TimeUtils.convertTimestamp2Date(currentDay, "HH:mm") + "开始");
                } else {
                    helper.setText(R.id.tv_time, TimeUtils.convertTimestamp2Date(currentDay, "MM月dd日  HH:mm") + "开始");
                }
            } else {
                helper.setText(R.id.tv_time, "");
            }

            currentStatus = 1;
            data.get(helper.getLayoutPosition()).setCurrentStatus(1);
            helper.getView(R.id.btn_remind).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
            helper.getView(R.id.btn_apply).setVisibility(View.GONE);
            helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
            helper.getView(R.id.btn_end).setVisibility(View.GONE);
        } else if (item.getButtonType() == 2) {
            helper.getView(R.id.ll_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);

            // Same start-time rule as the not-started branch: empty clears the text, non-numeric
            // throws.
            if (!TextUtils.isEmpty(item.getStarTime())) {
                long currentDay = Long.parseLong(item.getStarTime());
                boolean isToady = TimeUtils.isSameDay(currentDay);
                if (isToady) {
                    helper.setText(R.id.tv_time, "今天" + TimeUtils.convertTimestamp2Date(currentDay, "HH:mm") + "开始");
                } else {
                    helper.setText(R.id.tv_time, TimeUtils.convertTimestamp2Date(currentDay, "MM月dd日  HH:mm") + "开始");
                }
            } else {
                helper.setText(R.id.tv_time, "");
            }

            // The time text is built exactly as in status 1; only the visible button differs,
            // btn_remind_cancel instead of btn_remind.
            currentStatus = 2;
            data.get(helper.getLayoutPosition()).setCurrentStatus(2);
            helper.getView(R.id.btn_remind).setVisibility(View.GONE);
            helper.getView(R.id.btn_remind_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_apply).setVisibility(View.GONE);
            helper.getView(R.id.btn_loot_all).setVisibility(View.GONE);
            helper.getView(R.id.btn_end).setVisibility(View.GONE);
        } else if (item.getButtonType() == 3) {
            helper.getView(R.id.ll_progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_tips).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_tips, R.mipmap.ic_loot_all);

            currentStatus = 4;
            data.get(helper.getLayoutPosition()).setCurrentStatus(4);
            // Sold-out rows keep the progress row visible but swap in the bfbfbf drawable and the
            // ic_loot_all tip icon.
            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_bfbfbf));
            helper.getView(R.id.btn_loot_all).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_remind).setVisibility(View.GONE);
            helper.getView(R.id.btn_remind_cancel).setVisibility(View.GONE);
            helper.getView(R.id.btn_apply).setVisibility(View.GONE);
            helper.getView(R.id.btn_end).setVisibility(View.GONE);
        } else if (item.getButtonType() == 4) {
            // This branch leaves the progress drawable alone because ll_progress is hidden below,
            // and it reuses the time line for a fixed ended message instead of a start time.
            helper.getView(R.id.iv_tips).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_tips, R.mipmap.ic_sec_kill_end);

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

    public void setOnItemChildClickListener(SecKillProductListAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {

    }

}
