/*
 * Runs a phone-number search screen for users and keeps a recent-search history, shown as tappable
 * chips in a TagFlowLayout. initData reads the trade type from the intent, focuses the search box,
 * opens the keyboard and loads the history list from ACache under "searchPropList". searchList is
 * the same list object that MyTagAdapter renders, so each edit to it is redrawn after
 * notifyDataChanged and is written back to the cache. A submitted search or a tapped chip opens
 * PropSearchResultActivity with the phone text and tradeType in a Bundle.
 */
package com.altedex.yunyou.ui.prop.activity;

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

public class PropSearchActivity extends XActivity {
    @BindView(R.id.et_search)
    TextInputEditText et_search;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    /**
     * Holds the same list reference as searchList, so edits to searchList appear after
     * notifyDataChanged.
     */
    private MyTagAdapter adapter;
    private LayoutInflater mInflater;
    private List<SearchHistoryBean> searchList;
    SearchAdapter searchAdapter;
    List<SearchBean.SearchArrayBean> data = new ArrayList<>();
    /**
     * Read once from the intent, defaulting to 0 when absent, and forwarded unchanged to every
     * result screen.
     */
    private int tradeType;
    Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(context);
        tradeType = getIntent().getIntExtra("tradeType", 0);

        rl_right_text.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        rl_right_icon.setVisibility(View.GONE);
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        et_search.setHint("请输入手机号搜索用户");
        // Runs after requestFocus so the keyboard request targets a field that already has focus.
        showWindowSoftInputMode();
        initFlowLayout();
    }
    private void showWindowSoftInputMode() {
        Timer timer = new Timer();
        // The keyboard is requested 50 ms later from a Timer thread rather than immediately; the
        // Timer is neither kept nor cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search, 0);
            }
        }, 50);
    }
    private void initFlowLayout() {
        // The cached object is cast unchecked; a missing entry yields null and is replaced with an
        // empty list, so later code can rely on searchList being non-null.
        searchList = (List<SearchHistoryBean>) ACache.get(context).getAsObject("searchPropList");
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        adapter = new MyTagAdapter(searchList);
        tagFlowLayout.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Tapping a history chip reorders and saves searchList without notifying the adapter, so
        // the chips are redrawn here on return from the result screen; adapter is null only if
        // initData has not run.
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.rl_right_text, R.id.rl_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_content:
                // A tap on the background leaves delete mode by clearing every entry's delete
                // flag.
                for (SearchHistoryBean bean : searchList) {
                    bean.setSelectDel(false);
                }
                adapter.notifyDataChanged();
                break;

            case R.id.rl_right_text:
                // The empty check uses the untrimmed text, while the stored name and the duplicate
                // match use the trimmed text, and the bundle carries the text as typed.
                if ("".equals(et_search.getText().toString())) {
                    showToast(context, "请输入手机号搜索用户", 1);
                } else {
                    SearchHistoryBean bean = new SearchHistoryBean();
                    bean.setName(et_search.getText().toString().trim());
                    bean.setSelectDel(false);
                    if (searchList == null) {
                        searchList = new ArrayList<>();
                    }
                    SearchHistoryBean changeBean = null;
                    boolean isContain = false;
                    // Every entry's delete flag is cleared during the scan; if names repeat,
                    // changeBean ends as the last match.
                    for (SearchHistoryBean tempBean : searchList) {
                        tempBean.setSelectDel(false);
                        if (et_search.getText().toString().trim().equals(tempBean.getName())) {
                            changeBean = tempBean;
                            isContain = true;
                        }
                    }
                    // Move an existing entry to the front; otherwise keep at most 20 entries
                    if (!isContain) {
                        // Example: with history [A, B, C] and input B the result is [B, A, C]; a
                        // new name arriving when there are 20 entries drops index 19 first, so the
                        // list stays at 20.
                        if (searchList.size() == 20) {
                            searchList.remove(19);
                        }
                    } else {
                        searchList.remove(changeBean);
                    }
                    searchList.add(0, bean);
                    // The third argument is the cache lifetime that ACache applies to the whole
                    // saved list.
                    ACache.get(context).put("searchPropList", (Serializable) searchList, 31536000);

                    Bundle bundle = new Bundle();
                    bundle.putString("phone", Objects.requireNonNull(et_search.getText()).toString());
                    bundle.putInt("tradeType", tradeType);
                    readyGo(PropSearchResultActivity.class, bundle);
                }
                break;

            case R.id.rl_clean:
                CurrencyDialog dialog = new CurrencyDialog(context, "确定清空搜索历史？", "取消", "确定");
                dialog.show();
                // History is cleared only on confirm, and cancel leaves the list and cache
                // untouched; the list is emptied in place and handed back to the adapter before
                // the cache entry is removed.
                dialog.setOnSureClickListener(v -> {
                    dialog.dismiss();
                    searchList.clear();
                    if (adapter != null) {
                        adapter.setmTagDatas(searchList);
                        adapter.notifyDataChanged();
                    }
                    ACache.get(context).remove("searchPropList");
                });
                break;

            default:
                break;
        }
    }

    /**
     * Gives a 100 ms buzz as feedback when a chip enters delete mode.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Builds one chip per history entry; the listeners capture item and position at render time,
     * so they reflect the list as it was when the chips were last drawn.
     */
    class MyTagAdapter extends TagAdapter<SearchHistoryBean> {

        public MyTagAdapter(List<SearchHistoryBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchHistoryBean item) {
            // attachToRoot is false, so the view is returned unattached for the flow layout to
            // place.
            View view = mInflater.inflate(R.layout.layout_search_history, tagFlowLayout, false);
            view.setClickable(true);
            LinearLayout searchLayout = view.findViewById(R.id.ll_search);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView ivX = view.findViewById(R.id.iv_x);
            // The x icon shows only for the entry whose delete flag is set.
            if (item.isSelectDel()) {
                ivX.setVisibility(View.VISIBLE);
            } else {
                ivX.setVisibility(View.GONE);
            }
            // A long press puts exactly this chip into delete mode: all flags are cleared, this
            // one is set, and the chips are redrawn.
            searchLayout.setOnLongClickListener(v -> {
                for (SearchHistoryBean bean : searchList) {
                    bean.setSelectDel(false);
                }
                ivX.setVisibility(View.VISIBLE);
                item.setSelectDel(true);
                notifyDataChanged();
                vibrate();
                return true;
            });
            searchLayout.setOnClickListener(v -> {
                // In delete mode a tap removes the entry by its drawn position and saves the list
                // without a lifetime argument; otherwise the tap runs a search.
                if (item.isSelectDel()) {
                    searchList.remove(position);
                    notifyDataChanged();
                    ACache.get(context).put("searchPropList", (Serializable) searchList);
                } else {
                    et_search.setText(item.getName());
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", item.getName());
                    bundle.putInt("tradeType", tradeType);
                    readyGo(PropSearchResultActivity.class, bundle);
                    // Moves the tapped entry to the front, so tapping C in [A, B, C] gives [C, A,
                    // B]; the chips are not redrawn until onRestart.
                    searchList.remove(position);
                    searchList.add(0, item);
                    for (SearchHistoryBean bean : searchList) {
                        bean.setSelectDel(false);
                    }
                    ACache.get(context).put("searchPropList", (Serializable) searchList, 31536000);
                }
            });

            tv_name.setText(item.getName());
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_prop;
    }

    @Override
    public SearchPresent newP() {
        return null;
    }
}
