/*
 * Shows one card case's cards as a paged, pull-to-refresh list and lets the user copy a card's
 * password to the clipboard. initData reads the case id and name from the intent, sets up the
 * adapter and listeners, then requests page 1. Refresh and load-more both go through
 * getCardDetail, which sends the shared current page and pageSize to the presenter. The reply
 * arrives in cardHolderCard, which replaces the list for page 1 and appends for later pages. It
 * also stores the help URL that the question-mark icon opens.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.altedex.yunyou.mobel.BlackWhaleCardsBean;
import com.altedex.yunyou.present.BlackWhaleCardPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.adapter.BlackWhaleCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class BlackWhaleCardActivity extends XActivity<BlackWhaleCardPresent> {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.include_empty)
    LinearLayout include_empty;

    private Gson gson = new Gson();

    private BlackWhaleCardAdapter adapter;
    /**
     * Page number sent with each request; 1 means a fresh load, and cardHolderCard uses it to
     * choose between replacing and appending.
     */
    private int current = 1;
    private int pageSize = 10;
    private List<BlackWhaleCardsBean.DataDTO.CardsDTO> cardsList = new ArrayList<>();
    private String cardName;
    /**
     * Filled from each successful reply and passed as the url extra to WebLoadUrlActivity; it
     * stays empty until the first reply arrives.
     */
    private String intruction = "";
    private int cardCaseId;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent and is sent to the server as a string.
        cardCaseId = getIntent().getIntExtra("cardCaseId", 0);
        cardName = getIntent().getStringExtra("cardName");
        tvTitle.setText(cardName);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_wen_hao);

        initRecycler();
        initListener();

        // The progress indicator is dismissed in cardHolderCard whether the request succeeds or
        // fails.
        ShowPg();
        getCardDetail();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(() -> {
            current = 1;
            getCardDetail();
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled while a page loads, so a pull cannot reset current in the
                // middle of a load; cardHolderCard enables it again.
                refreshLayout.setEnabled(false);
                // The page number is raised inside the delayed task, so current changes only 400
                // ms after load-more fires.
                rvList.postDelayed(() -> {
                    current += 1;
                    getCardDetail();
                }, 400);
            }
        }, rvList);
        // Hides the load-more footer when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void getCardDetail() {
        getP().cardHolderCard(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), pageSize, cardCaseId + "", current);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackWhaleCardAdapter(cardsList);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_copy) {
                //复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the password from cardsList, the same list the adapter shows, so position
                // points at the tapped card.
                ClipData mClipData = ClipData.newPlainText("Label", cardsList.get(position).getCardPassword());
                cm.setPrimaryClip(mClipData);
                showToast(context, "兑换码已复制到剪贴板", 1);
            }
        });
    }

    @Override
    public BlackWhaleCardPresent newP() {
        return new BlackWhaleCardPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_whale_card;
    }


    @OnClick({R.id.rl_back, R.id.iv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_right) {
            Bundle bundle = new Bundle();
            bundle.putString("url", intruction);
            readyGo(WebLoadUrlActivity.class, bundle);
        } else if (id == R.id.rl_back) {
            finish();
        }
    }

    public void cardHolderCard(boolean success, BlackWhaleCardsBean result, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        if (success) {
            intruction = result.getData().getIntruction();
            tvTitle.setText(result.getData().getCardName());
            if (current == 1) {
                if (result.getData().getCards().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    include_empty.setVisibility(View.GONE);
                    cardsList.clear();
                    cardsList.addAll(result.getData().getCards());
                    adapter.setNewData(cardsList);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    include_empty.setVisibility(View.VISIBLE);
                }
                // With pageSize 10, a first page of 7 cards ends paging and loadMoreEnd(true)
                // hides the end footer, while a full page of 10 leaves load-more active.
                if (result.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                if (result.getData().getCards().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    cardsList.addAll(result.getData().getCards());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                // A later page of 4 cards is appended and completed, then ended here so no further
                // page is requested; an empty later page also ends paging.
                if (result.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A failed later page rolls current back so the next load-more asks for the same page
            // again; a failed first page only shows the message.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }

    }
}
