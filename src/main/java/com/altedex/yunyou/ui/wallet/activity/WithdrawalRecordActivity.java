/*
 * Shows the signed-in user's withdrawal history as a paged list, or an empty-state panel when
 * there is none. initData builds the list and asks WithdrawalRecordPresent for page current,
 * passing the user id and token from PreManager. The presenter answers through
 * withdrawalRecord(boolean, bean, msg), which replaces the list for page 1 and appends for later
 * pages. Load-more bumps current before each request and a failed request steps it back, so the
 * next load-more retries the same page.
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
import com.altedex.yunyou.mobel.WithdrawalRecordBean;
import com.altedex.yunyou.present.WithdrawalRecordPresent;
import com.altedex.yunyou.ui.wallet.adapter.WithdrawalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends XActivity<WithdrawalRecordPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private WithdrawalRecordAdapter recordAdapter;
    private List<WithdrawalRecordBean.DataBean.ResultsBean> results = new ArrayList<>();
    /**
     * One-based page number sent as text to the server; only the load-more callback and the
     * failure branch change it.
     */
    int current = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        initRecycler();
        initListener();
        // The progress dialog opens before the first request and is closed at the start of the
        // callback, whether or not the request succeeded.
        ShowPg();
        withdrawalRecord();
    }

    private void initListener() {
        // The request runs 400 ms after the adapter asks for more, and current is raised only
        // then; the first load-more therefore sends "2".
        recordAdapter.setOnLoadMoreListener(() -> rvRecord.postDelayed(() -> {
            current++;
            withdrawalRecord();
        }, 400), rvRecord);
        recordAdapter.disableLoadMoreIfNotFullPage(rvRecord);
    }

    private void initRecycler() {
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WithdrawalRecordAdapter(results);
        rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_status) {
                // Flips the tapped record's fail-reason flag and redraws every row, which shows or
                // hides that record's failure reason; clicks on other child views do nothing.
                if (results.get(position).isShowFailReason()) {
                    results.get(position).setShowFailReason(false);
                } else {
                    results.get(position).setShowFailReason(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("提现记录");
    }

    final void withdrawalRecord() {
        getP().withdrawalRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), current + "");
    }

    @Override
    public WithdrawalRecordPresent newP() {
        return new WithdrawalRecordPresent();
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
            tvEmpty.setText("暂无提现记录～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    public void withdrawalRecord(boolean b, WithdrawalRecordBean bean, String msg) {
        DismissPg();
        if (b) {
            // Page 1 replaces results; an empty first page hides the list and shows the empty
            // panel instead.
            if (current == 1) {
                //刷新处理逻辑
                if (bean.getData().getResults().size() > 0) {
                    rvRecord.setVisibility(View.VISIBLE);
                    showEmpty(false);
                    results.clear();
                    results.addAll(bean.getData().getResults());
                    recordAdapter.setNewData(results);
                    recordAdapter.notifyDataSetChanged();
                } else {
                    rvRecord.setVisibility(View.GONE);
                    showEmpty(true);
                }

                // A page shorter than getSize() is taken as the last one: with 7 results and a
                // size of 10, loading ends, and true hides the load-more footer.
                if (bean.getData().getResults().size() < bean.getData().getSize()) {
                    recordAdapter.loadMoreEnd(true);//true为是否隐藏
                }
            } else {
                if (bean.getData().getResults().size() == 0) {
                    recordAdapter.loadMoreEnd();
                } else {
                    //上拉加载处理逻辑
                    results.addAll(bean.getData().getResults());
                    recordAdapter.loadMoreComplete();
                    recordAdapter.notifyDataSetChanged();
                }
                if (bean.getData().getResults().size() < bean.getData().getSize()) {
                    recordAdapter.loadMoreEnd();
                }
            }
        } else {
            // Undoes the increment made by load-more so the next attempt asks for the same page; a
            // failed page 3 leaves current at 2, and page 1 stays 1.
            if (current != 1) {
                current--;
            }
            // Resets the load-more footer so the user can pull again after the toast.
            recordAdapter.loadMoreComplete();
            showToast(context, msg, 2);
        }
    }
}
