/*
 * Shows the user's balance changes in a paged list: initData loads page 1, the adapter's load-more
 * callback raises the page number and asks the presenter again, and the presenter reports back
 * through balancel with a flag, the data and a message. The page counter current is shared by the
 * request and the result handler, which reads it to choose between replacing the list, appending,
 * or ending loading.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BalancelBean;
import com.altedex.yunyou.present.BalanceDetailsListPresent;
import com.altedex.yunyou.ui.wallet.adapter.BalanceDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细: the balance changes, paged like the withdrawal records; an empty page ends loading.
 */
public class BalanceDetailsListActivity extends XActivity<BalanceDetailsListPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rv_balance)
    RecyclerView rvBalance;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private BalanceDetailsAdapter adapter;
    private List<BalancelBean.DataBean.ResultsBean> results = new ArrayList<>();
    /**
     * The page number sent with the next request, starting at 1; the result handler relies on it
     * still holding the page that was requested.
     */
    int current = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_details_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("余额明细");
        rvBalance.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceDetailsAdapter(results);
        rvBalance.setAdapter(adapter);
        // Load-more increments the page and requests after a 400 ms delay posted on the list.
        adapter.setOnLoadMoreListener(() -> rvBalance.postDelayed(() -> {
            current++;
            balancel();
        }, 400), rvBalance);
        // Turns load-more off when page 1 does not fill the screen, so a short first page does not
        // trigger a page 2 request.
        adapter.disableLoadMoreIfNotFullPage(rvBalance);
        ShowPg();
        balancel();
    }

    final void balancel() {
        // The user id and token come from PreManager on every call; the page goes as a string,
        // e.g. "3".
        getP().balancel(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), current + "");
    }

    @Override
    public BalanceDetailsListPresent newP() {
        return new BalanceDetailsListPresent();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showEmpty(boolean isShowEmpty) {
        if (isShowEmpty) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_withdrawal_record);
            tvEmpty.setText("暂无余额明细～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    public void balancel(boolean b, BalancelBean bean, String msg) {
        DismissPg();
        if (b) {
            // A missing data or results object is treated as an empty page, so the branches below
            // never see null.
            List<BalancelBean.DataBean.ResultsBean> page = bean.getData() == null || bean.getData().getResults() == null
                    ? new ArrayList<>() : bean.getData().getResults();
            // Page 1 replaces the list, covering the first load; an empty first page hides the
            // list and shows the empty view instead.
            if (current == 1) {
                results.clear();
                results.addAll(page);
                rvBalance.setVisibility(page.isEmpty() ? View.GONE : View.VISIBLE);
                showEmpty(page.isEmpty());
                adapter.setNewData(results);
            } else if (page.isEmpty()) {
                // An empty later page means no more records, so the adapter stops asking for more.
                adapter.loadMoreEnd();
            } else {
                results.addAll(page);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        } else {
            // A failed later page rolls current back so the next load-more asks for the same page
            // again: if page 3 fails, current returns to 2 and the retry increments it to 3.
            if (current != 1) {
                current--;
            }
            adapter.loadMoreComplete();
            showToast(context, msg, 2);
        }
    }
}
