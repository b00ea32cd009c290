/*
 * Shows one of several record lists (user level, star tutor, contribution, activity, points,
 * today's points), chosen by the "type" intent extra, under a shared header whose two labels and
 * two values change with the list. initData sets up the matching adapter, header texts and
 * load-more handler, then calls the presenter from getP(). The public methods named after those
 * requests take each outcome, merge it into the list held in a field, and update the adapter. The
 * shared pageNo counter rises before each load-more request and falls back on failure. On the
 * points list, the right-hand text button uses the auth status saved by detail() to pick between a
 * verification dialog and a blacklist check, whose result leads to a face scan, a quota
 * application or RebateActivity.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.mobel.MyLevelBean;
import com.altedex.yunyou.mobel.MyStarBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.mobel.taskcenter.ActivityRecordBean;
import com.altedex.yunyou.mobel.taskcenter.IntegralDetailBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.MyLevelPresent;
import com.altedex.yunyou.ui.mine.activity.FaceLivenessExpActivity;
import com.altedex.yunyou.ui.mine.activity.HelpDocInfoActivity;
import com.altedex.yunyou.ui.mine.activity.TakeQuotaApplyActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.mine.adapter.MyGXAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyHYAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyJFAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyLevelAdapter;
import com.altedex.yunyou.ui.mine.adapter.MyStarAdapter;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateExamineDialog;
import com.altedex.yunyou.weight.scrollerlayout.ConsecutiveScrollerLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Public methods that share a name with a presenter request take that request's outcome as a
 * success flag, a bean and an error or message text. They are the only places the lists, pageNo
 * and the header values change after the first load.
 */
public class MyLevelActivity extends XActivity<MyLevelPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right_txt)
    RelativeLayout rlrightTxt;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    //    认证提示弹框
    private Dialog verifiedDialog;
    /**
     * Read once in initData from the "type" extra. It also picks the help document in
     * onViewClicked, limits the onRestart refresh to the points list, and decides which header
     * detail() fills.
     */
    private int type = 0;  // 0 是用户等级 1是星级导师 2是贡献度 3是活跃度 4是积分 5是今日积分
    MyLevelAdapter levelAdapter;
    /**
     * Each list below goes to its adapter's constructor and is then changed in place by the result
     * callbacks, which notify the adapter afterwards.
     */
    private List<MyLevelBean.MyLevel> levelList = new ArrayList<>();
    MyStarAdapter starAdapter;
    private List<MyStarBean.MyStar> starList = new ArrayList<>();
    MyGXAdapter gxAdapter;
    private List<GXBean.DataBean> gxList = new ArrayList<>();
    MyHYAdapter hyAdapter;
    private List<ActivityRecordBean.DataBean.WactivityRecordsBean> hyList = new ArrayList<>();
    MyJFAdapter jfAdapter;
    private List<IntegralDetailBean.DataBean.WcoinRecordsBean> jfList = new ArrayList<>();
    /**
     * Page number of the last requested page, starting at 1. Load-more handlers increment it
     * before requesting. Callbacks decrement it on a failed later page, so a failed page 3 leaves
     * it at 2 and the next scroll asks for page 3 again.
     */
    private int pageNo = 1;
    /**
     * Both values come from intent extras and are shown as they are. No response overwrites them.
     */
    private String contribution = "";//当前贡献值
    private String afterContribution = "";//今日获得贡献值
    /**
     * Auth status from the last successful detail() response. Only 1 lets the points-transfer
     * button run the blacklist check. Any other value, including the initial 0 before detail()
     * answers, opens the verification dialog.
     */
    private int userTag = 0;
    private AuthenticationBean.Authentication bean;


    /**
     * Order matters here. The layout manager is set before any adapter is attached, and the header
     * scroll listener is installed before the first data arrives. The closing detail() request
     * runs for every type, so the user data and userTag refresh whichever list is shown.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // Binds view_status as the status-bar spacer and uses dark status-bar text, since the
        // header starts transparent over a light gradient.
        ImmersionBar.with(context).reset().statusBarDarkFont(true).statusBarView(R.id.view_status).init();

        rlRightIcon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_question_mark);

        // A missing extra falls back to 0, the user level list.
        type = getIntent().getIntExtra("type", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initListener();
        // The level list has no paging. One myLevel request fills it, and the header values arrive
        // later through detail().
        if (type == 0) {
            tvTitle.setText("用户等级");
            txtLeft.setText("当前等级");
            txtRight.setText("积分手续费");
            levelAdapter = new MyLevelAdapter(levelList);
            recyclerView.setAdapter(levelAdapter);
            getP().myLevel(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        } else if (type == 1) {
            tvTitle.setText("星级导师明细");

            starAdapter = new MyStarAdapter(starList);
            recyclerView.setAdapter(starAdapter);
            // Each load-more waits 400 ms on the RecyclerView's queue, then advances pageNo and
            // requests that page. The same pattern repeats for the other paged lists.
            starAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            getP().myStarRecord(PreManager.instance(context).getUserId(),
                                    PreManager.instance(context).getToken(), pageNo);
                        }
                    }, 400);
                }
            }, recyclerView);
            // Called while the list is still empty, before the first page request goes out.
            starAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            getP().myStarRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 2) {
            tvTitle.setText("贡献值明细");
            txtLeft.setText("总贡献值");
            txtRight.setText("今日获得");
            // Unlike the activity and points lists, the contribution header is never refreshed by
            // its response callback.
            contribution = getIntent().getStringExtra("contribution");
            afterContribution = getIntent().getStringExtra("afterContribution");
            tvLeft.setText(contribution);
            tvRight.setText(afterContribution);
            gxAdapter = new MyGXAdapter(gxList);
            recyclerView.setAdapter(gxAdapter);
            gxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            getP().myContRecord(PreManager.instance(context).getUserId(),
                                    PreManager.instance(context).getToken(), pageNo);
                        }
                    }, 400);
                }
            }, recyclerView);
            gxAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            getP().myContRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 3) {
            // The header values for this list come from every successful newActivityRecord
            // response, not from extras.
            tvTitle.setText("活跃度明细");
            txtLeft.setText("基础活跃度");
            txtRight.setText("加成活跃度");
            hyAdapter = new MyHYAdapter(hyList);
            recyclerView.setAdapter(hyAdapter);
            hyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNo++;
                            getP().newActivityRecord(PreManager.instance(context).getUserId(),
                                    PreManager.instance(context).getToken(), pageNo);
                        }
                    }, 400);
                }
            }, recyclerView);
            hyAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            getP().newActivityRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 4) {
            // The points list swaps the help icon for the "积分转赠" text button.
            rlRightIcon.setVisibility(View.GONE);
            rlrightTxt.setVisibility(View.VISIBLE);
            tvTitleRight.setText("积分转赠");
            tvTitle.setText("积分明细");
            txtLeft.setText("总积分");
            txtRight.setText("今日获得");
            jfAdapter = new MyJFAdapter(jfList);
            recyclerView.setAdapter(jfAdapter);
            // Same 400 ms delayed paging as the anonymous listeners above, written as lambdas.
            jfAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
                pageNo++;
                getP().newCoinRecord(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), pageNo);
            }, 400), recyclerView);
            jfAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            getP().newCoinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        } else if (type == 5) {//今日积分明细
            // Reuses the points adapter and jfList but leaves the header labels untouched, and it
            // issues no request of its own here.
            tvTitle.setText("今日积分明细");
            jfAdapter = new MyJFAdapter(jfList);
            recyclerView.setAdapter(jfAdapter);
            jfAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
                pageNo++;
            }, 400), recyclerView);
            jfAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        }
//        此处是保存个人信息。
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * Only the points list reloads when the screen comes back to the foreground, for example after
     * a transfer. Resetting pageNo to 1 sends the response down the first-page branch, which
     * refreshes the totals and replaces the list when rows come back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (type == 4) {
            pageNo = 1;
            getP().newCoinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), 1);
        }
    }

    /**
     * The header starts fully transparent, so the gradient status view set in the scroll callback
     * shows through until the content scrolls.
     */
    private void initListener() {

        viewStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollY, int sx, int sy) {
                if (scrollY <= 0) { //小于等于0的时候，头部完全显示-gradient_round0_ffdd10_ffbf10
                    viewTitleLine.setAlpha(0.0f);
                    rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    viewStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_round0_ffdd10_ffbf10));
                } else if (scrollY > 0 && scrollY <= 100) {
                    // Linear fade over the first 100 px. For example, scrollY 50 gives scale 0.5
                    // and alpha 127.5, cast to 127, so both bars are half-opaque white and the
                    // divider is at 0.5.
                    float scale = (float) scrollY / 100;
                    float alpha = (255 * scale);
                    viewTitleLine.setAlpha(scale);
                    viewStatus.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    rlTitleBg.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {//全部完全不显示头部显示当做白色处理
                    viewStatus.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    rlTitleBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    /**
     * Replaces the whole level list on success. On failure the message text is shown as a toast.
     */
    public void myLevel(boolean successful, MyLevelBean data, String msg) {
        if (successful) {
            levelList.clear();
            levelList.addAll(data.getData());
            levelAdapter.notifyDataSetChanged();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * The first page replaces the list only when it has rows, and turns load-more on once it holds
     * at least 5. A later empty page steps pageNo back and ends paging. A later non-empty page is
     * appended. A failed request, a non-zero code or null data rolls back a later page. A toast
     * appears only when the request itself failed, so a server-side non-zero code stays silent.
     */
    public void myStarRecord(boolean successful, MyStarBean data, NetError error) {
        if (successful && data.getCode() == 0 & data.getData() != null) {
            if (pageNo == 1) {
                if (data.getData().size() != 0) {
                    starList.clear();
                    starList.addAll(data.getData());
                    if (starList.size() >= 5)
                        starAdapter.setEnableLoadMore(true);
                }
            } else {
                if (data.getData().size() == 0) {
                    pageNo--;
                    starAdapter.loadMoreEnd();
                } else {
                    starList.addAll(data.getData());
                    starAdapter.loadMoreComplete();
                }
            }
            starAdapter.notifyDataSetChanged();
        } else {
            if (pageNo != 1) {
                pageNo--;
                starAdapter.loadMoreFail();
            }
            if (!successful) {
                showToast(context, error.getMessage(), 1);
            }
        }
    }

    /**
     * The third argument is the failure text for the toast. Fewer than 10 rows means the last
     * page. Page 1 with 7 rows shows them and calls loadMoreEnd(true). Page 2 with 4 rows appends
     * them, completes the load, then ends paging. An empty first page keeps whatever rows were
     * already shown. An empty later page ends paging without stepping pageNo back.
     */
    public void myContRecord(boolean ok, GXBean msg, String code) {
        // Hides the progress indicator; the same call opens the activity and points callbacks.
        DismissPg();
        if (ok) {
            if (pageNo == 1) {
                if (msg.getData().size() != 0) {
                    gxList.clear();
                    gxList.addAll(msg.getData());
                    gxAdapter.setNewData(gxList);
                    gxAdapter.notifyDataSetChanged();
                }
                if (msg.getData().size() < 10)
                    gxAdapter.loadMoreEnd(true);
            } else {
                if (msg.getData().size() == 0) {
                    gxAdapter.loadMoreEnd();
                } else {
                    gxList.addAll(msg.getData());
                    gxAdapter.loadMoreComplete();
                    gxAdapter.notifyDataSetChanged();
                }
                if (msg.getData().size() < 10)
                    gxAdapter.loadMoreEnd();
            }

        } else {
            if (pageNo != 1) {
                pageNo--;
                gxAdapter.loadMoreFail();
            }
            showToast(context, code, 1);
        }
    }

    /**
     * Same 10-row paging rules as myContRecord. Every successful response, on any page, also
     * rewrites the basic and bonus activity totals in the header.
     */
    public void newActivityRecord(boolean ok, ActivityRecordBean msg, String code) {
        DismissPg();
        if (ok) {
            tvLeft.setText(msg.getData().getBasicsActivity());
            tvRight.setText(msg.getData().getAdditionActivity());
            if (pageNo == 1) {
                if (msg.getData().getWactivityRecords().size() != 0) {
                    hyList.clear();
                    hyList.addAll(msg.getData().getWactivityRecords());
                    hyAdapter.setNewData(hyList);
                    hyAdapter.notifyDataSetChanged();
                }
                if (msg.getData().getWactivityRecords().size() < 10)
                    hyAdapter.loadMoreEnd(true);
            } else {
                if (msg.getData().getWactivityRecords().size() == 0) {
                    hyAdapter.loadMoreEnd();
                } else {
                    hyList.addAll(msg.getData().getWactivityRecords());
                    hyAdapter.loadMoreComplete();
                    hyAdapter.notifyDataSetChanged();
                }
                if (msg.getData().getWactivityRecords().size() < 10)
                    hyAdapter.loadMoreEnd();
            }

        } else {
            if (pageNo != 1) {
                pageNo--;
                hyAdapter.loadMoreFail();
            }
            showToast(context, code, 2);
        }
    }

    /**
     * Same 10-row paging rules as myContRecord. The header shows the all-time and today's point
     * totals from each successful response, which is what the onRestart reload relies on.
     */
    public void newCoinRecord(boolean ok, IntegralDetailBean msg, String code) {
        DismissPg();
        if (ok) {
            tvLeft.setText(msg.getData().getAllCoin());
            tvRight.setText(msg.getData().getTodyCoin());
            if (pageNo == 1) {
                if (msg.getData().getWcoinRecords().size() != 0) {
                    jfList.clear();
                    jfList.addAll(msg.getData().getWcoinRecords());
                    jfAdapter.setNewData(jfList);
                    jfAdapter.notifyDataSetChanged();
                }
                if (msg.getData().getWcoinRecords().size() < 10)
                    jfAdapter.loadMoreEnd(true);
            } else {
                if (msg.getData().getWcoinRecords().size() == 0) {
                    jfAdapter.loadMoreEnd();
                } else {
                    jfList.addAll(msg.getData().getWcoinRecords());
                    jfAdapter.loadMoreComplete();
                    jfAdapter.notifyDataSetChanged();
                }
                if (msg.getData().getWcoinRecords().size() < 10)
                    jfAdapter.loadMoreEnd();
            }
        } else {
            if (pageNo != 1) {
                pageNo--;
                jfAdapter.loadMoreFail();
            }
            showToast(context, code, 2);
        }
    }


    /**
     * A failed request or a non-zero code changes nothing and shows no message. On success the
     * user data is saved through UserData before userTag is read, so other screens see the same
     * profile.
     */
    public void detail(boolean code, UserBean user, NetError error) {
        if (code) {
            if (user.getCode() == 0) {
                UserData.saveUserData(context, user.getData());
                userTag = user.getData().getAuthStatus();
                if (type == 0) {
                    // MessageFormat formats a numeric level with locale grouping, so 1000 would
                    // read "Lv1,000".
                    tvLeft.setText(MessageFormat.format("Lv{0}", user.getData().getUserLevel()));
                    // The fee is scaled to a percentage and truncated, not rounded. For example,
                    // 0.125 becomes 12.5, cast to 12, and shows as "12%".
                    tvRight.setText((int) (user.getData().getServiceCharge() * 100) + "%");
                } else if (type == 1) {
                    switch (user.getData().getStarLevel()) {
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * RxPermissions emits true only when both camera and phone-state permissions are granted. A
     * grant still opens the face liveness screen only when App.mIsInitSuccess is set; otherwise a
     * network-check toast appears.
     */
    @SuppressLint("CheckResult")
    private void initPermiss() {
        new RxPermissions(context).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(granted -> {
            if (granted) {
                if (App.mIsInitSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("username", "");
                    bundle.putString("idnumber", "");
                    bundle.putSerializable("bean", bean);
                    bundle.putBoolean("isGoAuth", true);
                    bundle.putBoolean("flag", true);
                    bundle.putString("serialNumber", "");
                    readyGo(FaceLivenessExpActivity.class, bundle);
                } else {
                    showToast(context, "初始化失败，请检查网络是否连接！", 1);
                }
            } else {
                showToast(context, "人脸识别需开启相机权限", 1);
            }
        });
    }

    /**
     * Routes on the response's data type. Type 1 asks for a new face scan, and its confirm button
     * starts the permission request. Type 2 only shows a toast. Type 3 opens the quota application
     * directly when the check status is 0, and otherwise shows the review dialog with that status.
     * Any other type opens RebateActivity. On failure the toast uses the server's msg if the
     * request went through, and the network error text if it did not.
     */
    public void verifyBlackList(boolean code, VerifyBlackBean blackBean, NetError error) {
        if (code && blackBean.getCode() == 0) {
            if (blackBean.getData().getType() == 1) {//去识别
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(context, "系统检测您之前人脸识别失败,请重新提交认证信息.", "去扫脸");
                setPayPasswordDialog.show();
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        setPayPasswordDialog.dismiss();
                        initPermiss();
                    }
                });
            } else if (blackBean.getData().getType() == 2) {//不让转赠
                showToast(context, "因系统维护，转赠功能暂时关闭!", 1);
            } else if (blackBean.getData().getType() == 3) {
                if (blackBean.getData().getCheckStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intentFrom", 0);
                    readyGo(TakeQuotaApplyActivity.class, bundle);
                } else {
                    showDialog(blackBean.getData().getCheckStatus() + "", blackBean.getData().getMessageX());
                }
            } else {
                readyGo(RebateActivity.class);
            }
        } else {
            showToast(context, code ? blackBean.getMsg() : error.getMessage(), 1);
        }
    }

    /**
     * Reached from the verification dialog's confirm button, which showed the progress indicator
     * first. On success the dialog closes. Type 0 goes to the verification form with the "skip"
     * value. Any other type builds a payment bean from the order's amount and id, and also passes
     * both as strings. On failure the dialog stays open and a toast shows the message.
     */
    public void verifyAuthList(boolean public2, verifyAuthListBean listBean, String content) {
        DismissPg();
        if (public2) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
//            此处是进行认证
            if (listBean.getData().getType() == 0) {
//                此处是认证跳转，
                bundle.putInt("skip", listBean.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
//                其他类型直接支付
                AuthenticationBean.Authentication bean = new AuthenticationBean.Authentication();
                bean.setMoney(listBean.getData().getMoney());
                bean.setOrderId(listBean.getData().getOrderId());
                bundle.putSerializable("bean", bean);
                bundle.putString("orderNo", String.valueOf(listBean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(listBean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, content, 2);
        }
    }

    /**
     * The status string is passed to RebateExamineDialog unchanged. Confirming opens the same
     * quota application screen that a check status of 0 opens directly.
     */
    private void showDialog(String status, String msg) {
        RebateExamineDialog dialog = new RebateExamineDialog(context, status, msg, 0);
        dialog.show();
        dialog.setOnDialogClickListener(new RebateExamineDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("intentFrom", 0);
                readyGo(TakeQuotaApplyActivity.class, bundle);
            }

            @Override
            public void onBackClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * XActivity creates the presenter through this method, and getP() returns that instance to
     * every request in this class.
     */
    @Override
    public MyLevelPresent newP() {
        return new MyLevelPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_level;
    }

    /**
     * Butter Knife routes clicks from all three views here. rl_right_txt is only made visible for
     * the points list.
     */
    @OnClick({R.id.rl_back, R.id.rl_right_icon, R.id.rl_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_txt:
//                跳转认证流程
                if (userTag != 1) {
                    showVerifiedDialog();
                } else {
                    // A verified user goes to the blacklist check, whose answer arrives in
                    // verifyBlackList.
                    getP().verifyBlackList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                }
                break;
            case R.id.rl_right_icon:
                Bundle bundle = new Bundle();
                // Maps each list type to the help document id, passed both as an int "type" and as
                // a string "guidId". Types 4 and 5 share document 1. An unmatched type opens the
                // help screen with an empty bundle.
                if (type == 0) {
                    bundle.putInt("type", 15);
                    bundle.putString("guidId", "15");
                } else if (type == 1) {
                    bundle.putInt("type", 4);
                    bundle.putString("guidId", "4");
                } else if (type == 2) {
                    bundle.putInt("type", 3);
                    bundle.putString("guidId", "3");
                } else if (type == 3) {
                    bundle.putInt("type", 2);
                    bundle.putString("guidId", "2");
                } else if (type == 4) {
                    bundle.putInt("type", 1);
                    bundle.putString("guidId", "1");
                } else if (type == 5) {
                    bundle.putInt("type", 1);
                    bundle.putString("guidId", "1");
                }
                readyGo(HelpDocInfoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built on each call and stored in verifiedDialog, so verifyAuthList can close
     * it. It cannot be cancelled by back or an outside touch; only the cancel button or a
     * successful verifyAuthList closes it.
     */
    private void showVerifiedDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btnCommit = v.findViewById(R.id.btn_config);
        Button btnCancel = v.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        Window window = verifiedDialog.getWindow();
        // The transparent window background lets the inflated layout's own shape show as the
        // dialog outline.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Confirm leaves the dialog open while the request runs, so a failed request keeps it on
        // screen.
        btnCommit.setOnClickListener(v1 -> {
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });
        btnCancel.setOnClickListener(v12 -> verifiedDialog.dismiss());
    }

}
