/*
 * Hosts the receiving payment methods on two tabs, ALIPAY_TYPE first and bank card second, each
 * backed by its own fragment in a ViewPager. Tab titles and fragments are kept in the same order,
 * so position 0 is the Alipay tab and position 1 the bank tab on both the tab strip and the pager.
 * The add button opens a popup menu that dims the window. It then launches
 * AddOrEditBankAndAlipayMethodActivity in add mode with the chosen type. No presenter is created.
 */
package com.altedex.yunyou.ui.paymentmethod.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.paymentmethod.fragment.AlipayMethodFragment;
import com.altedex.yunyou.ui.paymentmethod.fragment.BankMethodFragment;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.weight.CurrencyFragmentPagerAdapter;

import java.util.ArrayList;

public class PaymentMethodListActivity extends XActivity {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Anchor below which the add-menu popup is shown.
     */
    @BindView(R.id.view)
    View view;
    private AlipayMethodFragment alipayMethodFragment;
    private BankMethodFragment bankMethodFragment;
    /**
     * Order must match fragmentList: title i labels the fragment at index i.
     */
    private String[] tabTitles = {"支付宝","银行卡"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();            //选项卡数据集合
    private ArrayList<Fragment> fragmentList = new ArrayList<>();                   //viewpager fragment数据结合

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method_list;
    }

    @Override
    public Object newP() {
        // This screen makes no presenter calls.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("收款方式");
        alipayMethodFragment = new AlipayMethodFragment();
        bankMethodFragment = new BankMethodFragment();
        fragmentList.add(alipayMethodFragment);
        fragmentList.add(bankMethodFragment);
        // The tab strip is attached to the pager with the same titles and fragments before
        // initViewpager sets the pager's adapter.
        tabLayout.setViewPager(viewPager,tabTitles,this,fragmentList);
        initViewpager();
    }

    private void initViewpager(){
        // The adapter is built over the same fragmentList the tab strip uses, so page and tab
        // positions stay equal.
        viewPager.setAdapter(new CurrencyFragmentPagerAdapter(getSupportFragmentManager(),0,fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rl_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_add:
                initPopWindow();
                break;
        }
    }

    /**
     * 显示布局样式选择
     */
    private void initPopWindow() {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.pop_payment_menu, null);
        //创建PopupWindow
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        // The last argument makes the popup focusable so it takes touches and the back key. With
        // outside-touchable and a background drawable, a tap outside closes it.
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setOutsideTouchable(true);      //点击外部关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window is dimmed before showing, and the dismiss listener below restores it however
        // the popup closes.
        backgroundAlpha(0.5f);
        TextView tvBank = popupView.findViewById(R.id.tv_bank);
        TextView tvAlipay = popupView.findViewById(R.id.tv_alipay);
        // A tap on the popup's root view, outside its two items, also closes the menu.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Each item closes the menu first, so the dismiss listener restores the window before the
        // editor opens. No objId is put in the bundle in add mode.
        tvBank.setOnClickListener(v -> {
            popupWindow.dismiss();
            Bundle bundle =new Bundle();
            bundle.putBoolean("isUpdate",false);
            bundle.putString("type",AddOrEditBankAndAlipayMethodActivity.BANK_TYPE);
            readyGo(AddOrEditBankAndAlipayMethodActivity.class,bundle);
        });
        tvAlipay.setOnClickListener(v -> {
            popupWindow.dismiss();
            Bundle bundle =new Bundle();
            bundle.putBoolean("isUpdate",false);
            bundle.putString("type",AddOrEditBankAndAlipayMethodActivity.ALIPAY_TYPE);
            readyGo(AddOrEditBankAndAlipayMethodActivity.class,bundle);
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        int offx = -SizeUtils.dp2px(context,140)/4;
        // Shown directly under the anchor view with no offset.
        popupWindow.showAsDropDown(view, 0,0);
    }

    /**
     * 弹窗时背景变暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to this whole activity window: 0.5 shows it half transparent behind the
        // popup, and 1.0 makes it opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
