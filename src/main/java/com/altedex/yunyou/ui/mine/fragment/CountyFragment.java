/*
 * Shows the child regions of one city id, taken from the "id" argument, as a list grouped by first
 * pinyin letter, with a sticky letter header and a side index for jumping. initData wires the list
 * and starts a lookup. The three-argument findRegionByPid takes the result, and handleData sorts
 * and flattens it into mList. The adapter, the header decoration and the letter search all read
 * mList by position. A FreshCountyEvent reloads with another city id, and a tapped name goes to
 * the TabLayoutTitle listener with its id.
 */
package com.altedex.yunyou.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.adapter.AreaListAdapter;
import com.altedex.yunyou.ui.mine.bean.AddressBean;
import com.altedex.yunyou.ui.mine.bean.AreaBean;
import com.altedex.yunyou.ui.mine.bean.AreaItemBean;
import com.altedex.yunyou.ui.mine.eventbus.FreshCountyEvent;
import com.altedex.yunyou.ui.mine.present.CountyFragmentPresent;
import com.altedex.yunyou.weight.HoverItemDecoration;
import com.altedex.yunyou.weight.IndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountyFragment extends XFragment<CountyFragmentPresent> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_show_tip)
    TextView tvShowTip;
    @BindView(R.id.index_view)
    IndexView indexView;
    private AreaListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Flattened rows in display order; handleData rebuilds it in place so all position-based
     * readers agree.
     */
    private List<AreaItemBean> mList = new ArrayList<>();
    /**
     * Raw regions from the latest successful result, replaced whole each time.
     */
    private List<AddressBean.DataBean> addressList = new ArrayList<>();
    private CountyFragment.TabLayoutTitle lisenter;

    private String cityId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws on a second registration of the same subscriber, hence the check;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {//加入EventBus订阅者
            EventBus.getDefault().register(this);
        }
        initRecycler();
        cityId = getArguments().getString("id");
        // With no id, no lookup runs and the list stays empty until a FreshCountyEvent arrives.
        if (!TextUtils.isEmpty(cityId)) {
            findRegionByPid(cityId);
        }
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(layoutManager);
        adapter = new AreaListAdapter(mList);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_area_name:
                    // The position indexes mList, so the listener gets the tapped row's name and
                    // id.
                    lisenter.setTitle(mList.get(position).getName(), mList.get(position).getId());
                    break;
                default:
                    break;
            }
        });
        rvList.addItemDecoration(new HoverItemDecoration(context, new HoverItemDecoration.BindItemTextCallback() {
            @Override
            public String getItemText(int position) {
                // The header for a row is its letter, read from mList at the adapter position.
                return mList.get(position).getFirstSpell();
            }
        }));
        rvList.setAdapter(adapter);
        indexView.setShowTextDialog(tvShowTip);
        indexView.setOnTouchingLetterChangedListener(s -> {
            int mPosition = getPositionForSection(s);
            if (mPosition != -1) {
                // Offset 0 brings the letter's first row to the top; stacking from the end is
                // turned off so rows fill from the top.
                layoutManager.scrollToPositionWithOffset(mPosition, 0);
                layoutManager.setStackFromEnd(false);
            }
        });
    }


    /**
     * Sorts rows by letter, takes the distinct letters in ascending order, groups rows under each,
     * flattens the groups into mList and sets the letters as index words. Rows lettered C, A, C
     * give mList A, C, C and index A, C. Each letter costs a full pass over addressList.
     */
    private void handleData() {
        //根据zimu进行排序
        Collections.sort(addressList, new Comparator<AddressBean.DataBean>() {
            @Override
            public int compare(AddressBean.DataBean o1, AddressBean.DataBean o2) {
                // String comparison by character code, case-sensitive; the stable sort keeps
                // response order among rows sharing a letter.
                return o1.getFirstPinYin().compareTo(o2.getFirstPinYin());
            }
        });
        Log.d("1111", "init: " + addressList.toString());
        //找到首字母，构建标题列表
        List<String> firstSpells = new ArrayList<>();
        for (AddressBean.DataBean dataBean : addressList) {
            firstSpells.add(dataBean.getFirstPinYin());
        }
        //移除重复元素
        List<String> newFirstSpells = new ArrayList<>(new HashSet<>(firstSpells));
        //排序，升序
        Collections.sort(newFirstSpells, new Comparator<String>() {
            // HashSet removes duplicates but not order, so the letters are sorted again with the
            // same comparison, keeping index words aligned with the groups.
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);//升序
            }
        });
        Log.d("1111", "newFirstSpells: " + newFirstSpells.toString());
        //构建name列表、首字母列表
        List<AreaBean> list = new ArrayList<>();
        for (String firstSpell : newFirstSpells) {//标题
            AreaBean areaGroup = new AreaBean();
            List<AreaItemBean> areaItems = new ArrayList<>();
            for (AddressBean.DataBean dataBean : addressList) {
                if (dataBean.getFirstPinYin().equals(firstSpell)) {//通过标题，插入对应name
                    AreaItemBean data = new AreaItemBean();
                    data.setFirstSpell(dataBean.getFirstPinYin());
                    data.setId(dataBean.getObjId() + "");
                    data.setName(dataBean.getName());
                    areaItems.add(data);
                }
            }
            areaGroup.setFirstSpell(firstSpell);
            areaGroup.setAreaItemBeanList(areaItems);
            list.add(areaGroup);
        }
        // Cleared in place, because the header callback and getPositionForSection read this field.
        mList.clear();
        //根据name列表 构建地区列表，索引列表必须与此列表一一对应
        for (AreaBean areaGroup : list) {
            if (areaGroup.getAreaItemBeanList() != null && areaGroup.getAreaItemBeanList().size() > 0) {
                mList.addAll(areaGroup.getAreaItemBeanList());
            }
        }
        //设置索引
        String[] strings = newFirstSpells.toArray(new String[newFirstSpells.size()]);
        // A word with no row in mList makes getPositionForSection return -1, and touching it does
        // nothing.
        indexView.setWords(strings);
        adapter.setNewData(mList);
    }

    private void findRegionByPid(String id) {
        // User id and token come from PreManager; the three-argument overload handles a result.
        getP().findRegionByPid(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), id);
    }

    @Override
    public CountyFragmentPresent newP() {
        return new CountyFragmentPresent();
    }

    /**
     * 获取集合中相同首字母第一个元素的下标，用于跳转
     */
    private int getPositionForSection(String s) {
        // Returns the first row with the letter, the top of its group since mList is grouped. For
        // A, C, C, "C" gives 1, and a missing letter gives -1.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getFirstSpell().equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hides the progress indicator. On success, replaces addressList with bean.getData() and
     * rebuilds the rows. Otherwise, shows msg in a toast and leaves the list as it was.
     */
    public void findRegionByPid(boolean success, AddressBean bean, String msg) {
        DismissPg();
        if (success) {//成功返回
            addressList.clear();
            addressList.addAll(bean.getData());
            handleData();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * 定义订阅者的回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshData(FreshCountyEvent event) {
        // Starts a lookup for the event's id; the rows change once that result is handled.
        findRegionByPid(event.getId());
    }

    //接口，回调实现页面的即时更新
    public interface TabLayoutTitle {
        /**
         * Gets the tapped region's name and its id as a string.
         */
        void setTitle(String name, String code);
    }

    /**
     * Needed before any tap, as the click handler calls it with no null check.
     */
    public void setTabLayoutTitle(CountyFragment.TabLayoutTitle lisenter) {
        this.lisenter = lisenter;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initData, so refresh events stop reaching the fragment
        // after its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {//根据订阅者是否注册，来判断是否进行解除注册订阅
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_address;
    }
}
