/*
 * Shop page that loads one shop's header by the id it was launched with and shows its goods in two
 * ViewPager pages, a CommonGoodsFragment and a SpikeGoodsFragment. initData sets up the status
 * bar, builds the pager and hooks the scroll fade, then asks the presenter for shop info with the
 * stored user id and token. officialShoplist fills the logo and names from a shop-info answer. The
 * pager alone holds which tab is current: taps on the tab rows move the pager, and its
 * page-selected callback restyles the tabs through changeTab. Scrolling the nested layout fades
 * the title bar from transparent to white.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.CurrencyFragmentPagerAdapter;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.ShopInfoBean;
import com.altedex.yunyou.present.OfficialShopPresent;
import com.altedex.yunyou.ui.mall.fragment.CommonGoodsFragment;
import com.altedex.yunyou.ui.mall.fragment.SpikeGoodsFragment;
import com.altedex.yunyou.weight.scrollerlayout.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *官方商城
 */
public class OfficialShopActivity extends XActivity<OfficialShopPresent> {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_tab_name_common)
    TextView tvTabNameCommon;
    @BindView(R.id.tv_indicator_common)
    TextView tvIndicatorCommon;
    @BindView(R.id.tv_tab_name_spike)
    TextView tvTabNameSpike;
    @BindView(R.id.tv_indicator_spike)
    TextView tvIndicatorSpike;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;

    /**
     * The order of this list is the pager index that onTabClick and changeTab rely on: 0 is the
     * common goods page and 1 is the spike page.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    /**
     * Read once from the "shopId" extra. It is null if the extra is absent and is passed on as is
     * to the shop-info request.
     */
    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        shopId = getIntent().getStringExtra("shopId");
        // Makes viewStatus the status-bar spacer with dark status-bar icons, so the bound views
        // must already exist. reset starts from the default bar settings.
        ImmersionBar.with(this).reset().statusBarView(viewStatus).statusBarDarkFont(true).init();
        initViewPager();
        initListener();
        // Sends the user id and token from PreManager together with shopId. Nothing here waits for
        // the answer.
        getP().shopInfo(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),shopId);
    }

    private void initViewPager() {
        fragmentList.add(new CommonGoodsFragment());
        fragmentList.add(new SpikeGoodsFragment());
        CurrencyFragmentPagerAdapter adapter = new CurrencyFragmentPagerAdapter(getSupportFragmentManager(), 0, fragmentList);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting an adapter does not report the first page as selected, so page 0's style is
        // applied by hand here.
        changeTab(0);
    }

    /**
     * The title bar starts hidden, with transparent backgrounds and zero alpha. The status spacer
     * gets its gradient only when a scroll event reaches the scrollY <= 0 branch.
     */
    private void initListener() {
        viewStatus.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        rlTitleBg.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        tvTitle.setAlpha(0);
        viewTitleLine.setAlpha(0);
        //滚嵌套动布局距离，通过推测算法实现渐变
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollY, int oldX, int oldY) {
                Log.d("1111", "onScrollChange: oldScrollY::"+oldX);
                Log.d("1111", "onScrollChange: scrollY::"+scrollY);
                // At or above the top, the title text is hidden by a zero-alpha colour rather than
                // by view alpha. The bar background is cleared and the status spacer shows the
                // gradient drawable.
                if (scrollY<=0){
                    tvTitle.setTextColor(Color.argb(0, 51, 51, 51));
                    viewTitleLine.setAlpha(0);
                    rlTitleBg.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
                    viewStatus.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_gradient_round0_ffdd10_ffbf10));
                }else if (scrollY>0 && scrollY<=300) {
                    // The fade is linear over the first 300 px. For example, scrollY 150 gives
                    // scale 0.5 and a colour alpha of (int) 127.5 = 127. View alpha and colour
                    // alpha both apply, so the bar's visible opacity is about 0.5 × 127/255 ≈ 0.25
                    // and reaches 1 only at 300.
                    float scale = (float) scrollY / 300;
                    float alpa = scale * 255;
                    rlTitleBg.setAlpha(scale);
                    tvTitle.setAlpha(scale);
                    viewTitleLine.setAlpha(scale);
                    tvTitle.setTextColor(Color.argb((int) alpa, 51, 51, 51));
                    viewStatus.setBackgroundColor(Color.argb((int) alpa,255,255,255));
                    rlTitleBg.setBackgroundColor(Color.argb((int) alpa,255,255,255));
                }else {
                    rlTitleBg.setAlpha(1f);
                    tvTitle.setAlpha(1f);
                    viewTitleLine.setAlpha(1f);
                    tvTitle.setTextColor(Color.argb(255, 51, 51, 51));
                    viewStatus.setBackgroundColor(Color.argb(255,255,255,255));
                    rlTitleBg.setBackgroundColor(Color.argb(255,255,255,255));
                }
            }
        });

    }

    @Override
    public OfficialShopPresent newP() {
        return new OfficialShopPresent();
    }


    @OnClick({R.id.ll_common_goods, R.id.ll_spike_goods})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_goods:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_spike_goods:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Any position other than 0 styles the spike tab as active. The active tab gets the sp_20
     * size, the dark colour, a visible indicator and fake bold. The other tab gets sp_16, grey, a
     * hidden indicator and normal weight. Sizes are read as pixels and set with COMPLEX_UNIT_PX so
     * they are not scaled a second time.
     */
    private void changeTab(int position){
        if (position==0){
            tvTabNameCommon.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTabNameCommon.setTextColor(ContextCompat.getColor(this,R.color.text_light_dark));
            tvIndicatorCommon.setVisibility(View.VISIBLE);
            tvTabNameCommon.getPaint().setFakeBoldText(true);

            tvTabNameSpike.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTabNameSpike.setTextColor(ContextCompat.getColor(this,R.color._999999));
            tvIndicatorSpike.setVisibility(View.GONE);
            tvTabNameSpike.getPaint().setFakeBoldText(false);
        }else {
            tvTabNameCommon.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_16));
            tvTabNameCommon.setTextColor(ContextCompat.getColor(this,R.color._999999));
            tvIndicatorCommon.setVisibility(View.GONE);
            tvTabNameCommon.getPaint().setFakeBoldText(false);

            tvTabNameSpike.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_20));
            tvTabNameSpike.setTextColor(ContextCompat.getColor(this,R.color.text_light_dark));
            tvIndicatorSpike.setVisibility(View.VISIBLE);
            tvTabNameSpike.getPaint().setFakeBoldText(true);
        }

    }

    /**
     * On success it loads the logo as a circle and writes the shop name into both the header and
     * the title bar text that the scroll fade reveals, reading both values from o.getData(). On
     * failure only msg is toasted and the header keeps its layout defaults.
     */
    public void officialShoplist(boolean isState, ShopInfoBean o, String msg) {
        if(isState){
            ILFactory.getLoader().loadCircle(o.getData().getLogo(), ivShopLogo, null);
            tvShopName.setText(o.getData().getName());
            tvTitle.setText(o.getData().getName());
        }else {
            showToast(context,msg,2);
        }
    }
}
