/*
 * Shows a screen of reels with three tabs (available reels, the user's current reels and their
 * history) and a header with activity and reel counts. initData loads the header through detail
 * and the first tab through reelList, and each tab click requests that tab's list. The detail,
 * reelList, userReels and historyReels callbacks take the results and swap a new adapter into the
 * single RecyclerView. An exchange starts with a TaskScrollExchangeEvent that opens a PayFragment;
 * the entered password returns through onInputFinish, and exchangeReel handles the server's
 * answer.
 */
package com.altedex.yunyou.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.ExchangeReelBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.TaskScrollExchangeEvent;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.mobel.TaskScrollBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.TaskScrollPresent;
import com.altedex.yunyou.ui.home.adapter.MineTaskScrollAdapter;
import com.altedex.yunyou.ui.home.adapter.TaskScrollAdapter;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskScrollActivity extends XActivity<TaskScrollPresent> implements PayPwdView.InputCallBack {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_activityNum)
    TextView tvActivityNum;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Rows for the first tab; each successful reelList replaces this list with the server's list.
     */
    List<TaskScrollBean.TaskScroll> datas = new ArrayList<>();
    TaskScrollAdapter adapter;
    MineTaskScrollAdapter mineTaskScrollAdapter;
    /**
     * Shared by the second and third tabs, since both load MineTaskScrollBean; whichever tab
     * loaded last owns the contents.
     */
    List<MineTaskScrollBean.MineTaskScroll> mineTaskScrolls = new ArrayList<>();
    private PayFragment fragment;
    /**
     * Reel chosen by the last exchange event, held until onInputFinish sends it with the password.
     */
    private int reelId;
    private String[] mTitles = {"任务加速器", "我的加速器", "历史加速器"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Registers the loading and empty views that showLoading and showEmpty switch the controller
     * to.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        showLoading(controller);
        tvTitle.setText("装备中心");
        // The order of these tabs fixes positions 0, 1 and 2, which onTabSelect maps to reelList,
        // userReels and historyReels.
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[2], 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Each tab switch shows the loading view until the matching callback swaps in the
                // content or the empty view.
                showLoading(controller);
                if (position == 0) {
                    getP().reelList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                } else if (position == 1) {
                    getP().userReels(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                } else {
                    getP().historyReels(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Both requests run together: detail fills the header, and reelList fills the list for tab
        // 0.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().reelList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public TaskScrollPresent newP() {
        return new TaskScrollPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_task_scroll;
    }

    /**
     * Writes the header as basic+addition activity (10 and 5 show "10+5") and underway/history
     * reels (2 and 7 show "2/7"). Code -2 ends the session; a failure with a null result leaves
     * the old header text.
     */
    public void detail(boolean isSuccess, UserBean result, NetError error) {
        if (isSuccess && result.getCode() == 0) {
            tvActivityNum.setText(result.getData().getBasicsActivity() + "+" + result.getData().getAdditionActivity());
            tvGold.setText(result.getData().getUnderwayReelCount() + "/" + result.getData().getHistoryAcceleratorCount());
        } else if (result != null && result.getCode() == -2) {
            showToast(context, result.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // screens from the logged-out session.
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }

    }

    /**
     * An empty list, a nonzero code or a network failure all show the empty view.
     */
    public void reelList(boolean isSuccess, TaskScrollBean result, NetError error) {
        if (isSuccess && result.getCode() == 0 && CollectionUtils.isNotEmpty(result.getData())) {
            showContent(controller);
            datas = result.getData();
            // A new adapter is built for each response instead of updating the old one.
            adapter = new TaskScrollAdapter(datas);
            recyclerView.setAdapter(adapter);
        } else {
            showEmpty(controller);
        }
    }

    /**
     * Shows content for a non-empty list, logs out on -2 and shows the empty view otherwise;
     * userReels does the same.
     */
    public void historyReels(boolean isSuccess, MineTaskScrollBean result, NetError error) {
        if (isSuccess && result.getCode() == 0 && CollectionUtils.isNotEmpty(result.getData())) {
            showContent(controller);
            mineTaskScrolls = result.getData();
            mineTaskScrollAdapter = new MineTaskScrollAdapter(mineTaskScrolls);
            recyclerView.setAdapter(mineTaskScrollAdapter);
        } else if (result != null && result.getCode() == -2) {
            showToast(context, result.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
        }
    }

    public void userReels(boolean isSuccess, MineTaskScrollBean result, NetError error) {
        if (isSuccess && result.getCode() == 0 && CollectionUtils.isNotEmpty(result.getData())) {
            showContent(controller);
            mineTaskScrolls = result.getData();
            mineTaskScrollAdapter = new MineTaskScrollAdapter(mineTaskScrolls);
            recyclerView.setAdapter(mineTaskScrollAdapter);
        } else if (result != null && result.getCode() == -2) {
            showToast(context, result.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            showEmpty(controller);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without this registration onEvent would receive
        // no exchange requests.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on EventBus's default posting thread. Each event creates a new PayFragment with this
     * activity as its InputCallBack, so the password comes back to onInputFinish.
     */
    @Subscribe
    public void onEvent(TaskScrollExchangeEvent event) {
        reelId = event.getId();
        fragment = new PayFragment();
        fragment.setPaySuccessCallBack(this);
        fragment.show(getSupportFragmentManager(), "Pay");

    }

    /**
     * 兑换装备
     *
     * @param isSuccess
     * @param result
     * @param error
     */
    public void exchangeReel(boolean isSuccess, BaseModel result, NetError error) {
        // Hides the progress shown in onInputFinish before any branch runs.
        DismissPg();
        if (isSuccess) {
            if (result.getCode() == 0) {
                // The pay dialog closes here on success, but stays open for codes other than 0 and
                // -3 so the user can enter the password again.
                if (fragment != null) {
                    fragment.dismiss();
                }
                showToast(context, "兑换成功", 0);
                // After a successful exchange, the header counts and the first-tab list reload,
                // whichever tab is showing.
                getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                getP().reelList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            } else if (result != null && result.getCode() == -3) {
                GoSetPayPasswordDialog dialog = new GoSetPayPasswordDialog(this);
                dialog.show();
                dialog.setOnSureClickListener(view -> {
                    dialog.dismiss();
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    readyGo(UpdateTransactionPwdActivity.class);
                });
            } else {
                showToast(context, result.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onInputFinish(String password) {
        ShowPg();
        getP().exchangeReel(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), String.valueOf(reelId), new ExchangeReelBody(password));
    }
}
