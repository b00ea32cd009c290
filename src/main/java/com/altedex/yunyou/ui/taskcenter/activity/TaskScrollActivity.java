/*
 * Runs the accelerator screen. On start it asks the presenter for the user's counters, the
 * exchangeable-accelerator list and a help URL, and each reply comes back through the matching
 * public method here. Selecting a tab re-issues one list request. Exchanging follows a fixed
 * order: an event bus exchange event stores reelId and opens the payment dialog, the dialog's
 * password callback sends the exchange request with that id, and the exchange reply closes the
 * dialog and refreshes counters and list. The activity receives bus events only between onCreate
 * and onDestroy.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.ExchangeReelBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.TaskScrollExchangeEvent;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.mobel.TaskScrollBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.TaskScrollPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mall.view.PayPwdView;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.taskcenter.adapter.HistoryTaskScrollAdapter;
import com.altedex.yunyou.ui.taskcenter.adapter.MineTaskScrollAdapter;
import com.altedex.yunyou.ui.taskcenter.adapter.TaskScrollAdapter;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加速器
 *
 */
public class TaskScrollActivity extends XActivity<TaskScrollPresent> implements PayPwdView.InputCallBack {
    /**
     * Three tabs share one RecyclerView and empty view; each list callback swaps in its own
     * adapter and drops a reply that arrives after another tab is selected.
     */
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tv_activityNum)
    TextView tvActivityNum;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * A new adapter is built on every successful non-empty reply, so each field holds only the
     * latest adapter for its tab.
     */
    private TaskScrollAdapter adapter;
    private HistoryTaskScrollAdapter historyTaskScrollAdapter;
    private MineTaskScrollAdapter mineTaskScrollAdapter;
    private List<TaskScrollBean.TaskScroll> datas = new ArrayList<>();
    /**
     * Shared by the second and third tabs; whichever of userReels or historyReels last succeeds
     * with data replaces it.
     */
    private List<MineTaskScrollBean.MineTaskScroll> mineTaskScrolls = new ArrayList<>();
    /**
     * Kept so exchangeReel can close the payment dialog after a success, or before leaving to set
     * a transaction password.
     */
    private PayFragment fragment;//支付
    /**
     * Written by onEvent and read later by onInputFinish, so an exchange event must arrive before
     * the password is entered; the server receives it as a decimal string.
     */
    private int reelId;//加速器id
    /**
     * Tab positions 0, 1 and 2 follow this order, and onTabSelect and each list callback's
     * getCurrentTab check compare against them.
     */
    private String[] mTitles = {"兑换加速器","我的加速器","历史加速器"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Help page address; it keeps its initial value until indexSetList gets a non-empty list, and
     * the help icon passes whatever value is here at that moment.
     */
    private String desUrl = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("装备中心");
        viewTitleLine.setVisibility(View.GONE);
        rlRightIcon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_question_mark);

        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[2], 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Tab 0 hides the counter card. Tabs 1 and 2 show it and enlarge the current or
                // history count (sp_22 against sp_16) to mark which list is displayed.
                if (position == 0){
                    cardView.setVisibility(View.GONE);
                    // Every list callback dismisses this progress indicator, even when it then
                    // drops its reply as stale.
                    ShowPg();
                    getP().reelList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
                }else if(position == 1){
                    ShowPg();
                    cardView.setVisibility(View.VISIBLE);
                    tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_22));
                    tvHistory.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_16));
                    getP().userReels(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
                }else {
                    ShowPg();
                    cardView.setVisibility(View.VISIBLE);
                    tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_16));
                    tvHistory.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.sp_22));
                    getP().historyReels(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().detail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
        // The first tab's list is requested directly here, and its reply is applied only while
        // getCurrentTab() returns 0.
        getP().reelList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());

        // Fetches configuration entries for the help link; only the first entry's URL is kept.
        getP().indexSetList(84);


    }


    /**
     * A failed reply, or a null or empty list, leaves desUrl unchanged and shows no error.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean data, String errorMessage) {

        if (isSuccess) {
            if (data.getData() != null && !data.getData().isEmpty()) {
                desUrl = data.getData().get(0).getUrl();
            }
        }
    }

    /**
     * Called at start and after each successful exchange; a failure or nonzero code leaves the
     * previous counter text in place.
     */
    public void detail(boolean isSuccess, UserBean data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 0){
                // Shows basic and bonus activity joined by a plus sign, so values 10 and 5 display
                // as "10+5".
                tvActivityNum.setText(data.getData().getBasicsActivity()+"+"+data.getData().getAdditionActivity());
                tvCurrent.setText(data.getData().getUnderwayReelCount()+"");
                tvHistory.setText(data.getData().getHistoryAcceleratorCount()+"");
            }
        }
    }

    public void reelList(boolean isSuccess, TaskScrollBean data, String errorMessage) {
        // Dismissing before the tab check ensures the progress indicator does not stay up when a
        // late reply is ignored.
        DismissPg();
        if (tabLayout.getCurrentTab() != 0){
            return;
        }
        if (isSuccess && data.getCode() == 0){
            // A successful reply with null or empty data shows the empty view, as a failure does,
            // but without a toast.
            if (data.getData() != null && data.getData().size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                showEmpty(false);
                //兑换加速器
                datas = data.getData();
                adapter = new TaskScrollAdapter(datas);
                recyclerView.setAdapter(adapter);

            }else {
                recyclerView.setVisibility(View.GONE);
                showEmpty(true);
            }
        }else {
            // This branch covers both a failed request and a nonzero code; the toast shows the
            // errorMessage the presenter supplied.
            showToast(context,errorMessage,2);
            showEmpty(true);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //历史加速器
    public void historyReels(boolean isSuccess, MineTaskScrollBean data, String errorMessage) {
        DismissPg();
        if (tabLayout.getCurrentTab() != 2){
            return;
        }
        if (isSuccess && data.getCode() == 0){
            if (data.getData() != null && data.getData().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                showEmpty(false);
                // Replaces the list object shared with userReels rather than filling it.
                mineTaskScrolls = data.getData();
                historyTaskScrollAdapter = new HistoryTaskScrollAdapter(mineTaskScrolls);
                recyclerView.setAdapter(historyTaskScrollAdapter);
            }else {
                recyclerView.setVisibility(View.GONE);
                showEmpty(true);
            }
        }else {
            showToast(context,errorMessage,2);
            showEmpty(true);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //我的加速器
    public void userReels(boolean isSuccess, MineTaskScrollBean data, String errorMessage) {
        DismissPg();
        if (tabLayout.getCurrentTab() != 1){
            return;
        }
        if (isSuccess && data.getCode() == 0){
            if (data.getData() != null && data.getData().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                showEmpty(false);
                // Replaces the list object shared with historyReels rather than filling it.
                mineTaskScrolls = data.getData();
                mineTaskScrollAdapter = new MineTaskScrollAdapter(mineTaskScrolls);
                recyclerView.setAdapter(mineTaskScrollAdapter);
            }else{
                recyclerView.setVisibility(View.GONE);
                showEmpty(true);
            }
        }else {
            showToast(context,errorMessage,2);
            showEmpty(true);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(TaskScrollExchangeEvent event){
        // The id is stored before branching so onInputFinish can use it later. Id 9 skips payment
        // and opens MainActivity with goType "mall".
        reelId = event.getId();
        if (reelId == 9){
            Bundle bundle = new Bundle();
            bundle.putString("goType","mall");
            readyGo(MainActivity.class,bundle);
        }else {
            //点击兑换
            fragment = new PayFragment();
            fragment.setPaySuccessCallBack(this);
            fragment.show(getSupportFragmentManager(), "Pay");
        }
    }

    //交易密码校验
    @Override
    public void onInputFinish(String password) {
        // The progress indicator stays up until exchangeReel answers.
        ShowPg();
        getP().exchangeReel(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),String.valueOf(reelId),new ExchangeReelBody(password));
    }

    //兑换结果判断
    public void exchangeReel(boolean isSuccess, BaseModel data, NetError error) {
        DismissPg();
        if (isSuccess){
            if (data.getCode() == 0){
                //关闭支付弹框
                if (fragment != null){
                    fragment.dismiss();
                }
                showToast(context,"兑换成功",0);
                //刷新页面
                getP().detail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
                getP().reelList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
            }else if(data != null && data.getCode() == -3){
                GoSetPayPasswordDialog dialog = new GoSetPayPasswordDialog(this);
                dialog.show();
                dialog.setOnSureClickListener(view -> {
                    dialog.dismiss();
                    //关闭支付弹框
                    if (fragment != null){
                        fragment.dismiss();
                    }
                    readyGo(UpdateTransactionPwdActivity.class);         // 去设置交易密码
                });
            }else {
                // Any other code leaves the payment dialog open and shows the server's message.
                showToast(context,data.getMsg(),1);
            }
        }else {
            showToast(context,error.getErrorMessage(),2);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_right_icon})
    public void onViewClicked(View view) {
        // Back finishes the activity. The help icon opens the web page with type "1" and the
        // current desUrl.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:
                bundle = new Bundle();
                bundle.putString("type","1");
                bundle.putString("url",desUrl);
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
        }
    }

    @Override
    public TaskScrollPresent newP() {
        return new TaskScrollPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_scroll ;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration follows super.onCreate and pairs with unregistration in onDestroy, so
        // exchange events stop reaching the activity once it is destroyed.
        super.onCreate(savedInstanceState);

        //注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件总线
        EventBus.getDefault().unregister(this);
    }

    //是否展示空页面
    private void showEmpty(boolean isEmpty){
        // The empty view's image and text are set again each time it is shown.
        if (isEmpty){
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_spike);
            tvEmpty.setText("您还没有加速器，快去兑换吧～");
        }else {
            includeEmpty.setVisibility(View.GONE);
        }

    }
}
