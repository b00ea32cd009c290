/*
 * Shows the user's star-mentor level and how far they are from the next one. initData styles the
 * title bar and asks StarTeacherPresent for data, passing the user id and token from PreManager.
 * The public three-argument mineStarTeacher takes a response and picks a layout by star level. It
 * then fills in the remaining gaps, may open an upgrade or downgrade dialog, and sets three
 * progress bars. onViewClicked routes clicks on the back, invite and right title areas, and each
 * dialog is built when needed and kept in no field.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.home.present.StarTeacherPresent;
import com.altedex.yunyou.ui.prop.bean.StarTeacherBean;
import com.altedex.yunyou.weight.customprogressbar.RoundProgressBarWidthNumber;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 星导师
 */
public class StarTeacherActivity extends XActivity<StarTeacherPresent> {

    /**
     * Shows the current level's star icon, with the lock image for level 0.
     */
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.direct_num_tv)
    TextView direct_num_tv;
    @BindView(R.id.real_num_tv)
    TextView real_num_tv;
    @BindView(R.id.team_num_tv)
    TextView team_num_tv;
    @BindView(R.id.team_tv)
    TextView team_tv;
    @BindView(R.id.valid_num_tv)
    TextView valid_num_tv;
    @BindView(R.id.valid_tv)
    TextView valid_tv;
    @BindView(R.id.ll_invite)
    LinearLayout ll_invite;

    /**
     * tv_one to tv_six are labels around the gap numbers. Each is hidden with the gap it
     * describes, and tv_five or tv_six is also hidden when either gap in its layout is closed.
     */
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_six)
    TextView tv_six;
    @BindView(R.id.team_vitality)
    TextView team_vitality;
    @BindView(R.id.vitality)
    TextView vitality;
    /**
     * Shown only for level 5, in place of ll_layout and its gap rows.
     */
    @BindView(R.id.rl_five)
    RelativeLayout rl_five;
    /**
     * Holds the village-activity row, which is hidden at level 0.
     */
    @BindView(R.id.rl_valid)
    RelativeLayout rl_valid;
    /**
     * Replaces ll_level at level 0 and shows only the invite gap and the team-activity gap.
     */
    @BindView(R.id.ll_level_zero)
    LinearLayout ll_level_zero;

    @BindView(R.id.team_vitality_zero)
    TextView team_vitality_zero;

    @BindView(R.id.vitality_zero)
    TextView vitality_zero;

    @BindView(R.id.tv_invite)
    TextView tv_invite;

    /**
     * The three bars show invite, team-activity and village-activity progress as whole
     * percentages, set at the end of the response handler.
     */
    @BindView(R.id.progress_bar_1)
    RoundProgressBarWidthNumber progressBar1;
    @BindView(R.id.progress_bar_2)
    RoundProgressBarWidthNumber progressBar2;
    @BindView(R.id.progress_bar_3)
    RoundProgressBarWidthNumber progressBar3;

    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_right_txt)
    RelativeLayout rlRightTxt;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;

    /**
     * Two fixed decimals and no forced integer digit: 20.5 formats as "20.50" and 0.3 as ".30".
     * Used for the activity gaps and to round the progress ratios.
     */
    DecimalFormat df = new DecimalFormat("#.00");
    DecimalFormat df1 = new DecimalFormat("#");

    @Override
    public StarTeacherPresent newP() {
        return new StarTeacherPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status-bar text over a transparent view_status and title bar. The right slot shows
        // a text label, which opens the star list, instead of the icon.
        ImmersionBar.with(context).reset()
                .statusBarDarkFont(true)
                .statusBarView(R.id.view_status).init();
        view_status.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        rlRightIcon.setVisibility(View.GONE);
        rlRightTxt.setVisibility(View.VISIBLE);
        tvTitleRight.setText("星级奖励");
        tv_title.setText("星级导师");
        mineStarTeacher();
    }

    private void mineStarTeacher() {
        // Reads the user id and token from PreManager on each call and hands them to the
        // presenter, so nothing is cached in the activity.
        getP().mineStarTeacher(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @OnClick({R.id.rl_back, R.id.rl_invite, R.id.tv, R.id.rl_right_txt})
    public void onViewClicked(View view) {
        // rl_invite and tv open the same share screen. An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_invite:
            case R.id.tv:
                readyGo(UserShareActivity.class);
                break;
            case R.id.rl_right_txt:
                readyGo(StarTeacherListActivity.class);
                break;
        }
    }

    /**
     * 星导师
     */
    public void mineStarTeacher(boolean isSuccess, StarTeacherBean result, String resultMsg) {
        // Star level "5" is tested first and skips everything below it, so no counts, no upgrade
        // or downgrade dialog and no progress bars are set for it.
        if (isSuccess) {
            if ("5".equals(result.getData().getStarLevel())) {
                iv_star.setImageResource(R.mipmap.icon_teacher_five_star);
                rl_five.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
            } else {
                // Each text is shown exactly as received, and the parses below need the same
                // strings to be numeric.
                direct_num_tv.setText(result.getData().getInvitNumber());
                real_num_tv.setText(result.getData().getInvitNumberAll());
                team_num_tv.setText(result.getData().getTeamActivity());
                team_tv.setText(result.getData().getTeamActivityAll());
                valid_num_tv.setText(result.getData().getVillageActivity());
                valid_tv.setText(result.getData().getVillageActivityAll());
                // Each gap is the target minus the current value. Invite counts must parse as int
                // or Integer.valueOf throws NumberFormatException: targets of 10 and 7 give a gap
                // of 3. Activities are doubles: 120.5 minus 100 gives 20.5, formatted as "20.50".
                int direct_num = Integer.valueOf(result.getData().getInvitNumberAll()) - Integer.valueOf(result.getData().getInvitNumber());
                double team_num = Double.valueOf(result.getData().getTeamActivityAll()) - Double.valueOf(result.getData().getTeamActivity());
                double valid_num = Double.valueOf(result.getData().getVillageActivityAll()) - Double.valueOf(result.getData().getVillageActivity());
                String value1 = df.format(team_num);
                String value2 = df.format(valid_num);
                // Level 0 uses ll_level_zero, which shows only the invite gap and the
                // team-activity gap, and hides the village row rl_valid.
                if ("0".equals(result.getData().getStarLevel())) {
                    rl_five.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    ll_level.setVisibility(View.GONE);
                    ll_level_zero.setVisibility(View.VISIBLE);
                    iv_star.setImageResource(R.mipmap.icon_teacher_star_lock);
                    rl_valid.setVisibility(View.GONE);
                    // A gap of zero or less means the target is met, so the number and its labels
                    // are hidden. tv_six is hidden when either gap is met.
                    if (direct_num > 0) { //有缺口
                        team_vitality_zero.setText(direct_num + "");
                    } else {
                        team_vitality_zero.setVisibility(View.GONE);
                        tv_three.setVisibility(View.GONE);
                        tv_six.setVisibility(View.GONE);
                    }
                    if (team_num > 0) {
                        vitality_zero.setText(value1 + "");
                    } else {
                        vitality_zero.setVisibility(View.GONE);
                        tv_four.setVisibility(View.GONE);
                        tv_six.setVisibility(View.GONE);
                    }
                } else if ("1".equals(result.getData().getStarLevel())) {
                    // Levels 1 to 4 differ only in their star icon and share the layout logic that
                    // follows.
                    iv_star.setImageResource(R.mipmap.icon_teacher_one_star);
                    rl_valid.setVisibility(View.VISIBLE);
                    rl_five.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    // When both activity gaps are closed, only the invite gap is left, shown alone
                    // in ll_invite. For example, activity gaps of 0.0 and -2.5 with an invite gap
                    // of 3 show "3".
                    if (team_num <= 0 && valid_num <= 0) {
                        ll_invite.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_level.setVisibility(View.GONE);
                        tv_invite.setText(String.valueOf(direct_num));
                    } else {
                        ll_level.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_invite.setVisibility(View.GONE);
                        // A positive activity gap shows its two-decimal value, and a closed gap
                        // hides its number and labels. tv_five is hidden if either gap is closed.
                        if (team_num > 0) {
                            team_vitality.setText(value1 + "");
                        } else {
                            team_vitality.setVisibility(View.GONE);
                            tv_one.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                        if (valid_num > 0) { //有缺口
                            vitality.setText(value2 + "");
                        } else {
                            vitality.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                    }
                } else if ("2".equals(result.getData().getStarLevel())) {
                    iv_star.setImageResource(R.mipmap.icon_teacher_two_star);
                    rl_valid.setVisibility(View.VISIBLE);
                    rl_five.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    if (team_num <= 0 && valid_num <= 0) {
                        ll_invite.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_level.setVisibility(View.GONE);
                        tv_invite.setText(String.valueOf(direct_num));
                    } else {
                        ll_level.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_invite.setVisibility(View.GONE);
                        if (team_num > 0) {
                            team_vitality.setText(value1 + "");
                        } else {
                            team_vitality.setVisibility(View.GONE);
                            tv_one.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                        if (valid_num > 0) { //有缺口
                            vitality.setText(value2 + "");
                        } else {
                            vitality.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                    }
                } else if ("3".equals(result.getData().getStarLevel())) {
                    iv_star.setImageResource(R.mipmap.icon_teacher_three_star);
                    rl_five.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    rl_valid.setVisibility(View.VISIBLE);
                    if (team_num <= 0 && valid_num <= 0) {
                        ll_invite.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_level.setVisibility(View.GONE);
                        tv_invite.setText(String.valueOf(direct_num));
                    } else {
                        ll_level.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_invite.setVisibility(View.GONE);
                        if (team_num > 0) {
                            team_vitality.setText(value1 + "");
                        } else {
                            team_vitality.setVisibility(View.GONE);
                            tv_one.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                        if (valid_num > 0) { //有缺口
                            vitality.setText(value2 + "");
                        } else {
                            vitality.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                    }
                } else if ("4".equals(result.getData().getStarLevel())) {
                    iv_star.setImageResource(R.mipmap.icon_teacher_four_star);
                    rl_five.setVisibility(View.GONE);
                    ll_layout.setVisibility(View.VISIBLE);
                    rl_valid.setVisibility(View.VISIBLE);
                    if (team_num <= 0 && valid_num <= 0) {
                        ll_invite.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_level.setVisibility(View.GONE);
                        tv_invite.setText(String.valueOf(direct_num));
                    } else {
                        ll_level.setVisibility(View.VISIBLE);
                        ll_level_zero.setVisibility(View.GONE);
                        ll_invite.setVisibility(View.GONE);
                        if (team_num > 0) {
                            team_vitality.setText(value1 + "");
                        } else {
                            team_vitality.setVisibility(View.GONE);
                            tv_one.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                        if (valid_num > 0) { //有缺口
                            vitality.setText(value2 + "");
                        } else {
                            vitality.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                    }
                } else if ("5".equals(result.getData().getStarLevel())) {
                    iv_star.setImageResource(R.mipmap.icon_teacher_five_star);
                    rl_five.setVisibility(View.VISIBLE);
                    ll_layout.setVisibility(View.GONE);
                }

                // A level outside "0" to "5" also reaches this point, with its counts filled but
                // no layout change. An upgrade flag of 1 opens the upgrade dialog and 2 the
                // downgrade dialog, and any other value opens neither. show does not block, so the
                // bars below are still set.
                if (result.getData().getUpgrade() == 1) {
                    showUpLevelDialog(result.getData().getStarLevel());
                } else if (result.getData().getUpgrade() == 2) {
                    showDownLevelDialog(result.getData().getStarLevel());
                }
                // Current divided by target, cut down to two places: 2 of 3 gives 0.66, formatted
                // "0.66" and set as 66. new BigDecimal(String) needs a plain decimal string, and a
                // target of 0 makes divide throw ArithmeticException. A ratio of 0 formats as
                // ".00", which still parses to 0.
                double progressValue1 = new BigDecimal(result.getData().getInvitNumber()).
                        divide(new BigDecimal(result.getData().getInvitNumberAll()), 2, BigDecimal.ROUND_DOWN).doubleValue();
                String value3 = df.format(progressValue1);
                progressBar1.setProgress((int) Math.round(Double.valueOf(value3) * 100));

                // Team activity goes through Double first, then is divided and cut down the same
                // way: 100 of 120.5 gives 0.82, set as 82.
                double progressValue2 = BigDecimal.valueOf(Double.valueOf(result.getData().getTeamActivity())).
                        divide(BigDecimal.valueOf(Double.valueOf(result.getData().getTeamActivityAll())), 2, BigDecimal.ROUND_DOWN).doubleValue();
                String value4 = df.format(progressValue2);
                progressBar2.setProgress((int) Math.round(Double.valueOf(value4) * 100));

                // Same rule for village activity. A current value above the target gives a ratio
                // over 1, so the value set can pass 100: 130 of 100 gives "1.30", set as 130.
                double progressValue3 = BigDecimal.valueOf(Double.valueOf(result.getData().getVillageActivity())).
                        divide(BigDecimal.valueOf(Double.valueOf(result.getData().getVillageActivityAll())), 2, BigDecimal.ROUND_DOWN).doubleValue();
                String value5 = df.format(progressValue3);
                progressBar3.setProgress((int) Math.round(Double.valueOf(value5) * 100));
            }

        } else {
            // On failure, only the error message is shown. No views change.
            showToast(context, resultMsg, 2);
        }
    }

    /**
     * 降级
     */
    private void showDownLevelDialog(String starLevel) {
        // Builds a new dialog on each call. It cannot be cancelled by back or an outside touch, so
        // the confirm button is the only way to close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_down_level, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // These lookups run on the inflated view that was passed to setView, so they find the
        // dialog's views even though show has already run.
        Button btn_confirm = view.findViewById(R.id.btn_confirm); //确认按钮
        TextView level_tv = view.findViewById(R.id.level_tv); //降级为几级
        ImageView iv_image = view.findViewById(R.id.iv_image); //降级为几级icon
        // The icon shows the level now held. A level outside "0" to "5" leaves the layout's
        // default image.
        if ("0".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_star_lock);
        } else if ("1".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_one_star);
        } else if ("2".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_two_star);
        } else if ("3".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_three_star);
        } else if ("4".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_four_star);
        } else if ("5".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_five_star);
        }

        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 升级
     */
    private void showUpLevelDialog(String starLevel) {
        // Built the same way as the downgrade dialog, but from dialog_up_level, and it also cannot
        // be cancelled.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_up_level, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button btn_confirm = view.findViewById(R.id.btn_confirm); //确认按钮
        TextView level_tv = view.findViewById(R.id.level_tv); //升级为几级
        ImageView iv_image = view.findViewById(R.id.iv_image); //升级为几级icon
        // Puts the raw level string in the title, so "3" gives 升级为3星导师.
        level_tv.setText("升级为" + starLevel + "星导师");
        if ("0".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_star_lock);
        } else if ("1".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_one_star);
        } else if ("2".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_two_star);
        } else if ("3".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_three_star);
        } else if ("4".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_four_star);
        } else if ("5".equals(starLevel)) {
            iv_image.setImageResource(R.mipmap.icon_teacher_five_star);
        }

        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
