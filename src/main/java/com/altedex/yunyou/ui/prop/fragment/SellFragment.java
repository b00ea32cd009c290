/*
 * Shows a paged list of sell listings that the user can narrow with three dropdown filters (type,
 * price and count); each chosen filter also appears as a removable chip in a tag flow layout.
 * Requests go out through the presenter returned by getP(). Public methods with the same names as
 * those requests take each outcome as an isSuccess flag plus data, and update fields or views. The
 * filter strings adType, count, price and phone, together with the page counter current, feed
 * every tradeTypeData call, and current is set back to 1 before any full reload. The buy button
 * and the release entry check three things in order: the open/close status, App.tradeStatus
 * (whether the trade contract was accepted), and then userTag.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.altedex.yunyou.present.prop.SellFragmentPresent;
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
import com.altedex.yunyou.ui.prop.event.FreshSellListEvent;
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
 * The presenter type passed to XFragment is created in newP, and getP() returns it for every
 * request made here.
 */
public class SellFragment extends XFragment<SellFragmentPresent> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    /**
     * Built in initData before initListener runs, because initListener attaches its refresh,
     * load-more and item-click listeners to it.
     */
    private BuyAdapter buyAdapter;

    /**
     * This same list instance is handed to BuyAdapter, so tradeType's clear and addAll calls
     * change what the adapter shows, and a clicked position indexes straight into it.
     */
    private List<TradeTypeBean.DataBean> list = new ArrayList();
    /**
     * Filled only by indexSetList: entries from the dictionary with id 1 go here, id 2 to
     * priceList and id 3 to numList; the popups build their adapters from these lists each time
     * they open.
     */
    private List<ClassifyDictBean.DictBean> typeList = new ArrayList<>();
    private List<ClassifyDictBean.DictBean> priceList = new ArrayList<>();
    private List<ClassifyDictBean.DictBean> numList = new ArrayList<>();

    /**
     * Backs MyTagAdapter, and each chip's type is "1", "2" or "3" for the type, price or count
     * filter; the popup handlers replace an existing chip of the same type instead of adding a
     * second one when its data matches an entry in that category's list.
     */
    private List<TagBean> tagList = new ArrayList<>();
    /**
     * Kept in a field because acceptTradeContract dismisses whichever rules dialog was shown last.
     */
    private TradeRulesDialog dialog;
    /**
     * Contract text shown in TradeRulesDialog, set by initTradeContract; it stays null until that
     * response succeeds.
     */
    private String contract;
    private int tradeStatus;
    /**
     * Auth status from isCanSell; any value other than 1, including the default 0 before the first
     * response, sends buy and release clicks to the verification dialog.
     */
    private int userTag;
    /**
     * Appended to the sell label in the release popup.
     */
    private String sellCountStr;
    /**
     * The sell option in the release popup is enabled only when this is 1.
     */
    private int isCanSell;
    private Dialog verifiedDialog;
    private MyTagAdapter tagAdapter;
    private LayoutInflater mInflater;

    /**
     * Page number sent as current; 1 means a fresh load that replaces the list, and any higher
     * value appends.
     */
    int current = 1;
    /**
     * Page size sent with each request, also used in tradeType: a page shorter than 20 items ends
     * load-more.
     */
    int size = 20;


    /**
     * Each time the page becomes visible, it refreshes the sell permission and reloads from page 1
     * with the current filters.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-asks for the sell permission on every visit, so userTag, sellCountStr and
            // isCanSell reflect the latest server state before the next buy or release click.
            getP().isCanSell(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            current = 1;
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        }
    }
    /**
     * Lets the host reload the list on resume from page 1 without resetting the filters.
     */
    public void onSellFragmentResume(){
        current = 1;
        tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
    }

    /**
     * Filter values sent as they are; an empty string means that filter is off, and tv_default or
     * a chip's close icon sets them back to empty.
     */
    String adType = "";
    String count = "";
    String price = "";
    String phone = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(context);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getP().openORclose(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        // Requests the filter dictionaries that indexSetList parses into typeList, priceList and
        // numList.
        getP().indexSetList(70);
        // Fetches the contract status and text that decide whether a buy or release click first
        // shows the rules dialog.
        getP().initTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        buyAdapter = new BuyAdapter(list, "sell");
        rvList.setAdapter(buyAdapter);
        // mInflater is set above, before MyTagAdapter needs it to inflate chip views.
        initFlowLayout();
        initListener();
    }

    private void initListener() {
        // Pull-to-refresh waits 400 ms, then reloads page 1 and also refreshes the open/close
        // status; tradeType stops the spinner whether the request succeeds or fails.
        refreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            current = 1;
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
            getP().openORclose(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        }, 400));
        // Load-more raises current before the request, so for example page 2 becomes 3; tradeType
        // lowers it again on failure.
        buyAdapter.setOnLoadMoreListener(() -> rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                current += 1;
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
            }
        }, 400), rvList);
        buyAdapter.disableLoadMoreIfNotFullPage();

        // Buy clicks go through three gates in order: status "1" shows the server's description as
        // a toast; tradeStatus 0 shows the rules dialog; a userTag other than 1 shows the
        // verification dialog. Only after all three does the order screen open.
        buyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_buy) {
                if ("1".equals(openRcCloseStatus)) {
                    showToast(context, openRcCloseDescription, 1);
                    return;
                }
                if (App.tradeStatus == 0) {
                    // Confirming the dialog shows progress and sends acceptTradeContract; on
                    // success that callback sets App.tradeStatus to 1 and dismisses this dialog,
                    // so the next click skips it.
                    dialog = new TradeRulesDialog(context, contract);
                    dialog.show();
                    dialog.setOnSureClickListener(view1 -> {
                        ShowPg();
                        getP().acceptTradeContract(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                    });
                } else {
                    if (userTag != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("tradeType", "sell");
                    // position indexes the shared list, so the sellId passed on belongs to the row
                    // that was tapped.
                    bundle.putString("tradeId", String.valueOf(list.get(position).getSellId()));
                    readyGo(PropSureOrderActivity.class, bundle);
                }
            }
        });
    }
    /**
     * Builds the query map from its parameters, which shadow the fields of the same names, and
     * always requests the "sell" trade type. Example: price filter 2 on page 3 sends current "3",
     * size "20", price "2" and empty adType, count and phone.
     */
    final void tradeTypeData(String adType, String count, String
            current, String phone, String price, String size) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("adType", adType);
        map.put("count", count);
        map.put("phone", phone);
        map.put("price", price);
        getP().tradeType(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), "sell", map);
    }

    private void initFlowLayout() {
        tagAdapter = new MyTagAdapter(tagList);
        tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public SellFragmentPresent newP() {
        return new SellFragmentPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy;
    }

    /**
     * tv_default clears all filters; the three ll_ filter headers open their popups; ll_release
     * opens the release popup behind the same gates as the buy button.
     */
    @OnClick({R.id.ll_release, R.id.ll_type, R.id.ll_price, R.id.ll_num, R.id.tv_default})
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
                if ("1".equals(openRcCloseStatus)) {
                    showToast(context, openRcCloseDescription, 1);
                    return;
                }
                // Same contract gate as the buy button, except that no progress dialog is shown
                // before acceptTradeContract.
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
                        return;
                    }
                    initReleasePopWindow();
                }
                break;
            case R.id.tv_default:
                // Resets every filter and chip, then reloads page 1 with no filters, and sets the
                // dictionary selections back to their defaults so the popups agree with the empty
                // filters.
                adType = "";
                phone = "";
                price = "";
                count = "";
                current = 1;
                tagList.clear();
                tagAdapter.notifyDataChanged();
                ShowPg();
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
                clearAllDictData();
                break;
            default:

                break;
        }
    }

    /**
     * Marks exactly the type-0 entry of each dictionary as selected, the same entries indexSetList
     * preselects, and clears the rest.
     */
    private void clearAllDictData() {
        for (ClassifyDictBean.DictBean dictBean : typeList) {
            if (dictBean.getType() == 0) {
                dictBean.setSelected(true);
            } else {
                dictBean.setSelected(false);
            }
        }
        for (ClassifyDictBean.DictBean dictBean : priceList) {
            if (dictBean.getType() == 0) {
                dictBean.setSelected(true);
            } else {
                dictBean.setSelected(false);
            }
        }
        for (ClassifyDictBean.DictBean dictBean : numList) {
            if (dictBean.getType() == 0) {
                dictBean.setSelected(true);
            } else {
                dictBean.setSelected(false);
            }
        }
    }

    /**
     * Page 1 replaces the list, and fewer than size items ends load-more with true passed. Later
     * pages append, and an empty or short page ends load-more. Example with size 20: page 1
     * returning 7 rows shows 7 and stops load-more; page 2 returning 20 rows calls
     * loadMoreComplete so the next page can load.
     */
    public void tradeType(boolean isSuccess, TradeTypeBean model, String msg) {
        // Both the progress dialog and the refresh spinner are stopped first, so neither stays up
        // after a failure.
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                list.clear();
                // An empty first page still notifies the adapter, so rows from the previous filter
                // disappear even though nothing is added.
                if (model.getData().size() == 0) {
                    buyAdapter.notifyDataSetChanged();
                } else {
                    list.addAll(model.getData());
                    buyAdapter.setNewData(list);
                    buyAdapter.notifyDataSetChanged();
                }
                if (model.getData().size() < size) {
                    buyAdapter.loadMoreEnd(true);
                }
            } else {
                if (model.getData().size() == 0) {
                    buyAdapter.loadMoreEnd();
                } else {
                    list.addAll(model.getData());
                    buyAdapter.loadMoreComplete();
                    buyAdapter.notifyDataSetChanged();
                }
                if (model.getData().size() < size) {
                    buyAdapter.loadMoreEnd();
                }
            }
        } else {
            // The load-more listener bumps current before the request, so a failed page rolls it
            // back and a retry from the load-more footer asks for the same page again. Page 1 is
            // never lowered below 1.
            if (current != 1) {
                current = current - 1;
                buyAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    /**
     * Starts at "0" so buy and release are not blocked before openORclose answers; "1" blocks them
     * and shows openRcCloseDescription.
     */
    private String openRcCloseStatus = "0";
    private String openRcCloseDescription;

    /**
     * Stores the status and description that the buy and release handlers check; a failure only
     * shows a toast and keeps the previous values.
     */
    public void openORclose(boolean isSuccess, OpenORCloseBean model, String msg) {
        if (isSuccess) {
            openRcCloseStatus = model.getData().getStatus();
            openRcCloseDescription = model.getData().getDescription();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Only the first item's content is read, as a JSON array string. Each element becomes a
     * ClassifyDictBean, and its dict entries are sorted by the bean's id: 1, 2 or 3, while other
     * ids are skipped. The three lists are cleared first so a repeated response does not duplicate
     * entries, and each type-0 entry starts selected.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean model, String msg) {
        if (isSuccess && model.getCode() == 0) {
            String data = model.getData().get(0).getContent();
            JsonArray jsonArray = new JsonParser().parse(data)
                    .getAsJsonArray();
            // JsonArray转Java对象
            List<ClassifyDictBean> beans = new ArrayList<>();
            for (JsonElement json : jsonArray) {
                beans.add(new Gson().fromJson(json, ClassifyDictBean.class));
            }

            typeList.clear();
            priceList.clear();
            numList.clear();
            for (ClassifyDictBean bean : beans) {
                if (bean.getId() == 1) {
                    typeList.addAll(bean.getDict());
                    for (ClassifyDictBean.DictBean dictBean : typeList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        }
                    }
                } else if (bean.getId() == 2) {
                    priceList.addAll(bean.getDict());
                    for (ClassifyDictBean.DictBean dictBean : priceList) {
                        if (dictBean.getType() == 0) {
                            dictBean.setSelected(true);
                        }
                    }
                } else if (bean.getId() == 3) {
                    numList.addAll(bean.getDict());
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
     * App.tradeStatus is a static field on App, so the accepted or not-accepted state is visible
     * beyond this fragment.
     */
    public void initTradeContract(boolean isSuccess, InitTradeContractBean model, String msg) {
        DismissPg();
        if (isSuccess) {
            App.tradeStatus = model.getData().getStatus();
            contract = model.getData().getContract();
        } else {
            showToast(context, msg, 2);
        }
    }


    /**
     * Setting 1 here lets the next buy or release click skip the rules dialog without another
     * initTradeContract round trip.
     */
    public void acceptTradeContract(boolean isSuccess, BaseHttpModel model, String msg) {
        DismissPg();
        if (isSuccess) {
            App.tradeStatus = 1;
            dialog.dismiss();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * On failure nothing changes and no toast is shown, so the earlier permission values stay in
     * use. The user name is also saved through PreManager.
     */
    public void isCanSell(boolean isSuccess, IsCanSellBean model, NetError error) {
        if (isSuccess) {
            userTag = model.getData().getAuthStatus();
            sellCountStr = model.getData().getSellCountStr();
            isCanSell = model.getData().getIsCanSell();
            PreManager.instance(context).saveUserName(model.getData().getUserName());
        }
    }

    /**
     * Closes the verification dialog if it is open. A response type of 0 opens
     * VerifiedDataActivity with the skip value; any other type opens VerifiedDataAlipayActivity
     * with the order number and amount, both inside an Authentication bean and as separate
     * strings.
     */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean model, String msg) {
        DismissPg();
        if (isSuccess) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            if (model.getData().getType() == 0) {
                bundle.putInt("skip", model.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication bean = new AuthenticationBean.Authentication();
                bean.setPricePay(model.getData().getMoney());
                bean.setOrderNo(model.getData().getOrderId());
                bundle.putSerializable("bean", bean);
                bundle.putString("orderNo", String.valueOf(model.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(model.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * Builds the dialog anew on each call and makes it non-cancelable, so only its two buttons
     * close it. Confirming shows progress and sends verifyAuthList; on success that callback
     * dismisses the dialog and opens the next screen.
     */
    private void showVerifiedDialog() {
        View verifiedView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btnConfig = verifiedView.findViewById(R.id.btn_config);
        Button btnCancel = verifiedView.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(verifiedView);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        btnConfig.setOnClickListener(view -> {
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });

        btnCancel.setOnClickListener(view -> verifiedDialog.dismiss());
    }

    /**
     * Dims the host window to half alpha while the 185 x 120 dp popup is open, and the dismiss
     * listener restores it.
     */
    private void initReleasePopWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_release, null);
        int width = SizeUtils.dp2px(context, 185);
        int height = SizeUtils.dp2px(context, 120);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);

        TextView tvMySell = contentView.findViewById(R.id.tv_my_sell);
        TextView tvMyBuy = contentView.findViewById(R.id.tv_my_buy);
        // The label shows sellCountStr right after the fixed text, so it reads whatever the last
        // isCanSell response stored.
        tvMySell.setText("我要转出" + sellCountStr);
        tvMyBuy.setText("我要转入");
        // Only an isCanSell value of 1 enables the sell option, with dark text; otherwise it is
        // disabled and greyed, and the buy option always stays enabled.
        if (isCanSell == 1) {
            tvMySell.setEnabled(true);
            tvMySell.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));
        } else {
            tvMySell.setEnabled(false);
            tvMySell.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf));
        }
        tvMySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("tradeType", "sell");
                readyGo(IssueGoodsActivity.class, bundle);
            }
        });

        tvMyBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("tradeType", "buy");
                readyGo(IssueGoodsActivity.class, bundle);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }

            ;
        });
        // Centres the popup on the screen, less 24 dp, measured from llRelease's left edge.
        // Example at density 3 on a 1080 px screen: width 555 px, so 540 - 277 - 72 = 191 px.
        int xoff = SizeUtils.getScreenWidth(context) / 2 - width / 2 - SizeUtils.dp2px(context, 24);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(llRelease, xoff, SizeUtils.dp2px(getContext(), 20));
    }

    /**
     * Opening flips the arrow up and dims the window; dismissal flips it back and restores full
     * alpha. A pick makes that entry the only one selected, then replaces or adds the type "1"
     * chip, and reloads page 1 with adType set.
     */
    private void initTypePopWindow() {
        ivType.setImageResource(R.mipmap.icon_brown_up);
        View view = getLayoutInflater().inflate(R.layout.pop_type, null);
        int width = SizeUtils.dp2px(context, 153);
        PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);

        RecyclerView rvOrderList = view.findViewById(R.id.rv_classify_list);
        TypeAdapter adapter = new TypeAdapter(typeList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            popupWindow.dismiss();
            for (ClassifyDictBean.DictBean dictBean : typeList) {
                dictBean.setSelected(false);
            }
            typeList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            boolean flag = false;
            int index = 0;
            // The double loop looks for a type "1" chip whose data matches any entry in typeList;
            // index ends at the last such chip, which is then replaced by the new choice.
            for (int i = 0; i < typeList.size(); i++) {
                for (int y = 0; y < tagList.size(); y++) {
                    if ("1".equals(tagList.get(y).getType()) && typeList.get(i).getData().equals(tagList.get(y).getData())) {
                        index = y;
                        flag = true;
                    }
                }
            }
            TagBean tagBean = new TagBean();
            tagBean.setData(typeList.get(position).getData());
            tagBean.setType("1");
            if (flag) {
                tagList.set(index, tagBean);
            } else {
                tagList.add(tagBean);
            }
            tagAdapter.notifyDataChanged();
            tagFlowLayout.setVisibility(View.VISIBLE);
            // adType is the chosen entry's numeric type as a string, for example "2"; the label
            // text only goes to the chip.
            adType = "" + typeList.get(position).getType();
            current = 1;
            ShowPg();
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        });

        popupWindow.setOnDismissListener(() -> {
            ivType.setImageResource(R.mipmap.icon_brown_down);
            backgroundAlpha(1f);
        });
        // Moves the popup left by a quarter of its width: 153 dp at density 3 is 459 px, so xoff
        // is -114 after integer division.
        int xoff = -width / 4;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(llType, xoff, SizeUtils.dp2px(getContext(), 20));
    }

    /**
     * Same flow as the type popup, but for priceList: the chip type is "2", the pick sets price,
     * and the popup is 140 dp wide.
     */
    private void initPricePopWindow() {
        ivPrice.setImageResource(R.mipmap.icon_brown_up);
        View view = getLayoutInflater().inflate(R.layout.pop_type, null);
        int width = SizeUtils.dp2px(context, 140);
        PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);
        RecyclerView rvOrderList = view.findViewById(R.id.rv_classify_list);
        PriceAdapter adapter = new PriceAdapter(priceList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            popupWindow.dismiss();
            for (ClassifyDictBean.DictBean dictBean : priceList) {
                dictBean.setSelected(false);
            }
            priceList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            boolean flag = false;
            int index = 0;
            for (int i = 0; i < priceList.size(); i++) {
                for (int y = 0; y < tagList.size(); y++) {
                    if ("2".equals(tagList.get(y).getType()) && priceList.get(i).getData().equals(tagList.get(y).getData())) {
                        flag = true;
                        index = y;
                    }
                }
            }
            TagBean tagBean = new TagBean();
            tagBean.setData(priceList.get(position).getData());
            tagBean.setType("2");
            if (flag) {
                tagList.set(index, tagBean);
            } else {
                tagList.add(tagBean);
            }
            tagAdapter.notifyDataChanged();
            tagFlowLayout.setVisibility(View.VISIBLE);
            // price carries the entry's numeric type, not its label.
            price = priceList.get(position).getType() + "";
            current = 1;
            ShowPg();
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                ivPrice.setImageResource(R.mipmap.icon_brown_down);
                backgroundAlpha(1f);
            }

            ;
        });
        int xoff = -width / 4;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(llPrice, xoff, SizeUtils.dp2px(getContext(), 20));
    }

    /**
     * Same flow for numList: the chip type is "3", the pick sets count rather than a field named
     * num, and the popup is 120 dp wide.
     */
    private void initNumPopWindow() {
        ivNum.setImageResource(R.mipmap.icon_brown_up);
        View view = getLayoutInflater().inflate(R.layout.pop_type, null);
        int width = SizeUtils.dp2px(context, 120);
        PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);
        RecyclerView rvOrderList = view.findViewById(R.id.rv_classify_list);
        NumAdapter adapter = new NumAdapter(numList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            popupWindow.dismiss();
            for (ClassifyDictBean.DictBean dictBean : numList) {
                dictBean.setSelected(false);
            }
            numList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            boolean flag = false;
            int index = 0;
            for (int i = 0; i < numList.size(); i++) {
                for (int y = 0; y < tagList.size(); y++) {
                    if ("3".equals(tagList.get(y).getType()) && numList.get(i).getData().equals(tagList.get(y).getData())) {
                        index = y;
                        flag = true;
                    }
                }
            }
            TagBean tagBean = new TagBean();
            tagBean.setData(numList.get(position).getData());
            tagBean.setType("3");
            if (flag) {
                tagList.set(index, tagBean);
            } else {
                tagList.add(tagBean);
            }
            tagAdapter.notifyDataChanged();
            tagFlowLayout.setVisibility(View.VISIBLE);
            // count carries the entry's numeric type as a string, for example "1".
            count = numList.get(position).getType() + "";
            current = 1;
            ShowPg();
            tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                ivNum.setImageResource(R.mipmap.icon_brown_down);
                backgroundAlpha(1f);
            }

            ;
        });
        int xoff = -width / 4;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(llNum, xoff, SizeUtils.dp2px(getContext(), 20));
    }

    /**
     * Changes the host activity's window alpha, so the fragment must be attached when a popup
     * opens or closes; the popups pass 0.5 when opening and 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Another screen posts this after a change, and the list reloads on the main thread with the
     * current filters, starting again at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshSellList(FreshSellListEvent event) {
        current = 1;
        tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
    }


    @Override
    public void onDestroyView() {
        // Undoes the registration made in initData, so events are not delivered to a fragment
        // whose views are gone.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Draws each TagBean as a chip labelled with its data. The close icon removes that chip and
     * hides the flow layout once none are left. It then clears the matching filter, reselects that
     * dictionary's type-0 default and reloads page 1.
     */
    class MyTagAdapter extends TagAdapter<TagBean> {

        public MyTagAdapter(List<TagBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, TagBean bean) {
            // Uses mInflater, set in initData, and inflates against tagFlowLayout without
            // attaching, so the flow layout adds the view itself.
            View view = mInflater.inflate(R.layout.layout_classify_tag, tagFlowLayout, false);
            view.setClickable(true);
            LinearLayout llSearch = view.findViewById(R.id.ll_search);
            TextView tvName = view.findViewById(R.id.tv_name);
            ImageView ivX = view.findViewById(R.id.iv_x);
            ivX.setOnClickListener(view12 -> {
                tagList.remove(bean);
                notifyDataChanged();
                if (tagList != null && tagList.size() == 0)
                    tagFlowLayout.setVisibility(View.GONE);
                // The chip's type picks which filter is cleared: "1" clears adType, "2" clears
                // price and "3" clears count; the other two filters keep their values for the
                // reload.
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
                current = 1;
                ShowPg();
                tradeTypeData(adType, count, String.valueOf(current), phone, price, String.valueOf(size));
            });
            tvName.setText(bean.getData());
            return view;
        }
    }
}
