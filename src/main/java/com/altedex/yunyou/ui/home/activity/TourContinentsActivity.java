/*
 * Shows a screen with a top image banner, a grid of entries and a vertical list, all filled from
 * one presenter request built in getTourList. initData wires the lists and the refresh and
 * load-more listeners, then sends that request. The response comes into tourList, which walks its
 * sections and routes each one by its type string: "44" feeds the banner, "45" the grid in
 * recyclerView, and "42" the list in todayVideoRecycler. The banner keeps two index-aligned lists,
 * one of image addresses and one of click targets, so a slide's position picks its link. Banner
 * autoplay follows the activity's start and stop.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.mall.BannerBean;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.adapter.ImageBannerAdapter;
import com.altedex.yunyou.ui.home.adapter.TourBottomAdapter;
import com.altedex.yunyou.ui.home.adapter.TourListAdapter;
import com.altedex.yunyou.ui.home.bean.TourContinentsBean;
import com.altedex.yunyou.ui.home.bean.TourContinentsDataBean;
import com.altedex.yunyou.ui.home.present.TourContinentsPresent;
import com.altedex.yunyou.ui.mall.activity.SecKillActivity;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.wxapi.WxUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The generic parameter ties getP() to the TourContinentsPresent made in newP.
 */
public class TourContinentsActivity extends XActivity<TourContinentsPresent> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.todayVideoRecycler)
    RecyclerView todayVideoRecycler;
    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;

    private TourListAdapter tourListAdapter;
    private TourBottomAdapter tourAdapter;

    /**
     * Image addresses of the banner slides. They are kept index-aligned with bannerUrls, and both
     * lists are cleared and refilled together from each "44" section.
     */
    List<String> banner1 = new ArrayList<>();

    /**
     * Page counter: set back to 1 on pull-to-refresh and raised by one on each load-more request.
     */
    int pageNo = 1;
    private int pageSize = 20;
    private List<String> bannerUrls = new ArrayList<>();
    Bundle bundle;
    /**
     * Captured once, when the activity object is built, and passed to WxUtil on every mini-program
     * jump from the grid.
     */
    private long timeStamp = System.currentTimeMillis();
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Backs the grid adapter and is refilled on each "45" section.
     */
    private List<TourContinentsDataBean> tourList = new ArrayList<>();
    /**
     * Backs tourAdapter, which is built on this same list object, so the list must be updated in
     * place rather than reassigned.
     */
    private List<TourContinentsDataBean> tourBottomList = new ArrayList<>();

    List<IndexSetListBean.IndexSetList> indexSetLists = new ArrayList<>();

    private Gson gson = new Gson();

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("云游五洲");

        // initRecycler must run before initListener, because initListener attaches load-more to
        // tourAdapter and initRecycler is what creates it; the other order would dereference a
        // null adapter.
        initRecycler();
        initListener();
        getTourList();
    }

    private void initListener() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getTourList();
            }
        });

        tourAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 400 ms delay defers the page bump and request out of the adapter's load-more
                // callback; pageNo changes only when the runnable runs.
                todayVideoRecycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getTourList();
                    }
                }, 400);
            }
        }, todayVideoRecycler);
        // Turns load-more off while the rows don't fill the screen, so an empty or short list does
        // not start paging by itself.
        tourAdapter.disableLoadMoreIfNotFullPage();

    }



    private void initRecycler() {
        todayVideoRecycler.setLayoutManager(new LinearLayoutManager(context));
        tourAdapter = new TourBottomAdapter(tourBottomList);
        todayVideoRecycler.setAdapter(tourAdapter);

        tourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Looks up the row by position in tourBottomList, the same list the adapter shows,
                // so the tapped row and its address stay matched.
                bundle.putString("url", tourBottomList.get(position).getUrl());
                readyGo(WebLoadUrlActivity.class, bundle);
            }
        });

    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


    public void getTourList() {
        // Asks for the three section types this screen renders; a type added here but not handled
        // in tourList would be fetched and then ignored.
        List<String> list = Arrays.asList("42", "44", "45");
        getP().tourList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), list);
    }

    /**
     * Handles one response. It stops the progress indicator and the refresh spinner first, so they
     * end on failure too. Only when status is true does it route each section of bean by type. A
     * section's data field is itself a JSON array string, parsed with JsonParser and mapped
     * element by element to TourContinentsDataBean.
     */
    public void tourList(boolean status, TourContinentsBean bean, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // ButterKnife's unbind nulls the bound views, so a response that arrives after the screen
        // is torn down stops here.
        if (recyclerView == null || banner == null) {
            return;
        }

        if (status) {


            for (TourContinentsBean.DataBean dataBean : bean.getData()) {
                if ("44".equals(dataBean.getType())) {
                    //banner
                    banner1.clear();
                    bannerUrls.clear();
                    JsonArray array = new JsonParser().parse(dataBean.getData()).getAsJsonArray();
                    for (JsonElement element : array) {
                        TourContinentsDataBean dataBean1 = gson.fromJson(element, TourContinentsDataBean.class);
                        banner1.add(dataBean1.getImage());
                        bannerUrls.add(dataBean1.getUrl());

                    }

                    // Runs once per "44" section, after both lists are refilled, so each slide and
                    // its link line up.
                    initBannerTop();
                } else if ("45".equals(dataBean.getType())) {
                        JsonArray array = new JsonParser().parse(dataBean.getData()).getAsJsonArray();
                        List<TourContinentsDataBean> dataList1 = new ArrayList<>();
                        for (JsonElement element : array) {
                            TourContinentsDataBean dataBean1 = gson.fromJson(element, TourContinentsDataBean.class);
                            dataList1.add(dataBean1);
                        }
                        tourList.clear();
                        tourList.addAll(dataList1);
                    // For one to five items the column count equals the item count; for example,
                    // three items give three columns in a single row.
                    if (array.size() == 1) {
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                    } else if (array.size() == 2) {
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    } else if (array.size() == 3){
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    }else if (array.size() == 4){
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

                    }else if (array.size() == 5){
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                    }

                    // A fresh adapter and click listener are set on every "45" section, so the
                    // grid shows the latest tourList.
                    tourListAdapter = new TourListAdapter(tourList);
                    recyclerView.setAdapter(tourListAdapter);

                    tourListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // jumpType picks the target. A value of 1 opens the item's url in
                            // WebLoadUrlActivity, 2 opens SecKillActivity, and 3 launches a mini
                            // program with that url and timeStamp. Any other value does nothing.
                            if(tourList.get(position).getJumpType() == 1){
                                Bundle bundle = new Bundle();
                                bundle.putString("url", tourList.get(position).getUrl());
                                readyGo(WebLoadUrlActivity.class, bundle);
                            }else if(tourList.get(position).getJumpType() == 2){
                                readyGo(SecKillActivity.class);
                            }else if (tourList.get(position).getJumpType() == 3){
                                WxUtil.startMinProgress(context, tourList.get(position).getUrl(), timeStamp);
                            }
                        }
                    });

                }else if ("42".equals(dataBean.getType())){

                    JsonArray array = new JsonParser().parse(dataBean.getData()).getAsJsonArray();
                    List<TourContinentsDataBean> dataList1 = new ArrayList<>();
                    for (JsonElement element : array) {
                        TourContinentsDataBean dataBean1 = gson.fromJson(element, TourContinentsDataBean.class);
                        dataList1.add(dataBean1);
                    }
                    // Clearing and refilling keeps the list object the adapter holds, so
                    // notifyDataSetChanged redraws with the new rows.
                    tourBottomList.clear();
                    tourBottomList.addAll(dataList1);

                    tourAdapter.notifyDataSetChanged();

                }
            }


        }

    }

    /**
     * Rebuilds the banner from banner1, making one BannerBean per image address in order. It then
     * sets a fresh adapter, a rectangle indicator with 4 dp spacing and square corners, and the
     * click handler.
     */
    private void initBannerTop() {
        bannerList.clear();
        for (String s : banner1) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setImageUrl(s);
            bannerList.add(bannerBean);
        }
        banner.setAdapter(new ImageBannerAdapter(bannerList));
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorSpace(BannerUtils.dp2px(4f));
        banner.setIndicatorRadius(0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // When the slide's item had no url, a click does nothing.
                if (!StringUtils.isEmpty(bannerUrls.get(position))) {
                    // The extras carry type "1" and the slide's address. position indexes
                    // bannerUrls, which is filled in the same order as banner1.
                    bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("url", bannerUrls.get(position));
                    readyGo(WebLoadUrlActivity.class, bundle);
                }

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible; onStop stops it again.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public TourContinentsPresent newP() {
        return new TourContinentsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_continents;
    }


}
