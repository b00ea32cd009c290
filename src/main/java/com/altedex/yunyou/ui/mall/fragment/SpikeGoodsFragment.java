/*
 * Shows a two-column grid of flash-sale goods for one shop, loaded lazily through a
 * ShopSpikeGoodsPresent. onLazyLoad resets to page 1 and requests the list, and the presenter
 * reports back through shopSpikeGoodsList. That method either fills the data list the adapter also
 * reads or shows the empty placeholder. Tapping an item or its apply button opens the detail
 * screen with that item's ids and status. The remind buttons send a request whose result, handled
 * by spikeButton(boolean, ...), reloads page 1. pageNo is shared by the request builders and the
 * result handler, which uses it to decide whether a result replaces or extends the list.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.body.ShopGoodsListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.present.mall.ShopSpikeGoodsPresent;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;
import com.altedex.yunyou.ui.mall.adapter.SecKillProductListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des:限时秒杀商品列表
 */
public class SpikeGoodsFragment extends LazyLoadFragment<ShopSpikeGoodsPresent> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private SecKillProductListAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; page 1 replaces its contents and later
     * pages append to it, so click handlers index into it by adapter position.
     */
    private List<GoodsSecKillListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Current page, starting at 1; the result handler reads it to choose between replace and
     * append, and steps it back after a failed later page.
     */
    private int pageNo = 1;
    /**
     * Page size sent with both requests; a page holding fewer items than this ends load-more.
     */
    private int pageSize = 20;
    private String shopId;//专柜/店铺id
    private String sortType = "3000";//商品列表排序类型


    @Override
    public int getLayoutId() {
        return R.layout.fragment_spike_goods;
    }

    @Override
    public void onLazyLoad() {
        // Restarting at page 1 makes the result replace the list instead of appending to it.
        pageNo = 1;
        ShowPg();
        getSpikeGoodsListData(pageNo);
    }

    @Override
    public void initData(Bundle bundle) {
        // shopId comes from the host activity's intent extra and stays null without an activity or
        // intent; it is sent with every list request.
        if (getActivity() != null && getActivity().getIntent() != null) {
            shopId = getActivity().getIntent().getStringExtra("shopId");
        }
        // Two columns; nested scrolling is turned off so the grid does not take part in nested
        // scrolling with a parent.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new SecKillProductListAdapter(data);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);

        // Child clicks are told apart by view id, and the position indexes data, which holds the
        // same items the adapter shows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    Bundle bundle1 = new Bundle();
                    switch (view.getId()) {
                        case R.id.ll_item:
                        case R.id.btn_apply:
                            // The detail screen receives the object id as a string plus the
                            // status, button type and gs type as ints.
                            bundle1.putString("goodsId", data.get(position).getObjId() + "");
                            bundle1.putInt("currentStatus", data.get(position).getCurrentStatus());
                            bundle1.putInt("buttonType", data.get(position).getButtonType());
                            bundle1.putInt("gsType", data.get(position).getGsType());
                            readyGo(CommodityDetailsActivity.class, bundle1);
                            break;
                        case R.id.btn_loot_all:
                            showToast(context, "您来晚了，本场已经抢光！", 1);
                            break;
                        case R.id.btn_remind:
                        case R.id.btn_remind_cancel:
                            // Both remind buttons send the same request with the item's button
                            // type, gs type and object id; nothing local changes until the result
                            // reloads the list.
                            spikeButton(data.get(position).getButtonType(), data.get(position).getGsType(), data.get(position).getObjId());
                            break;
                        case R.id.btn_end:
                            showToast(context, "您来晚了，本场已经结束！", 1);
                            break;
                    }
                }
        );
    }

    //限时秒杀 商品列表
    private void getSpikeGoodsListData(int pageNo) {
        // Paging values go into this body as strings, while GoodsSecKillBody takes them as ints.
        ShopGoodsListBody body = new ShopGoodsListBody();
        body.setPageNo(pageNo + "");
        body.setPageSize(pageSize + "");
        body.setShopId(shopId);
        body.setSortType(sortType);
        // User id and token are read from PreManager on every call, not cached in the fragment.
        getP().shopSpikeGoodsList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    private void spikeButton(int buttonType, int gsType, int objId) {
        // Progress shown here is dismissed by spikeButton(boolean, ...) when the presenter reports
        // back.
        ShowPg();
        GoodsSecKillBody body = new GoodsSecKillBody();
        body.setPageNo(pageNo);
        body.setPageSize(pageSize);
        body.setButtonType(buttonType);
        body.setGsType(gsType);
        body.setObjId(objId);
        getP().spikeButton(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    @Override
    public ShopSpikeGoodsPresent newP() {
        return new ShopSpikeGoodsPresent();
    }

    /**
     * true shows the placeholder with the flash-sale image and text; false only hides it.
     */
    private void showEmpty(boolean flag) {
        if (flag) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_spike);
            tvEmpty.setText("暂无限时秒杀商品～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * b is the success flag. Example: with pageSize 20, page 1 returning 7 items replaces the list
     * and calls loadMoreEnd(true), so load-more ends with its footer hidden.
     */
    public void shopSpikeGoodsList(boolean b, GoodsSecKillListBean bean, String message) {
        // Progress is dismissed first on both success and failure.
        DismissPg();
        if (b) {
            if (pageNo == 1) {//如无数据显示缺省页
                if (bean.getData().getData().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    showEmpty(true);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    showEmpty(false);

                    // clear then addAll keeps data as the same list instance the adapter and click
                    // handler hold.
                    data.clear();
                    data.addAll(bean.getData().getData());
                    adapter.setNewData(data);
                    adapter.notifyDataSetChanged();
                }
                //不足一页时结束加载更多
                if (bean.getData().getData().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // An empty later page ends load-more; a non-empty one is appended and the
                // load-more state is completed.
                if (bean.getData().getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    data.addAll(bean.getData().getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                //不足一页时结束加载更多
                if (bean.getData().getData().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // On failure a later page is stepped back so the next request asks for it again; page
            // 1 is never decremented.
            if (pageNo != 1) {
                pageNo--;
            }
            showToast(context, message, 2);
        }
    }

    /**
     * Result of the remind request: success reloads page 1 and replaces the list with fresh items;
     * failure only shows the message.
     */
    public void spikeButton(boolean b, BaseHttpModel baseHttpModel, String message) {
        DismissPg();
        if (b) {
            pageNo = 1;
            getSpikeGoodsListData(pageNo);
        } else {
            showToast(context, message, 2);
        }
    }
}
