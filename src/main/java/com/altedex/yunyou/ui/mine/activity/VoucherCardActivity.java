/*
 * Shows the voucher cards of one card case, with pull-to-refresh and paged load-more, fetched
 * through VoucherCardPresent. initData reads the case id and name from the intent, builds the
 * list, registers listeners, shows progress and requests page 1. The presenter reports each reply
 * back through cardHolderCard. The field current is the shared page cursor: refresh resets it to
 * 1, load-more increments it before requesting, and a failed later page steps it back. The right
 * title icon opens a web page whose url comes from the last successful reply.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VoucherCardsBean;
import com.altedex.yunyou.present.VoucherCardPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.adapter.VoucherCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoucherCardActivity extends XActivity<VoucherCardPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.include_empty)
    LinearLayout include_empty;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private Gson gson = new Gson();
    /**
     * Page number sent with each request, starting at 1. cardHolderCard reads it to choose between
     * replacing the list and appending to it.
     */
    private int current = 1;
    private int pageSize = 20;
    private VoucherCardAdapter adapter;
    /**
     * Backing list handed to the adapter. Page 1 replaces its contents and later pages append to
     * it.
     */
    private List<VoucherCardsBean.DataDTO.CardsDTO> cardsList = new ArrayList<>();
    /**
     * intruction starts empty and is only set by a successful reply, so tapping the help icon
     * before any reply opens the web page with an empty url.
     */
    private String cardName, intruction = "";
    private int cardCaseId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_card;
    }

    @Override
    public VoucherCardPresent newP() {
        return new VoucherCardPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the extra is absent. It is sent to the presenter as a string.
        cardCaseId = getIntent().getIntExtra("cardCaseId", 0);
        cardName = getIntent().getStringExtra("cardName");
        tvTitle.setText(cardName);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_wen_hao);

        initRecycler();
        initListener();
        // This progress indicator is dismissed at the top of cardHolderCard, whether the request
        // succeeds or fails.
        ShowPg();
        getCardDetail();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getCardDetail();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is advanced only when the delayed task runs, 400 ms after the
                // adapter asks for more.
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        getCardDetail();
                    }
                }, 400);
            }
        }, rvList);
        // Lets the adapter switch load-more off when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void getCardDetail() {
        getP().cardHolderCard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageSize, cardCaseId + "", current);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoucherCardAdapter(cardsList);
        rvList.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back, R.id.rl_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:
                //使用说明
                Bundle b1 = new Bundle();
                b1.putString("url", intruction);
                readyGo(WebLoadUrlActivity.class, b1);
                break;
        }
    }

    /**
     * Presenter callback for every page request, whether it came from the first load, a refresh or
     * load-more.
     */
    public void cardHolderCard(boolean success, VoucherCardsBean voucherCardsBean, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (success) {
            // The title is replaced with the name from the server, overriding the name taken from
            // the intent.
            intruction = voucherCardsBean.getData().getIntruction();
            tvTitle.setText(voucherCardsBean.getData().getCardName());
            // current tells which request this reply answers, since refresh and load-more share
            // the same callback.
            if (current == 1) {
                if (voucherCardsBean.getData().getCards().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    include_empty.setVisibility(View.GONE);
                    cardsList.clear();
                    cardsList.addAll(voucherCardsBean.getData().getCards());
                    // setNewData receives the same list instance the adapter already holds.
                    adapter.setNewData(cardsList);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    include_empty.setVisibility(View.VISIBLE);
                }
                // A short first page means nothing is left to load. For example, 12 cards against
                // a pageSize of 20 ends load-more, and passing true hides the end-of-list footer.
                if (voucherCardsBean.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // An empty later page ends load-more. A non-empty page is appended and the loading
                // footer is marked complete.
                if (voucherCardsBean.getData().getCards().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    cardsList.addAll(voucherCardsBean.getData().getCards());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                // A later page of, say, 5 cards is shorter than 20, so load-more ends after those
                // cards are appended.
                if (voucherCardsBean.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A failed later page rolls current back so that a retry asks for the same page. A
            // failed first page leaves current at 1.
            if (current != 1) {
                current = current - 1;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }
}
