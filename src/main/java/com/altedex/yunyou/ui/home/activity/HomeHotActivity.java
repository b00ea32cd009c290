/*
 * Shows a three-tab list of videos fetched through the presenter, and opens the player for a
 * tapped video once an authorization check succeeds. initData builds the tabs from mTitles and
 * requests the list. Every tab switch stores the position in index and requests the list again.
 * The presenter answers through videoList, which sorts the returned videos into four buckets by
 * type and attaches an adapter over the bucket picked by index. A tap stores its position and asks
 * the presenter for watchAuthTest, whose callback uses the same index and position to pick the
 * video handed to VideoPlayerActivity.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.ui.home.adapter.HotVideoAdapter;
import com.altedex.yunyou.ui.home.present.HomeHotPresent;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 热门推荐------更多视频
 */
public class HomeHotActivity extends XActivity<HomeHotPresent> {
    Bundle bundle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    HotVideoAdapter hisVideoAdapter;
    /**
     * Buckets by video type: 1 goes here, 2 to hotVideos, 3 to mustPlayVideos and 4 to foodVideos;
     * any other type is dropped.
     */
    List<VideoBean.Video> todayVideos = new ArrayList<>();
    List<VideoBean.Video> hotVideos = new ArrayList<>();
    List<VideoBean.Video> mustPlayVideos = new ArrayList<>();
    List<VideoBean.Video> foodVideos = new ArrayList<>();

    /**
     * Set to true on every item tap and read by watchAuthTest to choose which bucket the tapped
     * video comes from.
     */
    private boolean isHis;
    /**
     * Position of the tapped row within the bucket shown for the current tab.
     */
    private int videoIndex;
    private String[] mTitles = {"热门推荐", "云游精选", "吃喝玩乐"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Selected tab, 0 to 2; it is read both when the adapter is built and when the tapped video is
     * resolved, so both lookups use the same bucket.
     */
    private int index = 0;

    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_hot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // The position is stored before the request so the response handled in videoList
                // is shown in this tab's bucket.
                index = position;
                getP().videoList(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken());
            }
        });
        getP().videoList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void videoList(boolean isRefresh, VideoBean model, NetError error) {
        // All buckets are emptied first, so a repeated request does not add the same videos twice.
        // The old adapter is notified so the screen shows an empty list even when the response
        // fails.
        todayVideos.clear();
        hotVideos.clear();
        mustPlayVideos.clear();
        foodVideos.clear();
        if (hisVideoAdapter != null) {
            hisVideoAdapter.notifyDataSetChanged();
        }
        // Only a successful response with code 0 and a non-empty data list fills the buckets;
        // anything else leaves the list empty.
        if (isRefresh && model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
            for (int i = 0; i < model.getData().size(); i++) {
                // Example: returned types [2, 4, 2] put two videos in hotVideos and one in
                // foodVideos, so tab 0 shows the two type-2 videos.
                if (model.getData().get(i).getVideoType() == 1) {
                    todayVideos.add(model.getData().get(i));
                } else if (model.getData().get(i).getVideoType() == 2) {
                    hotVideos.add(model.getData().get(i));
                } else if (model.getData().get(i).getVideoType() == 3) {
                    mustPlayVideos.add(model.getData().get(i));
                } else if (model.getData().get(i).getVideoType() == 4) {
                    foodVideos.add(model.getData().get(i));
                }

                // Tab 0 shows hot videos, tab 1 must-play videos, and any other position shows
                // food videos.
                if (index == 0) {
                    hisVideoAdapter = new HotVideoAdapter(hotVideos);
                } else if (index == 1) {
                    hisVideoAdapter = new HotVideoAdapter(mustPlayVideos);
                } else {
                    hisVideoAdapter = new HotVideoAdapter(foodVideos);
                }
                recyclerView.setAdapter(hisVideoAdapter);
                // The tap only records the position. The video itself is looked up after the
                // presenter reports back through watchAuthTest.
                hisVideoAdapter.setOnItemClickListener(((adapter, view, position) -> {
                    isHis = true;
                    videoIndex = position;
                    getP().watchAuthTest(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                }));
            }
        }
    }

    /**
     * Opens the player only on a successful response with code 0, passing the chosen video under
     * "video" and the source flag under "isHis".
     */
    public void watchAuthTest(boolean isRefresh, BaseModel model, NetError error) {
        if (isRefresh && model.getCode() == 0) {
            // With isHis set, the video comes from the current tab's bucket at videoIndex; the
            // other branch reads todayVideos at the same index instead.
            if (isHis) {
                bundle = new Bundle();
                if (index == 0) {
                    bundle.putSerializable("video", hotVideos.get(videoIndex));
                } else if (index == 1) {
                    bundle.putSerializable("video", mustPlayVideos.get(videoIndex));
                } else {
                    bundle.putSerializable("video", foodVideos.get(videoIndex));
                }
                bundle.putBoolean("isHis", true);
                readyGo(VideoPlayerActivity.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putSerializable("video", todayVideos.get(videoIndex));
                bundle.putBoolean("isHis", false);
                readyGo(VideoPlayerActivity.class, bundle);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resets paging to the first page when the screen comes back to the foreground.
        pageNo = 1;
    }

    @Override
    public HomeHotPresent newP() {
        return new HomeHotPresent();
    }
}
