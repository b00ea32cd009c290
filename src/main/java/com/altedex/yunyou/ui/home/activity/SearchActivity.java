/*
 * Search entry screen that keeps a history of up to 20 keywords. initData focuses the search
 * field, opens the keyboard and loads the history from ACache into a TagFlowLayout through
 * MyTagAdapter, which shares the same searchList instance. Submitting a keyword or tapping a
 * history tag moves that keyword to the front, saves the list back to ACache and opens
 * SearchResultActivity with the keyword as goodsName. A long press marks one tag for deletion and
 * a later tap on it removes it. The clean button empties the whole history after confirmation.
 */
package com.altedex.yunyou.ui.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.ACache;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.mobel.SearchHistoryBean;
import com.altedex.yunyou.ui.home.adapter.SearchAdapter;
import com.altedex.yunyou.ui.home.bean.SearchBean;
import com.altedex.yunyou.ui.home.present.SearchPresent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 搜索
 */
public class SearchActivity extends XActivity<SearchPresent> {
    @BindView(R.id.et_search)
    TextInputEditText et_search;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    List<SearchBean.SearchArrayBean> data = new ArrayList<>();
    SearchAdapter searchAdapter;
    Bundle bundle;
    /**
     * Most recent first. MyTagAdapter holds this same list, so edits here show once
     * notifyDataChanged redraws the tags.
     */
    private List<SearchHistoryBean> searchList;
    private LayoutInflater mInflater;
    private MyTagAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(context);
        rl_right_text.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        rl_right_icon.setVisibility(View.GONE);
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        showWindowSoftInputMode();
        initFlowLayout();
    }

    /**
     * 获取焦点的同时打开软键盘
     */
    private void showWindowSoftInputMode() {
        // Waits 50 ms before asking for the keyboard, then cancels the timer so its thread ends
        // after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search, 0);
                timer.cancel();
            }
        }, 50);
    }

    /**
     * 初始卡FlowLayout
     */
    private void initFlowLayout() {
        // Loads the saved history; when nothing is cached the result is null and an empty list is
        // used.
        searchList = (List<SearchHistoryBean>) ACache.get(context).getAsObject("searchList");
        if (searchList == null) {
            searchList = new ArrayList<>();
        }

        adapter = new MyTagAdapter(searchList);
        tagFlowLayout.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Tapping a history tag reorders the list without redrawing it, so returning to this
        // screen redraws the tags in the new order.
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_right_text, R.id.ll_content, R.id.rl_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right_text:
                // Only whitespace counts as empty, because the text is trimmed before the check.
                if ("".equals(et_search.getText().toString().trim())) {
                    showToast(context, "请输入关键字", 1);
                } else {
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    searchHistoryBean.setName(et_search.getText().toString().trim());
                    searchHistoryBean.setSelectDel(false);
                    if (searchList == null) {
                        searchList = new ArrayList<>();
                    }
                    boolean isHas = false;
                    SearchHistoryBean historyBean = null;
                    // Clears every delete mark and finds an existing entry with the same trimmed
                    // name.
                    for (SearchHistoryBean bean : searchList) {
                        bean.setSelectDel(false);
                        if (et_search.getText().toString().trim().equals(bean.getName())) {
                            historyBean = bean;
                            isHas = true;
                        }
                    }
                    if (!isHas) {
                        // A new keyword on a full list of 20 first drops the oldest entry at index
                        // 19, so the size stays 20. A repeated keyword is removed from its old
                        // place instead, so it appears once.
                        if (searchList.size() == 20) {
                            searchList.remove(19);
                        }
                    } else {
                        searchList.remove(historyBean);
                    }
                    searchList.add(0, searchHistoryBean);
                    // Saved for 365 * 24 * 60 * 60 = 31,536,000 seconds, one year.
                    ACache.get(context).put("searchList", (Serializable) searchList, 365 * 24 * 60 * 60);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsName", Objects.requireNonNull(et_search.getText()).toString());
                    readyGo(SearchResultActivity.class, bundle);
                }
                break;
            case R.id.ll_content:
                // Tapping the background clears any delete mark left by a long press.
                for (SearchHistoryBean bean : searchList) {
                    bean.setSelectDel(false);
                }
                adapter.notifyDataChanged();
                break;
            case R.id.rl_clean:
                CurrencyDialog dialog = new CurrencyDialog(context, "确定清空搜索历史？", "取消", "确定");
                dialog.show();
                dialog.setOnSureClickListener(v -> {
                    dialog.dismiss();
                    // The adapter is handed the emptied list again before redrawing, and the
                    // cached copy is removed as well.
                    searchList.clear();
                    if (adapter != null) {
                        adapter.setmTagDatas(searchList);
                        adapter.notifyDataChanged();
                    }
                    ACache.get(context).remove("searchList");
                });
                break;
        }
    }

    @Override
    public SearchPresent newP() {
        return null;
    }


    class MyTagAdapter extends TagAdapter<SearchHistoryBean> {

        public MyTagAdapter(List<SearchHistoryBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, SearchHistoryBean o) {
            // A fresh view is inflated for each position on every redraw, so what a tag shows
            // comes only from its bean.
            View convertView = mInflater.inflate(R.layout.layout_search_history, tagFlowLayout, false);
            convertView.setClickable(true);
            LinearLayout llSearch = convertView.findViewById(R.id.ll_search);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            ImageView ivX = convertView.findViewById(R.id.iv_x);
            if (o.isSelectDel()) {
                ivX.setVisibility(View.VISIBLE);
            } else {
                ivX.setVisibility(View.GONE);
            }
            llSearch.setOnLongClickListener(new View.OnLongClickListener() {
                // Allows only one tag in delete mode: every mark is cleared, this one is set, and
                // the tags are redrawn.
                @Override
                public boolean onLongClick(View v) {
                    for (SearchHistoryBean bean : searchList) {
                        bean.setSelectDel(false);
                    }
                    ivX.setVisibility(View.VISIBLE);
                    o.setSelectDel(true);
                    MyTagAdapter.this.notifyDataChanged();
                    vibrate();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode the tap removes the tag at the index it was drawn for, rather
                    // than starting a search.
                    if (o.isSelectDel()) {
                        searchList.remove(position);
                        MyTagAdapter.this.notifyDataChanged();
                        // Saved without a lifetime argument, unlike the one-year saves elsewhere
                        // in this class.
                        ACache.get(context).put("searchList", (Serializable) searchList);
                    } else {
                        et_search.setText(o.getName());
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsName", o.getName());
                        readyGo(SearchResultActivity.class, bundle);
                        // The tapped name moves to the front, and the new order is saved.
                        searchList.remove(position);
                        searchList.add(0, o);
                        for (SearchHistoryBean bean : searchList) {
                            bean.setSelectDel(false);
                        }
                        ACache.get(context).put("searchList", (Serializable) searchList, 365 * 24 * 60 * 60);
                    }
                }
            });
            tvName.setText(o.getName());
            return convertView;
        }
    }

    /**
     * 开启手机震动
     */
    private void vibrate() {
        // Vibrates for 100 ms to confirm the long press.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }
}
