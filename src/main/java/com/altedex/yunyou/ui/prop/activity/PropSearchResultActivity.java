/*
 * Shows a paged list of trade offers found for a phone number passed in the intent, and guards
 * each row's buy button with three flags that come from the server. initData sends four presenter
 * requests at once. Their callbacks (openORclose, initTradeContract, detail, tradeType) fill the
 * status fields and the shared list that the adapter draws, so what a tap does depends on which
 * responses have already arrived. Paging state lives in current: refresh and the right-hand button
 * reset it to 1, load-more raises it, and a failed page request lowers it again. A tap passes a
 * trading-closed check, contract signing and identity verification before the order screen opens.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.prop.TradeTypeBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.prop.adapter.BuyAdapter;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.OpenORCloseBean;
import com.altedex.yunyou.ui.prop.dialog.TradeRulesDialog;
import com.altedex.yunyou.ui.prop.present.PropSearchResultPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropSearchResultActivity extends XActivity<PropSearchResultPresent> {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private BuyAdapter buyAdapter;
    /**
     * One list is given to the adapter when it is built and again through setNewData, so rows
     * change by clearing or appending here and then calling notifyDataSetChanged.
     */
    private List<TradeTypeBean.DataBean> list = new ArrayList<>();
    /**
     * One-based number of the last requested page; tradeType reads it to decide whether to replace
     * the rows or append to them.
     */
    private int current = 1;
    /**
     * Rows per page; a response shorter than this marks the end of the data, so with 20 a page of
     * 13 rows stops further load-more.
     */
    private int size = 20;
    private String adType = "";
    private String count = "";
    private String price = "";
    /**
     * Read from the intent; 0 queries and labels rows as sell, 1 as buy.
     */
    private int tradeType;
    private String phone = "";

    private TradeRulesDialog dialog;
    /**
     * Trading open/closed flag from openORclose; "1" blocks the buy button and shows
     * openRcCloseDescription instead. It starts at "0", so taps are not blocked before the
     * response arrives.
     */
    private String openRcCloseStatus = "0";
    private String openRcCloseDescription;
    /**
     * Contract status from initTradeContract; 0 sends a tap to the contract dialog, and a
     * successful acceptTradeContract sets it to 1.
     */
    private int tradeStatus;
    private String contract;

    /**
     * Auth status from detail; only 1 lets a tap reach the order screen, and any other value,
     * including the initial 0, opens the verification dialog.
     */
    private int userTag;

    private Dialog verifiedDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Search value; it is also shown in the search box and sent unchanged with every page
        // request.
        phone = getIntent().getStringExtra("phone");
        tradeType = getIntent().getIntExtra("tradeType", 0);

        et_search.setText(phone);
        rl_right_text.setVisibility(View.VISIBLE);

        iv_back.setVisibility(View.VISIBLE);
        rl_right_icon.setVisibility(View.GONE);

        // Must run before the requests below, because their callbacks use buyAdapter, which
        // initRecycler creates.
        initRecycler();

        // These three requests run independently and only update the state fields read on a tap;
        // the list request that follows sends adType, count and price still empty.
        getP().openORclose(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().initTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
    }

    /**
     * Builds the query map with the paging values as strings and sends it for the direction set by
     * tradeType. A progress indicator is shown first and is closed in the tradeType callback.
     */
    private void tradeTypeData(String adType, String count, String currentPage, String phone, String price, String pageSize) {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", pageSize);
        map.put("adType", adType);
        map.put("count", count);
        map.put("phone", phone);
        map.put("price", price);

        // Values other than 0 or 1 send no request.
        if (tradeType == 0) {
            getP().tradeType(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), "sell", map);
        } else if (tradeType == 1) {
            getP().tradeType(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), "buy", map);
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same direction string that is used for the query.
        if (tradeType == 1) {
            buyAdapter = new BuyAdapter(list, "buy");
        } else if (tradeType == 0) {
            buyAdapter = new BuyAdapter(list, "sell");
        }
        recyclerView.setAdapter(buyAdapter);

        buyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks run in order: trading closed, contract unsigned, account unverified; an
                // order opens for the tapped row only when all three pass.
                if (view.getId() == R.id.btn_buy) {
                    if ("1".equals(openRcCloseStatus)) {
                        showToast(context, openRcCloseDescription, 1);
                    } else if (tradeStatus == 0) {
                        //去签署
                        dialog = new TradeRulesDialog(context, contract);
                        dialog.show();
                        // Confirming only sends the acceptance request; acceptTradeContract closes
                        // the dialog on success, not this listener.
                        dialog.setOnSureClickListener(new TradeRulesDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick(View view) {
                                getP().acceptTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                            }
                        });

                    } else {
                        if (userTag != 1) {
                            //去认证
                            showVerifiedDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            if (tradeType == 1) {
                                bundle.putString("tradeType", "buy");
                            } else if (tradeType == 0) {
                                bundle.putString("tradeType", "sell");
                            }
                            // position indexes the shared list, which holds the same rows the
                            // adapter shows.
                            bundle.putString("tradeId", String.valueOf(list.get(position).getSellId()));
                            readyGo(PropSureOrderActivity.class, bundle);
                        }
                    }
                }
            }
        });
        buyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 400 ms, then raises the page number. If that request fails, tradeType
                // lowers current again so the next attempt asks for the same page: a failed page 3
                // leaves current at 2.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
                    }
                }, 400);
            }
        }, recyclerView);
        // Keeps load-more from firing while the first page does not fill the screen.
        buyAdapter.disableLoadMoreIfNotFullPage(recyclerView);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, so the callback replaces the rows rather
                // than appending.
                current = 1;
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
            }
        });
    }


    @OnClick({R.id.et_search, R.id.iv_back, R.id.rl_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the search box closes this screen instead of editing the query.
            case R.id.et_search:
                finish();
                break;
            case R.id.rl_right_text:
                // Runs the same search again from page 1.
                current = 1;
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));

                break;
        }
    }

    /**
     * Shows or hides the empty-state view, and sets its image and message when it is shown.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_search);
            tvEmpty.setText("没有搜索结果哦～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the list request. Page 1 replaces the list and swaps the list for the empty
     * view when no rows come back; later pages append. In both cases a page shorter than size ends
     * load-more.
     */
    public void tradeType(boolean isSuccess, TradeTypeBean bean, String msg) {
        DismissPg();
        // Stops the refresh spinner whether or not the request succeeded.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                list.clear();

                if (bean.getData().size() == 0) {
                    // The refresh layout is hidden together with the empty view; a later first
                    // page with rows makes it visible again.
                    refreshLayout.setVisibility(View.GONE);
                    showEmpty(true);
                    buyAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    showEmpty(false);
                    list.addAll(bean.getData());
                    buyAdapter.setNewData(list);
                    buyAdapter.notifyDataSetChanged();
                }

                if (bean.getData().size() < size) {
                    // true hides the end-of-list footer on the first page, so a first page of 7
                    // rows ends paging with no footer shown.
                    buyAdapter.loadMoreEnd(true);
                }
            } else {
                if (bean.getData().size() == 0) {
                    buyAdapter.loadMoreEnd();
                } else {
                    list.addAll(bean.getData());
                    buyAdapter.loadMoreComplete();
                    buyAdapter.notifyDataSetChanged();
                }
                if (bean.getData().size() < size) {
                    buyAdapter.loadMoreEnd();
                }
            }
        } else {
            // A failed later page undoes the increment made by the load-more listener; a failed
            // first page leaves current at 1.
            if (current != 1) {
                current--;
                buyAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }


    /**
     * Sets the trading-closed flag and message. On failure the defaults stay, so taps are not
     * blocked.
     */
    public void openORclose(boolean isSuccess, OpenORCloseBean bean, String msg) {
        if (isSuccess) {
            openRcCloseStatus = bean.getData().getStatus();
            openRcCloseDescription = bean.getData().getDescription();
        } else {
            showToast(context, msg, 2);
        }

    }

    /**
     * Stores the contract status and text read by the tap handler; the text is what
     * TradeRulesDialog is built with.
     */
    public void initTradeContract(boolean isSuccess, InitTradeContractBean bean, String msg) {
        DismissPg();
        if (isSuccess) {
            tradeStatus = bean.getData().getStatus();
            contract = bean.getData().getContract();
        } else {
            showToast(context, msg, 2);
        }

    }

    /**
     * On success marks the contract as signed, so the next tap skips the dialog, and closes the
     * dialog the tap handler opened.
     */
    public void acceptTradeContract(boolean isSuccess, BaseHttpModel bean, String msg) {
        DismissPg();
        if (isSuccess) {
            tradeStatus = 1;
            dialog.dismiss();
        } else {
            showToast(context, msg, 2);
        }

    }



    /**
     * Updates userTag only when the call succeeded, data is present and code is 0; otherwise
     * userTag keeps its previous value. Failures show no toast here.
     */
    public void detail(boolean isSuccess,UserBean bean,NetError error) {
        if (isSuccess&&bean.getData()!=null) {
            if (bean.getCode()==0){
                userTag=bean.getData().getAuthStatus();
                PreManager.instance(context).saveUserName(bean.getData().getUserName());
            }

        }
    }

    /**
     * Callback for the verification button. It closes the dialog if it is still open. Type 0 opens
     * the data-entry screen with the skip value; any other type opens the payment screen with the
     * order id and amount, passed both inside a serializable bean and as strings.
     */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean bean, String msg) {
        DismissPg();
        if (isSuccess) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();

            if (bean.getData().getType() == 0) {
                bundle.putInt("skip", bean.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);

            } else {
                AuthenticationBean.Authentication bean2 = new AuthenticationBean.Authentication();
                bean2.setPricePay(bean.getData().getMoney());
                bean2.setOrderNo(bean.getData().getOrderId());
                bundle.putSerializable("bean", bean2);
                bundle.putString("orderNo", String.valueOf(bean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(bean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }


    /**
     * Builds a new dialog on every call and keeps it in verifiedDialog so verifyAuthList can close
     * it. The dialog cannot be cancelled, so only Cancel or a successful verification closes it.
     */
    private void showVerifiedDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btnConfig = dialogView.findViewById(R.id.btn_config);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // Colour 0 is fully transparent, so the inflated layout's own background shows through.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        btnConfig.setOnClickListener((v) -> {
            // The progress indicator is closed in verifyAuthList.
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });

        btnCancel.setOnClickListener((v) -> {
            verifiedDialog.dismiss();
        });
    }


    @Override
    public PropSearchResultPresent newP() {
        return new PropSearchResultPresent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
