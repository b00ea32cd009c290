/*
 * Shows a paged list of tour-info items fetched through TourInformationPresent and opens a video
 * or detail screen when one is tapped. initData sets up the list and its listeners, shows progress
 * and requests page 1; the presenter then reports back through studyList. The pageNo field is
 * shared state: refresh resets it to 1, load-more increments it before asking, and studyList reads
 * it to choose between replacing and appending, stepping it back when a later page fails. A page
 * of fewer than 20 items tells the adapter there are no more pages.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.ui.home.adapter.HomeSchoolPicAdapter;
import com.altedex.yunyou.ui.home.present.TourInformationPresent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 文旅资讯
 */
public class TourInformationActivity extends XActivity<TourInformationPresent> {

    String title = "";
    String content = "";
    String id = "";
    @OnClick(R.id.rl_back)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
    private int current;

    private HomeSchoolPicAdapter homeSchoolPicAdapter;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    int pageNo=1;
    private List<StudyListBean.StudyList> HomeData = new ArrayList<StudyListBean.StudyList>();

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("文旅资讯");
        title= getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        initRecycler();
        initListener();
        ShowPg();
        getStudyList(1);
    }

    /**
     * The parameter shadows the pageNo field, but studyList reads the field, so callers must set
     * the field to the page they request.
     */
    void getStudyList(int pageNo) {
        getP().studyList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(), new StudyListBody(0,"2"), pageNo);
    }

    private void initListener() {


        // After a 400 ms delay, a pull-to-refresh resets paging and fetches page 1, which
        // studyList then treats as a full replacement.
        refreshLayout.setOnRefreshListener(() -> refreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageNo = 1;
                current = 1;
                getStudyList(pageNo);
            }
        }, 400));


        // Load-more is tied to recyclerView. It advances pageNo before fetching, so a failed page
        // must be stepped back in studyList.
        homeSchoolPicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getStudyList(pageNo);
                    }
                }, 400);
            }
        }, recyclerView);

        // Keeps load-more from firing when the loaded items do not fill the screen.
        homeSchoolPicAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeSchoolPicAdapter = new HomeSchoolPicAdapter(HomeData);
        recyclerView.setAdapter(homeSchoolPicAdapter);
        homeSchoolPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Items with file type 1 open the video screen with their video URL. Every other
                // type opens the detail screen with its content instead.
                if (HomeData.get(position).getFileType() == 1) {
                     Bundle bundle = new Bundle();
                    // Prefixing "" turns each value into a String, so a null value arrives as the
                    // text "null".
                    bundle.putString("title", "" +  HomeData.get(position).getFileName());
                    bundle.putString("id", "" +  HomeData.get(position).getFileId());
                    bundle.putString("url", HomeData.get(position).getVideoUrl());
                    readyGo(SchoolVideoActivity.class, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "" +  HomeData.get(position).getFileName());
                    bundle.putString("content", "" +  HomeData.get(position).getContent());
                    bundle.putString("id", "" +  HomeData.get(position).getFileId());
                    readyGo(TourInfoDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Presenter callback for every request. It always stops the progress dialog and the refresh
     * spinner first, and the success path needs isSuccess, code 0 and a non-empty list.
     */
    public void studyList(boolean isSuccess, StudyListBean studyList, NetError error) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess && studyList.getCode() == 0  && CollectionUtils.isNotEmpty(studyList.getData())) {
            // The first page replaces the list. For example, 12 items is fewer than 20, so
            // load-more ends with its end view hidden.
            if (pageNo == 1) {
                HomeData.clear();
                HomeData.addAll(studyList.getData());
                homeSchoolPicAdapter.setNewData(HomeData);
                if (studyList.getData().size() < 20) {
                    homeSchoolPicAdapter.loadMoreEnd(true);
                }
                homeSchoolPicAdapter.notifyDataSetChanged();
            } else {
                if (studyList.getData().size() == 0) {
                    homeSchoolPicAdapter.loadMoreEnd();
                } else {
                    HomeData.addAll(studyList.getData());
                    homeSchoolPicAdapter.loadMoreComplete();
                }
                // On later pages a short result also ends paging. For example, 20 items then 7
                // appends the 7 and stops further loads.
                if (studyList.getData().size() < 20) {
                    homeSchoolPicAdapter.loadMoreEnd();
                }
                homeSchoolPicAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed later page steps pageNo back, so page 3 failing leaves 2 and the next
            // load-more retries 3. An empty successful answer ends loading; any other failure
            // shows the adapter's retry state. A first-page failure leaves pageNo at 1.
            if (pageNo != 1) {
                pageNo--;
                if (isSuccess && studyList.getCode() == 0) {
                    homeSchoolPicAdapter.loadMoreEnd();
                } else {
                    homeSchoolPicAdapter.loadMoreFail();
                }
            }
            // a successful response with an empty list carries no error
            if (error != null) {
                showToast(context, error.getMessage(),2);
            }
        }
    }

    /**
     * XActivity uses the presenter created here, which getP() returns in getStudyList.
     */
    @Override
    public TourInformationPresent newP() {
        return new TourInformationPresent();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view that the binding looks up, or binding throws.
        return R.layout.activity_tour_info;
    }
}
