/*
 * Shows one product's detail page and lets the user share it, choose a spec, add it to the cart,
 * buy it, or set a reminder for a timed sale. initData sends three presenter requests: cart count,
 * product details and the user's verification status. The public methods cartNum,
 * spikeGoodsDetails, detail, verifyAuthList, spikeButton, shopCarAdd and checkBudget take each
 * response as a success flag plus a bean or message. spikeGoodsDetails fills the shared fields
 * (secKillDetailsBean, shopId, virtualType, isIntegralGood, isSecKill, specId, buttonType,
 * currentStatus) that the click handlers and the spec dialog read later, so purchase actions
 * depend on that response having arrived. Goods of type "common" get a plain price and cart/buy
 * buttons; any other type gets a countdown driven by a Timer and one status button chosen from
 * buttonType.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.body.OrderBudgetBody;
import com.altedex.yunyou.body.SelectGoodsBean;
import com.altedex.yunyou.body.SelectShopBean;
import com.altedex.yunyou.body.ShopCarAddBody;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.mall.FreshShopCarNumEvent;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.BannerImageBean;
import com.altedex.yunyou.mobel.CarNumBean;
import com.altedex.yunyou.mobel.GoodsDetailsBean;
import com.altedex.yunyou.mobel.SpikeGoodsDetailsBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.mall.CheckBudgetBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.CommodityDetailsPresent;
import com.altedex.yunyou.ui.mall.adapter.GoodsIntroduceImgAdapter;
import com.altedex.yunyou.ui.mall.adapter.MultipleTypesAdapter;
import com.altedex.yunyou.ui.mall.adapter.viewholder.VideoHolder;
import com.altedex.yunyou.ui.mall.view.SelectSpecificationsDialog;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.share.ShareBean;
import com.altedex.yunyou.ui.share.ShareHelper;
import com.altedex.yunyou.util.CountDownUtils;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.weight.CustomNestedScrollView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built on XActivity, so getP() hands back the CommodityDetailsPresent that newP() creates, and
 * every network call below goes through it.
 */
public class CommodityDetailsActivity extends XActivity<CommodityDetailsPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.rl_normal_title)
    RelativeLayout rlNormalTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.commodityBanner)
    Banner commodityBanner;
    @BindView(R.id.sec_detail)
    RelativeLayout secDetail;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.rl_common_content_layout)
    RelativeLayout rlCommonContentLayout;
    @BindView(R.id.tv_pro_price)
    TextView tvProPrice;

    @BindView(R.id.rl_spike_content_layout)
    RelativeLayout rlSpikeContentLayout;
    @BindView(R.id.rl_spike_price_layout)
    RelativeLayout rlSpikePriceLayout;
    @BindView(R.id.tv_pro_name_spike)
    TextView tvProNameSpike;
    @BindView(R.id.tv_pro_des_spike)
    TextView tvProDesSpike;
    @BindView(R.id.tv_pro_distribution_spike)
    TextView tvProDistributionSpike;
    @BindView(R.id.tv_current_price_spike)
    TextView tvCurrentPriceSpike;
    @BindView(R.id.tv_original_price_spike)
    TextView tvOriginalPriceSpike;
    @BindView(R.id.tv_day_spike)
    TextView tvDaySpike;
    @BindView(R.id.tv_hour_spike)
    TextView tvHourSpike;
    @BindView(R.id.tv_minute_spike)
    TextView tvMinuteSpike;
    @BindView(R.id.tv_second_spike)
    TextView tvSecondSpike;

    @BindView(R.id.rv_details_pic)
    RecyclerView rvDetailsPic;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.addShopping)
    Button addShopping;

    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;


    @BindView(R.id.tv_pro_distribution)
    TextView tvProDistribution;
    @BindView(R.id.btn_buy_spike)
    Button btnBuySpike;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;

    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_des)
    TextView tvProDes;

    @BindView(R.id.ll_common_btn_layout)
    LinearLayout llCommonBtnLayout;
    @BindView(R.id.btn_remind)
    Button btnRemind; //提醒我
    @BindView(R.id.btn_remind_cancel)
    Button btnRemindCancel;  //取消提醒
    @BindView(R.id.btn_end)
    Button btnEnd;  //已经结束;
    @BindView(R.id.btn_loot_all)
    Button btnLootAll; //本场已抢光

    /**
     * Video player taken from the banner's VideoHolder on demand; it stays null until a video
     * page's holder has been seen, and the scroll, page and lifecycle handlers all skip their
     * video work while it is null.
     */
    private StandardGSYVideoPlayer player;

    /**
     * Raw head image URLs from the latest details response; they are copied into bannerList as
     * image pages.
     */
    private List<String> banners1 = new ArrayList<>();
    /**
     * Order matters: when a video URL exists it is page 0, followed by the images, and
     * onPageSelected relies on the video being at position 0.
     */
    private List<BannerImageBean> bannerList = new ArrayList<>(); //banner数据 包括视频
    /**
     * Kept as a field because for virtual goods the checkBudget response handler reads it again
     * after the network round trip.
     */
    private List<SelectShopBean> shopBeanList;

    private List<String> introduceImgList = new ArrayList<>();  //详情图
    private GoodsIntroduceImgAdapter introduceImgAdapter;
    /**
     * Filled from the details response as a string; until then the shop button passes null.
     */
    private String shopId, commodityIcon;
    private String commodityDesc;
    private String commodityPrice;
    private String commodityPriceInterval;  //商品最小和最高价格区间
    private String oldPrice;
    private String currentPrice;
    /**
     * "1" marks a points item; such items need verification (userTag 1) before buying and never
     * show the add-to-cart button.
     */
    private String isIntegralGood;

    /**
     * Starts from the intent extra, then is overwritten by each sale details response; it is sent
     * unchanged by both remind buttons.
     */
    private int buttonType;
    /**
     * Drives setButtonVisible: 1 remind, 2 cancel remind, 3 buy now, 4 sold out, 5 ended. It is
     * also passed to the spec dialog.
     */
    private int currentStatus;
    private int gsType;

    /**
     * Verification status from detail(); 0 until that response arrives, so a points purchase made
     * before it arrives opens the verification dialog.
     */
    private int userTag;
    /**
     * Kept as a string from the intent; the remind clicks run Integer.parseInt on it, which throws
     * NumberFormatException for a non-numeric value.
     */
    private String goodsId;

    private Boolean isSecKill = false;  //是否是秒杀
    /**
     * Holds the day, hour, minute and second values that freshTimeUI reads, plus the
     * secondNotAlready flag that keeps the timer task running.
     */
    private CountDownUtils countDownUtils = new CountDownUtils();
    /**
     * At most one countdown timer is kept; a new details response cancels the old one before
     * scheduling another.
     */
    private Timer timer;

    /**
     * The most recently opened spec dialog; the cart-add response closes it on success.
     */
    private SelectSpecificationsDialog dialog;
    private SpikeGoodsDetailsBean secKillDetailsBean;
    private GoodsDetailsBean detailsBean;

    /**
     * -1 means no spec chosen. The dialog callbacks reject that value, and it is set when the
     * product has exactly one spec or when the user picks one.
     */
    private int specId = -1;
    private int virtualType; //商品状态为0展示商品 1为虚拟商品

    @Override
    public int getLayoutId() {
        // Layout inflated by XActivity for this screen.
        return R.layout.mall_aty_commodity_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard stops a second registration if initData runs again; EventBus throws when the
        // same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initTitle();

        // Missing extras fall back to null for goodsId and 0 for the three ints.
        goodsId = getIntent().getStringExtra("goodsId");
        currentStatus = getIntent().getIntExtra("currentStatus", 0);
        buttonType = getIntent().getIntExtra("buttonType", 0);
        gsType = getIntent().getIntExtra("gsType", 0);

        // The detail section stays hidden until a details request succeeds.
        secDetail.setVisibility(View.GONE);
        initRecycler();

        // The three requests run independently and their responses may come back in any order.
        getCartNum(); //获取购物车数量
        getSpikeDoodsDetails();
        getDetail();

        initListener();
    }

    private void initRecycler() {
        // Nested scrolling is turned off so the picture list moves with the outer
        // CustomNestedScrollView instead of scrolling on its own.
        rvDetailsPic.setLayoutManager(new LinearLayoutManager(this));
        introduceImgAdapter = new GoodsIntroduceImgAdapter(introduceImgList);
        rvDetailsPic.setAdapter(introduceImgAdapter);
        rvDetailsPic.setNestedScrollingEnabled(false);
    }

    //获取用户认证状态
    public void getDetail() {
        // User id and token come from PreManager; the response is handled in detail(...), which
        // stores the auth status.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void getCartNum() {
        getP().cartNum(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }
    /**
     * 获取商品详情
     */
    private void getSpikeDoodsDetails() {
        // The progress dialog opened here is closed in spikeGoodsDetails on success and on
        // failure. Pull-to-refresh and a successful spikeButton call both come back here.
        ShowPg();
        getP().spikeGoodsDetails(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), goodsId);
    }

    private void shopCarAdd(ShopCarAddBody body) {
        // The progress dialog is closed in the shopCarAdd response handler.
        ShowPg();
        getP().shopCarAdd(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    /**
     * Page 1 with size 20 is always sent; objId carries the goods id and buttonType tells the
     * request which reminder action it is.
     */
    private void getSpikeButton(int originButtonType, int gsType, int goodsId) {
        GoodsSecKillBody body = new GoodsSecKillBody();
        body.setPageNo(1);
        body.setPageSize(20);
        body.setButtonType(originButtonType);
        body.setGsType(gsType);
        body.setObjId(goodsId);

        getP().spikeButton(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    /**
     * The caller must set shopBeanList before calling, because the checkBudget response handler
     * passes that field on to the settlement screen.
     */
    private void checkBudget(List<SelectShopBean> shopBeans) {
        ShowPg();
        OrderBudgetBody body = new OrderBudgetBody();
        body.setAddressId("");
        body.setLogistics("true"); //true 需要地址
        // "false" because this order is built straight from the detail page rather than from the
        // cart.
        body.setShoppingCart("false");
        body.setGoods1(shopBeans);
        getP().checkBudget(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);

    }

    private void initTitle() {
        tvTitle.setText("商品详情");
        //沉浸式状态栏字体颜色
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarView(viewStatus)
                .init();
        // The status bar height pushes both title rows below the status bar when the layout is
        // drawn edge to edge.
        int stateBarHeight = SizeUtils.getStateBarHeight(context);
        //标题布局上移动
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The visible title row sits 8dp lower than the background row, which starts exactly at
        // the status bar's bottom edge.
        params.topMargin = stateBarHeight + SizeUtils.dp2px(context, 8);
        rlNormalTitle.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = stateBarHeight;
        rlTitleBg.setLayoutParams(params2);
        //右边图标
        rlRightIcon.setVisibility(View.GONE);
        // The share icon sits in the right slot; it becomes visible only once the page is scrolled
        // down.
        ivRight.setImageResource(R.mipmap.ic_share_black);
    }

    private void initListener() {
        // A pull only reloads the product details; spikeGoodsDetails allows pulling only for sale
        // goods.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSpikeDoodsDetails();
            }
        });

        // The title starts fully transparent, matching the top <= 0 branch below, so the page does
        // not flash before the first scroll event.
        viewStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        tvTitle.setAlpha(0f);
        viewTitleLine.setAlpha(0f);
        ivTitleBack.setAlpha(0f);

        // The title fades in three bands by scroll offset: at or above the top it is transparent,
        // up to one title-row height it fades in step with the scroll, and beyond that it is
        // opaque. For example, a height of 120 and top 30 give scale 0.25 and alpha 63.75, cast to
        // 63.
        nestedScrollView.setOnScrollChanged((scrollX, top, oldScrollX, oldScrollY) -> {
            Log.d("11111", "top: " + top);
            Log.d("11111", "rlNormalTitle: " + rlNormalTitle.getHeight());
            if (top <= 0) {
                rlRightIcon.setVisibility(View.GONE);
                ivTitleBack.setAlpha(0f);
                ivRight.setAlpha(0f);
                rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                viewStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                tvTitle.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
                viewTitleLine.setAlpha(0f);
            } else if (top > 0 && top <= rlNormalTitle.getHeight()) {
                float scale = (float) top / rlNormalTitle.getHeight();
                float alpha = (255 * scale);
                Log.d("11111", "scale: " + scale);
                Log.d("11111", "alpha: " + alpha);
                rlRightIcon.setVisibility(View.VISIBLE);
                tvTitle.setAlpha(scale);
                viewTitleLine.setAlpha(scale);
                ivTitleBack.setAlpha(scale);
                ivRight.setAlpha(scale);

                // Both the view alpha and the colour's alpha follow scale, so the title text's
                // visible opacity is about scale squared; 0.5 gives roughly a quarter.
                tvTitle.setTextColor(Color.argb((int) alpha, 0x33, 0x33, 0x33));
                rlTitleBg.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                viewStatus.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                rlRightIcon.setVisibility(View.VISIBLE);
                tvTitle.setAlpha(1f);
                viewTitleLine.setAlpha(1f);
                ivTitleBack.setAlpha(1f);
                ivRight.setAlpha(1f);
                tvTitle.setTextColor(Color.argb(255, 0x33, 0x33, 0x33));
                rlTitleBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
                viewStatus.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
            // Once the scroll passes the banner's height, the video is paused; scrolling back
            // inside the banner resumes it on every scroll event.
            if (top > commodityBanner.getHeight()) {
                //滚出轮播图范围时暂停视频
                RecyclerView.ViewHolder holder = commodityBanner.getAdapter().getViewHolder();
                if (holder instanceof VideoHolder) {
                    VideoHolder videoHolder = (VideoHolder) holder;
                    player = videoHolder.player;
                }
                if (player != null) {
                    player.onVideoPause();
                }
            } else {
                if (player != null) {
                    player.onVideoResume(true);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 轮播图高度 = 控件的宽度
        if (hasFocus) {
            // The banner is made square by setting its height to its measured width, for example
            // width 1080 px gives height 1080 px. This is done on focus gain, when the width is
            // known, and it repeats on every focus gain.
            int carouselHeight = commodityBanner.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.height = carouselHeight;
            commodityBanner.setLayoutParams(params);
        }
    }

    @Override
    public CommodityDetailsPresent newP() {
        // Presenter that XActivity attaches and getP() returns.
        return new CommodityDetailsPresent();
    }

    @OnClick({R.id.iv_back, 2131296546, R.id.btn_remind, R.id.btn_remind_cancel, R.id.rl_specifications, R.id.rl_back,
            R.id.iv_share, R.id.rl_right_icon, R.id.btn_go_shop, R.id.iv_shop,
            R.id.shoppingTv, R.id.btn_loot_all, R.id.btn_end,
            R.id.btn_buy_spike, R.id.addShopping, R.id.btn_buy})
    public void onViewClicked(View view) {
        // A single handler serves every bound view and branches on the clicked id.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_share:
            case R.id.rl_right_icon:
                // Sharing only works after details have loaded; a tap before that does nothing.
                if (secKillDetailsBean != null) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setShareTitle(secKillDetailsBean.getData().getShare().getShareTitle());
                    shareBean.setShareContent(secKillDetailsBean.getData().getShare().getShareContent());
                    shareBean.setShareImagePath(secKillDetailsBean.getData().getShare().getShareImg());
                    shareBean.setShareUrl(secKillDetailsBean.getData().getShare().getShareUrl());
                    new ShareHelper(shareBean).shareDialog(context);
                }
                break;
            case R.id.btn_remind:
                // Remind and cancel send the same request; the current buttonType is what tells
                // them apart. The reply reloads the details and so resets the buttons.
                getSpikeButton(buttonType, gsType, Integer.parseInt(goodsId));
                break;
            case R.id.btn_remind_cancel:
                getSpikeButton(buttonType, gsType, Integer.parseInt(goodsId));
                break;
            case R.id.btn_buy_spike:
                // The sale buy button and the normal buy button both open the dialog in buy mode.
                showSpecDialog(3); //价格、库存、立即购买
                break;
            case R.id.btn_loot_all:
                showToast(context, "您来晚了，本场已经抢光！", 1);
                break;
            case R.id.btn_end:
                showToast(context, "您来晚了，本场已经结束！", 1);
                break;
            case R.id.rl_specifications:
                // Type 1 only picks a spec; the choice comes back through onSelectClick.
                showSpecDialog(1);
                break;
            case R.id.addShopping:
                showSpecDialog(2); //价格、库存、加入购物车
                break;
            case R.id.btn_buy:
                showSpecDialog(3); //价格、库存、立即购买
                break;
            case R.id.iv_shop:
            case R.id.btn_go_shop: {
                //官方旗舰店
                Bundle bundle = new Bundle();
                // shopId is null until the details response has arrived.
                bundle.putString("shopId", shopId);
                readyGo(OfficialShopActivity.class, bundle);
            }
            break;
            case R.id.shoppingTv:
                readyGo(ShoppingCartActivity.class);
                break;
        }
    }

    /**
     * 选择规格
     *
     * @param type (1选择规格，2加入购物车，3立即购买)
     */
    private void showSpecDialog(int type) {
        //规格选择
        dialog = new SelectSpecificationsDialog(this, isSecKill, specId, secKillDetailsBean, type, currentStatus, goodsId,virtualType);
        // Each call builds a new dialog from the current secKillDetailsBean, specId, currentStatus
        // and virtualType and stores it in dialog, so before the details load it receives a null
        // bean.
        dialog.setOnSelectLabelListener(new SelectSpecificationsDialog.OnSelectLabelListener() {
            @Override
            public void onSelectClick(int goodsSpecId, String specName, String price, String oldPrice) {
                // A selection updates the spec label, remembers the spec id for the next dialog,
                // and writes the prices into the sale views or the normal price view depending on
                // isSecKill.
                tvSpecifications.setText(specName);
                specId = goodsSpecId;
                if (isSecKill) {
                    tvCurrentPriceSpike.setText(price);
                    tvOriginalPriceSpike.setText(oldPrice);
                } else {
                    tvProPrice.setText(price);
                }
            }
        });

        // The dialog is shown before its button listener is attached; the listener is set
        // immediately after.
        dialog.show();
        //跳转页面
        dialog.setOnButtonClickListener(new SelectSpecificationsDialog.OnButtonClickListener() {
            @Override
            public void onAddCarClick(int goodsSpecId, String buyCount, String circleNum) {
                //加入购物车
                if (goodsSpecId == -1) {
                    showToast(context, "请选择商品规格!", 1);
                    return;
                }
                // The spec id becomes a string by concatenation, for example 57 becomes "57". The
                // dialog stays open until the cart-add response closes it on success.
                ShopCarAddBody body = new ShopCarAddBody();
                body.setGoodsId(goodsId);
                body.setShopId(shopId);
                body.setGoodsNum(buyCount);
                body.setGoodsSpecId(goodsSpecId + "");

                shopCarAdd(body);
            }

            @Override
            public void onBuyClick(int goodsSpecId, String buyCount, String circleNum) {
                //立即购买
                if (goodsSpecId == -1) {
                    showToast(context, "请选择商品规格!", 1);
                    return;
                }
                // The dialog closes before the branch, so both the verification path and the order
                // path start with it dismissed.
                dialog.dismiss();

                // A points item needs userTag 1; any other status, including the default 0 before
                // detail() returns, opens the verification prompt.
                if ("1".equals(isIntegralGood) && userTag != 1) {
                    showAuthDialog();
                } else {
                    // The order always holds one shop with one goods entry: this product, the
                    // chosen spec and the chosen count.
                    shopBeanList = new ArrayList<>();
                    SelectShopBean shopBean = new SelectShopBean();
                    shopBean.setShopId(shopId);

                    List<SelectGoodsBean> list = new ArrayList<>();
                    SelectGoodsBean goodsBean = new SelectGoodsBean();
                    goodsBean.setGoodsNum(buyCount);
                    goodsBean.setGoodsId(goodsId);
                    goodsBean.setGoodsSpecId(goodsSpecId + "");
                    list.add(goodsBean);

                    shopBean.setGoods(list);
                    shopBeanList.add(shopBean);
                    // Virtual goods go through a budget check first and open settlement from its
                    // response; physical goods open settlement directly with the same bundle keys.
                    if (virtualType == 1) { //虚拟商品
                        checkBudget(shopBeanList);
                    } else { //实际商品
                        Bundle bundle = new Bundle();
                        bundle.putInt("virtualType", virtualType);
                        bundle.putBoolean("isShopCar", false);
                        bundle.putSerializable("selectShopList", (Serializable) shopBeanList);
                        readyGo(SettlementCommodityActivity.class, bundle);
                    }
                }
            }

            // Here buttonType is the dialog's parameter, not the field: 2 adds to the cart, 3
            // buys, and any other value does nothing after the spec check.
            @Override
            public void onSureClick(int goodsSpecId, String buyCount, int buttonType) {
                //buttonType 2,加入购物车 3 立即购买
                if (goodsSpecId == -1) {
                    showToast(context, "请选择商品规格!", 1);
                    return;
                }
                if (buttonType == 2) {
                    //加入购物车
                    ShopCarAddBody body = new ShopCarAddBody();
                    body.setGoodsId(goodsId);
                    body.setShopId(shopId);
                    body.setGoodsNum(buyCount);
                    body.setGoodsSpecId(goodsSpecId + "");

                    shopCarAdd(body);
                } else if (buttonType == 3) {
                    //立即购买
                    dialog.dismiss();

                    // Same points and verification rule and order building as onBuyClick.
                    if ("1".equals(isIntegralGood) && userTag != 1) {
                        showAuthDialog();
                    } else {
                        shopBeanList = new ArrayList<>();
                        SelectShopBean shopBean = new SelectShopBean();
                        shopBean.setShopId(shopId);

                        List<SelectGoodsBean> list = new ArrayList<>();
                        SelectGoodsBean goodsBean = new SelectGoodsBean();
                        goodsBean.setGoodsNum(buyCount);
                        goodsBean.setGoodsId(goodsId);
                        goodsBean.setGoodsSpecId(goodsSpecId + "");
                        list.add(goodsBean);

                        shopBean.setGoods(list);
                        shopBeanList.add(shopBean);
                        if (virtualType == 1) { //虚拟商品
                            checkBudget(shopBeanList);
                        } else { //实际商品
                            Bundle bundle = new Bundle();
                            bundle.putInt("virtualType", virtualType);
                            bundle.putBoolean("isShopCar", false);
                            bundle.putSerializable("selectShopList", (Serializable) shopBeanList);
                            readyGo(SettlementCommodityActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onRemindSuccess() {
                // Only local state and the two remind buttons change; setButtonVisible is not
                // called, so the other status buttons keep their current visibility.
                currentStatus = 2;
                buttonType = 1;
                btnRemindCancel.setVisibility(View.VISIBLE);
                btnRemind.setVisibility(View.GONE);
            }

            @Override
            public void onRemindCancelSuccess() {
                // Turns the reminder off locally: cancel is hidden and remind is shown again.
                currentStatus = 1;
                buttonType = 0;
                btnRemindCancel.setVisibility(View.GONE);
                btnRemind.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showAuthDialog() {
        // The confirm button asks the server which verification route to take; verifyAuthList
        // handles the reply.
        CurrencyDialog dialog = new CurrencyDialog(context, "该商品为积分商品，\n购买需要进行实名认证！", "取消", "去认证");
        dialog.show();
        dialog.setOnSureClickListener(view -> {
            dialog.dismiss();
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });
    }

    /**
     * An empty or null price leaves the current text unchanged. When the text contains "起", only
     * its last character gets the colour and 16sp size; for example "99.00起" has length 6, so the
     * spans cover index 5 to 6.
     */
    private void showCommonPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        if (price.contains("起")) {
            SpannableString spannableString = new SpannableString(price);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color._333333)); // 设置字体颜色
            spannableString.setSpan(colorSpan, price.length() - 1, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(context, 16)); // 设置字体大小
            spannableString.setSpan(sizeSpan, price.length() - 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvProPrice.setText(spannableString);
        } else {
            tvProPrice.setText(price);
        }
    }

    /**
     * The badge shows any non-empty count other than "0": "3" shows 3, while "0" or an empty value
     * hides it.
     */
    public void cartNum(boolean success, CarNumBean bean, String msg) {
        if (success) {
            if (!TextUtils.isEmpty(bean.getData()) && !"0".equals(bean.getData())) {
                tvShopNum.setVisibility(View.VISIBLE);
                tvShopNum.setText(bean.getData());
            } else {
                tvShopNum.setVisibility(View.GONE);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    //秒杀商品详情
    public void spikeGoodsDetails(boolean success, SpikeGoodsDetailsBean bean, String msg, int code) {
        // Progress and the refresh spinner are cleared for both outcomes, so a failed refresh does
        // not leave the spinner running.
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (success) {
            secDetail.setVisibility(View.VISIBLE);

            secKillDetailsBean = bean;
            // These fields are read later by the click handlers, the spec dialog and the
            // settlement bundle.
            isIntegralGood = bean.getData().getIsIntegralGood();
            shopId = bean.getData().getShopId() + "";
            virtualType = bean.getData().getVirtualType();

            //轮播图
            banners1.clear();
            banners1.addAll(bean.getData().getHeadImgs()); //获取商品头图
            // bannerList is rebuilt from scratch: an optional video page (viewType 2) followed by
            // one image page per head image (viewType 1). One video and three images give four
            // pages with the video at 0.
            bannerList.clear();
            if (!TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                BannerImageBean videoBean = new BannerImageBean();
                videoBean.setImageUrl(bean.getData().getVideoUrl());
                videoBean.setViewType(2);
                bannerList.add(videoBean);
            }

            for (String url : banners1) {
                BannerImageBean imageBean = new BannerImageBean();
                imageBean.setImageUrl(url);
                imageBean.setViewType(1);
                bannerList.add(imageBean);
            }
            initBinnerTop();

            //详情图
            introduceImgList.clear();
            introduceImgList.addAll(bean.getData().getIntroduceImgs());  //详情图
            // Old detail images are removed first so a refresh does not duplicate them; each URL
            // then gets its own full-width ImageView that Glide fills.
            llIntro.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < introduceImgList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                //采用Glide 框架加载图片
                Glide.with(context).load(introduceImgList.get(i)).into(imageView);
                llIntro.addView(imageView);
            }

            // 只有一种规格时默认选取
            if (bean.getData().getSpec() != null && bean.getData().getSpec().size() == 1) {
                // With several specs, specId keeps its earlier value: -1 at first, or the last
                // spec picked in the dialog.
                tvSpecifications.setText(bean.getData().getSpec().get(0).getName());
                specId = bean.getData().getSpec().get(0).getObjId();
            }

            //店铺信息
            tvShopName.setText(bean.getData().getShopName());
            GlideUtils.initRoundImages(context, bean.getData().getShopLogo(), ivShopLogo);
            // Only the exact type "common" counts as normal goods; any other value, including
            // null, is shown as a timed sale.
            if ("common".equals(bean.getData().getGoodsType())) { //普通商品
                isSecKill = false; //不是秒杀
                // Normal goods have nothing time-based to refresh, so pull-to-refresh is turned
                // off.
                refreshLayout.setEnabled(false);
                //按钮
                llCommonBtnLayout.setVisibility(View.VISIBLE);
                btnBuySpike.setVisibility(View.GONE);

                rlCommonContentLayout.setVisibility(View.VISIBLE);
                rlSpikeContentLayout.setVisibility(View.GONE);

                //普通商品价格
                rlSpikePriceLayout.setVisibility(View.GONE);

                tvProName.setText(bean.getData().getName());
                if (TextUtils.isEmpty(bean.getData().getIntroduceContent())) {
                    tvProDes.setVisibility(View.GONE);
                } else {
                    tvProDes.setText(bean.getData().getIntroduceContent());
                }

                // The normal price view shows getPriceDiscount, with the "起" suffix styled by
                // showCommonPrice.
                showCommonPrice(bean.getData().getPriceDiscount());
                tvProDistribution.setText(bean.getData().getPricePostage());
            } else { //秒杀商品
                isSecKill = true;
                refreshLayout.setEnabled(true);
                //按钮
                llCommonBtnLayout.setVisibility(View.GONE);
                btnBuySpike.setVisibility(View.VISIBLE);

                // Mapping from buttonType to status: 0→3, 1→1, 2→2, 3→4, 4→5. Any other value
                // keeps the previous currentStatus, which may be the intent's value.
                buttonType = bean.getData().getButtonType();
                gsType = bean.getData().getGsType();
                if (buttonType == 0) { //立即购买
                    currentStatus = 3;
                } else if (buttonType == 1) { //提醒我
                    currentStatus = 1;
                } else if (buttonType == 2) { //取消提醒
                    currentStatus = 2;
                } else if (buttonType == 3) { //已抢光
                    currentStatus = 4;
                } else if (buttonType == 4) { //已过期
                    currentStatus = 5;
                }
                setButtonVisible();
                rlCommonContentLayout.setVisibility(View.GONE);
                rlSpikeContentLayout.setVisibility(View.VISIBLE);
                rlSpikePriceLayout.setVisibility(View.VISIBLE);

                //秒杀商品价格
                tvProNameSpike.setText(bean.getData().getName());
                tvProDesSpike.setText(bean.getData().getIntroduceContent());
                tvProDistributionSpike.setText(bean.getData().getPricePostage());

                // The sale price comes from getPtPrice and is turned into text by concatenation;
                // the struck-through price is the discount price.
                tvCurrentPriceSpike.setText(bean.getData().getPtPrice() + "");
                tvOriginalPriceSpike.setText(bean.getData().getPriceDiscount());
                // setFlags replaces the paint's whole flag set with strike-through, so
                // anti-aliasing is switched back on in the next line.
                tvOriginalPriceSpike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPriceSpike.getPaint().setAntiAlias(true);//抗锯齿

                if (!TextUtils.isEmpty(bean.getData().getSpikeTimeRemaining())) { // 秒杀剩余时间（毫秒）
                    // The remaining time arrives in milliseconds and is cut to whole seconds, for
                    // example "90061500" becomes 90061; a non-numeric value makes Long.parseLong
                    // throw.
                    long miaoshaTime = Long.parseLong(bean.getData().getSpikeTimeRemaining());
                    long sencond = miaoshaTime / 1000;
                    countDownUtils.initData(sencond);
                    // Cancelling first keeps a refresh from leaving two countdowns running against
                    // the same CountDownUtils.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // The task runs on the Timer's own thread immediately and then every 1000 ms.
                    // Once secondNotAlready is false it cancels only itself; the Timer object is
                    // cancelled on the next details response or in onDestroy.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (countDownUtils.secondNotAlready) {
                                countDownUtils.startCount();
                                freshTimeUI();
                            } else {
                                cancel();
                            }
                        }
                    }, 0, 1000);
                }
            }

            // These checks only hide the cart button; nothing in this method shows it again on a
            // later load.
            if (bean.getData().getVirtualType() == 1) { // 0 实物商品 1虚拟商品
                addShopping.setVisibility(View.GONE);
            }

            if ("1".equals(bean.getData().getIsIntegralGood())) { // 1为积分商品
                addShopping.setVisibility(View.GONE);
            }
        } else {
            showToast(context, msg, 2);
            // For code -4 the toast appears first, then after 500 ms the section is hidden and the
            // screen closes; Handler() binds to the calling thread's looper.
            if (code == -4) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secDetail.setVisibility(View.GONE);
                        finish();
                    }
                }, 500);
            }
        }
    }

    //获取用户认证状态
    public void detail(boolean success, UserBean userBean, NetError error) {
        // The status is stored only when the request succeeds with code 0; otherwise userTag keeps
        // its previous value and the error is ignored.
        if (success && userBean.getCode() == 0) {
            userTag = userBean.getData().getAuthStatus();
            PreManager.instance(context).saveAuthStatus(userTag);
        }
    }

    //获取页面跳转
    public void verifyAuthList(boolean success, verifyAuthListBean bean, String msg) {
        DismissPg();
        if (success) {
            Bundle bundle = new Bundle();
            // Type 0 opens the data entry screen with its skip value; any other type opens the
            // payment screen, sending the amount and order id both in the serializable bean and as
            // strings.
            if (bean.getData().getType() == 0) {
                bundle.putInt("skip", bean.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication certificate = new AuthenticationBean.Authentication();
                certificate.setPricePay(bean.getData().getMoney());
                certificate.setOrderNo(bean.getData().getOrderId());

                bundle.putSerializable("bean", certificate);
                bundle.putString("orderNo", String.valueOf(bean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(bean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    //秒杀按钮点击请求
    public void spikeButton(boolean success, BaseHttpModel baseHttpModel, String msg) {
        DismissPg();
        if (success) {
            // The server's message is shown, then the details reload so buttonType and the status
            // button come from the server again.
            showToast(context, baseHttpModel.getMsg(), 1);
            getSpikeDoodsDetails();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * For statuses 1 to 5 exactly one of the five sale buttons ends up visible; any other value
     * leaves every button as it was.
     */
    private void setButtonVisible() {
        if (currentStatus == 1) { //提醒我，点击去解提醒
            btnRemind.setVisibility(View.VISIBLE);
            btnBuySpike.setVisibility(View.GONE);
            btnRemindCancel.setVisibility(View.GONE);
            btnLootAll.setVisibility(View.GONE);
            btnEnd.setVisibility(View.GONE);
        } else if (currentStatus == 2) { //取消提醒
            btnRemindCancel.setVisibility(View.VISIBLE);
            btnBuySpike.setVisibility(View.GONE);
            btnRemind.setVisibility(View.GONE);
            btnLootAll.setVisibility(View.GONE);
            btnEnd.setVisibility(View.GONE);
        } else if (currentStatus == 3) { //立即购买
            btnBuySpike.setVisibility(View.VISIBLE);
            btnRemind.setVisibility(View.GONE);
            btnRemindCancel.setVisibility(View.GONE);
            btnLootAll.setVisibility(View.GONE);
            btnEnd.setVisibility(View.GONE);
        } else if (currentStatus == 4) { //本场已抢光（没有数量按钮）
            btnLootAll.setVisibility(View.VISIBLE);
            btnRemind.setVisibility(View.GONE);
            btnBuySpike.setVisibility(View.GONE);
            btnRemindCancel.setVisibility(View.GONE);
            btnEnd.setVisibility(View.GONE);
        } else if (currentStatus == 5) { //已经结束
            btnEnd.setVisibility(View.VISIBLE);
            btnRemind.setVisibility(View.GONE);
            btnBuySpike.setVisibility(View.GONE);
            btnRemindCancel.setVisibility(View.GONE);
            btnLootAll.setVisibility(View.GONE);
        }
    }

    public void shopCarAdd(boolean success, BaseHttpModel baseHttpModel, String msg) {
        DismissPg();
        if (success) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // This activity is itself registered for FreshShopCarNumEvent, so the post also
            // triggers freshShopCarNum here and the cart count is requested twice.
            getCartNum();
            EventBus.getDefault().post(new FreshShopCarNumEvent());
            showToast(context, baseHttpModel.getMsg(), 0);
        } else {
            showToast(context, msg, 2);
        }
    }

    public void checkBudget(boolean success, CheckBudgetBean bean, String msg) {
        DismissPg();
        if (success) {
            // The settlement screen gets the shopBeanList stored before checkBudget was called,
            // not data from the budget response.
            Bundle bundle = new Bundle();
            bundle.putInt("virtualType", virtualType);
            bundle.putBoolean("isShopCar", false);
            bundle.putSerializable("selectShopList", (Serializable) shopBeanList);
            readyGo(SettlementCommodityActivity.class, bundle);
        } else {
            showToast(this, msg, 2);
        }
    }
    //刷新界面
    private void freshTimeUI() {
        // The timer ticks on a background thread, so the text changes are posted to the main
        // thread. Each value is padded to two digits, so 7 shows "07", while values of 10 or more
        // show unchanged, for example 123 days shows "123".
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (countDownUtils.day < 10) {
                    tvDaySpike.setText("0" + countDownUtils.day);
                } else {
                    tvDaySpike.setText(countDownUtils.day + "");
                }

                if (countDownUtils.hour < 10) {
                    tvHourSpike.setText("0" + countDownUtils.hour);
                } else {
                    tvHourSpike.setText(countDownUtils.hour + "");
                }

                if (countDownUtils.minute < 10) {
                    tvMinuteSpike.setText("0" + countDownUtils.minute);
                } else {
                    tvMinuteSpike.setText(countDownUtils.minute + "");
                }

                if (countDownUtils.second < 10) {
                    tvSecondSpike.setText("0" + countDownUtils.second);
                } else {
                    tvSecondSpike.setText(countDownUtils.second + "");
                }

            }
        });
    }

    private void initBinnerTop() {
        System.out.println("" + bannerList.size());
        // The banner follows the activity lifecycle, pages through bannerList with mixed video and
        // image types, and shows a centred rectangle indicator.
        commodityBanner
                .addBannerLifecycleObserver(this)
                .setAdapter(new MultipleTypesAdapter(this, bannerList))
                .setIndicator(new RectangleIndicator(this))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("--", "position:" + position);
                        // The first selection only tries to cache a video player. After that,
                        // selecting any page other than 0, where the video sits when present,
                        // resets the cached player.
                        if (player == null) {
                            RecyclerView.ViewHolder holder = commodityBanner.getAdapter().getViewHolder();
                            if (holder instanceof VideoHolder) {
                                VideoHolder videoHolder = (VideoHolder) holder;
                                player = videoHolder.player;
                            }
                        } else {
                            if (position != 0) {
                                player.onVideoReset();
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts here and is stopped again in onStop.
        commodityBanner.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the cached video when the screen returns; nothing happens if no video holder has
        // been seen.
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // The video pauses and the banner stops whenever the screen is no longer visible.
            player.onVideoPause();
        }
        commodityBanner.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // 将当前线程切换到MAIN线程
    public void freshShopCarNum(FreshShopCarNumEvent event) {
        // Any part of the app posting FreshShopCarNumEvent makes this page reload its cart badge.
        getCartNum();
    }

    //返回键退出播放
    @Override
    public void onBackPressed() {
        if (player != null) {
            // Video callbacks are cleared before the default back handling finishes the activity.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY video, stops the countdown timer so it no longer posts to this
        // activity, and undoes the EventBus registration from initData.
        GSYVideoManager.releaseAllVideos();
        if (timer != null) {
            timer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
