/*
 * Shows a paged list of "buy" trade listings and lets the user narrow it with three dropdown
 * filters, buy an entry, or open a release menu. Every list load goes through tradeTypeData, which
 * sends the shared paging and filter fields to the presenter. The answer comes back through
 * tradeType, which replaces the list when current is 1 and appends to it otherwise. Each filter
 * choice is also shown as a removable chip in a TagFlowLayout backed by tagList, and removing a
 * chip or pressing the default button clears that filter and reloads page 1. Buy and release
 * actions are checked in order against the open/close status, App.tradeStatus and the user's auth
 * status, each filled in by a presenter callback.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.prop.ClassifyDictBean;
import com.altedex.yunyou.mobel.prop.TradeTypeBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.prop.BuyFragmentPresent;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.prop.activity.IssueGoodsActivity;
import com.altedex.yunyou.ui.prop.activity.PropSureOrderActivity;
import com.altedex.yunyou.ui.prop.adapter.BuyAdapter;
import com.altedex.yunyou.ui.prop.adapter.NumAdapter;
import com.altedex.yunyou.ui.prop.adapter.PriceAdapter;
import com.altedex.yunyou.ui.prop.adapter.TypeAdapter;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.IsCanSellBean;
import com.altedex.yunyou.ui.prop.bean.OpenORCloseBean;
import com.altedex.yunyou.ui.prop.bean.TagBean;
import com.altedex.yunyou.ui.prop.dialog.TradeRulesDialog;
import com.altedex.yunyou.ui.prop.event.FreshBuyListEvent;
import com.altedex.yunyou.ui.prop.event.FreshIsCanSellEvent;
import com.altedex.yunyou.util.SizeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买列表
 */
public class BuyFragment extends XFragment<BuyFragmentPresent> {

    /**
     * Header for the type filter. Tapping it opens the type popup, which turns ivType's arrow up
     * until the popup closes. The price and count headers below work the same way.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    /**
     * Holds one chip per active filter. It is made visible when a filter is picked and hidden when
     * the last chip is removed.
     */
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Release button, which also serves as the anchor for the release popup.
     */
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    private BuyAdapter buyAdapter;
    /**
     * Backing list handed to BuyAdapter in initData. tradeType clears and fills this same object,
     * so the adapter shows the changes once notified.
     */
    private List<TradeTypeBean.DataBean> list = new ArrayList<>();
    /**
     * Filter options parsed in indexSetList: dictionary id 1 fills typeList, id 2 fills priceList
     * and id 3 fills numList. Each option's getType() value is what gets sent as the filter, and
     * the option with type 0 is the default selection.
     */
    private List<ClassifyDictBean.DictBean> typeList = new ArrayList<>();
    private List<ClassifyDictBean.DictBean> priceList = new ArrayList<>();
    private List<ClassifyDictBean.DictBean> numList = new ArrayList<>();
    /**
     * Active filter chips. A TagBean's type is "1", "2" or "3" for the type, price or count
     * filter, and each popup replaces an earlier chip of its own kind instead of adding a second
     * one.
     */
    private List<TagBean> tagList = new ArrayList<>();
    private LayoutInflater mInflater;
    private MyTagAdapter tagAdapter;
    /**
     * Kept as a field so verifyAuthList can close it once the verification request succeeds.
     */
    private Dialog verifiedDialog;
    /**
     * Auth status from isCanSell. Only 1 lets buy or release go ahead. It stays 0 until the first
     * successful response, so an early tap opens the verification dialog instead.
     */
    private int userTag;
    /**
     * Suffix appended to the "sell" entry's label in the release popup.
     */
    private String sellCountStr;
    /**
     * The sell entry in the release popup is enabled only when this is 1.
     */
    private int isCanSell;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the sell eligibility is refreshed and page 1 is
        // reloaded with the filters as they stand.
        Log.d("1111", "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser) {
            getP().isCanSell(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            // Resets to page 1 so tradeType replaces the list instead of appending to it.
            current = 1;
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        }
    }

    public void onBuyFragmentResume() {
        // Reloads page 1 with the current filters.
        current = 1;
        tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept for MyTagAdapter, which inflates each chip view with it.
        mInflater = LayoutInflater.from(context);
        // The guard prevents registering twice if initData runs again. onDestroyView removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Three independent startup loads: the open/close status that can block actions,
        // dictionary 70 holding the filter options, and the trade contract text and accepted flag.
        getP().openORclose(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getP().indexSetList(70);
        getP().initTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the same list object that tradeType mutates.
        buyAdapter = new BuyAdapter(list, "buy");
        rvList.setAdapter(buyAdapter);
        initFlowLayout();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 and also re-reads the open/close status, so a
                // status change shows up without leaving the screen.
                current = 1;
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
                getP().openORclose(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }
        });

        // After a 400 ms delay the page number is advanced before the request. If that page fails,
        // tradeType steps current back so the next attempt asks for the same page again.
        buyAdapter.setOnLoadMoreListener(() -> rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                current++;
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
            }
        }, 400), rvList);
        buyAdapter.disableLoadMoreIfNotFullPage();
        buyAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                // The buy button passes three checks in order. First, a status of "1" shows the
                // server's description and stops. Next, an unaccepted contract opens the rules
                // dialog. Finally, a user who is not authenticated gets the verification dialog,
                // and only a user who passes all three reaches the order screen.
                case R.id.btn_buy:
                    if ("1".equals(openRcCloseStatus)) {
                        showToast(context, openRcCloseDescription, 1);
                        return;
                    }
                    // 0 means the trade contract has not been accepted yet. Confirming the dialog
                    // calls acceptTradeContract, and its callback sets the flag to 1 and closes
                    // the dialog.
                    if (App.tradeStatus == 0) {
                        dialog = new TradeRulesDialog(context, contract);
                        dialog.show();
                        dialog.setOnSureClickListener(new TradeRulesDialog.OnSureClickListener() {
                            @Override
                            public void onSureClick(View view) {
                                getP().acceptTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                            }
                        });
                    } else {
                        if (userTag != 1) {
                            showVerifiedDialog();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("tradeType", "buy");
                            // The order screen receives the sellId of the tapped row, read from
                            // list at the adapter position.
                            bundle.putString("tradeId", String.valueOf(list.get(position).getSellId()));
                            readyGo(PropSureOrderActivity.class, bundle);
                        }
                    }
                    break;
            }

        });
    }

    /**
     * Paging and filter state shared by every loader. current is the 1-based page number, and size
     * is both the page size sent to the server and the threshold tradeType uses to detect the last
     * page.
     */
    int current = 1;
    int size = 20;
    /**
     * The filter fields hold the chosen option's getType() as a string, or "" when no filter of
     * that kind is set.
     */
    String adType = "";
    String count = "";
    String price = "";
    String phone = "";

    // 根据条件查询交易信息
    final void tradeTypeData(String adType, String count, String current, String phone, String price, String size) {
        // The parameters shadow the fields of the same names, and callers pass the fields
        // themselves. Every value, including the page number and size, goes into the map as a
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("adType", adType);
        map.put("count", count);
        map.put("phone", phone);
        map.put("price", price);
        // The request is tagged "buy" and carries the stored user id and token. The result arrives
        // in tradeType.
        getP().tradeType(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                "buy",
                map);
    }

    private void initFlowLayout() {
        // The adapter wraps tagList itself, so later add, set and remove calls on tagList appear
        // after notifyDataChanged.
        tagAdapter = new MyTagAdapter(tagList);
        tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public BuyFragmentPresent newP() {
        return new BuyFragmentPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @OnClick({R.id.ll_type, R.id.ll_price, R.id.ll_num, R.id.ll_release, R.id.tv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                initTypePopWindow();
                break;
            case R.id.ll_price:
                initPricePopWindow();
                break;
            case R.id.ll_num:
                initNumPopWindow();
                break;
            case R.id.ll_release:
                // Release goes through the same three checks as the buy button. Only a user who
                // passes all of them sees the release popup.
                if ("1".equals(openRcCloseStatus)) {
                    showToast(context, openRcCloseDescription, 1);
                    return;
                }
                if (App.tradeStatus == 0) {
                    dialog = new TradeRulesDialog(context, contract);
                    dialog.show();
                    dialog.setOnSureClickListener(new TradeRulesDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view) {
                            getP().acceptTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                        }
                    });
                } else {
                    if (userTag != 1) {
                        showVerifiedDialog();
                    } else {
                        initReleasePopWindow();
                    }
                }
                break;
            // Default button: clears all three filters and the chips, reloads page 1, and puts
            // every option list back on its type-0 entry.
            case R.id.tv_default:
                adType = "";
                phone = "";
                price = "";
                count = "";
                current = 1;
                tagList.clear();
                tagAdapter.notifyDataChanged();
                // Shows the progress indicator, which tradeType dismisses when the answer arrives.
                ShowPg();
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
                // Resetting the selections after the request has been sent is harmless, because
                // the popups read these flags only when they are next opened.
                clearAllDictData();
                break;
        }
    }

    /**
     * In each option list, marks the type-0 entry as selected and every other entry as not
     * selected. The popups show this as the default choice.
     */
    private void clearAllDictData() {
        for (ClassifyDictBean.DictBean bean : typeList) {
            if (bean.getType() == 0) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }

        for (ClassifyDictBean.DictBean bean : priceList) {
            if (bean.getType() == 0) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }

        for (ClassifyDictBean.DictBean bean : numList) {
            if (bean.getType() == 0) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
    }

    public void tradeType(boolean success, TradeTypeBean bean, String msg) {
        // Runs on both success and failure, so the indicator from ShowPg and the pull-to-refresh
        // spinner always stop.
        DismissPg();

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);

        if (success) {
            // Page 1 replaces the whole list, which also empties the screen when the new filters
            // match nothing.
            if (current == 1) {
                list.clear();
                if (bean.getData().size() == 0) {
                    //第一页空页
                    buyAdapter.notifyDataSetChanged();
                } else {
                    //第一页有数据
                    list.addAll(bean.getData());
                    buyAdapter.setNewData(list);
                    buyAdapter.notifyDataSetChanged();
                }
                // A short page means there is nothing further. For example, 12 rows with size 20
                // end loading here, passing true, unlike the later-page branch.
                if (bean.getData().size() < this.size) {
                    buyAdapter.loadMoreEnd(true);
                }
            } else {
                // Later pages append. For example, page 3 returning 20 rows stays open for more,
                // while 7 rows are appended and then loading is ended. An empty page also ends
                // loading, once in this branch and again in the size check below.
                if (bean.getData().size() == 0) {
                    //没有下一页
                    buyAdapter.loadMoreEnd();
                } else {
                    //不是第一页且有新数据
                    list.addAll(bean.getData());
                    buyAdapter.loadMoreComplete();
                    buyAdapter.notifyDataSetChanged();
                }
                if (bean.getData().size() < this.size) {
                    buyAdapter.loadMoreEnd();
                }
            }
        } else {
            // On a failed later page, current is stepped back. For example, a failure at page 3
            // leaves current at 2, so the next load-more asks for page 3 again. A failed page 1
            // leaves current at 1.
            if (current != 1) {
                current--;
                buyAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    /**
     * Starts at "0", so buy and release are not blocked until openORclose reports "1". The
     * description is the message shown when they are blocked.
     */
    private String openRcCloseStatus = "0";
    private String openRcCloseDescription;

    public void openORclose(boolean success, OpenORCloseBean bean, String msg) {
        if (success) {
            // Both values come from the server. On failure the previous values are kept and only a
            // toast is shown.
            openRcCloseStatus = bean.getData().getStatus();
            openRcCloseDescription = bean.getData().getDescription();
        } else {
            showToast(context, msg, 2);
        }
    }

    public void indexSetList(boolean success, IndexSetListBean bean, String msg) {
        if (success && bean.getCode() == 0) {
            // The filter dictionary arrives as a JSON array string in the content of the first
            // data entry. Each element is parsed with Gson into a ClassifyDictBean.
            String contentStr = bean.getData().get(0).getContent();
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(contentStr).getAsJsonArray();
            List<ClassifyDictBean> beanList = new ArrayList<>();
            for (JsonElement element : jsonArray) {
                ClassifyDictBean myBean = new Gson().fromJson(element, ClassifyDictBean.class);
                beanList.add(myBean);
            }
            // The lists are cleared first, so a repeated response replaces the options instead of
            // duplicating them.
            typeList.clear();
            priceList.clear();
            numList.clear();
            // Dictionary ids 1, 2 and 3 fill the type, price and count lists, and any other id is
            // ignored. Within each list, the option with type 0 starts out selected.
            for (ClassifyDictBean b : beanList) {
                if (b.getId() == 1) {
                    typeList.addAll(b.getDict());
                    for (ClassifyDictBean.DictBean dictBean : typeList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        }
                    }
                } else if (b.getId() == 2) {
                    priceList.addAll(b.getDict());
                    for (ClassifyDictBean.DictBean dictBean : priceList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        }
                    }
                } else if (b.getId() == 3) {
                    numList.addAll(b.getDict());
                    for (ClassifyDictBean.DictBean dictBean : numList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the buy and release paths. acceptTradeContract closes whichever dialog was shown
     * last.
     */
    private TradeRulesDialog dialog;
    private int tradeStatus;
    /**
     * Contract text shown in TradeRulesDialog.
     */
    private String contract;

    public void initTradeContract(boolean success, InitTradeContractBean bean, String msg) {
        DismissPg();
        if (success) {
            // Stored on App rather than in this fragment, so the accepted state is shared through
            // App. 0 means the user still has to accept the contract.
            App.tradeStatus = bean.getData().getStatus();
            contract = bean.getData().getContract();
        } else {
            showToast(context, msg, 2);
        }
    }

    public void acceptTradeContract(boolean success, BaseHttpModel bean, String msg) {
        DismissPg();
        if (success) {
            // Set locally once acceptance succeeds, so the next buy or release tap skips the rules
            // dialog without reloading the contract.
            App.tradeStatus = 1;
            dialog.dismiss();
        } else {
            showToast(context, msg, 2);
        }
    }

    public void isCanSell(boolean success, IsCanSellBean bean, NetError error) {
        // On failure nothing changes, and the earlier auth status, sell label and sell flag are
        // kept.
        if (success) {
            userTag = bean.getData().getAuthStatus();
            sellCountStr = bean.getData().getSellCountStr();
            isCanSell = bean.getData().getIsCanSell();
            // Also stores the user name returned here through PreManager.
            PreManager.instance(context).saveUserName(bean.getData().getUserName());
        }
    }

    public void verifyAuthList(boolean success, verifyAuthListBean bean, String msg) {
        DismissPg();
        if (success) {
            // Closes the verification dialog only on success. On failure it stays open and the
            // toast explains why.
            if (verifiedDialog != null) {
                if (verifiedDialog.isShowing())
                    verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            // Type 0 opens the data verification screen, passing skip through. Any other type
            // opens the Alipay screen. That screen receives the amount and order id both inside an
            // Authentication bean and as separate strings.
            if (bean.getData().getType() == 0) {
                bundle.putInt("skip", bean.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication authenticationBean = new AuthenticationBean.Authentication();
                authenticationBean.setPricePay(bean.getData().getMoney());
                authenticationBean.setOrderNo(bean.getData().getOrderId());
                bundle.putSerializable("bean", authenticationBean);
                bundle.putString("orderNo", String.valueOf(bean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(bean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    private void showVerifiedDialog() {
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_verify_new, null);
        Button btn_config = (Button) layout.findViewById(R.id.btn_config);
        Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        verifiedDialog = builder.create();
        // Not cancelable, so the dialog closes only through its buttons or a successful
        // verifyAuthList.
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // A transparent window background, so only the inflated layout's own background shows.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        btn_config.setOnClickListener(view -> {
            // The progress indicator shown here is dismissed by verifyAuthList, whether or not the
            // request succeeds.
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
        });

        btn_cancel.setOnClickListener(view -> verifiedDialog.dismiss());
    }

    private void initReleasePopWindow() {
        View contentView1 = getLayoutInflater().inflate(R.layout.pop_release, null);
        final PopupWindow popupWindow = new PopupWindow(contentView1, SizeUtils.dp2px(context, 185), SizeUtils.dp2px(context, 120), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole activity window while the popup is open. The dismiss listener restores
        // full opacity.
        backgroundAlpha(0.5f);//背景透明主方法
        TextView tv_my_sell = (TextView) contentView1.findViewById(R.id.tv_my_sell);
        TextView tv_my_buy = (TextView) contentView1.findViewById(R.id.tv_my_buy);

        tv_my_sell.setText("我要转出" + sellCountStr);
        tv_my_buy.setText("我要转入");
        // The sell entry is greyed out and disabled unless isCanSell is 1. The buy entry is always
        // available.
        if (isCanSell == 1) {
            tv_my_sell.setEnabled(true);
            tv_my_sell.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));
        } else {
            tv_my_sell.setEnabled(false);
            tv_my_sell.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf));
        }
        // Both entries open IssueGoodsActivity and differ only in the tradeType extra, "sell" or
        // "buy".
        tv_my_sell.setOnClickListener(v -> {
            popupWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("tradeType", "sell");
            readyGo(IssueGoodsActivity.class, bundle);
        });

        tv_my_buy.setOnClickListener(v -> {
            popupWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("tradeType", "buy");
            readyGo(IssueGoodsActivity.class, bundle);
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//设置透明度不透明
            }
        });
        // Centers the 185 dp popup on the screen and then shifts it a further 24 dp left. The
        // offset is half the screen width minus half the popup width, minus 24 dp, relative to
        // llRelease.
        int xoff = (SizeUtils.getScreenWidth(context) / 2 - SizeUtils.dp2px(context, 185) / 2) - SizeUtils.dp2px(context, 24);
        contentView1.measure(0, 0);
        popupWindow.showAsDropDown(llRelease, xoff, SizeUtils.dp2px(getContext(), 20));
    }

    private void initTypePopWindow() {
        // The arrow points up while the popup is open, and the dismiss listener turns it back
        // down.
        ivType.setImageResource(R.mipmap.icon_brown_up);
        View contentView = getLayoutInflater().inflate(R.layout.pop_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, SizeUtils.dp2px(context, 153), (ViewGroup.LayoutParams.WRAP_CONTENT), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView rv_classify_list = (RecyclerView) contentView.findViewById(R.id.rv_classify_list);
        TypeAdapter adapter = new TypeAdapter(typeList);
        rv_classify_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_classify_list.setAdapter(adapter);
        backgroundAlpha(0.5f);//背景透明主方法
        // Choosing an option closes the popup, makes that option the only selected one, updates
        // the type chip, sets adType and reloads page 1.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            popupWindow.dismiss();

            for (ClassifyDictBean.DictBean dictBean : typeList) {
                dictBean.setSelected(false);
            }
            typeList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();

            // Searches for an existing type chip ("1") whose text matches any type option. If one
            // is found, its position is reused so the new choice replaces it. Otherwise the chip
            // is appended. If several match, the last one found is replaced.
            boolean isExist = false;
            int index = 0;
            for (int i = 0; i < typeList.size(); i++) {
                for (int j = 0; j < tagList.size(); j++) {
                    if ("1".equals(tagList.get(j).getType())) {
                        if (typeList.get(i).getData().equals(tagList.get(j).getData())) {
                            isExist = true;
                            index = j;
                        }
                    }
                }
            }
            TagBean tagBean = new TagBean();
            tagBean.setData(typeList.get(position).getData());
            tagBean.setType("1");
            if (isExist) {
                tagList.set(index, tagBean);
            } else {
                tagList.add(tagBean);
            }

            tagAdapter.notifyDataChanged();
            tagFlowLayout.setVisibility(View.VISIBLE);

            // The option's numeric type is sent as the filter, not its display text. For example,
            // picking an option with type 2 sends adType "2".
            adType = "" + typeList.get(position).getType();
            current = 1;
            ShowPg();
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        });

        popupWindow.setOnDismissListener(() -> {
            ivType.setImageResource(R.mipmap.icon_brown_down);
            backgroundAlpha(1f);//设置透明度不透明
        });

        // Shifts the popup left by a quarter of its own width relative to llType.
        int xoff = -SizeUtils.dp2px(context, 153) / 4;
        contentView.measure(0, 0);
        popupWindow.showAsDropDown(llType, xoff, SizeUtils.dp2px(getContext(), 20));
    }

    private void initPricePopWindow() {
        // Same flow as the type popup, but for the price list. It uses chip type "2", writes the
        // price field, and anchors the popup to llPrice.
        ivPrice.setImageResource(R.mipmap.icon_brown_up);
        View contentView2 = getLayoutInflater().inflate(R.layout.pop_type, null);
        final PopupWindow popupWindow2 = new PopupWindow(contentView2, SizeUtils.dp2px(context, 140), (ViewGroup.LayoutParams.WRAP_CONTENT), true);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);//背景透明主方法
        RecyclerView rv_classify_list2 = (RecyclerView) contentView2.findViewById(R.id.rv_classify_list);
        PriceAdapter adapter2 = new PriceAdapter(priceList);
        rv_classify_list2.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_classify_list2.setAdapter(adapter2);
        adapter2.setOnItemChildClickListener((adapter, view, position) -> {
            popupWindow2.dismiss();

            for (ClassifyDictBean.DictBean dictBean : priceList) {
                dictBean.setSelected(false);
            }
            priceList.get(position).setSelected(true);
            adapter2.notifyDataSetChanged();

            boolean isExist = false;
            int index = 0;
            for (int i = 0; i < priceList.size(); i++) {
                for (int j = 0; j < tagList.size(); j++) {
                    if ("2".equals(tagList.get(j).getType())) {
                        if (priceList.get(i).getData().equals(tagList.get(j).getData())) {
                            isExist = true;
                            index = j;
                        }
                    }
                }
            }
            TagBean tagBean = new TagBean();
            tagBean.setData(priceList.get(position).getData());
            tagBean.setType("2");
            if (isExist) {
                tagList.set(index, tagBean);
            } else {
                tagList.add(tagBean);
            }

            tagAdapter.notifyDataChanged();
            tagFlowLayout.setVisibility(View.VISIBLE);

            price = "" + priceList.get(position).getType();
            current = 1;
            ShowPg();
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        });

        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivPrice.setImageResource(R.mipmap.icon_brown_down);
                backgroundAlpha(1f);//设置透明度不透明
            }
        });
        int xoff2 = -SizeUtils.dp2px(context, 140) / 4;
        contentView2.measure(0, 0);
        popupWindow2.showAsDropDown(llPrice, xoff2, SizeUtils.dp2px(getContext(), 20));
    }

    private void initNumPopWindow() {
        // Same flow as the type popup, but for the count list. It uses chip type "3", writes the
        // count field, and anchors the popup to llNum.
        ivNum.setImageResource(R.mipmap.icon_brown_up);
        View contentView3 = getLayoutInflater().inflate(R.layout.pop_type, null);
        final PopupWindow popupWindow3 = new PopupWindow(contentView3, SizeUtils.dp2px(context, 120), (ViewGroup.LayoutParams.WRAP_CONTENT), true);
        popupWindow3.setOutsideTouchable(true);
        popupWindow3.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);//背景透明主方法
        RecyclerView rv_classify_list3 = (RecyclerView) contentView3.findViewById(R.id.rv_classify_list);
        NumAdapter adapter3 = new NumAdapter(numList);
        rv_classify_list3.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_classify_list3.setAdapter(adapter3);
        adapter3.setOnItemChildClickListener((adapter, view, position) -> {
            popupWindow3.dismiss();

            for (ClassifyDictBean.DictBean dictBean : numList) {
                dictBean.setSelected(false);
            }
            numList.get(position).setSelected(true);
            adapter3.notifyDataSetChanged();

            boolean isExist = false;
            int index = 0;
            for (int i = 0; i < numList.size(); i++) {
                for (int j = 0; j < tagList.size(); j++) {
                    if ("3".equals(tagList.get(j).getType())) {
                        if (numList.get(i).getData().equals(tagList.get(j).getData())) {
                            isExist = true;
                            index = j;
                        }
                    }
                }
            }
            TagBean tagBean = new TagBean();
            tagBean.setData(numList.get(position).getData());
            tagBean.setType("3");
            if (isExist) {
                tagList.set(index, tagBean);
            } else {
                tagList.add(tagBean);
            }

            tagAdapter.notifyDataChanged();
            tagFlowLayout.setVisibility(View.VISIBLE);

            // The count option's numeric type becomes the count filter sent to the server.
            count = "" + numList.get(position).getType();
            current = 1;
            ShowPg();
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        });

        popupWindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivNum.setImageResource(R.mipmap.icon_brown_down);
                backgroundAlpha(1f);//设置透明度不透明
            }
        });
        int xoff3 = -SizeUtils.dp2px(context, 120) / 4;
        contentView3.measure(0, 0);
        popupWindow3.showAsDropDown(llNum, xoff3, SizeUtils.dp2px(getContext(), 20));
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the activity window itself. Every popup sets it to 0.5 when shown and
        // back to 1 when dismissed, so each show must be paired with a dismiss to undo the
        // dimming.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Reloads page 1 with the filters as they currently stand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshBuyList(FreshBuyListEvent event) {
        current = 1;
        tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshIsCanSellEvent(FreshIsCanSellEvent event) {
        // Refreshes the auth status, sell label and sell flag, for example after another screen
        // has changed them.
        getP().isCanSell(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * Builds one chip per entry of tagList. The close icon on a chip removes the chip, clears its
     * filter and reloads the list.
     */
    class MyTagAdapter extends TagAdapter<TagBean> {

        public MyTagAdapter(List<TagBean> listString) {
            super(listString);
        }

        @Override
        public View getView(FlowLayout parent, int position, final TagBean bean) {
            // Uses the fragment's inflater and attaches to tagFlowLayout without adding the view,
            // because the flow layout adds it itself.
            View view = mInflater.inflate(R.layout.layout_classify_tag,
                    tagFlowLayout, false);
            view.setClickable(true);
            LinearLayout llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            ImageView tv_x = (ImageView) view.findViewById(R.id.iv_x);
            tv_x.setOnClickListener(view1 -> {
                // Removes the captured TagBean and hides the chip row once no chips remain.
                tagList.remove(bean);
                notifyDataChanged();
                if (tagList != null) {
                    if (tagList.size() == 0) {
                        tagFlowLayout.setVisibility(View.GONE);
                    }
                }

                // The chip's type decides which filter is cleared. That filter's option list is
                // also put back on its type-0 default, so the popup shows the default the next
                // time it opens.
                if ("1".equals(bean.getType())) {
                    adType = "";
                    for (ClassifyDictBean.DictBean dictBean : typeList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        } else {
                            dictBean.setSelected(false);
                        }
                    }
                } else if ("2".equals(bean.getType())) {
                    price = "";
                    for (ClassifyDictBean.DictBean dictBean : priceList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        } else {
                            dictBean.setSelected(false);
                        }
                    }
                } else if ("3".equals(bean.getType())) {
                    count = "";
                    for (ClassifyDictBean.DictBean dictBean : numList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        } else {
                            dictBean.setSelected(false);
                        }
                    }
                }
                // Reloads page 1 with the remaining filters and shows the progress indicator until
                // tradeType answers.
                current = 1;
                ShowPg();
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
            });
            textView.setText(bean.getData());
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop reaching this fragment once its
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
