/*
 * Shows a two-column grid of goods matching a keyword from the launching intent, requesting them
 * 20 at a time from the presenter and fetching more pages as the user scrolls. initData fills the
 * search box and sends the page-1 request. initRecycler wires item taps, load-more and
 * pull-to-refresh, and each of these feeds back into getGoods. Replies arrive in
 * searchResultDetail, which reads the shared pageNo field to decide whether to replace the list,
 * append to it or show the empty view. A reply is therefore read against whatever page number is
 * current when it lands.
 */
package com.altedex.yunyou.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.SearchResultBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.home.adapter.SearchResultAdapter;
import com.altedex.yunyou.ui.home.bean.SearchResultBean;
import com.altedex.yunyou.ui.home.present.SearchResultPresent;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends XActivity<SearchResultPresent> {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Empty-state container shown in place of the refresh layout when page 1 comes back with no
     * goods.
     */
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private SearchResultAdapter adapter;
    /**
     * Keyword from the intent, used only for the first request; later requests read the search box
     * text instead.
     */
    private String goodsName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public SearchResultPresent newP() {
        return new SearchResultPresent();
    }
    /**
     * Rebuilt for every request, so each call carries its own page number and keyword.
     */
    private SearchResultBody body;
    /**
     * Page most recently requested. Load-more raises it before sending, and a failed later page
     * lowers it again, so the next load-more asks for that same page again.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size and also used as the threshold: a reply shorter than this means there
     * are no further pages.
     */
    private int pageSize = 20;
    /**
     * List handed to the adapter. A non-empty page-1 reply clears it, later pages append to it,
     * and item taps index into it by position.
     */
    private List<SearchResultBean.DataDTO.DataDto> data = new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        goodsName = getIntent().getStringExtra("goodsName");
        et_search.setText(goodsName);
        rl_right_text.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        rl_right_icon.setVisibility(View.GONE);
        // The adapter is created here, before the first request goes out, because the reply
        // handler calls into it.
        initRecycler();//初始化recycleView
        getGoods(pageNo, goodsName);
    }


    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        adapter = new SearchResultAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the tapped item's objId, converted to a string, as "goodsId" to the details
            // screen.
            bundle.putString("goodsId", "" + data.get(position).getObjId());
            readyGo(CommodityDetailsActivity.class, bundle);

        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 400 ms before asking for the next page; pageNo is raised only when the
                // delayed task runs, so the request and the reply handling see the same value.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        // Uses the current search box text, trimmed, rather than the keyword from
                        // the intent.
                        getGoods(pageNo, et_search.getText().toString().trim());
                    }
                }, 400);

            }
        }, recyclerView);

        //是否开启加载更多
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and a page-1 reply with results replaces the list
                // rather than appending to it. A pull while a load-more is running is ignored.
                if (adapter.isLoading()) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                pageNo = 1;
                getGoods(pageNo, et_search.getText().toString().trim());
            }
        });
    }

    /**
     * The parameter shadows the pageNo field: the body sends the parameter, while
     * searchResultDetail later reads the field, and every call here passes the field's value.
     * Numbers are sent as strings, so page 2 becomes "2".
     */
    private void getGoods(int pageNo, String keyWord) {
        body = new SearchResultBody();
        body.setPageNo("" + pageNo);
        body.setPageSize("" + pageSize);
        body.setKeyWord(keyWord);
        // Sends the user id and token from PreManager along with the request body.
        getP().searchResultDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }


    /**
     * Tapping the search box or the back icon closes this screen.
     */
    @OnClick({R.id.iv_back, R.id.rl_right_text, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Passing true shows the empty view with the no-results image and text; passing false hides
     * it.
     */
    private void showEmpty(boolean isError) {
        if (isError) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_search);
            tvEmpty.setText("没有搜索结果哦～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the progress indicator and the refresh spinner first, then branches on success and on
     * the current pageNo field.
     */
    public void searchResultDetail(boolean isSuccess, SearchResultBean resultBean, String errMsg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {

            // Page 1 either replaces the list or shows the empty state. For example, a reply of 7
            // items makes data hold exactly those 7, and because 7 < 20, load-more is ended with
            // its end footer hidden.
            if (pageNo == 1) {
                if (resultBean.getData().getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    showEmpty(true);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    showEmpty(false);
                    data.clear();
                    data.addAll(resultBean.getData().getData());
                    adapter.setNewData(data);
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.getData().getData().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // Later pages append to the list. For example, 20 items on page 2 grow the list to
                // 40 and keep load-more going; 12 items are appended and then load-more ends; 0
                // items end it without touching the list.
                if (resultBean.getData().getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    data.addAll(resultBean.getData().getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.getData().getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // If page 3 fails, pageNo drops back to 2 and the footer shows the failure, so the
            // next load-more asks for page 3 again. A failed page 1 only shows the toast.
            if (pageNo != 1) {
                pageNo = pageNo - 1;
                adapter.loadMoreFail();
            }
            showToast(context, errMsg, 2);
        }
    }

    /**
     * Only the superclass behaviour runs here and in onDestroy.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


}
