/*
 * Drives the home screen. initData fires a batch of presenter requests, and results come back
 * through the public methods that share each request's name; those methods fill fields such as the
 * video lists, the banner entries, the link URLs and userTag. Click handlers later read those
 * fields to choose a destination. A location fix, or a denied permission or failed fix, decides
 * the region code sent with the banner request. Pull-to-refresh, onResume and onHiddenChanged
 * re-run parts of the same batch. studyList is the response that ends the refresh spinner.
 */
package com.altedex.yunyou.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.BannerImageBean;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.GlobalViewBean;
import com.altedex.yunyou.mobel.HotAdvBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.mobel.VideoIsWatchedBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.HomePresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.HomeHotActivity;
import com.altedex.yunyou.ui.home.activity.SearchActivity;
import com.altedex.yunyou.ui.home.activity.TourContinentsActivity;
import com.altedex.yunyou.ui.home.activity.TourInfoDetailsActivity;
import com.altedex.yunyou.ui.home.activity.TourInformationActivity;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivity;
import com.altedex.yunyou.ui.home.adapter.HisVideoAdapter;
import com.altedex.yunyou.ui.home.adapter.HomeSchoolPicAdapter;
import com.altedex.yunyou.ui.home.adapter.ImageNetAdapter;
import com.altedex.yunyou.ui.home.bean.IsActivityBean;
import com.altedex.yunyou.ui.home.bean.MsgCountBean;
import com.altedex.yunyou.ui.home.body.HomeBannerListBody;
import com.altedex.yunyou.ui.home.dialog.HotAdvDialog;
import com.altedex.yunyou.ui.home.dialog.NoticeDialog;
import com.altedex.yunyou.ui.mall.activity.SecKillActivity;
import com.altedex.yunyou.ui.mine.activity.AllWorldCardActivity;
import com.altedex.yunyou.ui.mine.activity.MessageActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.prop.PropActivity;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;
import com.altedex.yunyou.ui.taskcenter.activity.UserShareActivity;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.IFlyTabLayout;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeRangeUtil;
import com.altedex.yunyou.wxapi.WxUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HomeFragment extends XFragment<HomePresent>{
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.search_tv)
    TextInputEditText search_tv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_tour_more)
    TextView tvTourMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_tour_college)
    RecyclerView rvTourCollege;
    @BindView(R.id.image_choiceness)
    ImageView image_choiceness;
    @BindView(R.id.tv_choiceness)
    TextView tv_choiceness;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Created only in getLocation, so it stays null when the location permission is refused;
     * onDestroy and the refresh handler check for null before using it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Every fix leads to one banner request. A good fix sends its area code, and any error sends
     * an empty code, so the banner loads either way. Because of this, restarting location on
     * refresh also reloads the banner.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location","mLocationListener>>>>: ");
            // A null location produces no banner request at all, so the banner keeps whatever it
            // showed before.
            if (null != aMapLocation) {
                //解析定位结果
                if(aMapLocation.getErrorCode() == 0){
                    aMapLocation.getAddress();
                    Log.d("Location","aMapLocation.getAddress(): " + aMapLocation.getAddress()+ "坐标" + aMapLocation.getLatitude());
                    String code= aMapLocation.getAdCode();
                    getP().homeBannerList(4,new HomeBannerListBody(code));
                }else {
                    //定位失败
                    Log.e("AmapError","location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    getP().homeBannerList(4,new HomeBannerListBody(""));
                }
            }
        }
    };

    @Override
    public void initData(Bundle bundle) {
        // Without focus, a tap on the search box is handled as a click in onViewClicked, which
        // opens SearchActivity instead of starting inline editing.
        search_tv.setFocusable(false);
        if (TimeRangeUtil.isCurrentInTimeScope(0, 0, 4, 0)) {
            new NoticeDialog(getContext()).show();
        }
        //开始启动计时器
        countDownTimer.start();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Tab positions 0, 1 and 2 match the index values that videoList and watchAuthTest use to
        // pick the hot, must-play and food lists.
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[2], 0, 0));

        tabLayout.setTabData(mTabEntities);

        // The tab is set before the listener is attached, so this initial selection does not
        // trigger a second video request.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // The index must be stored before the request goes out, because videoList reads it
                // when the response arrives to decide which list the grid shows.
                index = position;
                getP().videoList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
            }
        });
        // Starts the location flow, which in turn produces the banner request. No banner is
        // requested directly from initData.
        initPermission();
        getNoticesStatus();
        getP().hotAdv(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),HOT_ADV_TYPE);
        getP().indexSetList43(43);
        getP().indexSetList41(41);
        getP().videoList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
        getP().detail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
        // The study-list response calls notifyDataSetChanged on homeSchoolPicAdapter, and that
        // adapter is only created by initRecycler below, so initRecycler has to have run before
        // the response is handled.
        getStudyList();
        initRecycler();
        initRefresh();
    }


    private void initRefresh() {
        // The refresh repeats most of initData but leaves out the hot-ad popup and the notice
        // dialog. The spinner is cleared only in studyList, so the study-list request is the one
        // that ends the refresh.
        refreshLayout.setOnRefreshListener(() -> {
            // Restarting location triggers the listener again, and the listener re-requests the
            // banner with the new area code.
            if(mLocationClient!=null)
            mLocationClient.startLocation();
            getP().indexSetList43(43);
            getP().indexSetList41(41);
            getNoticesStatus();
            getP().videoList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
            getP().detail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
            getStudyList();
        });
    }

    private void getStudyList(){
        // Every call sends the same request body and pageNo. Nothing in this class changes pageNo,
        // so the request always asks for page 1.
        getP().studyList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),new StudyListBody(0,"1"),pageNo);
    }

    private void initRecycler() {
        rvTourCollege.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSchoolPicAdapter = new HomeSchoolPicAdapter(tourDatas);
        rvTourCollege.setAdapter(homeSchoolPicAdapter);
        // The item position indexes tourDatas directly, which holds because the adapter was built
        // on that same list object. The empty-string prefix turns a null value into the text
        // "null" instead of storing null.
        homeSchoolPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bundle = new Bundle();
                bundle.putString("title",""+tourDatas.get(position).getFileName());
                bundle.putString("content",""+tourDatas.get(position).getContent());
                bundle.putString("id",""+tourDatas.get(position).getFileId());
                readyGo(TourInfoDetailsActivity.class,bundle);
            }
        });

    }

    @SuppressLint("CheckResult")
    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(context);
        // Both coarse and fine location are asked for together, and granted is true only when
        // every requested permission is allowed. A refusal falls back to a banner request with an
        // empty area code.
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        getLocation();
                    } else {
                        getP().homeBannerList(4,new HomeBannerListBody(""));
                    }
                });
    }

    public void getLocation(){
        // A new client is made on each call, and its listener routes fixes into mLocationListener.
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // The option is applied before this first start. The mode is then set and the option
        // applied again before the second start, so the later start runs in high-accuracy mode.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    public void myCity(boolean isSuccess, BaseModel homeCityBodyBaseModel, NetError error) {


    }

    private static final String HOT_ADV_TYPE = "1";

    HotAdvDialog dialog;
    /**
     * The popup is shown only when the request succeeds with code 0. The display type picks the
     * click target: 2 flash sale, 3 a WeChat mini program named by the ad content, 5 the main
     * activity with goType "mall", 6 the share screen, and anything else opens the ad content as a
     * URL in the web page. The dialog is kept in a field so that onResume can dismiss it.
     */
    public void hotAdv(boolean isSuccess, HotAdvBean baseModel, NetError error) {
        if(isSuccess&&baseModel.getCode()==0){
            dialog = new HotAdvDialog(context,baseModel.getData().getAdvTitle());
            dialog.show();
            dialog.setOnItemClickListener(view -> {
                if(baseModel.getData().getApDisplay()==2){
                    readyGo(SecKillActivity.class);
                    dialog.dismiss();
                }else if(baseModel.getData().getApDisplay()==3){
                    dialog.dismiss();
                    WxUtil.startMinProgressTwo(context,baseModel.getData().getAdvContent());
                }else if(baseModel.getData().getApDisplay()==5){
                    Bundle bundle = new Bundle();
                    bundle.putString("goType", "mall");
                    readyGo(MainActivity.class, bundle);
                }else if(baseModel.getData().getApDisplay()==6){
                    readyGo(UserShareActivity.class);
                    dialog.dismiss();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",baseModel.getData().getAdvContent());
                    readyGo(WebLoadUrlActivity.class, bundle);
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mLocationClient!=null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            getP().detail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden under another tab, so the isVisible
        // check limits this refresh to the case where the home screen is on screen. Dismissing
        // both dialogs clears any popup left open when a destination screen was launched from it.
        if(isVisible()){
            if(null!=dialog){
                dialog.dismiss();
            }

            if(null!=isActivityDialog){
                isActivityDialog.dismiss();
            }
            getNoticesStatus();
            getP().detail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
        }

    }

    /**
     * Runs for 8000 ms and ticks every 1000 ms, so it logs about eight values such as 7999, 6998
     * and so on, unless detail cancels it first.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(8000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.e(getClass().getSimpleName(), millisUntilFinished+"");
        }

        @Override
        public void onFinish() {
        }
    };
    /**
     * authStatus becomes userTag. A value of 1 lets tv_menu4 go on to check the activity status;
     * any other value shows the verification dialog instead. A failed call leaves both the stored
     * data and userTag unchanged.
     */
    public void detail(boolean isSuccess, UserBean baseModel, NetError error) {
        if(isSuccess &&baseModel.getCode()==0){
            countDownTimer.cancel();
            UserData.saveUserData(context,baseModel.getData());
            userTag = baseModel.getData().getAuthStatus();
        }
    }

    private String qlUrl = "";
    /**
     * Only the first entry's URL is kept. It feeds the tv_menu2 button, which opens an empty URL
     * until this succeeds. An empty data list would make get(0) throw.
     */
    public void indexSetList43(boolean isSuccess, IndexSetListBean baseModel, String error) {
        if(isSuccess){
            qlUrl = baseModel.getData().get(0).getUrl();
        }
    }
    private String imageUrl = "";
    /**
     * The first entry supplies the rounded image, with the radius passed as 8, along with the
     * title under it and the URL opened when the image is clicked.
     */
    public void indexSetList41(boolean isSuccess, IndexSetListBean baseModel, String error) {
        if(isSuccess){
            GlideUtils.initRoundImages(context,baseModel.getData().get(0).getImage(), image_choiceness,8);
            tv_choiceness.setText(baseModel.getData().get(0).getTitle());
            imageUrl = baseModel.getData().get(0).getUrl();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    List<String> banners1 = new ArrayList<>();
    /**
     * This does the same work as homeBannerList. Both replace indexSetLists and banners1 together,
     * and only on code 0 with a non-empty list. An empty or failed result therefore leaves the
     * previous banner and its click targets in place.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean baseModel, NetError error) {
        if (isSuccess) {
            if(baseModel.getCode()==0){
                if (CollectionUtils.isNotEmpty(baseModel.getData())) {
                    indexSetLists = baseModel.getData();
                    banners1.clear();
                    for(int i=0;i<baseModel.getData().size();i++){
                        banners1.add(baseModel.getData().get(i).getImage());
                        Log.d("111", "indexSetList: " + baseModel.getData().get(i).getImage());
                    }
                    initBannerTop();
                }
            }
        }
    }

    public void homeBannerList(boolean isSuccess, IndexSetListBean baseModel, NetError error) {
        if (isSuccess) {
            if(baseModel.getCode()==0){
                if (CollectionUtils.isNotEmpty(baseModel.getData())) {
                    indexSetLists = baseModel.getData();
                    banners1.clear();
                    // Images are copied in list order, so a banner position also indexes the
                    // matching entry in indexSetLists when its click is handled.
                    for(int i=0;i<baseModel.getData().size();i++){
                        banners1.add(baseModel.getData().get(i).getImage());
                        Log.d("111", "indexSetList: " + baseModel.getData().get(i).getImage());
                    }
                    initBannerTop();
                }
            }
        }
    }

    /**
     * A new adapter and indicator are created on every load, and both are built from bannerList
     * after it has been rebuilt from banners1.
     */
    private void initBannerTop() {
        bannerList.clear();
        for (String s : banners1) {
            BannerImageBean stringBannerBean = new BannerImageBean();
            stringBannerBean.setImageUrl(s);
            bannerList.add(stringBannerBean);
        }

        banner.setAdapter(new ImageNetAdapter(bannerList));
        banner.setIndicator(new RectangleIndicator(context));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Log.d("111", "setOnBannerListener: "+indexSetLists.get(position).getUrl());
                if(indexSetLists.get(position).getJumpType()==2){
                    readyGo(SecKillActivity.class);
                }else if(indexSetLists.get(position).getJumpType()==3){
                    WxUtil.startMinProgressTwo(context, indexSetLists.get(position).getUrl());
                }else if(indexSetLists.get(position).getJumpType()==4){
                    Bundle bundle = new Bundle();
                    bundle.putString("goType", "mall");
                    readyGo(MainActivity.class, bundle);
                }else{
                    if (!StringUtils.isEmpty(indexSetLists.get(position).getUrl())) {
                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("url", indexSetLists.get(position).getUrl());
                        readyGo(WebLoadUrlActivity.class, bundle);
                    }
                }

            }
        });
    }


    @Override
    public HomePresent newP() {
        return new HomePresent();
    }

    private int pageNo = 1;
    private double todayMoney = 0.00;
    /**
     * These three titles define the tabs, so their order fixes the meaning of index 0, 1 and 2.
     */
    private String[] mTitles = {"热门推荐", "云游精选", "吃喝玩乐"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BannerImageBean> bannerList = new ArrayList<>();
    /**
     * todayVideos holds type 1 items. It is never shown in the grid and is read only by the
     * non-history branch of watchAuthTest.
     */
    List<VideoBean.Video> todayVideos = new ArrayList<>();
    List<VideoBean.Video> hotVideos = new ArrayList<>();
    List<VideoBean.Video> mustPlayVideos = new ArrayList<>();
    List<VideoBean.Video> foodVideos = new ArrayList<>();
    /**
     * This bundle field is shared and reassigned by several handlers just before each navigation,
     * so it only holds the most recent one.
     */
    Bundle bundle;
    /**
     * Holds the entries behind the current banner. Click positions index into it, so it must stay
     * the same length and order as bannerList.
     */
    List<IndexSetListBean.IndexSetList> indexSetLists = new ArrayList<>();
    /**
     * Selected tab position. Anything other than 0 or 1 falls through to the food list.
     */
    private int index = 0;
    /**
     * Copied from authStatus in detail and stays 0 until the profile loads, so before that
     * tv_menu4 always shows the verification dialog.
     */
    private int userTag = 0;

    @OnClick({R.id.iv_menu3, R.id.search_tv,R.id.tv_menu2, R.id.tv_menu1,R.id.tv_menu4,R.id.tv_more,R.id.tv_menu5,R.id.rl_msg,R.id.image_choiceness,R.id.tv_hot_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two ids share this case, so both open the continents screen.
            case R.id.tv_more:
            case R.id.iv_menu3:

                readyGo(TourContinentsActivity.class);

                break;
            case R.id.search_tv:
                readyGo(SearchActivity.class);
                break;
            case R.id.tv_menu1:
                //任务中心
                readyGo(TaskCenterActivity.class);
                break;
            case R.id.tv_menu2:
                Bundle go = new Bundle();
                // qlUrl is whatever indexSetList43 last stored, and it is an empty string before
                // that succeeds.
                go.putString("url", qlUrl);
                readyGo(WebLoadUrlActivity.class, go);
                break;
            case R.id.tv_menu4:
                // Only a user whose status is 1 gets the activity check. Every other value,
                // including the default 0, is sent to verification first.
                if(userTag==1){
                   getIsActive();
                }else{
                    showVerifiedDialog();
                }
                break;
            case R.id.tv_menu5:
                readyGo(PropActivity.class);
                break;
            case R.id.rl_msg:
                // 消息
                readyGo(MessageActivity.class);

                break;
            case R.id.image_choiceness:
                Bundle bundle = new Bundle();
                bundle.putString("url", imageUrl);
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
            case R.id.tv_hot_more:
                readyGo(HomeHotActivity.class);
                break;
        }
    }


    @OnClick(R.id.tv_tour_more)
    void tourMoreClick() {
        readyGo(TourInformationActivity.class);
    }



    public void getIsActive(){
        getP().isActive(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
    }
    public void getNoticesStatus(){
        getP().noticesStatus(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
    }

    /**
     * The badge is capped, so 150 shows as "99+", 7 shows as "7", and 0 or any negative count
     * hides it. A failed call or a non-zero code leaves the badge as it was.
     */
    public void noticesStatus(boolean isSuccess, MsgCountBean baseModel, String error) {
        if(isSuccess&&baseModel.getCode()==0){
            if(baseModel.getData().getCount()>=100){
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText("99+");
            }else if(baseModel.getData().getCount()>0&&baseModel.getData().getCount()<100){
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(String.valueOf(baseModel.getData().getCount()));
            }else{
                tvMsg.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reached from isActive when the status is "1". It copies the returned author code to the
     * clipboard as plain text, then opens a web page whose query carries the stored phone number,
     * with type "0".
     */
    public void globalView(boolean isSuccess, GlobalViewBean baseModel, NetError error) {
        if(isSuccess&&baseModel.getCode()==0){
            ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", baseModel.getData().getAuthorCode());
            manager.setPrimaryClip(myClip);
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            bundle.putString("url", "https://wx.17u.cn/go/guide/view/" + "otherActive/newHzr.html?uid=" + PreManager.instance(context).getPhone() + "&share=off");
            readyGo(WebLoadUrlActivity.class, bundle);
        }

    }

    HisVideoAdapter hisVideoAdapter;
    /**
     * The four lists are cleared and the old adapter notified before the success check, so a
     * failed request leaves the grid empty instead of stale.
     */
    public void videoList(boolean isSuccess, VideoBean baseModel, String error) {
        todayVideos.clear();
        hotVideos.clear();
        mustPlayVideos.clear();
        foodVideos.clear();
        if(hisVideoAdapter!=null){
            hisVideoAdapter.notifyDataSetChanged();
        }
        if(isSuccess){
            // Items are sorted by type: 1 today, 2 hot, 3 must-play, 4 food. Any other type is
            // dropped.
            for(int i=0;i<baseModel.getData().size();i++){
                if(baseModel.getData().get(i).getVideoType()==1){
                    todayVideos.add(baseModel.getData().get(i));
                }else if(baseModel.getData().get(i).getVideoType()==2){
                    hotVideos.add(baseModel.getData().get(i));
                }else if(baseModel.getData().get(i).getVideoType()==3){
                    mustPlayVideos.add(baseModel.getData().get(i));
                }else if(baseModel.getData().get(i).getVideoType()==4){
                    foodVideos.add(baseModel.getData().get(i));
                }
                // This block runs once per item, not once after the loop. Each pass wraps the same
                // list object, so the last adapter bound still shows every matching item once the
                // loop ends. An empty response binds no new adapter.
                if (index == 0) {
                    hisVideoAdapter = new HisVideoAdapter(hotVideos);
                } else if (index == 1) {
                    hisVideoAdapter = new HisVideoAdapter(mustPlayVideos);
                } else {
                    hisVideoAdapter = new HisVideoAdapter(foodVideos);
                }
                recyclerView.setAdapter(hisVideoAdapter);
                // The click only records which video was chosen and asks the server for permission
                // to watch; watchAuthTest opens the player with that position.
                hisVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
                    isHis = true;
                    videoIndex = position;
                    getP().watchAuthTest(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
                });
            }

        }
    }
    private int videoIndex;
    private int videoType = 0;
    public void videoTask(boolean isSuccess, BaseModel baseModel, NetError error) {
        
    }

    /**
     * Status "1" requests globalView, and "0" offers the card purchase dialog for the returned
     * card case id. Any other status does nothing. A failure shows the error string as a toast.
     */
    public void isActive(boolean isSuccess, IsActivityBean baseModel, String error) {
       if (isSuccess){
           if("1".equals(baseModel.getData().getStatus())){
               getP().globalView(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
           }else if("0".equals(baseModel.getData().getStatus())){
               showCardDialog(baseModel.getData().getCardCaseId());
           }
       }else{
           showToast(getContext(),error,1);
       }
    }

    public void isWatched(boolean isSuccess, VideoIsWatchedBean baseModel, NetError error) {

    }

    private List<StudyListBean.StudyList> tourDatas = new ArrayList<>();

    private HomeSchoolPicAdapter homeSchoolPicAdapter;

    /**
     * The spinner is stopped before any checks, so every study-list response ends a refresh,
     * whether it succeeds or fails.
     */
    public void studyList(boolean isSuccess, StudyListBean baseModel, NetError error) {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        if(isSuccess){
            if (baseModel.getCode() == 0 && CollectionUtils.isNotEmpty(baseModel.getData())) {
                tourDatas.clear();
                List<StudyListBean.StudyList> leftList = new ArrayList<>();
                leftList.addAll(baseModel.getData());
                // At most five items are kept. For example, eight results keep positions 0 to 4,
                // and three results keep all three.
                if(leftList.size() > 5) {
                    for(int i = 0; i <5; i ++) {
                        tourDatas.add(leftList.get(i));
                    }
                }else {

                    tourDatas.addAll(leftList);
                }

                homeSchoolPicAdapter.notifyDataSetChanged();
            } else {
                showToast(getContext(),baseModel.getMsg(),1);
            }
        }else{
            // This branch reads the message from error, so a failed response is expected to carry
            // a non-null NetError.
            showToast(getContext(),error.getErrorMessage(),2);
        }

    }

    private boolean isHis = false;

    /**
     * The list is chosen again from index when the response arrives. If the tab or the lists
     * change between the click and this callback, videoIndex is applied to the current contents.
     */
    public void watchAuthTest(boolean isSuccess, BaseModel baseModel, NetError error) {
        if(isSuccess&&baseModel.getCode()==0){
            if(isHis){
                bundle = new Bundle();
                if(index==0){
                    bundle.putSerializable("video", hotVideos.get(videoIndex));
                }else if(index==1){
                    bundle.putSerializable("video", mustPlayVideos.get(videoIndex));
                }else{

                    bundle.putSerializable("video", foodVideos.get(videoIndex));
                }
                bundle.putBoolean("isHis", true);
                readyGo(VideoPlayerActivity.class, bundle);
            }else{
                bundle = new Bundle();
                bundle.putSerializable("video", todayVideos.get(videoIndex));
                bundle.putBoolean("isHis", false);
                readyGo(VideoPlayerActivity.class, bundle);
            }

        }
    }
    private Dialog isActivityDialog;
    //    乐旅卡购卡弹框
    private void showCardDialog(String cardCaseId) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_home_is_activity, null);
        Button btnConfig = v.findViewById(R.id.btn_config);
        Button btnCancel = v.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        isActivityDialog = builder.create();
        //点击空白处 不消失
        isActivityDialog.setCancelable(false);
        isActivityDialog.show();
        isActivityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnConfig.setOnClickListener(v1 -> {
            bundle = new Bundle();
            bundle.putInt("cardCaseId", Integer.parseInt(cardCaseId));
            readyGo(AllWorldCardActivity.class,bundle);
        });
        btnCancel.setOnClickListener(v1 -> isActivityDialog.dismiss());

    }

    private Dialog verifiedDialog;
    /**
     * Confirm shows a progress indicator and requests the verification data. verifyAuthList hides
     * the progress and closes this dialog only on success, so after a failure the dialog stays
     * open for another try.
     */
    private void showVerifiedDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btnConfig = v.findViewById(R.id.btn_config);
        Button btnCancel = v.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        verifiedDialog = builder.create();
        //点击空白处 不消失
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnConfig.setOnClickListener(v1 -> {
            ShowPg();
           getP().verifyAuthList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
        });
        btnCancel.setOnClickListener(v1 ->
                verifiedDialog.dismiss());

    }
    public void videoHistory(boolean b, BaseHttpModel baseHttpModel, String error) {
    }

    /**
     * Type 0 opens identity verification with the returned skip value. Any other type is treated
     * as a payment order, and its money and order id are passed both inside an Authentication bean
     * and as separate strings.
     */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean baseModel, String error) {
        DismissPg();
        if(isSuccess){
            if(null != verifiedDialog && verifiedDialog.isShowing()){
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            if(baseModel.getData().getType() == 0){//实名
               bundle.putInt("skip",baseModel.getData().getSkip());
               readyGo(VerifiedDataActivity.class, bundle);
            }else {//订单
                AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();
                authentication.setPricePay(baseModel.getData().getMoney());
                authentication.setOrderNo(baseModel.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("orderNo", String.valueOf(baseModel.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(baseModel.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }

        }else{
            showToast(context,error,2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner's looping is tied to the fragment's start and stop, so it only runs while the
        // fragment is started.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }
}
