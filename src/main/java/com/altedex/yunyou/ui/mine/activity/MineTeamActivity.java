/*
 * Shows the user's team: summary counts at the top and a paged, sortable member list below, with
 * actions to phone the inviter or a member. initData sets up the list and requests page 1 through
 * the presenter, and mineTeam applies each response by replacing the rows on page 1 or appending
 * them on later pages. rankType, searchType and pageNo are shared state that getMineTeam reads for
 * every request, so the sort taps and the load-more callback each change them before asking again.
 * Phone calls first go through a runtime CALL_PHONE permission request.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.adapter.MineTeamAdapter;
import com.altedex.yunyou.ui.mine.bean.MineTeamBean;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.ui.mine.present.MineTeamPresent;
import com.altedex.yunyou.ui.taskcenter.activity.UserShareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
@SuppressLint("NonConstantResourceId")
public class MineTeamActivity extends XActivity<MineTeamPresent> {


    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.mine_recommend_people)
    TextView callPhone;
    @BindView(R.id.people_num_tv)
    TextView peopleNumTv;
    @BindView(R.id.team_liveness_tv)
    TextView teamLive;
    @BindView(R.id.direct_num_tv)
    TextView directNum;
    @BindView(R.id.real_num_tv)
    TextView realNum;
    @BindView(R.id.liveness_tv)
    TextView livenessTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.no_data_rl)
    RelativeLayout no_data_rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_menu1)
    ImageView ivMenu1;
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.iv_menu3)
    ImageView ivMenu3;
    @BindView(R.id.iv_menu4)
    ImageView ivMenu4;


    MineTeamAdapter adapter;
    /**
     * Inviter phone taken from the last successful response. It is empty until then, and the
     * inviter row refuses to call while it is empty.
     */
    String phone = "";
    /**
     * Handed to the adapter at setup and only cleared or appended to, never reassigned, so row
     * positions index straight into it.
     */
    private List<MineTeamBean.Team.TeamUsersBean> teamUsers = new ArrayList<>();

    /**
     * Sort direction sent with each request. This class only sets it to 0 or 1.
     */
    private int rankType = 0;
    /**
     * Which of the four headers the list is sorted by, from 1 to 4, or 0 before any header is
     * tapped.
     */
    private int searchType = 0;
    /**
     * Per-header arrow state: true while the up arrow is shown.
     */
    private boolean menu1Up = false;
    private boolean menu2Up = false;
    private boolean menu3Up = false;
    private boolean menu4Up = false;
    /**
     * The page to request next. A value of 1 means the response replaces the list, and larger
     * values mean rows are appended.
     */
    private int pageNo = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的团队");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_wen_hao);

        initRecyclerAdapter();
        getMineTeam();
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineTeamAdapter(context, teamUsers);
        recyclerView.setAdapter(adapter);
        // Child clicks read the member at the row position from teamUsers, the list given to the
        // adapter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int i = view.getId();
            if (i == R.id.tv_num) {
                initPermission(teamUsers.get(position).getPhone());
            } else if (i == R.id.layout_more) {
                // Flips the row's check flag, then a full refresh redraws the row in its new
                // state.
                if (teamUsers.get(position).isCheck()) {
                    teamUsers.get(position).setCheck(false);
                } else {
                    teamUsers.get(position).setCheck(true);
                }
                adapter1.notifyDataSetChanged();
            }
        });

        // After a 400 ms delay posted on the list, pageNo is raised first so that getMineTeam asks
        // for the following page.
        adapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            pageNo++;
            getMineTeam();
        }, 400),recyclerView);
        // Load more stays off for a short first page. mineTeam turns it on once page 1 holds at
        // least five rows.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    private void getMineTeam() {
        // Every request adds the user id and token from PreManager to the current sort fields and
        // page, so callers only need to set those fields before calling.
        getP().mineTeam(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
    }


    @Override
    public MineTeamPresent newP() {
        return new MineTeamPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_team;
    }


    @OnClick({R.id.iv_menu1, R.id.iv_menu2, R.id.iv_menu3, R.id.iv_menu4, R.id.rl_back, R.id.rl_invite, R.id.mine_recommend_people, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.mine_recommend_people:
                // phone is filled by a successful response. Before one arrives, a tap only shows a
                // toast.
                if ("".equals(phone)) {
                    showToast(context, "手机号不能为空", 1);
                } else {
                    initPermission(phone);
                }
                break;
            case R.id.iv_menu1:
                // The request uses the flag's value before the flip. The first tap sends rankType
                // 0 and searchType 1, then menu1Up turns true and the up arrow is shown. A second
                // tap sends rankType 1 and shows the down arrow. pageNo is reset so the result
                // replaces the list.
                rankType = menu1Up ? 1 : 0;
                searchType = 1;
                pageNo = 1;
                getMineTeam();

                menu1Up = !menu1Up;
                if (menu1Up) {
                    //向上
                    ivMenu1.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    //向下
                    ivMenu1.setImageResource(R.mipmap.icon_brown_down);
                }

                break;
            case R.id.iv_menu2:
                // Same steps as the first header, with searchType 2 and its own direction flag.
                rankType = menu2Up ? 1 : 0;
                searchType = 2;
                pageNo = 1;
                getMineTeam();

                menu2Up = !menu2Up;
                if (menu2Up) {
                    //向上
                    ivMenu2.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    //向下
                    ivMenu2.setImageResource(R.mipmap.icon_brown_down);
                }

                break;
            case R.id.iv_menu3:
                // Same steps with searchType 3.
                rankType = menu3Up ? 1 : 0;
                searchType = 3;
                pageNo = 1;
                getMineTeam();

                menu3Up = !menu3Up;
                if (menu3Up) {
                    //向上
                    ivMenu3.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    //向下
                    ivMenu3.setImageResource(R.mipmap.icon_brown_down);
                }

                break;
            case R.id.iv_menu4:
                // Same steps with searchType 4.
                rankType = menu4Up ? 1 : 0;
                searchType = 4;
                pageNo = 1;
                getMineTeam();

                menu4Up = !menu4Up;
                if (menu4Up) {
                    //向上
                    ivMenu4.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    //向下
                    ivMenu4.setImageResource(R.mipmap.icon_brown_down);
                }

                break;
            case R.id.rl_invite:
                readyGo(UserShareActivity.class);
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                bundle.putString("guidId", "14");
                readyGo(HelpDocInfoActivity.class, bundle);
                break;
        }
    }


    public void mineTeam(boolean isSuccess, MineTeamBean bean, String msg) {
        // Only a response with code 0 and data present counts as success. Anything else goes to
        // the failure branch.
        if (isSuccess && bean.getCode() == 0 && bean.getData() != null) {
            peopleNumTv.setText(String.valueOf(bean.getData().getUserCount()));
            teamLive.setText(String.valueOf(bean.getData().getTeamActivity()));
            directNum.setText(String.valueOf(bean.getData().getAuthStatusCount()));
            realNum.setText(String.valueOf(bean.getData().getInvitationCount()));
            livenessTv.setText(String.valueOf(bean.getData().getVillageActivity()));
            phone = bean.getData().getInvitePhone();

            // When the member list is missing, only the summary counts change; the rows and their
            // visibility stay as they were.
            if (bean.getData().getTeamUsers() != null) {
                if (pageNo == 1) {
                    // An empty first page shows the empty view and hides both the list and its
                    // header layout.
                    if (bean.getData().getTeamUsers().size() == 0) {
                        no_data_rl.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        layout.setVisibility(View.GONE);
                    } else {
                        no_data_rl.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.VISIBLE);
                        teamUsers.clear();
                        teamUsers.addAll(bean.getData().getTeamUsers());

                        // Five or more rows on the first page turn load more on.
                        if (teamUsers.size() >= 5) {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                } else {
                    no_data_rl.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    // An empty later page means there is no more data. pageNo is stepped back, for
                    // example from 3 to 2, and the footer shows its end state.
                    if (bean.getData().getTeamUsers().size() == 0) {
                        pageNo--;
                        adapter.loadMoreEnd();
                    } else {
                        teamUsers.addAll(bean.getData().getTeamUsers());
                        adapter.loadMoreComplete();
                    }
                }

                adapter.notifyDataSetChanged();
            }


        } else {
            // A failed later page rolls pageNo back, for example from 3 to 2, so the next
            // load-more asks for page 3 again. A failed first page only shows the message.
            if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    @SuppressLint("CheckResult")
    private void initPermission(String phone) {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    // A result of true means the permission was granted. A denial shows a toast
                    // and no call is placed.
                    if (aBoolean) {
                        callPhone(phone);
                    } else {
                        showToast(context, "请给予设备拨打电话权限", 1);
                    }
                });
    }

    private void callPhone(String phone) {
        // This action places the call directly rather than only opening the dialer, which is why
        // CALL_PHONE is requested before it.
        Intent phoneIntent = new Intent("android.intent.action.CALL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }


}
