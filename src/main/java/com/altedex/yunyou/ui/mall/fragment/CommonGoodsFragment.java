/*
 * Shows one shop's goods in a two-column grid, paged 20 at a time, in the order chosen by three
 * tabs. initData reads shopId from the host activity's intent, sets up the adapter and asks for
 * page 1. The load-more listener raises pageNo and asks for the next page. Each request goes
 * through the presenter, and the reply comes back to the public shopGoodsList(boolean, ...)
 * overload, which replaces the list on page 1 and appends to it on later pages. Tab clicks, paging
 * and the reply handler all share pageNo, sortType and priceSort, so every tab click resets pageNo
 * to 1 before it asks again.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.ShopGoodsListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.ShopGoodsBean;
import com.altedex.yunyou.present.ShopCommonGoodsPresent;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;
import com.altedex.yunyou.ui.mall.adapter.CommonGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonGoodsFragment extends LazyLoadFragment<ShopCommonGoodsPresent> {

    @BindView(R.id.tv_tab_01)
    TextView tvTab01;
    @BindView(R.id.tv_tab_02)
    TextView tvTab02;
    @BindView(R.id.tv_tab_03)
    TextView tvTab03;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonGoodsAdapter commonGoodsAdapter;
    /**
     * The adapter gets this same list instance, so the reply handler edits it in place and then
     * notifies the adapter.
     */
    private List<ShopGoodsBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Counts from 1. Load-more raises it, every tab click sets it back to 1, and a failed later
     * page lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * The order code sent with each request. It starts at the first tab's value.
     */
    private String sortType = "3000";
    private String shopId;
    /**
     * Only the price tab and changeTab change this value. It decides which price code the next
     * price-tab click sends.
     */
    private int priceSort = 2;//排序类型 1 升序 ，2 降序

    @Override
    public void initData(Bundle state) {
        // Without a host activity or intent, shopId stays null and is sent as null.
        if (getActivity() != null && getActivity().getIntent() != null) {
            shopId = getActivity().getIntent().getStringExtra("shopId");
        }

        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        commonGoodsAdapter = new CommonGoodsAdapter(list);
        rvList.setAdapter(commonGoodsAdapter);

        // The click position indexes list, so list must hold exactly the adapter's rows. The goods
        // id is turned into a string by concatenation.
        commonGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", list.get(position).getObjId() + "");
                bundle.putBoolean("isSecKill", false);
                readyGo(CommodityDetailsActivity.class, bundle);
            }
        });

        commonGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised inside the delayed runnable, before the request. The reply then
                // sees a page above 1 and appends instead of replacing.
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        shopGoodsList(pageNo, sortType);
                    }
                }, 400);
            }
        }, rvList);
        // Keeps load-more from firing when the first page does not fill the screen.
        commonGoodsAdapter.disableLoadMoreIfNotFullPage();
        shopGoodsList(pageNo, sortType);
    }

    /**
     * @param pageNo 页码
     */
    private void shopGoodsList(int pageNo, String sortType) {

        // The reply handler dismisses this progress indicator on success and on failure.
        ShowPg();
        ShopGoodsListBody shopGoodsListBody = new ShopGoodsListBody();
        shopGoodsListBody.setPageNo(pageNo + "");
        shopGoodsListBody.setPageSize(pageSize + "");
        shopGoodsListBody.setShopId(shopId);
        shopGoodsListBody.setSortType(sortType);
        // The reply arrives later at the public shopGoodsList overload, not here.
        getP().shopGoodsList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), shopGoodsListBody);
    }

    @Override
    public ShopCommonGoodsPresent newP() {
        return new ShopCommonGoodsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_goods;
    }

    @Override
    public void onLazyLoad() {
    }

    @OnClick({R.id.tv_tab_01, R.id.tv_tab_02, R.id.ll_tab_03})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_01:
                changeTab(0);
                pageNo = 1;
                sortType = "3000";
                shopGoodsList(pageNo, sortType);
                break;
            case R.id.tv_tab_02:
                changeTab(1);
                pageNo = 1;
                sortType = "3003";
                shopGoodsList(pageNo, sortType);
                break;
            // The price tab flips direction on each click. From priceSort 2 the first click sets 1
            // and "3001", and the next sets 2 and "3005".
            case R.id.ll_tab_03:
                if (priceSort == 1) {
                    priceSort = 2;
                    sortType = "3005";
                } else {
                    priceSort = 1;
                    sortType = "3001";
                }
                // changeTab runs after priceSort has flipped, so the arrow shows the new
                // direction.
                changeTab(2);
                pageNo = 1;
                shopGoodsList(pageNo, sortType);
                break;
        }
    }

    /**
     * Highlights the tab at index and greys the other two. Indexes 0 and 1 also reset the price
     * icon and set priceSort to 2, so the next price click starts again at priceSort 1.
     */
    private void changeTab(int index) {
        if (index == 0) {
            tvTab01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AF5C00));
            tvTab02.setTextColor(ContextCompat.getColor(getContext(), R.color._999999));
            tvTab03.setTextColor(ContextCompat.getColor(getContext(), R.color._999999));
            ivPriceSort.setImageResource(R.mipmap.ic_price_normal);
            priceSort = 2;

        } else if (index == 1) {
            tvTab01.setTextColor(ContextCompat.getColor(getContext(), R.color._999999));
            tvTab02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AF5C00));
            tvTab03.setTextColor(ContextCompat.getColor(getContext(), R.color._999999));
            ivPriceSort.setImageResource(R.mipmap.ic_price_normal);
            priceSort = 2;

        } else if (index == 2) {
            tvTab01.setTextColor(ContextCompat.getColor(getContext(), R.color._999999));
            tvTab02.setTextColor(ContextCompat.getColor(getContext(), R.color._999999));
            tvTab03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AF5C00));
            if (priceSort == 1) {
                ivPriceSort.setImageResource(R.mipmap.ic_price_up);
            } else {
                ivPriceSort.setImageResource(R.mipmap.ic_price_down);
            }
        }
    }

    /**
     * 店铺商品列表返回
     */
    public void shopGoodsList(boolean isOk, ShopGoodsBean itemBean, String str_msg) {
        DismissPg();
        if (isOk) {

            // Page 1 replaces the list. An empty first page leaves the old rows in place. A short
            // page, such as 12 items against pageSize 20, ends load-more and passes true.
            if (pageNo == 1) {
                if (itemBean.getData().getData().size() != 0) {
                    list.clear();
                    list.addAll(itemBean.getData().getData());
                    commonGoodsAdapter.setNewData(list);
                    commonGoodsAdapter.notifyDataSetChanged();
                }
                if (itemBean.getData().getData().size() < pageSize) {
                    commonGoodsAdapter.loadMoreEnd(true);
                }

            } else {
                // Later pages append. An empty page ends load-more at once. A short page such as 7
                // items is appended, completed, and then ends load-more.
                if (itemBean.getData().getData().size() == 0) {
                    commonGoodsAdapter.loadMoreEnd();
                } else {
                    list.addAll(itemBean.getData().getData());
                    commonGoodsAdapter.loadMoreComplete();
                    commonGoodsAdapter.notifyDataSetChanged();
                }
                if (itemBean.getData().getData().size() < pageSize) {
                    commonGoodsAdapter.loadMoreEnd();
                }
            }
        } else {
            // Lowering pageNo means the next load-more asks for the same page again. A failed
            // first page only shows the message.
            if (pageNo != 1) {
                pageNo--;
                commonGoodsAdapter.loadMoreFail();
            }
            showToast(context, str_msg, 2);
        }
    }
}
