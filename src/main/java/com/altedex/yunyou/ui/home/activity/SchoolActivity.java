/*
 * Shows a two-tab list screen in which each tab asks for a different file type, fetching the list
 * through the presenter with the stored user id and token. initData registers the state views,
 * sets up the tabs and list, and sends the first request. studyList receives a result, builds a
 * new adapter matching the current fileType, and wires item taps to open a detail screen with the
 * item's fields in a Bundle. fileType is shared state: a tab selection writes it before each
 * request, and studyList reads it to pick the adapter.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.present.SchoolPresent;
import com.altedex.yunyou.ui.home.adapter.SchoolPicAdapter;
import com.altedex.yunyou.ui.home.adapter.SchoolVideoAdapter;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SchoolActivity extends XActivity<SchoolPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    SchoolVideoAdapter videoAdapter;
    SchoolPicAdapter picAdapter;
    List<StudyListBean.StudyList> videoDatas = new ArrayList<>();
    List<StudyListBean.StudyList> picDatas = new ArrayList<>();

    private String[] mTitles = {"图文区", "视频区"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Starts at 2, the value that tab position 0 maps to, so the first request in initData fetches
     * the same list as the first tab.
     */
    private int fileType = 2;//	文件类型 1视频 2文章

    /**
     * Written by the item click handlers (0 for video, 1 for article) and not read in this class.
     */
    private int type;


    /**
     * Registers the loading and empty layouts with the state controller. It must run before
     * controller.showLoading or showEmpty so those calls have views to display.
     */
    private void initContentLayout() {
        View loading = View.inflate(context, R.layout.view_loading, null);

        controller.loadingView(loading);

        View empty = View.inflate(context, R.layout.layout_state_empty, null);
        controller.emptyView(empty);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("文旅资讯");

        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Position 0 maps to fileType 2 and any other position maps to 1.
                if (position == 0) {
                    fileType = 2;
                } else {
                    fileType = 1;
                }
                // Each tab change sends a new request instead of reusing videoDatas or picDatas,
                // so switching back reloads the list.
                getP().studyList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken()
                        , new StudyListBody(fileType));
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The first request runs only after the layout manager is set, so a response can attach
        // its adapter to a ready RecyclerView.
        getP().studyList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new StudyListBody(fileType));

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_school;
    }

    @Override
    public SchoolPresent newP() {
        return new SchoolPresent();
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    public void studyList(boolean isSuccess, StudyListBean data, NetError error) {
        // The && chain short-circuits, so data is dereferenced only when isSuccess is true. A
        // failed call, a non-zero code or an empty list all fall through to the empty view.
        if (isSuccess && data.getCode() == 0 && CollectionUtils.isNotEmpty(data.getData())) {
            showContent(controller);
            // fileType is read when the response arrives, so it holds the value set by the latest
            // tab selection.
            if (fileType == 1) {
                // Every response replaces the list field and builds a new adapter, so the click
                // handler below indexes the same list the adapter shows.
                videoDatas = data.getData();
                videoAdapter = new SchoolVideoAdapter(videoDatas);
                recyclerView.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                    type = 0;
                    Bundle bundle = new Bundle();
                    // Appending "" turns each value into a String; a null becomes the text "null".
                    bundle.putString("title", videoDatas.get(position).getFileName() + "");
                    bundle.putString("id", videoDatas.get(position).getFileId() + "");
                    bundle.putString("url", videoDatas.get(position).getVideoUrl());
                    readyGo(SchoolVideoActivity.class, bundle);
                });
            } else {
                picDatas = data.getData();
                picAdapter = new SchoolPicAdapter(picDatas);
                recyclerView.setAdapter(picAdapter);
                // Article taps pass the HTML content itself in the Bundle, so
                // SchoolContentActivity can render it without another request.
                picAdapter.setOnItemClickListener((adapter, view, position) -> {
                    type = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", picDatas.get(position).getFileName() + "");
                    bundle.putString("content", picDatas.get(position).getContent() + "");
                    bundle.putString("id", picDatas.get(position).getFileId() + "");
                    readyGo(SchoolContentActivity.class, bundle);
                });
            }

        } else {
            showEmpty(controller);
        }
    }
}
