/*
 * Lists clubs page by page from the presenter, filtered by search text and the device's location,
 * and gates club creation on the user's verification and star level. initData sends a user-detail
 * request that decides whether the create button and search box show, loads page 1 without
 * coordinates, then asks for location permission; once a fix arrives the list reloads from page 1
 * with real coordinates. The presenter calls back into clubs, detail, detail2 and verifyAuthList,
 * which share body, pageNo and datas with the search, load-more and location handlers. A code of
 * -2 in a club or user-detail response clears the stored user id and restarts at login.
 */
package com.altedex.yunyou.ui.home.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.ClubBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.ClubArrayBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.ClubPresent;
import com.altedex.yunyou.ui.home.adapter.ClubAdapter;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;

import java.util.ArrayList;
import java.util.List;

public class ClubActivity extends XActivity<ClubPresent> {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built over datas in initRecycler; clubs changes datas and then calls notifyDataSetChanged on
     * this adapter.
     */
    ClubAdapter adapter;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created anew on each showVerifiedDialog call and dismissed by verifyAuthList when the
     * verification lookup succeeds.
     */
    private Dialog verifiedDialog;

    /**
     * Must run before controller.showLoading in initData, since it installs the loading and empty
     * views the controller switches between.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Current request filter of search text plus coordinates; rebuilt on each search and location
     * fix, and reused as is by load more and onRestart.
     */
    ClubBody body;
    List<ClubArrayBean.ClubArray> datas  = new ArrayList<>();
    /**
     * Zero until the first successful location fix, so the first page request and any earlier
     * search send 0 for both.
     */
    private double latitude = 0, longitude = 0;
    /**
     * One-based page index, raised before each load-more request and lowered again when that page
     * fails or comes back empty, so it names the last page that loaded.
     */
    private int pageNo = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("俱乐部");
        // The reply to detail2 only toggles the create button and search box and is independent of
        // the club list request that follows.
        getP().detail2(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        initRecycler();
        body = new ClubBody("",latitude,longitude);
        getP().clubs(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),body,pageNo);
        initPermiss();
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a query; the new text replaces body and
            // restarts from page 1, and returning true consumes the action while other actions
            // return false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                body = new ClubBody(edit_search.getText().toString(),latitude,longitude);
                pageNo = 1;
                getP().clubs(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),body,pageNo);
              return true;
            }
              return false;
          });
    }

    /**
     * A successful fix stores the coordinates, rebuilds body with the text now in the search box
     * and reloads page 1; a nonzero error code is only logged, leaving the previous coordinates
     * and list in place.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    String address = aMapLocation.getAddress();
                    Log.d("Location", "aMapLocation.getAddress(): " + aMapLocation.getAddress()+"坐标"+aMapLocation.getLatitude());
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    body = new ClubBody(edit_search.getText().toString(),latitude,longitude);
                    pageNo = 1;
                    getP().clubs(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),body,pageNo);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClubAdapter(datas);
        recyclerView.setAdapter(adapter);
        // Reads datas by position, so datas must match what the adapter shows; the club id is
        // passed to ClubInfoActivity as a string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("clubId",""+ datas.get(position).getClubId());
            readyGo(ClubInfoActivity.class,bundle);
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the 400 ms delay pageNo is raised before the request, so clubs treats any
                // page above 1 as an append and can undo the raise on failure.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getP().clubs(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),body,pageNo);
                    }
                }, 400);
            }
        }, recyclerView);
        // Keeps load more off while the first page does not fill the list; clubs turns it on once
        // a first page of five or more clubs arrives.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    @SuppressLint("CheckResult")
    private void initPermiss() {
        // getLocation runs only when both location permissions are granted; a denial leaves
        // requests at the zero coordinates.
        new RxPermissions(this)
                .request(permission.ACCESS_COARSE_LOCATION

                        , permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {         getLocation();
                    }
                });
    }


    public void getLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();

        // Mock locations are rejected and the sign-in purpose is set before the first start.
        mLocationOption.setMockEnable(false);

        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        // The high-accuracy mode is set after the first start, so it reaches the client only
        // through the second setLocationOption call and the restart after it.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 with the existing body, so the search text and coordinates survive
        // leaving and returning; detail2 refreshes the create button, hiding it once the user has
        // a club.
        pageNo=1;
        getP().clubs(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),body,pageNo);
        getP().detail2(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    public void clubs(boolean result, ClubArrayBean bean, NetError error) {
        // Example: a load-more of page 3 that returns an empty list sets pageNo back to 2 and ends
        // load more, while a non-empty one is appended and the load is marked complete.
        if (result && bean.getCode() == 0) {
            if (bean.getData() != null) {
                showContent(controller);
                // A page-1 response replaces datas instead of appending, so a new search or
                // location fix does not mix with earlier results.
                if (pageNo == 1) {
                  if (bean.getData().size() == 0){
                      showEmpty(controller);
                  }else {
                      datas.clear();
                      datas.addAll(bean.getData());
                      if (datas.size() >=5) {
                          adapter.setEnableLoadMore(true);
                      }
                  }
                } else {
                    if (bean.getData().size() == 0) {
                        pageNo--;
                        adapter.loadMoreEnd();
                    } else {
                        datas.addAll(bean.getData());
                        adapter.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                if (pageNo != 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                } else {
                    showEmpty(controller);
                }
            }
        } else {
            // This branch also runs when result is false, where bean may be null, hence the check
            // before reading its code.
            if (bean != null && bean.getCode() == -2) {
                showToast(context, bean.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                // NEW_TASK with CLEAR_TASK removes this and every other activity in the task, so
                // back cannot return here after logout.
                startActivity(new Intent(context, LoginActivity.class).setFlags
                        (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                if (pageNo != 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                } else {
                    showEmpty(controller);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the client only exists once location permission was granted
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public ClubPresent newP() {
        return new ClubPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_club;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                // The tap sends a fresh user-detail request, and detail decides on that reply
                // rather than on stored user data.
                getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                break;
        }
    }

    public void detail(boolean result, UserBean userBean, NetError error) {
        if (result && userBean.getCode() == 0) {
            UserData.saveUserData(context, userBean.getData());
            // Creating needs authStatus 1 and a starLevel of at least 2; a verified user below
            // level 2 gets a toast, and any other authStatus opens the verification dialog.
            if (userBean.getData().getAuthStatus() == 1) {
                if (userBean.getData().getStarLevel() >= 2) {
                    readyGo(ClubCreateActivity.class);
                } else {

                    showToast(context, "您不满足二星导师条件", 1);
                }
            }else {
                showVerifiedDialog();
            }
        }else {
            if (userBean!=null&&userBean.getCode()==-2){
                showToast(context,userBean.getMsg(),2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }

    public void detail2(boolean result, UserBean bean, NetError error){
        if (result && bean.getCode() == 0) {
            UserData.saveUserData(context, bean.getData());
            // isHaveClub of 1 hides both the create button and the search box; any other value
            // shows them and sets the button text.
            if (bean.getData().getIsHaveClub()==1){
                tvRight.setVisibility(View.GONE);
                edit_search.setVisibility(View.GONE);
            }else {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("创建俱乐部");
                edit_search.setVisibility(View.VISIBLE);
            }
        }else {
            if (bean!=null&&bean.getCode()==-2){
                showToast(context,bean.getMsg(),2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }

    }


    public void verifyAuthList(boolean type, verifyAuthListBean bean, String errorText) {
        // Closes the progress that the dialog's confirm button started, on both outcomes.
        DismissPg();
        if (type) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
                // Type 0 opens VerifiedDataActivity with the skip value; any other type builds an
                // Authentication carrying the amount and order id, passed both as a serializable
                // bean and as strings, to VerifiedDataAlipayActivity.
                if (bean.getData().getType() == 0) {
                    bundle.putInt("skip", bean.getData().getSkip());
                    readyGo(VerifiedDataActivity.class, bundle);
                } else {
                    AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();

                    authentication.setPricePay(bean.getData().getMoney());
                    authentication.setOrderNo(bean.getData().getOrderId());
                    bundle.putSerializable("bean", authentication);
                    bundle.putString("orderNo", String.valueOf(bean.getData().getOrderId()));
                    bundle.putString("pricePay", String.valueOf(bean.getData().getMoney()));
                    readyGo(VerifiedDataAlipayActivity.class, bundle);
                }
        } else {
            showToast(context, errorText, 2);
        }


    }

    private void showVerifiedDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btn_config = view.findViewById(R.id.btn_config);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        verifiedDialog = builder.create();
        // Not cancelable, so only the two buttons close it; after confirm it stays open until
        // verifyAuthList succeeds, and a failure only shows a toast.
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // A transparent window background leaves only the inflated layout visible.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn_config.setOnClickListener(v -> {
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });
        btn_cancel.setOnClickListener(v -> {
            verifiedDialog.dismiss();
        });
    }


}
