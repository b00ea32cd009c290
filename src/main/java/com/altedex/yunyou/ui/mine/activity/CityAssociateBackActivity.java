/*
 * Runs a partner screen. On start it asks the presenter for a city image, a settings list of kind
 * 7 and the user detail, and the presenter answers through detail, cityImage, indexSetList and
 * cityPartner. The first cityPartner request is sent only when detail reports isPartner equal to
 * 1. Later requests come from the four sort menus in the list header and from load-more. The
 * fields pageNo, rankType and searchType are shared by every request path. teamUsers is the same
 * list the adapter shows, so it is changed in place and the adapter is then notified. Tapping a
 * row's phone icon asks for the call permission before dialling.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.CityBackgroundBean;
import com.altedex.yunyou.mobel.CityPartnerBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.CityAssociatePresent;
import com.altedex.yunyou.ui.mine.adapter.CityPartnerAdapter;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 城市合伙人
 */
public class CityAssociateBackActivity extends XActivity<CityAssociatePresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initAdapter over teamUsers. The header it carries holds the views that the result
     * callbacks write to.
     */
    CityPartnerAdapter adapter;
    /**
     * Filled by indexSetList. wxDialog copies whatever value it holds when the copy link is
     * tapped.
     */
    String wxCode = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("城市合伙人");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nav_rule);
        // Must run before the requests, because it inflates the header that assigns ivMap, tvCity
        // and the other header fields the callbacks use.
        initAdapter();
        getP().cityImage();
        getP().indexSetList(7);
        // The partner list is not requested here. detail requests it only after confirming the
        // user is a partner.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_city_associate;
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds this very list, so the later clear and addAll calls on teamUsers are
        // what it displays.
        adapter = new CityPartnerAdapter(teamUsers);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_phone:
                    // The number goes through the runtime permission request first, and it is
                    // dialled only if the permission is granted.
                    initPermiss(teamUsers.get(position).getPhone());
                    break;
                default:
                    break;
            }
        });
        // Load-more waits 400 ms, then asks for the next page with the current sort. pageNo is
        // raised before the request, and cityPartner lowers it again if that page comes back empty
        // or fails. For example, an empty page 3 leaves pageNo at 2.
        adapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            pageNo++;
            getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
            Log.d("11111", "pageNo: " + pageNo);
        }, 400), recyclerView);
        // Keeps load-more off while the first page does not fill the list. cityPartner turns it on
        // once at least 5 users arrive.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    /**
     * Inflates the header and keeps its views in fields. All five clickable header views share
     * OnMenuClickListener, which picks its action by view id.
     */
    private View headerView() {
        View view = getLayoutInflater().inflate(R.layout.header_city_associate, null);
        ivMap = view.findViewById(R.id.iv_map);
        tvCity = view.findViewById(R.id.tv_city);
        tvTotalNum = view.findViewById(R.id.tv_totalNum);
        tvCityTotalNum = view.findViewById(R.id.tv_cityTotalNum);
        tvCityTG = view.findViewById(R.id.tv_cityTG);
        ivMenu1 = view.findViewById(R.id.iv_menu1);
        ivMenu2 = view.findViewById(R.id.iv_menu2);
        ivMenu3 = view.findViewById(R.id.iv_menu3);
        ivMenu4 = view.findViewById(R.id.iv_menu4);
        tv_menu1 = view.findViewById(R.id.tv_menu1);
        tv_menu2 = view.findViewById(R.id.tv_menu2);
        tv_menu3 = view.findViewById(R.id.tv_menu3);
        tv_menu4 = view.findViewById(R.id.tv_menu4);
        ll_cityData = view.findViewById(R.id.ll_cityData);
        ll_notCity = view.findViewById(R.id.ll_notCity);
        tv_copyWx = view.findViewById(R.id.tv_copyWx);
        tv_menu1.setOnClickListener(new OnMenuClickListener());
        tv_menu2.setOnClickListener(new OnMenuClickListener());
        tv_menu3.setOnClickListener(new OnMenuClickListener());
        tv_menu4.setOnClickListener(new OnMenuClickListener());
        tv_copyWx.setOnClickListener(new OnMenuClickListener());
        return view;
    }

    /**
     * Callback for the user detail request. A partner (isPartner 1) sees the data block, and the
     * first cityPartner load is sent with the current pageNo, rankType and searchType. Anyone else
     * sees the not-partner block.
     */
    public void detail(boolean isSuccess, UserBean userBean, NetError error) {
        if (isSuccess && (userBean.getCode() == 0)) {
            if (userBean.getData().getIsPartner() == 1) {
                //城市合伙人
                ll_cityData.setVisibility(View.VISIBLE);
                Log.d("11111", "detail: ");
                getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
            } else {
                ll_notCity.setVisibility(View.VISIBLE);
            }

        } else {
            if (pageNo != 1) {
                pageNo--;
            }
        }
    }

    private ImageView ivMap;
    private TextView tvCity;
    private TextView tvTotalNum;
    private TextView tvCityTotalNum;
    private TextView tvCityTG;

    /**
     * On success it loads the returned image into ivMap. Otherwise ivMap is hidden entirely,
     * taking no space.
     */
    public void cityImage(boolean isSuccess, CityBackgroundBean cityBean, NetError error) {
        if (isSuccess && (cityBean.getCode() == 0)) {
            ivMap.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(ivMap, cityBean.getData().getImage(), null);
        } else {
            ivMap.setVisibility(View.GONE);
        }
    }

    private ImageView ivMenu1, ivMenu2, ivMenu3, ivMenu4;
    private TextView tv_menu1, tv_menu2, tv_menu3, tv_menu4;
    private LinearLayout ll_cityData, ll_notCity;
    private TextView tv_copyWx;


    @Override
    public CityAssociatePresent newP() {
        return new CityAssociatePresent();
    }

    /**
     * The rule icon opens the help document with guidId "17", and the back area closes the screen.
     * Both clicks reach this method through the binding class.
     */
    @OnClick({R.id.iv_right, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:  //规则
                Bundle bundle = new Bundle();
                bundle.putString("guidId", "17");
                readyGo(HelpDocInfoActivity.class, bundle);
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Takes only the first entry's content, strips its HTML with Html.fromHtml and keeps the plain
     * text as wxCode. A failure or an empty list leaves wxCode unchanged.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean incomeBean, NetError error) {
        if (isSuccess && (incomeBean.getCode() == 0)) {
            if (CollectionUtils.isNotEmpty(incomeBean.getData())) {
                wxCode = Html.fromHtml(incomeBean.getData().get(0).getContent()).toString();
            }
        }
    }

    /**
     * Copies wxCode to the system clipboard as soon as it is called. It then shows a dialog saying
     * the value was copied, whose apply button opens the other app if it is installed or shows a
     * toast if not.
     */
    private void wxDialog() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", wxCode);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Not cancelable, so a back press or an outside tap does not close it. Only the two
        // buttons dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_code = view.findViewById(R.id.tv_code);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        tv_code.setText(MessageFormat.format("微信号：{0} 已复制", wxCode));
        btn_apply.setOnClickListener(view1 -> {
            if (isWeixinAvilible(context)) {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                // 打开微信
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK starts the other app in its own task instead of stacking it on this
                // screen's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view1 -> dialog.dismiss());
    }


    /**
     * Sort state sent with every cityPartner request. searchType picks the column: 1 to 4 from the
     * menus, or 0 before any menu tap. rankType picks the direction, 0 or 1.
     */
    private int rankType = 0;
    private int searchType = 0;
    /**
     * Each flag records the arrow shown on its menu. A menu's first tap sends rankType 0 and shows
     * the up arrow; the next tap sends 1 and shows down. The flags are independent, so switching
     * menus keeps each one's own state.
     */
    private boolean menu1Up = false;
    private boolean menu2Up = false;
    private boolean menu3Up = false;
    private boolean menu4Up = false;


    private List<CityPartnerBean.CityPartner.TeamUsersBean> teamUsers = new ArrayList<>();
    /**
     * 1-based number of the last requested page. Sort changes reset it to 1, and load-more
     * increments it.
     */
    private int pageNo = 1;

    /**
     * Handles the four sort menus and the copy link in the header.
     */
    class OnMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_menu1:
                    // rankType is read before the flag toggles, so the request and the arrow
                    // change in the same tap. pageNo goes back to 1 so that cityPartner replaces
                    // the list instead of appending to it.
                    rankType = menu1Up ? 1 : 0;
                    searchType = 1;
                    pageNo = 1;
                    getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                    menu1Up = !menu1Up;
                    if (menu1Up) {
                        ivMenu1.setImageResource(R.mipmap.icon_settle_up);
                    } else {
                        ivMenu1.setImageResource(R.mipmap.icon_settle_down);
                    }

                    break;
                case R.id.tv_menu2:
                    rankType = menu2Up ? 1 : 0;
                    searchType = 2;
                    pageNo = 1;
                    getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                    menu2Up = !menu2Up;
                    if (menu2Up) {
                        ivMenu2.setImageResource(R.mipmap.icon_settle_up);
                    } else {
                        ivMenu2.setImageResource(R.mipmap.icon_settle_down);
                    }
                    break;
                case R.id.tv_menu3:
                    rankType = menu3Up ? 1 : 0;
                    searchType = 3;
                    pageNo = 1;
                    getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                    menu3Up = !menu3Up;
                    if (menu3Up) {
                        ivMenu3.setImageResource(R.mipmap.icon_settle_up);
                    } else {
                        ivMenu3.setImageResource(R.mipmap.icon_settle_down);
                    }
                    break;
                case R.id.tv_menu4:
                    rankType = menu4Up ? 1 : 0;
                    searchType = 4;
                    pageNo = 1;
                    getP().cityPartner(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MyTeamBody(rankType, searchType), pageNo);
                    menu4Up = !menu4Up;
                    if (menu4Up) {
                        ivMenu4.setImageResource(R.mipmap.icon_settle_up);
                    } else {
                        ivMenu4.setImageResource(R.mipmap.icon_settle_down);
                    }
                    break;
                case R.id.tv_copyWx:
                    wxDialog();
                default:
                    break;
            }
        }
    }


    /**
     * Callback for each partner-list page. The summary fields are refreshed on every page, and a
     * missing count shows as "0": a user count of "12" with an empty auth count shows "12/0". Page
     * 1 replaces the rows, later pages append, and a failed later page rolls pageNo back and marks
     * the load as failed.
     */
    public void cityPartner(boolean isSuccess, CityPartnerBean partnerBean, NetError error) {
        if (isSuccess && (partnerBean.getCode() == 0)) {
            if (partnerBean.getData() != null) {
                if (!StringUtils.isEmpty(partnerBean.getData().getCity())) {
                    tvCity.setText(partnerBean.getData().getCity());
                }
                String count1 = !StringUtils.isEmpty(partnerBean.getData().getUserCount()) ? partnerBean.getData().getUserCount() : "0";
                String count2 = !StringUtils.isEmpty(partnerBean.getData().getAuthStatusCount()) ? partnerBean.getData().getAuthStatusCount() : "0";
                tvTotalNum.setText(MessageFormat.format("{0}/{1}", count1, count2));
                if (!StringUtils.isEmpty(partnerBean.getData().getTeamActivity())) {
                    tvCityTotalNum.setText(MessageFormat.format("{0}", partnerBean.getData().getTeamActivity()));
                }
                if (!StringUtils.isEmpty(partnerBean.getData().getAdditionActivity())) {
                    tvCityTG.setText(MessageFormat.format("{0}", partnerBean.getData().getAdditionActivity()));
                }

                if ((partnerBean.getData().getTeamUsers() != null)) {
                    // Page 1 arrives on the first load or after a sort change, so its users
                    // replace teamUsers rather than being added to them.
                    if (pageNo == 1) {
                        if (partnerBean.getData().getTeamUsers().size() > 0) {
                            teamUsers.clear();
                            teamUsers.addAll(partnerBean.getData().getTeamUsers());
                            // Load-more is switched on only when the first page brings 5 or more
                            // users.
                            if (teamUsers.size() >= 5) {
                                adapter.setEnableLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty later page ends load-more and moves pageNo back to the last
                        // page that had data, for example from 3 to 2.
                        if (partnerBean.getData().getTeamUsers().size() == 0) {
                            pageNo--;
                            adapter.loadMoreEnd();
                            adapter.notifyDataSetChanged();
                        } else {
                            teamUsers.addAll(partnerBean.getData().getTeamUsers());
                            adapter.loadMoreComplete();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (pageNo != 1) {
                    pageNo--;
                    adapter.loadMoreEnd();
                }
            }

        } else {
            if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreFail();
            }
        }
    }


    /**
     * Requests CALL_PHONE at runtime and dials only if it is granted; a denial shows a toast. The
     * subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private void initPermiss(String phone) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {
                callPhone(phone);
            } else {
                showToast(context, "请给予设备拨打电话权限", 1);
            }
        });
    }

    /**
     * ACTION_CALL dials straight away with no confirmation screen, which is why initPermiss
     * requests CALL_PHONE first.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
