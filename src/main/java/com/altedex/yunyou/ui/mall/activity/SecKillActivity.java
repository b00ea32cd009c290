/*
 * Shows a paged two-column list of flash-sale goods, requested through the presenter with the
 * stored user id and token and delivered back through the public secKillList callback. The page
 * counter current drives the flow: pull-to-refresh and onRestart reset it to 1, load-more
 * increments it, and a failed later page rolls it back so the next attempt asks for the same page.
 * Item taps open the details screen, show a toast for ended or sold-out sessions, or send a remind
 * or cancel request whose spikeButton callback reloads page 1 on success.
 */
package com.altedex.yunyou.ui.mall.activity;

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
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.present.SecKillListPresent;
import com.altedex.yunyou.ui.mall.adapter.SecKillProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecKillActivity extends XActivity<SecKillListPresent> {

    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SecKillProductListAdapter adapter;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Backing list handed to the adapter; click positions index into it, so it must stay in step
     * with what the adapter shows.
     */
    private List<GoodsSecKillListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * One-based page number sent with every list and remind request.
     */
    int current = 1;
    private int pageSize = 20;

    private int clickPosition = -1;

    @Override
    public void initData(Bundle savedInstanceState) {

        tvTitle.setText("正在秒杀");
        initRecycler();
        initListener();
        // Shows the progress indicator before the first request; secKillList dismisses it when the
        // response arrives.
        ShowPg();
        getSkgoodsList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 whenever the activity returns to the front.
        current = 1;
        getSkgoodsList();
    }

    /*
     * 获取秒杀商品数据
     * */
    final void getSkgoodsList() {
        GoodsSecKillBody goodsSecKillBody = new GoodsSecKillBody();
        goodsSecKillBody.setPageNo(current);
        goodsSecKillBody.setPageSize(pageSize);
        // The response comes back through secKillList, which uses current to decide between
        // replacing and appending.
        getP().secKillList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), goodsSecKillBody);
    }

    /*
    *
    * 提醒与取消提醒
    * */
    private void spikeButton(int buttonType, int gsType, int objId) {
        // Carries the current paging fields together with the tapped item's button type, session
        // type and goods id.
        ShowPg();
        GoodsSecKillBody goodsSecKillBody = new GoodsSecKillBody();
        goodsSecKillBody.setPageNo(current);
        goodsSecKillBody.setPageSize(pageSize);
        goodsSecKillBody.setButtonType(buttonType);
        goodsSecKillBody.setGsType(gsType);
        goodsSecKillBody.setObjId(objId);

        getP().spikeButton(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), goodsSecKillBody);
    }


    private void initListener() {
        // After a 400 ms delay, empties the adapter and re-enables load-more before fetching page
        // 1, so a list that had reached its end can page again.
        refreshLayout.setOnRefreshListener(() -> refreshLayout.postDelayed(() -> {
            current = 1;
            adapter.setEnableLoadMore(true);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            getSkgoodsList();
        }, 400));


        // Each load-more trigger advances current by one before fetching; secKillList steps it
        // back if that page fails.
        adapter.setOnLoadMoreListener(() -> rvList.postDelayed(() -> {
            current++;
            getSkgoodsList();
        }, 400), rvList);

    }

    private void initRecycler() {
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SecKillProductListAdapter(data);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.ll_item:
                case R.id.btn_apply:
                    // The goods id travels as a string, for example objId 57 becomes "57".
                    bundle.putString("goodsId", data.get(position).getObjId() + "");
                    bundle.putInt("currentStatus", data.get(position).getCurrentStatus());
                    bundle.putInt("buttonType", data.get(position).getButtonType());
                    bundle.putInt("gsType", data.get(position).getGsType());
                    readyGo(CommodityDetailsActivity.class, bundle);
                    break;
                case R.id.btn_end:
                    showToast(context, "您来晚了，本场已经结束！", 1);
                    break;
                case R.id.btn_loot_all:
                    showToast(context, "您来晚了，本场已经抢光！", 1);
                    break;
                case R.id.btn_remind:// 提醒开始
                case R.id.btn_remind_cancel:// 取消提醒
                    // Remind and cancel send the same request built from the item's stored
                    // buttonType, so the two buttons differ only by that value.
                    spikeButton(data.get(position).getButtonType(), data.get(position).getGsType(), data.get(position).getObjId());
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public SecKillListPresent newP() {
        return new SecKillListPresent();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;

        }
    }

    private void showEmpty(boolean isShow) {
        if (isShow) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_spike);
            tvEmpty.setText("暂无限时秒杀商品～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    public void secKillList(boolean success, GoodsSecKillListBean goodsListBean, String msg) {
        DismissPg();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (success) {
            if (success) {
                // Page 1 replaces the list; an empty page 1 hides the refresh container and shows
                // the empty placeholder instead.
                if (current == 1) {
                    if (goodsListBean.getData().getData().size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                        showEmpty(true);
                    } else {
                        showEmpty(false);
                        refreshLayout.setVisibility(View.VISIBLE);
                        data.clear();
                        data.addAll(goodsListBean.getData().getData());
                        adapter.setNewData(data);
                        adapter.notifyDataSetChanged();
                    }
                    // A first page shorter than pageSize, for example 12 items against 20, means
                    // there is nothing more to load, so load-more ends at once.
                    if (goodsListBean.getData().getData().size() < pageSize) {
                        adapter.loadMoreEnd(true);
                    }

                } else {
                    // Later pages append; an empty page ends load-more, and a page with fewer than
                    // pageSize items ends it after its items are added.
                    if (goodsListBean.getData().getData().size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        data.addAll(goodsListBean.getData().getData());
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    if (goodsListBean.getData().getData().size() < pageSize)
                        adapter.loadMoreEnd();
                }
            } else {

                if (current != 1) {
                    current--;
                }
                showToast(context, msg, 2);
            }
        } else {
            // A failed later page steps current back so the next load-more retries that page
            // number; a failed page 1 leaves current at 1 and only shows the message.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }

    }

    public void spikeButton(boolean success, BaseHttpModel booleanReq, String msg) {
        DismissPg();
        if (success) {
            // On success shows the server's message and reloads from page 1 so the items' button
            // states are fetched again.
            showToast(context, booleanReq.getMsg(), 1);
            current = 1;
            getSkgoodsList();
        } else {
            showToast(context, msg, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_kill;
    }
}
