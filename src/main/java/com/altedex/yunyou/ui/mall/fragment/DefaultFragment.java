/*
 * Lazily loaded fragment that fills its list with fifty empty goods recommendation entries and
 * gives its RecyclerView a two-column grid layout; getLayoutId names the inflated layout and
 * ButterKnife binds the list view from it.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;

import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GoodsRecommendBean;
import com.altedex.yunyou.ui.mall.adapter.CommonGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class DefaultFragment extends LazyLoadFragment {


    /**
     * Bound by ButterKnife from the rv_list id in the fragment's layout.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonGoodsAdapter commonGoodsAdapter;
    private List<GoodsRecommendBean.DataBeanX.DataBean> list = new ArrayList<>();

    public static DefaultFragment getNewInstance() {
        return new DefaultFragment();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adds 50 beans made with the default constructor.
        for (int i = 0; i < 50; i++) {
            list.add(new GoodsRecommendBean.DataBeanX.DataBean());
        }
        // A span count of 2 places two items on each row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default;
    }

    @Override
    public Object newP() {
        return null;
    }
}
