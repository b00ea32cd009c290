/*
 * Shows the user's exchange records in a paged list of 20 per page, with pull-to-refresh and
 * load-more. Page one is requested again on every resume and every pull, while load-more asks for
 * the next page. Each page comes back to getCoinExchangeOttList(boolean, ...), which replaces or
 * extends the list depending on the shared current page counter. An empty first page hides the
 * list and shows an empty-state block. Each row can open OTTExchangeActivity with its id or expand
 * and collapse its detail.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.present.exchange.ExchangeRecordPresent;
import com.altedex.yunyou.ui.exchangecenter.adapter.ExchangeRecordAdapter;
import com.altedex.yunyou.ui.exchangecenter.bean.ExchangeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends XActivity<ExchangeRecordPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;

    /**
     * Shared with the adapter; every update is made in place on this instance.
     */
    private List<ExchangeRecordBean.DataBean> list = new ArrayList<>();
    private ExchangeRecordAdapter recordAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("兑换记录");
        viewTitleLine.setVisibility(View.GONE);
        // initRecycler must run first because initListener attaches the load-more listener to the
        // adapter that initRecycler creates.
        initRecycler();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows initData, so the first load starts here; it repeats on each return to
        // the screen and always restarts from page one.
        current = 1;
        getCoinExchangeOttList(current);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(() -> {
            current = 1;
            getCoinExchangeOttList(current);
        });
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised and the next page requested only after a 400 ms delay.
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        getCoinExchangeOttList(current);
                    }
                }, 400L);

            }
        }, rvList);
        // Keeps load-more from firing when the first page does not fill the screen.
        recordAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Page number of the latest request, starting at 1. The response handler reads it to tell a
     * first page from an appended one, and it is rolled back when a later page fails.
     */
    int current = 1;

    /**
     * The parameter shadows the field. Page and size go out as strings, and the size "20" matches
     * the threshold checked in the response handler.
     */
    void getCoinExchangeOttList(int current) {
        getP().getCoinExchangeOttList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), current + "", "20");
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ExchangeRecordAdapter(list);
        rvList.setAdapter(recordAdapter);
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_update:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(position).getId());
                    readyGo(OTTExchangeActivity.class, bundle);
                    break;
                case R.id.tv_look_detail:
                    // Flips the row's showDetail flag and redraws every row so the adapter can
                    // show or hide that row's detail.
                    if (list.get(position).isShowDetail()) {
                        list.get(position).setShowDetail(false);
                    } else {
                        list.get(position).setShowDetail(true);

                    }
                    recordAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    @Override
    public ExchangeRecordPresent newP() {
        return new ExchangeRecordPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Presenter callback for any page; it stops the refresh spinner and the progress indicator
     * before looking at the result.
     */
    public void getCoinExchangeOttList(boolean isSuccess, ExchangeRecordBean data, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {//成功
            // A first page replaces the whole list. For example, a first page of 7 records shows
            // those 7, and because 7 is below 20, load-more is ended without the end-of-list hint.
            if (current == 1) {
                if (data.getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    showEmpty(true);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    showEmpty(false);
                    list.clear();
                    list.addAll(data.getData());
                    recordAdapter.setNewData(list);
                    recordAdapter.notifyDataSetChanged();
                }
                // This check also runs for an empty first page, which ends load-more as well.
                if (data.getData().size() < 20) {
                    recordAdapter.loadMoreEnd(true);//true为隐藏已全部加载的提示
                }
            } else {//加载数据
                // For later pages, an empty page shows the end hint. A page of 20 is appended and
                // load-more stays active. A page of 12 is appended and then ended, since fewer
                // than 20 means no further pages.
                if (data.getData().size() == 0) {//无数据
                    recordAdapter.loadMoreEnd();//显示已全部加载的提示
                } else {
                    list.addAll(data.getData());
                    recordAdapter.loadMoreComplete();
                    recordAdapter.notifyDataSetChanged();
                }
                if (data.getData().size() < 20) {
                    recordAdapter.loadMoreEnd();
                }
            }
        } else {
            // If page 3 fails, the counter goes back to 2, so the next load-more asks for page 3
            // again. A failed first page only shows the message.
            if (current != 1) {
                current--;
                recordAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    /**
     * Shows or hides the empty-state block; when shown, it also sets the block's image and text.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_spike);
            tvEmpty.setText("您还没有兑换记录哦～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }
}
