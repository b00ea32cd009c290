/*
 * Builds the mall tab: a search bar with a cart badge, a banner, a category grid, a seckill row
 * and a paged recommended-goods grid. initData registers with EventBus, sets up the title and the
 * three grids, attaches listeners, shows a progress indicator and sends five presenter requests:
 * cart count, banner, categories, seckill and recommended page 1. Each public method named after a
 * request takes a success flag, a result bean and an error text; on success it refills the list
 * that backs an adapter or the banner, and on failure it shows a toast. recommendPageNo is shared
 * by pull-to-refresh, load-more and goodsRecommend, so all three must agree on it.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.BannerBody;
import com.altedex.yunyou.body.GoodsRecommendBody;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.mall.FreshShopCarNumEvent;
import com.altedex.yunyou.mobel.BannerImageBean;
import com.altedex.yunyou.mobel.CarNumBean;
import com.altedex.yunyou.mobel.GoodsRecommendBean;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.mobel.GoodsTypeBean;
import com.altedex.yunyou.mobel.MallBannerBean;
import com.altedex.yunyou.present.mall.MallPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.SearchActivity;
import com.altedex.yunyou.ui.home.adapter.ImageNetAdapter;
import com.altedex.yunyou.ui.mall.activity.CommodityClassifyListActivity;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mall.activity.SecKillActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.ui.mall.adapter.GoodsClassificationAdapter;
import com.altedex.yunyou.ui.mall.adapter.MallLimitSecKillAdapter;
import com.altedex.yunyou.ui.mall.adapter.RecommendGoodsAdapter;
import com.altedex.yunyou.util.SizeUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商场的fragment
 *
 */

public class MallFragment extends XFragment<MallPresent> {

    @BindView(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.iv_customize)
    ImageView ivCustomize;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_limit_sec_kill)
    RelativeLayout rLimitSecKill;
    @BindView(R.id.sp_sec_kill)
    Space spSecKill;
    @BindView(R.id.sp_sec_kill_top)
    Space spSecKillTop;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_goods_classification)
    RecyclerView rvGoodsClassification;  //商品分类
    @BindView(R.id.rv_limit_sec_kill)
    RecyclerView rvLimitSecKill;  //限时秒杀
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;  //推荐商品
    private GoodsClassificationAdapter goodsClassificationAdapter;
    private MallLimitSecKillAdapter limitSecKillAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * The adapters are built around these same list instances, so the callbacks clear and refill
     * them in place and then notify, and never replace them.
     */
    private List<GoodsTypeBean.DataBean> goodsClassificationList = new ArrayList<>();
    private List<GoodsSecKillListBean.DataBeanX.DataBean> limitSecKillList = new ArrayList<>();
    private List<GoodsRecommendBean.DataBeanX.DataBean> recommendGoodsList = new ArrayList<>();
    /**
     * bannerList and bannerImageList are rebuilt together in the same order, so a banner click
     * position indexes bannerList directly.
     */
    private List<MallBannerBean.DataBean> bannerList = new ArrayList<>();
    private List<BannerImageBean> bannerImageList = new ArrayList<>();
    /**
     * Page of recommended goods last requested. It is reset to 1 on refresh, incremented by
     * load-more and stepped back by one when a later page fails.
     */
    int recommendPageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // EventBus throws if a subscriber registers twice, so registration only happens when this
        // instance is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);  //EventBus注册订阅者
        }

        initTitle();
        // initRecycler must run before initListener, which uses recommendGoodsAdapter and would
        // hit null otherwise.
        initRecycler();
        initListener();
        // The progress indicator is dismissed only in goodsRecommend, so it stays up until the
        // recommended-goods response arrives, whatever the other requests do.
        ShowPg();
        getCarNum();
        getBannerData();
        getGoodsTypeData();
        getSkgoodsList();
        getGoodsRecommendData(recommendPageNo);
    }

    private void initTitle() {
        rlRightIcon.setVisibility(View.VISIBLE);
        ivCustomize.setImageResource(R.mipmap.shopping_cart_icon);

        // Top margin is the status bar height plus 8dp. For example, a 72px status bar and 8dp
        // worth 24px give a 96px margin.
        int statusBarHeight = SizeUtils.getStateBarHeight(context);
        // These new params replace the ones from the layout, with width matching the parent and
        // height wrapping the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = statusBarHeight + SizeUtils.dp2px(context, 8);
        llSearchTitle.setLayoutParams(layoutParams);
    }

    //获得购物车数量
    private void getCarNum() {
        getP().cartNum(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    //商城轮播
    private void getBannerData() {
        getP().lunbo(PreManager.instance(context).getToken(),
                new BannerBody("1101"));
    }

    //秒杀商品数据
    private void getSkgoodsList() {
        // Always page 1 with 4 items, which fills one row of the 4-column seckill grid.
        GoodsSecKillBody goodsSecKillBody = new GoodsSecKillBody();
        goodsSecKillBody.setPageNo(1);
        goodsSecKillBody.setPageSize(4);

        getP().secKillList(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                goodsSecKillBody);
    }

    //商品类型接口
    private void getGoodsTypeData() {
        getP().goodsType(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                "1401", "561");
    }

    //推荐商品接口
    final void getGoodsRecommendData(int page) {
        // A page size of 20 must match the "< 20" checks in goodsRecommend, which treat a shorter
        // page as the last one.
        GoodsRecommendBody goodsRecommendBody = new GoodsRecommendBody();
        goodsRecommendBody.setPageNo(page);
        goodsRecommendBody.setPageSize(20);
        goodsRecommendBody.setSortType(3000);

        getP().goodsRecommend(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                goodsRecommendBody);
    }

    /**
     * The three grids have 5, 4 and 2 columns. Each click listener reacts only to the item's
     * rl_item child and reads the clicked entry from the backing list by position.
     */
    private void initRecycler() {
        //商品分类
        rvGoodsClassification.setLayoutManager(new GridLayoutManager(context, 5));
        goodsClassificationAdapter = new GoodsClassificationAdapter(goodsClassificationList);
        rvGoodsClassification.setAdapter(goodsClassificationAdapter);
        goodsClassificationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                Bundle bundle = new Bundle();
                // The id is turned into a string with + "", and the category's name is passed
                // along with it.
                bundle.putString("typeId", goodsClassificationList.get(position).getObjId() + "");
                bundle.putString("typeName", goodsClassificationList.get(position).getName());
                readyGo(CommodityClassifyListActivity.class, bundle);
            }
        });

        //限时秒杀
        rvLimitSecKill.setLayoutManager(new GridLayoutManager(context, 4));
        limitSecKillAdapter = new MallLimitSecKillAdapter(limitSecKillList);
        rvLimitSecKill.setAdapter(limitSecKillAdapter);
        limitSecKillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                // Every seckill item opens the same seckill screen, and no item id is passed.
                readyGo(SecKillActivity.class);
            }
        });

        //推荐商品
        rvRecommendGoods.setLayoutManager(new GridLayoutManager(context, 2));
        recommendGoodsAdapter = new RecommendGoodsAdapter(recommendGoodsList);
        rvRecommendGoods.setAdapter(recommendGoodsAdapter);
        rvRecommendGoods.setNestedScrollingEnabled(false); //禁止滑动
        recommendGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", recommendGoodsList.get(position).getObjId() + "");
                    // isSecKill false tells the details screen that this is a normal goods item.
                    bundle.putBoolean("isSecKill", false);
                    readyGo(CommodityDetailsActivity.class, bundle);
                }
            }
        });
    }

    private void initListener() {
        // A refresh started while load-more is running is cancelled at once, so the two never
        // change recommendPageNo at the same time. Otherwise all five requests are sent again.
        refreshLayout.setOnRefreshListener(() -> {
            if (recommendGoodsAdapter.isLoading()) {
                refreshLayout.setRefreshing(false);
                return;
            }
            getCarNum();
            getBannerData();
            getGoodsTypeData();
            getSkgoodsList();
            // The page is reset before the request so that goodsRecommend takes the page-1 branch
            // and replaces the list.
            recommendPageNo = 1;
            getGoodsRecommendData(recommendPageNo);
        });

        recommendGoodsAdapter.setOnLoadMoreListener(() ->
                        rvRecommendGoods.postDelayed(() -> {
                            if (refreshLayout.isRefreshing()) {
                                recommendGoodsAdapter.loadMoreComplete();
                                return;
                            }
                            recommendPageNo++;
                            getGoodsRecommendData(recommendPageNo);
                        }, 400)
                , rvRecommendGoods);
        // This runs while the recommended list is still empty, before any data has arrived.
        recommendGoodsAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public MallPresent newP() {
        return new MallPresent();
    }

    /**
     * tv_more opens the same seckill screen as a seckill item.
     */
    @OnClick({R.id.tv_search, R.id.rl_right_icon, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:  //搜索
                readyGo(SearchActivity.class);
                break;
            case R.id.rl_right_icon: //购物车
                readyGo(ShoppingCartActivity.class);
                break;
            case R.id.tv_more:
                readyGo(SecKillActivity.class);
                break;
        }
    }

    public void cartNum(boolean isSuccess, CarNumBean result, String error) {
        if (isSuccess) {
            // The badge shows the count text, for example "3", and is hidden for an empty value or
            // "0". On failure the badge keeps its last state.
            if (!TextUtils.isEmpty(result.getData()) && !"0".equals(result.getData())) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(result.getData());
            } else {
                tvNum.setVisibility(View.GONE);
            }
        } else {
            showToast(context, error, 2);
        }
    }

    public void lunbo(boolean isSuccess, MallBannerBean result, String error) {
        if (isSuccess) {
            bannerList.clear();
            // One image entry is added for each banner entry, in the same order, so the two lists
            // stay aligned.
            bannerList.addAll(result.getData());
            bannerImageList.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                BannerImageBean bannerImageBean = new BannerImageBean();
                bannerImageBean.setImageUrl(result.getData().get(i).getImgUrl());
                bannerImageList.add(bannerImageBean);
            }
            // Each successful response installs a new banner adapter built from the refreshed
            // image list.
            initBinnerTop();
        } else {
            showToast(context, error, 2);
        }
    }

    public void goodsType(boolean isSuccess, GoodsTypeBean result, String error) {
        if (isSuccess) {
            goodsClassificationList.clear();
            goodsClassificationList.addAll(result.getData());
            goodsClassificationAdapter.notifyDataSetChanged();
        } else {
            showToast(context, error, 2);
        }
    }

    public void secKillList(boolean isSuccess, GoodsSecKillListBean result, String error) {
        if (isSuccess) {
            // A null or empty seckill list hides the grid, its header and both spacers, and leaves
            // limitSecKillList unchanged. Any data shows all four again.
            if (result.getData().getData() == null ||
                    result.getData().getData().size() == 0) {
                rvLimitSecKill.setVisibility(View.GONE);
                rLimitSecKill.setVisibility(View.GONE);
                spSecKill.setVisibility(View.GONE);
                spSecKillTop.setVisibility(View.GONE);
            } else {
                limitSecKillList.clear();
                limitSecKillList.addAll(result.getData().getData());
                limitSecKillAdapter.notifyDataSetChanged();
                rvLimitSecKill.setVisibility(View.VISIBLE);
                rLimitSecKill.setVisibility(View.VISIBLE);
                spSecKill.setVisibility(View.VISIBLE);
                spSecKillTop.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(context, error, 2);
        }
    }

    public void goodsRecommend(boolean isSuccess, GoodsRecommendBean result, String error) {
        // The progress indicator and the refresh spinner are stopped whatever the result.
        DismissPg();
        // refreshLayout is null once the view bindings are cleared, so it is checked before use.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);  //刷新结束，终止刷新
        }
        if (isSuccess) {
            // Page 1 replaces the whole list. Fewer than 20 items means nothing more to load, so
            // loading is ended with true, unlike the later-page branch.
            if (recommendPageNo == 1) {
                recommendGoodsList.clear();
                recommendGoodsList.addAll(result.getData().getData());
                recommendGoodsAdapter.setNewData(recommendGoodsList);
                if (result.getData().getData().size() < 20)
                    recommendGoodsAdapter.loadMoreEnd(true);
                recommendGoodsAdapter.notifyDataSetChanged();
            } else {
                // Later pages are appended. An empty page ends loading, and a short page also ends
                // it after appending. For example, page 3 with 7 items adds 7 and stops further
                // loads.
                if (result.getData().getData().size() == 0) {
                    recommendGoodsAdapter.loadMoreEnd();
                } else {
                    recommendGoodsList.addAll(result.getData().getData());
                    recommendGoodsAdapter.loadMoreComplete();
                }
                if (result.getData().getData().size() < 20) {
                    recommendGoodsAdapter.loadMoreEnd();
                }
                recommendGoodsAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed later page steps the counter back so the next load-more asks for the same
            // page again. For example, page 3 fails, the counter goes back to 2, and the retry
            // requests 3. A failed page 1 only shows the toast.
            if (recommendPageNo != 1) {
                recommendPageNo = recommendPageNo - 1;
                recommendGoodsAdapter.loadMoreFail();
            }
            showToast(context, error, 2);
        }
    }

    /**
     * Sets up the banner from bannerImageList. A click reads bannerList at the same position and
     * branches on its jump type: a web page with its URL, goods details with the record id, the
     * seckill screen, or the official shop with the record id. The type labelled as none, and any
     * unmatched type, does nothing.
     */
    private void initBinnerTop() {

        //设置图片加载器
        banner.setAdapter(new ImageNetAdapter(bannerImageList))
                .setOrientation(Banner.HORIZONTAL)
                .setIndicator(new RectangleIndicator(context))
                .setPageTransformer(new ScaleInTransformer())
                .setOnBannerListener((data, position) -> {
                    //点击事件
                    if (bannerList.get(position).getJumpType() == 1201) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("url", bannerList.get(position).getJumpRecord().getWebViewUrl());
                        readyGo(WebLoadUrlActivity.class, bundle);
                    } else if (bannerList.get(position).getJumpType() == 1502) {  //商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", bannerList.get(position).getJumpRecord().getId() + "");
                        bundle.putBoolean("isSecKill", false);
                        readyGo(CommodityDetailsActivity.class, bundle);
                    } else if (bannerList.get(position).getJumpType() == 1100) { //无
                        //do nothing
                    } else if (bannerList.get(position).getJumpType() == 2) {  //秒杀
                        readyGo(SecKillActivity.class);
                    } else if (bannerList.get(position).getJumpType() == 1501) { //官方店铺
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", bannerList.get(position).getJumpRecord().getId() + "");
                        readyGo(OfficialShopActivity.class, bundle);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only between onStart and onStop.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    //EventBus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshShopCarNum(FreshShopCarNumEvent event) {
        // Any FreshShopCarNumEvent asks for the cart count again, and the badge is updated when
        // cartNum receives the result.
        getCarNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregisters from EventBus, matching the registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }
}
