/*
 * Shows the goods of one category in a two-column grid with pull-to-refresh and paged load-more;
 * the category id and name come from the launching intent. Requests go through getClassifyListData
 * to the presenter, which calls back goodsTypeList with the result. pageNo records which page is
 * in flight: refresh resets it to 1 and load-more increments it. goodsTypeList reads pageNo to
 * decide whether to replace or append the shared list and whether more pages remain.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.os.Bundle;
import android.view.View;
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
import com.altedex.yunyou.body.GoodsTypeListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.GoodsTypeListBean;
import com.altedex.yunyou.present.mall.CommodityClassListPresent;
import com.altedex.yunyou.ui.mall.adapter.CommodityClassifyListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：按分类分页展示商品列表
 */
public class CommodityClassifyListActivity extends XActivity<CommodityClassListPresent> {
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Shared with the adapter, and created in the constructor so it exists before initData builds
     * the adapter.
     */
    List<GoodsTypeListBean.DataBeanX.DataBean> list ;
    private CommodityClassifyListAdapter adapter;
    private String typeId,typeName;
    /**
     * Page currently requested, starting at 1.
     */
    int pageNo = 1;

    /**
     * A page shorter than this marks the end of the list.
     */
    private int pageSize = 20;

    public CommodityClassifyListActivity(){
        list = new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");

        tvTitle.setText(typeName);
        rvList.setLayoutManager(new GridLayoutManager(this.context, 2));
        adapter=new CommodityClassifyListAdapter(list);
        rvList.setAdapter(adapter);
        initListener();
        // The first page is requested directly with 1; pageNo already holds 1.
        ShowPg();
        getClassifyListData(1);
    }
    /**
     * Builds the request body with page number, page size and type id as strings, then sends it
     * with the user id and token from preferences.
     */
    final void getClassifyListData(int pageNum) {

        GoodsTypeListBody body = new GoodsTypeListBody();
        body.setPageNo( pageNum+"");
        body.setPageSize(pageSize +"");
        body.setTypeId(typeId );
        getP().goodsTypeList(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), body);
    }
    private void initListener() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getClassifyListData(pageNo);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 400 ms before advancing pageNo and requesting the next page.
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getClassifyListData(pageNo);
                    }
                }, 400);
            }
        }, rvList);

        // Lets the adapter turn off load-more when the items don't fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {

                case R.id.rl_item:
                    Bundle bundle = new Bundle();
                    // Opens the details screen with the tapped item's object id as goodsId and
                    // isSecKill set to false.
                    bundle.putString("goodsId", list.get(position).getObjId() + "");
                    bundle.putBoolean("isSecKill", false);
                    readyGo(CommodityDetailsActivity.class, bundle);
                    break;

            }
        });
    }

    @Override
    public CommodityClassListPresent newP() {
        return new CommodityClassListPresent();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    public void goodsTypeList(boolean isSucess, GoodsTypeListBean listBean, String msg) {
        // Hides the progress shown in initData and stops the refresh spinner, whatever the
        // outcome.
        DismissPg();

        if(refreshLayout!=null) {
            refreshLayout.setRefreshing(false);
        }

        if (isSucess) {

            if(pageNo == 1){
                // An empty first page hides the whole refresh layout; a non-empty one replaces the
                // list contents.
                if (listBean.getData().getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll( listBean.getData().getData());
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                }

                // A first page shorter than pageSize means there is nothing more to load: 12 items
                // ends load-more (with true, so the end footer is hidden), while 20 leaves it on.
                if(listBean.getData().getData().size()< pageSize){
                    adapter.loadMoreEnd(true);
                }
            }else{
                // Later pages append. An empty page ends load-more here, and since 0 is under
                // pageSize it is ended again below.
                if (listBean.getData().getData().size() == 0) {

                    adapter.loadMoreEnd();
                } else {

                    list.addAll( listBean.getData().getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }

                // A short page, for example 7 items after a full 20, is appended first and then
                // load-more is ended.
                if( listBean.getData().getData().size()< pageSize){
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // On a failure past page 1, pageNo steps back so the next load-more asks for the same
            // page: page 3 failing returns pageNo to 2, and the retry increments it to 3 again. A
            // failed first page only shows the message.
            if(pageNo !=1) {
                pageNo--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_classify_list;
    }
}
