/*
 * Shows a paged list of contribution-value records. initData sets up the title, list and
 * listeners, shows a progress indicator, then asks the presenter for page 1 with the stored user
 * id and token. The presenter answers through myContRecord, which hides the progress, stops the
 * refresh spinner, and either replaces or appends to the list the adapter renders. Pull-to-refresh
 * resets pageNo to 1 and asks again.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.present.taskcenter.ContributionDetailsPresent;
import com.altedex.yunyou.ui.taskcenter.adapter.ContributionDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献值明细页
 */

@Deprecated
public class ContributionDetailsActivity extends XActivity<ContributionDetailsPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter: the adapter is built on it and myContRecord clears or
     * appends to it in place.
     */
    private List<GXBean.DataBean> list = new ArrayList<>();
    private ContributionDetailsAdapter adapter;
    /**
     * Page last requested; the value 1 makes myContRecord replace the list, any other value makes
     * it append.
     */
    int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contribution_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        // Must run before initListener, which calls methods on the adapter created here; reversed,
        // adapter would still be null.
        initRecycler();
        initListener();
        ShowPg();
        getP().myContRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
    }

    private void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(() -> {
            // Refresh always restarts from the first page, so the reply replaces rather than
            // appends.
            pageNo = 1;
            getP().myContRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
        });
        //加载
        adapter.setOnLoadMoreListener(() -> rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 400), rvList);
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContributionDetailsAdapter(list);
        rvList.setAdapter(adapter);
    }

    private void initTitle() {
        tvTitle.setText("贡献值明细");
    }

    @Override
    public ContributionDetailsPresent newP() {
        return new ContributionDetailsPresent();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public void myContRecord(boolean success, GXBean bean, String errorMsg) {
        DismissPg();
        // The field is cleared by the binding's unbind, so a reply that arrives after that would
        // otherwise hit a null view.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        if (success) {
            if (pageNo == 1) {
                // An empty first page leaves whatever was already shown; the list is only replaced
                // when at least one record came back.
                if (bean.getData().size() != 0) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                }
                // Fewer than 20 records means no further page: e.g. 12 records are shown and
                // load-more is ended at once.
                if (bean.getData().size() < 20) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                if (bean.getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    list.addAll(bean.getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (bean.getData().size() < 20) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // Rolling pageNo back on a failed later page makes the next request ask for that same
            // page again; a failed first page keeps pageNo at 1.
            if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreFail();
            }
            showToast(context, errorMsg, 1);
        }
    }
}
