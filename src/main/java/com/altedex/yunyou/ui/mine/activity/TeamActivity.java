/*
 * Shows the user's team: summary counts, an optional referrer row with a call button, and a paged
 * list of members that four header menus re-sort. Every request goes through the presenter's
 * myTeam with user id, token, a MyTeamBody built from rankType and searchType, and pageNo.
 * myTeam(boolean, TeamBean, NetError) takes the result, fills the views and the shared teamUsers
 * list behind the adapter, and rolls pageNo back when a later page is empty or fails. A code of -2
 * clears the stored user id and restarts at the login screen. Phone calls first ask for the
 * CALL_PHONE permission at runtime.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.TeamBean;
import com.altedex.yunyou.present.MyTeamPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.TeamAdapter;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends XActivity<MyTeamPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R.id.tv_teamActivityNum)
    TextView tvTeamActivityNum;
    @BindView(R.id.tv_bigNum)
    TextView tvBigNum;
    @BindView(R.id.tv_smallNum)
    TextView tvSmallNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.iv_menu1)
    ImageView ivMenu1;
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.iv_menu3)
    ImageView ivMenu3;
    @BindView(R.id.iv_menu4)
    ImageView ivMenu4;
    @BindView(R.id.rl_referrerData)
    RelativeLayout rl_referrerData;
    @BindView(R.id.iv_userPic)
    ImageView iv_userPic;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Holds the referrer phone from the last response that carried a non-empty one; until then
     * iv_call passes an empty string to initPermiss.
     */
    String phoen = "";
    /**
     * The same list instance is handed to TeamAdapter, so it has to be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<TeamBean.Team.TeamUsersBean> teamUsers = new ArrayList<>();
    /**
     * rankType and searchType are sent with every request, load-more included, so later pages keep
     * the sort chosen last; searchType stays 0 until a header is tapped, then holds 1 to 4.
     */
    private int rankType = 0;
    private int searchType = 0;

    /**
     * One arrow flag per header; each flips only after its own request is sent, and tapping one
     * header leaves the others' flags unchanged.
     */
    private boolean menu1Up = false;
    private boolean menu2Up = false;
    private boolean menu3Up = false;
    private boolean menu4Up = false;

    /**
     * 1-based page index; a response for page 1 replaces the list, any higher page appends to it.
     */
    private int pageNo = 1;
    TeamAdapter adapter;

    /**
     * Registers the loading and empty views with the controller; showLoading and showEmpty rely on
     * these being set first.
     */
    private void initContentLayout() {
        //加载图
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        //空数据
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("我的团队");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.nav_rule);
        // The adapter must exist before the first request, since myTeam calls methods on it.
        initRecyclerAdapter();
        // The first request goes out with rankType 0, searchType 0 and page 1.
        getP().myTeam(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
    }

    //初始化列表
    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TeamAdapter(context, teamUsers);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_phone) {
                    // position indexes teamUsers, which is the adapter's backing list, so the
                    // tapped row's phone goes into the permission-then-call flow.
                    initPermiss(teamUsers.get(position).getPhone());
                }
            }
        });
        // Load-more waits 400 ms, advances pageNo and requests with the current sort; myTeam
        // undoes the increment if that page comes back empty or fails.
        adapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            pageNo += 1;
            getP().myTeam(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
        }, 400), recyclerView);
        // Load-more stays off while the first screen is not filled; myTeam turns it back on when a
        // first page brings 5 or more rows.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    @Override
    public MyTeamPresent newP() {return new MyTeamPresent();}

    @Override
    public int getLayoutId() {return R.layout.layout_mine_team;}

    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.tv_menu1, R.id.tv_menu2, R.id.tv_menu3, R.id.tv_menu4, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back: { //返回
                finish();
            }
            break;
            case R.id.iv_right: {//帮助
                /**帮助文档*/
                Bundle bundle = new Bundle();
                bundle.putString("guidId", "14");
                readyGo(HelpDocInfoActivity.class, bundle);
            }
            break;
            case R.id.tv_menu1: {
                // rankType is read before the flag flips: the first tap sends 0 and shows the up
                // arrow, the second sends 1 and shows the down arrow, the third sends 0 again.
                rankType = menu1Up ? 1 : 0;
                searchType = 1;
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNo = 1;
                getP().myTeam(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu1Up = !menu1Up;
                if (menu1Up)
                    ivMenu1.setImageResource(R.mipmap.icon_settle_up);
                else
                    ivMenu1.setImageResource(R.mipmap.icon_settle_down);
            }
            break;
            // Same toggle as menu1 with searchType 2; its flag is independent, so tapping it first
            // sends rankType 0 whatever menu1 showed.
            case R.id.tv_menu2: {
                rankType = menu2Up ? 1 : 0;
                searchType = 2;
                pageNo = 1;
                getP().myTeam(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu2Up = !menu2Up;
                if (menu2Up)
                    ivMenu2.setImageResource(R.mipmap.icon_settle_up);
                else
                    ivMenu2.setImageResource(R.mipmap.icon_settle_down);
            }
            break;
            case R.id.tv_menu3: {
                rankType = menu3Up ? 1 : 0;
                searchType = 3;
                pageNo = 1;
                getP().myTeam(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu3Up = !menu3Up;
                if (menu3Up)
                    ivMenu3.setImageResource(R.mipmap.icon_settle_up);
                else
                    ivMenu3.setImageResource(R.mipmap.icon_settle_down);
            }
            break;
            case R.id.tv_menu4: {
                rankType = menu4Up ? 1 : 0;
                searchType = 4;
                pageNo = 1;
                getP().myTeam(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu4Up = !menu4Up;
                if (menu4Up)
                    ivMenu4.setImageResource(R.mipmap.icon_settle_up);
                else
                    ivMenu4.setImageResource(R.mipmap.icon_settle_down);
            }
            break;
            case R.id.iv_call: {//打电话
                // Dials the referrer number captured in myTeam.
                initPermiss(phoen);
            }
            break;
        }
    }

    /**
     * Three outcomes: a successful load with code 0 and data fills the screen, code -2 forces a
     * new login, and anything else goes to the failure handling below.
     */
    public void myTeam(boolean isLoad, TeamBean teamBean, NetError error) {
        if (isLoad && teamBean.getCode() == 0 && teamBean.getData() != null) {
            // When the count is numeric, MessageFormat applies locale number formatting, so 12345
            // appears as "12,345" in an English locale.
            tvAllNum.setText(MessageFormat.format("{0}", teamBean.getData().getUserCount()));
            // Shows invitation count over auth-status count, e.g. 3 and 10 give "3/10".
            tvTeamActivityNum.setText(MessageFormat.format("{0}/{1}", teamBean.getData().getInvitationCount(), teamBean.getData().getAuthStatusCount()));
            tvBigNum.setText(MessageFormat.format("{0}", teamBean.getData().getTeamActivity()));
            tvSmallNum.setText(MessageFormat.format("{0}", teamBean.getData().getVillageActivity()));

            // The referrer row is only ever made visible here; a later response without an invite
            // phone leaves both the row and phoen as they were.
            if (!StringUtils.isEmpty(teamBean.getData().getInvitePhone())){//推荐信息
                rl_referrerData.setVisibility(View.VISIBLE);
                phoen = teamBean.getData().getInvitePhone();
                ILFactory.getLoader().loadCircle(teamBean.getData().getInviteHeadImage(), iv_userPic, null);
                tv_phone.setText(teamBean.getData().getInvitePhone());
            }

            if (teamBean.getData().getTeamUsers() != null) {
                // Content is shown first, then replaced by the empty view when page 1 has no rows.
                showContent(controller);
                if (pageNo == 1) {
                    if (teamBean.getData().getTeamUsers().size() == 0) {
                        showEmpty(controller);
                    } else {
                        teamUsers.clear();
                        teamUsers.addAll(teamBean.getData().getTeamUsers());
                        // Below 5 rows load-more stays as initRecyclerAdapter left it.
                        if (teamUsers.size()>=5) adapter.setEnableLoadMore(true);
                    }
                } else {
                    if (teamBean.getData().getTeamUsers().size() == 0) {
                        // Rolling back means the next load-more asks for the same page again, and
                        // loadMoreEnd shows the end-of-list footer.
                        pageNo -= 1;
                        adapter.loadMoreEnd();
                    } else {
                        teamUsers.addAll(teamBean.getData().getTeamUsers());
                        adapter.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // A null member list shows the empty view whatever page was requested, and pageNo
                // is left unchanged.
                showEmpty(controller);
            }
        } else if (teamBean!=null&&teamBean.getCode()==-2){
            showToast(context ,teamBean.getMsg(),2);
            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back from the login
            // screen cannot return here.
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else {
            // Any other result shows the empty view on the first page, or undoes a load-more bump
            // and reports the failed load on a later page; a failed request
            // for page 3 leaves pageNo at 2.
            if (pageNo!=1) {
                pageNo -=1;
                adapter.loadMoreFail();
            } else {
                showEmpty(controller);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initPermiss(String phoneNumber) {
        // 获取打电话权限  清单文件中添加权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // The callback gets true only when CALL_PHONE is granted; the returned Disposable is not
        // kept, which the CheckResult suppression covers.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {
                callPhone(phoneNumber);
            } else {
                showToast(context, "请给予设备拨打电话权限", 1);
            }
        });
    }

    // 打电话的方法
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which needs
        // CALL_PHONE; that is why this is only reached after the grant in initPermiss.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

}
