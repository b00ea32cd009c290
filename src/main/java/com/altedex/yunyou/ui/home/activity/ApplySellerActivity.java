/*
 * Shows the merchant-application screen: the user's points and number of directly referred members
 * against their targets, two progress bars, a grid of benefits, and an apply button whose look
 * depends on the audit state. initData and every onResume ask the presenter for data, and the
 * results arrive in the three-argument applySeller. That method fills all the views and stores
 * type and entryAudit, and those two stored values decide whether tapping rl_apply opens
 * SellerActivity.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.home.adapter.ApplySellerAdapter;
import com.altedex.yunyou.ui.home.bean.ApplySellerBean;
import com.altedex.yunyou.ui.home.present.ApplySellerPresent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApplySellerActivity extends XActivity<ApplySellerPresent> {

    @BindView(R.id.tv_title_common)
    TextView titleTv;
    @BindView(R.id.progressBar_integral)
    ProgressBar integralProgressBar;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.residue_integral_tv)
    TextView residueIntegralTv;
    @BindView(R.id.progressBar_people)
    ProgressBar peopleProgressBar;
    @BindView(R.id.people_tv)
    TextView peopleTv;
    @BindView(R.id.residue_people_tv)
    TextView residuePeopleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ApplySellerAdapter adapter;
    private List<ApplySellerBean.DataBean.InterestsBean> dataList = new ArrayList<>();
    @BindView(R.id.rl_apply)
    RelativeLayout applyRl;
    @BindView(R.id.iv_apply)
    ImageView applyIv;
    @BindView(R.id.tv_apply)
    TextView applyTv;
    @BindView(R.id.people_finish_iv)
    ImageView peopleFinishIv;
    @BindView(R.id.integral_finish_iv)
    ImageView integralFinishIv;
    /**
     * type and entryAudit are copied from the last successful response. Both start at 0, so before
     * any response arrives the apply check fails and a tap on rl_apply does nothing.
     */
    private int type;
    private int entryAudit;//0新用户 1审核中 2审核通过 3未通过
    private int peopleNum;//直推实名会员数量
    @BindView(R.id.failed_reason_tv)
    TextView failedReasonTv;
    @BindView(R.id.rl_failed_reason)
    RelativeLayout rlFailedReason;
    /**
     * Root-locale symbols keep the dot as the decimal separator, so the output parses back with
     * Double.valueOf. The pattern drops the leading zero: 0.52 formats as ".52", which still
     * parses to 0.52.
     */
    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    NumberFormat nf = NumberFormat.getInstance(Locale.ROOT);

    @Override
    public void initData(Bundle savedInstanceState) {
        // 不使用千分位，格式化后的积分还要再解析成数字
        nf.setGroupingUsed(false);
        titleTv.setText("商家入驻");
        initRecycler();
        applySeller();
    }

    public void applySeller() {
        // Sends the user id and token from PreManager; the presenter reports back through the
        // overload below.
        getP().applySeller(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @OnClick({R.id.rl_apply, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_apply:
                // A new user with type 1, or a user whose audit was rejected, can open the
                // application form; the other states are display-only.
                if ((entryAudit == 0 && type == 1) || entryAudit == 3) {//免费申请入驻
                    readyGo(SellerActivity.class);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void initRecycler() {
        // Three benefit columns per row; the adapter is built over dataList itself, which the
        // callback refills in place.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ApplySellerAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 申请详情的回调
     **/
    public void applySeller(boolean isSuccess, ApplySellerBean applySellerBean, String msg) {
        if (isSuccess) {
            // coin, targetCoin, count and targetCount all arrive as strings and are parsed here. A
            // non-numeric or null value throws and aborts the rest of this update.
            double c = Double.valueOf(applySellerBean.getData().getCoin());
            // By default nf keeps at most three fraction digits, so 1234.5678 becomes "1234.568".
            // The progress calculation below parses this text, while integralTv shows the raw
            // server string.
            String getCoin = nf.format(c);
            integralTv.setText(applySellerBean.getData().getCoin());//可用积分
            type = applySellerBean.getData().getType();
            peopleTv.setText(applySellerBean.getData().getCount());//直推会员
            entryAudit = applySellerBean.getData().getEntryAudit();//0新用户 1审核中 2审核通过 3未通过

            //积分不足
            if (Double.valueOf(applySellerBean.getData().getTargetCoin()) > 0) {
                residueIntegralTv.setText("积分: 还差" + applySellerBean.getData().getTargetCoin());
                integralFinishIv.setVisibility(View.GONE);
            } else {
                residueIntegralTv.setText("积分: 已完成");
                integralFinishIv.setVisibility(View.VISIBLE);
            }

            //直推实名会员
             peopleNum  = Integer.parseInt(applySellerBean.getData().getTargetCount());
            if (peopleNum > 0) {
                residuePeopleTv.setText("直推实名会员: 还差" + applySellerBean.getData().getTargetCount() + "名");
                peopleFinishIv.setVisibility(View.GONE);

            } else {
                residuePeopleTv.setText("直推实名会员: 已完成" );
                peopleFinishIv.setVisibility(View.VISIBLE);
            }


            // The list is refilled in place rather than reassigned, because the adapter was
            // created with this same list object.
            dataList.clear();
            dataList.addAll(applySellerBean.getData().getInterests());
            adapter.notifyDataSetChanged();
            // The two yellow-gradient states (entryAudit 0 with type 1, and entryAudit 3) are
            // exactly the ones onViewClicked lets through, so the styling and the click check must
            // change together. Any other value falls to the last branch.
            if (entryAudit == 0) {  //新用户
                if (applySellerBean.getData().getType() == 1) {//可以申请入驻
                    applyTv.setText("免费申请入驻");
                    applyTv.setTextColor(getResources().getColor(R.color._333333));
                    applyRl.setBackground(getResources().getDrawable(R.drawable.shape_gradient_round0_ffdd10_ffbf10));
                    applyIv.setVisibility(View.GONE);
                    rlFailedReason.setVisibility(View.GONE);
                } else {
                    applyTv.setText("暂无入驻资格");
                    applyTv.setTextColor(getResources().getColor(R.color.white));
                    applyRl.setBackground(getResources().getDrawable(R.drawable.shape_round0_bfbfbf));
                    applyIv.setVisibility(View.GONE);
                    rlFailedReason.setVisibility(View.GONE);
                }
            } else if (entryAudit == 1) {  //审核中
                applyTv.setText("审核中，请等待…");
                applyTv.setTextColor(getResources().getColor(R.color.white));
                applyRl.setBackground(getResources().getDrawable(R.drawable.shape_round0_bfbfbf));
                applyIv.setVisibility(View.GONE);
                rlFailedReason.setVisibility(View.GONE);
            } else if (entryAudit == 2) { //已成为商家
                applyTv.setText("审核通过，您已成为商家");
                applyTv.setTextColor(getResources().getColor(R.color.white));
                applyRl.setBackground(getResources().getDrawable(R.drawable.shape_round0_bfbfbf));
                applyIv.setVisibility(View.VISIBLE);
                applyIv.setImageResource(R.mipmap.ic_upload_image);
                rlFailedReason.setVisibility(View.GONE);
            } else if (entryAudit == 3) {
                applyTv.setText("审核未通过，重新申请");
                applyTv.setTextColor(getResources().getColor(R.color._333333));
                applyRl.setBackground(getResources().getDrawable(R.drawable.shape_gradient_round0_ffdd10_ffbf10));
                applyIv.setVisibility(View.VISIBLE);
                applyIv.setImageResource(R.mipmap.icon_apply_seller_notice);
                rlFailedReason.setVisibility(View.VISIBLE);
                failedReasonTv.setText(applySellerBean.getData().getReason());
            } else {//暂无入驻资格
                applyTv.setText("暂无入驻资格");
                applyTv.setTextColor(getResources().getColor(R.color.white));
                applyRl.setBackground(getResources().getDrawable(R.drawable.shape_round0_bfbfbf));
                applyIv.setVisibility(View.GONE);
                rlFailedReason.setVisibility(View.GONE);
            }

            // Points over a target of 500, truncated to two decimals and scaled to percent. For
            // example, 260 points gives 0.52, then ".52", then 52; 1000 points gives 200, which
            // ProgressBar clamps to its maximum.
            double rateValue = new BigDecimal(Double.valueOf(getCoin)).divide(new BigDecimal(500), 2, BigDecimal.ROUND_DOWN).doubleValue();
            String progressRate = df.format(rateValue);
            integralProgressBar.setProgress((int) Math.round(Double.valueOf(progressRate) * 100));

            // Member progress is count over 20 on the same scheme, but cast instead of rounded;
            // for example, 10 members gives 0.50 and progress 50.
            double peopleValue = new BigDecimal(Double.valueOf(applySellerBean.getData().getCount())).divide(new BigDecimal(20), 2, BigDecimal.ROUND_DOWN).doubleValue();
            String peopleRate = df.format(peopleValue);
            peopleProgressBar.setProgress((int) (Double.valueOf(peopleRate) * 100));

        } else {
            // On failure only a toast appears; the views, type and entryAudit keep their previous
            // values.
            showToast(context, msg, 1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-creates the adapter over the same list and requests fresh data, so coming back to
        // this screen shows the current audit state.
        initRecycler();
        applySeller();
    }

    @Override
    public ApplySellerPresent newP() {
        return new ApplySellerPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_seller;
    }
}
