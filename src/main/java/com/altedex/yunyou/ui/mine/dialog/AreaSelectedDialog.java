/*
 * Bottom-sheet dialog fragment that walks the user through a three-level area pick (province, then
 * city, then county), with each level on its own page of a NoScrollViewPager. Each page fragment
 * reports a pick through its TabLayoutTitle callback. That callback stores the id and name,
 * updates the row of tab text views, moves the pager to the next page and posts an EventBus event
 * carrying the parent id so the next page can reload. Picking a county dismisses the dialog and
 * hands all six ids and names to OnSelectedFinishListener. The six strings are kept across
 * recreation through the saved-state bundle, and a prefilled county id opens the dialog straight
 * on the county page.
 */
package com.altedex.yunyou.ui.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.view.BaseDialogFragment;
import com.altedex.yunyou.ui.mine.bean.SelectedAddressBean;
import com.altedex.yunyou.ui.mine.eventbus.FreshCityEvent;
import com.altedex.yunyou.ui.mine.eventbus.FreshCountyEvent;
import com.altedex.yunyou.ui.mine.fragment.CityFragment;
import com.altedex.yunyou.ui.mine.fragment.CountyFragment;
import com.altedex.yunyou.ui.mine.fragment.ProvinceFragment;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaSelectedDialog extends BaseDialogFragment {

    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.tv_town)
    TextView tvTown;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    /**
     * Rebuilt by initFragment each time the view is created, so these always refer to the pages
     * currently held by fragmentList.
     */
    private ProvinceFragment provinceFragment;
    private CityFragment cityFragment;
    private CountyFragment countyFragment;

    /**
     * Backs the pager adapter: index 0 is province, 1 is city and 2 is county. initFragment clears
     * it first, so a rebuilt view does not append a second set of pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private MyFragmentPagerAdapter fragmentPagerAdapter;
    private Context context;
    /**
     * The current selection. It is set by the constructor, restored in onCreate, overwritten by
     * each page's callback and read when the final SelectedAddressBean is built.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String countyName;
    private String provinceName;
    private String cityName;

    /**
     * Prefills a previous address so the dialog can reopen on it. The values are only stored here
     * and take effect when the view is built.
     */
    public AreaSelectedDialog(Context context, String provinceId, String cityId, String countyId, String provinceName, String cityName, String countyName) {
        this.context = context;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;

    }

    /**
     * No-argument form used when the framework recreates the fragment; the selection then comes
     * from the saved bundle in onCreate.
     */
    public AreaSelectedDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null when the no-argument constructor was used, and init and every
        // callback need it for colors and drawables.
        if (context == null) {
            context = getContext();
        }
        // Reads the same keys that onSaveInstanceState writes. Without this, a recreated dialog
        // would lose the prefilled county and open on the province page.
        if (savedInstanceState != null) {
            provinceId = savedInstanceState.getString("provinceId");
            cityId = savedInstanceState.getString("cityId");
            countyId = savedInstanceState.getString("countyId");
            provinceName = savedInstanceState.getString("provinceName");
            cityName = savedInstanceState.getString("cityName");
            countyName = savedInstanceState.getString("countyName");
        }
        // Set here because DialogFragment applies the style when it builds its dialog, which
        // happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setCancelable(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key names must match the ones read back in onCreate.
        outState.putString("provinceId", provinceId);
        outState.putString("cityId", cityId);
        outState.putString("countyId", countyId);
        outState.putString("provinceName", provinceName);
        outState.putString("cityName", cityName);
        outState.putString("countyName", countyName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater2 = getActivity().getLayoutInflater();
        // Inflated with no parent, so the root's layout parameters from XML are not applied; init
        // sets llDialog's size explicitly instead.
        View view = inflater2.inflate(R.layout.dialog_area_selected, null);
        ButterKnife.bind(this, view);

        // initFragment must run first, because init builds the adapter over fragmentList and may
        // jump to index 2.
        initFragment();
        init();

        return view;
    }

    private void init() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Fixes the panel at 80% of screen height: on a 2000 px tall screen the panel is 1600 px,
        // with full parent width.
        layoutParams.height = (int) (SizeUtils.getScreenHeight(context) * 0.8);
        llDialog.setLayoutParams(layoutParams);

        fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(fragmentPagerAdapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // destroys a page's loaded list.
        viewpager.setOffscreenPageLimit(3);

        // A non-empty countyId means a complete earlier address. All three tabs are shown with the
        // county tab in color_AF5C00, the county page opens, and FreshCountyEvent with cityId asks
        // that page to load the counties of that city. A null or empty countyId opens the province
        // page.
        if (!TextUtils.isEmpty(countyId)) {
            llArea.setVisibility(View.VISIBLE);
            viewpager.setCurrentItem(2);
            tvProvince.setVisibility(View.VISIBLE);
            tvProvince.setText(provinceName);
            tvProvince.setTextColor(ContextCompat.getColor(context, R.color._333333));
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(cityName);
            tvCity.setTextColor(ContextCompat.getColor(context, R.color._333333));
            tvCounty.setVisibility(View.VISIBLE);
            tvCounty.setText(countyName);
            tvCounty.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));

            EventBus.getDefault().post(new FreshCountyEvent(cityId));
        } else {
            viewpager.setCurrentItem(0);
        }
    }

    /**
     * Pages come straight from fragmentList, so the count is 3 once initFragment has run.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Creates fresh pages on every view build. The city page gets provinceId and the county page
     * gets cityId, each under the argument key "id"; the province page gets no arguments. The
     * three callbacks below chain the steps.
     */
    private void initFragment() {
        fragmentList.clear();
        provinceFragment = new ProvinceFragment();
        cityFragment = new CityFragment();
        countyFragment = new CountyFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", provinceId);
        cityFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", cityId);
        countyFragment.setArguments(bundle2);

        fragmentList.add(provinceFragment);
        fragmentList.add(cityFragment);
        fragmentList.add(countyFragment);

        // A province pick shows the province tab in _333333 and adds a city tab with a prompt in
        // color_AF5C00. It hides the county and town tabs, opens page 1 and posts FreshCityEvent
        // with the new province id so the city page reloads.
        provinceFragment.setTabLayoutTitle(new ProvinceFragment.TabLayoutTitle() {
            @Override
            public void setTitle(String title, String id) {
                provinceId = id;
                provinceName = title;
                llArea.setVisibility(View.VISIBLE);
                tvProvince.setVisibility(View.VISIBLE);
                tvProvince.setText(title);
                tvProvince.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvProvince.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round0_white));
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText("请选择");
                tvCity.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                tvCity.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round15_fff7f7f7_with75));
                viewpager.setCurrentItem(1);
                tvCounty.setVisibility(View.GONE);
                tvTown.setVisibility(View.GONE);

                EventBus.getDefault().post(new FreshCityEvent(provinceId));
            }
        });

        // A city pick works like the province step one level down: it shows a county prompt, hides
        // the town tab, opens page 2 and posts FreshCountyEvent with the new city id.
        cityFragment.setTabLayoutTitle(new CityFragment.TabLayoutTitle() {
            @Override
            public void setTitle(String title, String id) {
                cityId = id;
                cityName = title;
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(title);
                tvCity.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvCity.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round0_white));
                tvCounty.setVisibility(View.VISIBLE);
                tvCounty.setText("请选择");
                tvCounty.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                tvCounty.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round15_fff7f7f7_with75));
                viewpager.setCurrentItem(2);
                tvTown.setVisibility(View.GONE);
                EventBus.getDefault().post(new FreshCountyEvent(cityId));
            }
        });

        // A county pick is the last step. The dialog is dismissed first, then the listener
        // receives all six stored fields; with no listener set, the pick is not passed on.
        countyFragment.setTabLayoutTitle(new CountyFragment.TabLayoutTitle() {
            @Override
            public void setTitle(String title, String id) {
                countyId = id;
                countyName = title;
                tvCounty.setVisibility(View.VISIBLE);
                tvCounty.setText(title);
                tvCounty.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvCounty.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round0_white));
                tvTown.setVisibility(View.VISIBLE);
                tvTown.setText("请选择");
                tvTown.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                tvTown.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round15_fff7f7f7_with75));
                viewpager.setCurrentItem(3);
                dismiss();
                if (onSelectedFinishListener != null) {
                    // Province and city values are whatever the earlier callbacks or the
                    // constructor left in the fields.
                    SelectedAddressBean selectedAddressBean = new SelectedAddressBean();
                    selectedAddressBean.setProvinceId(provinceId);
                    selectedAddressBean.setProvinceName(provinceName);
                    selectedAddressBean.setCityId(cityId);
                    selectedAddressBean.setCityName(cityName);
                    selectedAddressBean.setCountyId(countyId);
                    selectedAddressBean.setCountyName(countyName);

                    onSelectedFinishListener.finish(selectedAddressBean);
                }
            }
        });
    }

    /**
     * Stretches the dialog window to the full display width, keeps its current height and pins it
     * to the bottom. This runs in onStart because the dialog and its window exist by then.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); //为获取屏幕宽、高

        this.getDialog().getWindow().setLayout(dm.widthPixels, this.getDialog().getWindow().getAttributes().height);
        //设置Dialog位于窗口底部
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        this.getDialog().getWindow().setAttributes(params);
    }

    /**
     * Close icon; it dismisses without notifying the listener.
     */
    @OnClick(R.id.iv_cancel)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Tapping a tab returns to its page and colors only that tab with color_AF5C00, without
     * clearing any stored value. Picking again on that page reruns its callback, which resets the
     * later tabs.
     */
    @OnClick({R.id.tv_city, R.id.tv_county, R.id.tv_town, R.id.tv_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                tvProvince.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                tvCity.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvCounty.setTextColor(ContextCompat.getColor(context, R.color._333333));
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_city:
                tvProvince.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvCity.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                tvCounty.setTextColor(ContextCompat.getColor(context, R.color._333333));
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_county:
                tvProvince.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvCity.setTextColor(ContextCompat.getColor(context, R.color._333333));
                tvCounty.setTextColor(ContextCompat.getColor(context, R.color.color_AF5C00));
                viewpager.setCurrentItem(2);
                break;
            case R.id.tv_town:
                viewpager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Receives the finished province, city and county selection once the county page reports a
     * pick.
     */
    public interface OnSelectedFinishListener {
        void finish(SelectedAddressBean address);
    }

    private OnSelectedFinishListener onSelectedFinishListener;

    public void setOnSelectedFinishListener(OnSelectedFinishListener onSelectedFinishListener) {
        this.onSelectedFinishListener = onSelectedFinishListener;
    }
}
