/*
 * Shows the cards held in one card case as a paged list. The case id and name come from the
 * intent, and the presenter fetches pages of pageSize items for the stored user, then calls
 * cardHolderCard with each result. Pull-to-refresh and the adapter's load-more both go through
 * getCardDetail and differ only in the page number they put in current. cardHolderCard uses that
 * same field to decide whether to replace the list or append to it. Rows can copy a card's number
 * and password or toggle their visibility, and the header icon opens the case's instructions URL
 * in a web page.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.altedex.yunyou.mobel.TourCardsBean;
import com.altedex.yunyou.present.ChangyouCardPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.adapter.ChangyouCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangyouCardActivity extends XActivity<ChangyouCardPresent> {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.include_empty)
    LinearLayout include_empty;

    private Gson gson = new Gson();

    /**
     * Defaults to 0 when the intent has no cardCaseId; it is sent to the server as a string.
     */
    private int cardCaseId;
    private String cardName;
    /**
     * Instructions URL taken from the latest successful response and handed to the web page when
     * the help icon is tapped.
     */
    private String intruction;
    private ChangyouCardAdapter adapter;
    /**
     * Page of the request in flight or last completed, starting at 1; cardHolderCard reads it to
     * tell a first page from a later one.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * This same list instance is given to the adapter, so adding to it here and notifying is what
     * updates the rows.
     */
    private List<TourCardsBean.DataDTO.CardsDTO> cardsList = new ArrayList<>();
    @Override
    public void initData(Bundle savedInstanceState) {
        cardCaseId = getIntent().getIntExtra("cardCaseId",0);
        cardName = getIntent().getStringExtra("cardName");
        tvTitle.setText(cardName);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_wen_hao);

        // The recycler is set up first because initListener registers load-more on the adapter it
        // creates.
        initRecycler();
        initListener();
        // The progress dialog shown here is dismissed at the top of cardHolderCard, on success and
        // on failure.
        ShowPg();
        getCardDetail();
    }

    private void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, whose response replaces the list.
                current=1;
                getCardDetail();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled while a further page loads, so a pull cannot reset current
                // mid-load; cardHolderCard turns it back on.
                refreshLayout.setEnabled(false);
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // current advances only when the delayed request fires; on failure
                        // cardHolderCard steps it back, so a retry asks for the same page.
                        current++;
                        getCardDetail();
                    }
                }, 400);
            }
        }, rvList);
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void getCardDetail(){
        getP().cardHolderCard(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),pageSize,cardCaseId+"",current);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChangyouCardAdapter(cardsList);
        rvList.setAdapter(adapter);

        // Child clicks are told apart by view id; position indexes cardsList, which is the
        // adapter's own list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_copy:
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Number and password are joined with a newline into a single plain-text clip.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", cardsList.get(position).getCardNumber() + "\n"+
                            cardsList.get(position).getCardPassword()));
                    showToast(context, "卡号、密码已复制到剪贴板", 1);
                    break;
                case R.id.iv_visible:
                    // Flips the visibility flag on the bean itself and redraws only that row.
                    if (cardsList.get(position).isVisible()){
                        cardsList.get(position).setVisible(false);
                    }else{
                        cardsList.get(position).setVisible(true);
                    }
                    adapter.notifyItemChanged(position);
                    break;

            }
        });
    }

    @Override
    public ChangyouCardPresent newP() {
        return new ChangyouCardPresent();
    }

    @OnClick({R.id.rl_back, R.id.rl_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_icon:
                Bundle bundle=new Bundle();
                bundle.putString("url",intruction);
                readyGo(WebLoadUrlActivity.class,bundle);
                break;
        }
    }

    public void cardHolderCard(boolean isOk, TourCardsBean lzyResponse, String desc) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        if (isOk){
            intruction = lzyResponse.getData().getIntruction();
            // The title given by the intent is replaced by the name in each successful response.
            tvTitle.setText(lzyResponse.getData().getCardName());

            // First page: a non-empty result replaces the list and shows it, and an empty one
            // hides the list and shows the empty view. With pageSize 20, a first page of 12 cards
            // fills the list, and because 12 is fewer than 20 it ends load-more with true.
            if (current == 1) {
                if (lzyResponse.getData().getCards().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    include_empty.setVisibility(View.GONE);
                    cardsList.clear();
                    cardsList.addAll(lzyResponse.getData().getCards());
                    adapter.setNewData(cardsList);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    include_empty.setVisibility(View.VISIBLE);
                }
                if (lzyResponse.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // Later pages: cards are appended, and an empty page ends load-more. A short page
                // also ends it; for example, 5 cards after a full page of 20 means no further page
                // is requested.
                if (lzyResponse.getData().getCards().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    cardsList.addAll(lzyResponse.getData().getCards());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (lzyResponse.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        }else{
            // A failed first page leaves current at 1; a failed later page steps current back and
            // puts the adapter into its load-failed state.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast( context,desc, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changyou_card;
    }

}
