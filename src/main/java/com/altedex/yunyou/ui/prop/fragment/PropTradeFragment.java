/*
 * Hosts a two-page pager for buying and selling props, with a header whose buy and sell tabs
 * restyle themselves whenever the page changes by swipe or by tap. On start it asks the presenter
 * for the trade-contract status and for whether search is open, passing the stored user id and
 * token. The outcomes are handled by the public methods initTradeContract, isOpenSearch and
 * acceptTradeContract, each taking a success flag, a response and a message. A contract status of
 * 0 shows a rules dialog whose confirm button triggers the accept request, and a successful accept
 * closes it and sets App.tradeStatus to 1. The selected tab is kept in tradeType and handed to the
 * search screen.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.prop.activity.PropSearchActivity;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.IsOpenSearchBean;
import com.altedex.yunyou.ui.prop.dialog.TradeRulesDialog;
import com.altedex.yunyou.ui.prop.present.PropTradeFragmentPresent;
import com.altedex.yunyou.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PropTradeFragment extends XFragment<PropTradeFragmentPresent>  {

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.view_buy_line)
    View viewBuyLine;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.view_sell_line)
    View viewSellLine;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    /**
     * Order here fixes page indexes for the adapter and the tab logic: index 0 is buyFragment and
     * index 1 is sellFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both page fragments are kept as fields so onResume can forward to them; they stay null until
     * initData runs.
     */
    private BuyFragment buyFragment;
    private SellFragment sellFragment;
    /**
     * Kept so acceptTradeContract can dismiss the dialog that initTradeContract opened.
     */
    private TradeRulesDialog dialog;
    // 1 = buy tab, 0 = sell tab
    private int tradeType = 1;
    /**
     * Only logs the hidden state; it does no refresh or restyling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("1111", "onHiddenChanged: "+hidden);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().initTradeContract(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());
        getP().isOpenSearch(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());
        buyFragment = new BuyFragment();
        sellFragment = new SellFragment();
        fragmentList.add(buyFragment);
        fragmentList.add(sellFragment);
        // Swiping is enabled, so tab styling must also follow onPageSelected and not only the
        // header clicks.
        mViewPager.setScrollable(true);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is buy because buyFragment was added first, so it maps to tradeType 1
                // and position 1 maps to 0.
                if (position==0){
                    tradeType = 1;
                    // getDimension already returns pixels, so the size unit must be
                    // COMPLEX_UNIT_PX; the default SP unit would scale the value a second time.
                    tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_20));
                    tvBuy.setTextColor(ContextCompat.getColor(getContext(),R.color.text_light_dark));
                    viewBuyLine.setVisibility(View.VISIBLE);
                    tvBuy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvSell.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_16));
                    tvSell.setTextColor(ContextCompat.getColor(getContext(),R.color._999999));
                    viewSellLine.setVisibility(View.GONE);
                    tvSell.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else if (position==1){
                    tradeType = 0;
                    tvSell.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_20));
                    tvSell.setTextColor(ContextCompat.getColor(getContext(),R.color.text_light_dark));
                    viewSellLine.setVisibility(View.VISIBLE);
                    tvSell.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_16));
                    tvBuy.setTextColor(ContextCompat.getColor(getContext(),R.color._999999));
                    viewBuyLine.setVisibility(View.GONE);
                    tvBuy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public PropTradeFragmentPresent newP() {
        return new PropTradeFragmentPresent();
    }

    /**
     * All four header views share this handler and are told apart by view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_buy, R.id.rl_sell,R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                getActivity().finish();
                break;
            case R.id.rl_buy:
                // setCurrentItem fires onPageSelected only when the page actually changes, so the
                // explicit restyle below still covers a tap on the tab that is already selected.
                mViewPager.setCurrentItem(0);
                tradeType = 1;
                tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_20));
                tvBuy.setTextColor(ContextCompat.getColor(getContext(),R.color.text_light_dark));
                viewBuyLine.setVisibility(View.VISIBLE);
                tvBuy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSell.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_16));
                tvSell.setTextColor(ContextCompat.getColor(getContext(),R.color._999999));
                viewSellLine.setVisibility(View.GONE);
                tvSell.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rl_sell:
                mViewPager.setCurrentItem(1);
                tradeType = 0;
                tvSell.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_20));
                tvSell.setTextColor(ContextCompat.getColor(getContext(),R.color.text_light_dark));
                viewSellLine.setVisibility(View.VISIBLE);
                tvSell.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_16));
                tvBuy.setTextColor(ContextCompat.getColor(getContext(),R.color._999999));
                viewBuyLine.setVisibility(View.GONE);
                tvBuy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                // Carries 1 for the buy tab or 0 for the sell tab to the search screen.
                bundle.putInt("tradeType",tradeType);
                readyGo(PropSearchActivity.class,bundle);
                break;
            default:
        }
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count always equals the number of pages added in initData, which is 2.
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }
    }


    /**
     * On success, only a status of 0 opens the rules dialog with the returned contract text; any
     * other status shows nothing. On failure the message is shown as a toast.
     */
    public void initTradeContract(boolean isSuccess, InitTradeContractBean initTradeContractBean, String msg) {
        DismissPg();
        if (isSuccess){
            if (initTradeContractBean.getData().getStatus()==0){
                dialog = new TradeRulesDialog(context, initTradeContractBean.getData().getContract());
                dialog.show();
                // The listener is attached after show, which is enough because it runs only when
                // the confirm button is pressed.
                dialog.setOnSureClickListener(new TradeRulesDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        // Sends the accept request with the same user id and token used for the
                        // initial check.
                        getP().acceptTradeContract(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken());
                    }
                });
            }
        }else {
            showToast(context,msg,2);
        }
    }

    /**
     * On success, closes the dialog created in initTradeContract and records the accepted state in
     * App.tradeStatus; on failure it toasts the message and the dialog stays open.
     */
    public void acceptTradeContract(boolean isSuccess, BaseHttpModel acceptTradeContract, String msg) {
        DismissPg();
        if (isSuccess){
            dialog.dismiss();
            App.tradeStatus = 1;
        }else {
            showToast(context,msg,2);
        }
    }

    public void isOpenSearch(boolean isSuccess, IsOpenSearchBean isOpenSearchBean, String msg) {
        if (isSuccess){
            // The status is compared as the string "1"; any other value, including null, hides the
            // search entry, while a failed request leaves its visibility unchanged.
            if ("1".equals(isOpenSearchBean.getData().getStatus())){
                rlSearch.setVisibility(View.VISIBLE);
            }else {
                rlSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("1111", "onResume: ");
        // Null checks cover a resume before initData has created the page fragments.
        if (buyFragment != null) {
            buyFragment.onBuyFragmentResume();
        }
        if (sellFragment != null) {
            sellFragment.onSellFragmentResume();
        }
    }
}
