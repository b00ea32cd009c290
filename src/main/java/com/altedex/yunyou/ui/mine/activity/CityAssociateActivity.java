/*
 * Shows a city partner screen with a background image, city statistics and a paged, sortable
 * ranking list of team users, where each user's number can be dialled. initData sends three
 * requests through the presenter at once. The ranking request is only sent from detail, after the
 * user data reports partner status 1. The sort column, sort direction, page number and row list
 * are fields shared by the menu clicks, the load-more listener and cityPartner. pageNo is stepped
 * back by one whenever a later page fails or comes back empty.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.luck.picture.lib.permissions.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.CityBackgroundBean;
import com.altedex.yunyou.mobel.CityPartnerBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.CityAssociatePresent;
import com.altedex.yunyou.ui.mine.adapter.CityPartnerAdapter;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CityAssociateActivity extends XActivity<CityAssociatePresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.top_iv)
    ImageView ivMap;
    @BindView(R.id.direct_num_tv)
    TextView authStatusNum;//统计用户认证
    @BindView(R.id.real_num_tv)
    TextView tvTotalNum;
    @BindView(R.id.liveness_tv)
    TextView tvCityTotalNum;
    @BindView(R.id.team_liveness_tv)
    TextView tvCityTG;
    @BindView(R.id.people_num_tv)
    TextView tvCity;//所在城市

    CityPartnerAdapter adapter;

    @BindView(R.id.iv_menu1)
    ImageView ivMenu1;
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.iv_menu3)
    ImageView ivMenu3;
    @BindView(R.id.iv_menu4)
    ImageView ivMenu4;
    private LinearLayout ll_notCity;
    private LinearLayout ll_cityData;
    String wxCode = "";

    /**
     * Sort direction sent in MyTeamBody: a menu tap sends 0 when that menu's flag was false and 1
     * when it was true.
     */
    private int rankType = 0;
    /**
     * Column the ranking is sorted by, set to 1 to 4 by the menu taps and 0 until the first tap.
     */
    private int searchType = 0;


    /**
     * Per-menu toggle, flipped after each request, which also picks the arrow icon shown for that
     * menu.
     */
    private boolean menu1Up = false;
    private boolean menu2Up = false;
    private boolean menu3Up = false;
    private boolean menu4Up = false;


    /**
     * The adapter is built on this list, which is changed in place and then refreshed with
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<CityPartnerBean.CityPartner.TeamUsersBean> teamUsers = new ArrayList<>();
    /**
     * Page of the ranking, starting at 1; load-more raises it before requesting, and empty or
     * failed later pages lower it again.
     */
    private int pageNo = 1;


    @Override
    public int getLayoutId() {
        return R.layout.layout_city_associate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("城市合伙人");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_wen_hao);
        initAdapter();


        // The progress dialog stays up until detail closes it when no ranking is fetched, or until
        // cityPartner closes it after the ranking arrives.
        ShowPg();
        getP().cityImage();
        getP().indexSetList(7);
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CityPartnerAdapter(teamUsers);
        recyclerView.setAdapter(adapter);

        // Positions index teamUsers directly, which holds because the adapter was built on this
        // same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_num:
                    // Tapping the number asks for call permission and then dials that row's phone.
                    initPermission(teamUsers.get(position).getPhone());
                    break;
                case R.id.tv_more:
                    // Flips the row's check flag, then redraws the whole list so the row shows the
                    // new state.
                    if (teamUsers.get(position).isCheck()) {
                        teamUsers.get(position).setCheck(false);
                    } else {
                        teamUsers.get(position).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        });

        /**
         * 上拉加载
         */
        adapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            // The page moves forward before the request is sent; cityPartner undoes this if the
            // page is empty or fails. The 400 ms delay only postpones the request.
            pageNo++;
            getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
        }, 400), recyclerView);
        //不满一页时不执行加载更多
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }


    /**
     * Only a successful response with isPartner equal to 1 goes on to load ranking page pageNo
     * with the current sort; every other outcome just closes the progress dialog.
     */
    public void detail(boolean ok, final UserBean result, NetError error) {
        if (ok && result.getCode() == 0) {
            if (1 == result.getData().getIsPartner()) {
                getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
            } else {
                DismissPg();
            }
        } else {
            DismissPg();
            // On the first call from initData pageNo is still 1, so nothing is rolled back here.
            if (pageNo != 1) {
                pageNo--;
            }
        }
    }

    /**
     * On success the image is shown and loaded from the returned address; on any failure the view
     * is hidden.
     */
    public void cityImage(boolean ok, final CityBackgroundBean result, NetError error) {
        if (ok && result.getCode() == 0) {
            ivMap.setVisibility(View.VISIBLE);
            GlideUtils.initImages(context, result.getData().getImage(), ivMap);
        } else {
            ivMap.setVisibility(View.GONE);
        }
    }


    @Override
    public CityAssociatePresent newP() {
        return new CityAssociatePresent();
    }


    @OnClick({R.id.iv_right, R.id.rl_back, R.id.iv_menu1, R.id.iv_menu2, R.id.iv_menu3, R.id.iv_menu4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                // Opens the help document screen, passing the fixed guidId value in the bundle.
                bundle.putString("guidId", "17");
                readyGo(HelpDocInfoActivity.class, bundle);
                break;

            case R.id.rl_back:
                finish();
                break;

            case R.id.iv_menu1:
                // Direction is read from the flag before it flips. The first tap sends rankType 0
                // and shows the up arrow, the second sends 1 and shows the down arrow. Each menu
                // keeps its own flag, and pageNo returns to 1 so the response replaces the rows.
                rankType = menu1Up ? 1 : 0;
                searchType = 1;
                pageNo = 1;
                getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu1Up = !menu1Up;
                if (menu1Up) {
                    ivMenu1.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    ivMenu1.setImageResource(R.mipmap.icon_brown_down);
                }
                break;

            case R.id.iv_menu2:
                rankType = menu2Up ? 1 : 0;
                searchType = 2;
                pageNo = 1;
                getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu2Up = !menu2Up;
                if (menu2Up) {
                    ivMenu2.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    ivMenu2.setImageResource(R.mipmap.icon_brown_down);
                }
                break;

            case R.id.iv_menu3:
                rankType = menu3Up ? 1 : 0;
                searchType = 3;
                pageNo = 1;
                getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu3Up = !menu3Up;
                if (menu3Up) {
                    ivMenu3.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    ivMenu3.setImageResource(R.mipmap.icon_brown_down);
                }
                break;

            case R.id.iv_menu4:
                rankType = menu4Up ? 1 : 0;
                searchType = 4;
                pageNo = 1;
                getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                menu4Up = !menu4Up;
                if (menu4Up) {
                    ivMenu4.setImageResource(R.mipmap.icon_brown_up);
                } else {
                    ivMenu4.setImageResource(R.mipmap.icon_brown_down);
                }
                break;
        }
    }


    public void indexSetList(boolean ok, final IndexSetListBean result, NetError error) {
        if (ok && result.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(result.getData())) {
                // Only the first entry's content is kept, with its HTML markup turned into plain
                // text.
                wxCode = Html.fromHtml(result.getData().get(0).getContent()).toString();
            }
        }
    }

    /**
     * 城市合伙人下用户排名
     */
    public void cityPartner(boolean ok, final CityPartnerBean result, NetError error) {
        // Closed first, so every outcome, including a failed request, removes the progress dialog.
        DismissPg();
        if (ok && result.getCode() == 0 && result.getData() != null) {
            if (!StringUtils.isEmpty(result.getData().getCity().toString())) {
                tvCity.setText(String.valueOf(result.getData().getCity()));
            }


            if (!StringUtils.isEmpty(result.getData().getUserCount())) {
                tvTotalNum.setText(String.valueOf(result.getData().getUserCount()));
            }
            if (!StringUtils.isEmpty(result.getData().getAuthStatusCount())) {
                authStatusNum.setText(String.valueOf(result.getData().getAuthStatusCount()));
            }


            if (!StringUtils.isEmpty(result.getData().getTeamActivity())) {
                // MessageFormat with the pattern {0} and one String argument gives that string
                // back unchanged.
                tvCityTG.setText(MessageFormat.format("{0}", String.valueOf(result.getData().getTeamActivity())));
            }
            if (!StringUtils.isEmpty(result.getData().getAdditionActivity())) {
                tvCityTotalNum.setText(MessageFormat.format("{0}", String.valueOf(result.getData().getAdditionActivity())));
            }
            if (result.getData().getTeamUsers() != null) {
                // A first page replaces the rows only when it is non-empty. Load more is switched
                // on once 5 or more rows have arrived, which overrides the not-full-page check
                // made in initAdapter.
                if (pageNo == 1) {
                    if (result.getData().getTeamUsers().size() > 0) {
                        teamUsers.clear();
                        teamUsers.addAll(result.getData().getTeamUsers());
                        if (teamUsers.size() >= 5) {
                            adapter.setEnableLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty later page counts as the end. The counter steps back to the last
                    // page that had rows, and the footer is set to show that no more data exists.
                    if (result.getData().getTeamUsers().size() == 0) {
                        pageNo--;
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        teamUsers.addAll(result.getData().getTeamUsers());
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreEnd();
            }
        } else {
            // A failed later page rolls the counter back and marks the load as failed. A failed
            // first page changes nothing besides the dismissed dialog.
            if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreFail();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initPermission(String phone) {
        // Asks for CALL_PHONE at runtime; only a grant leads to the call, and a refusal shows a
        // toast instead.
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        callPhone(phone);
                    } else {
                        showToast(context, "请给予设备拨打电话权限", 1);

                    }
                });
    }

    private void callPhone(String phone) {
        // ACTION_CALL starts the call straight away without the dialer asking first, which is why
        // CALL_PHONE must already be granted.
        Intent intent = new Intent(Intent.ACTION_CALL);

        intent.setData(Uri.parse("tel:" + phone));
        //直接拨打电话
        startActivity(intent);
    }
}
