/*
 * Shows the signed-in user's card wallet. Two tabs list global scenic cards and new-user tickets,
 * and a header shows either a bound activation code with its expiry or an empty state. Each resume
 * asks the presenter for card data, and myGlobalCards rebuilds the tab titles, both backing lists
 * and the header; the other result callbacks reload through getMyGlobalCards after a success.
 * Using or giving a card first checks the stored auth status, and unverified users are sent
 * through verifyAuthList to a verification screen. Giving goes through a share dialog that either
 * posts to shareHandler for a WeChat share or opens a phone-number gift dialog, whose name lookup
 * writes into tvUserName.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.MineCardPhoneNumberBody;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.MyGlobalCardsBean;
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.mobel.ShareCardBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.MineCardNewPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mine.adapter.CardNewPeopleAdapter;
import com.altedex.yunyou.ui.mine.adapter.CardWholeCountryAdapter;
import com.altedex.yunyou.ui.mine.dialog.ExchangeResultsDialog;
import com.altedex.yunyou.ui.mine.dialog.GiveCardDialog;
import com.altedex.yunyou.util.FormatNameUtil;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method taking an isSuccess flag and a response bean has the same name as the
 * presenter request it handles, such as myGlobalCards, exchangeCard or verifyAuthList.
 */
@Deprecated
public class MineAttractionsCardActivity extends XActivity<MineCardNewPresent> implements MineCardNewPresent.CardView {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_have_activation_code)
    LinearLayout llHaveActivationCode;
    @BindView(R.id.tv_activation_code)
    TextView tvActivationCode;
    @BindView(R.id.tv_expireTime)
    TextView tvExpireTime;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.ll_no_activation_code)
    LinearLayout llNoActivationCode;

    /**
     * Tab labels carry a count in parentheses and show zero until initTabTitle rewrites both
     * entries from the server counts. Index 0 is global cards and index 1 is new-user tickets, the
     * same numbering tabClassify uses.
     */
    private String[] mTitles = {"全球景点通(0)", "新人认证券(0)"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * These list objects are handed to the adapters once. myGlobalCards clears and refills them in
     * place so the adapters see new contents, and the item click handlers index into them by
     * adapter position.
     */
    private List<MyGlobalCardsBean.DataBean.CardListBean> cardList = new ArrayList<>();
    private List<MyGlobalCardsBean.DataBean.NewListBean> newList = new ArrayList<>();

    private CardNewPeopleAdapter peopleAdapter = null;
    private CardWholeCountryAdapter adapter = null;

    private String userId = "";
    private String userName = "";

    /**
     * Selected tab, 0 or 1. The tab listener sets it, and myGlobalCards reads it so a refresh
     * reattaches the adapter for the tab the user was on.
     */
    private int tabClassify = 0;

    /**
     * Assigned only when a response carries a non-empty code. Its emptiness decides whether every
     * global card is marked as bound.
     */
    private String serialNumber = "";

    /**
     * Read from the launching intent, defaulting to 0, and sent as a string with every card query.
     */
    private int cardCaseId;

    @Override
    public void initData(Bundle savedInstanceState) {
        cardCaseId = getIntent().getIntExtra("cardCaseId", 0);
        tvTitle.setText("我的卡包");
        // Both adapters are created once here. Later refreshes only change the lists they wrap and
        // reattach them.
        initRecyclerAdapter();
    }

    /**
     * Builds tab entries from the card query counts; for example, 3 unused cards and 1 ticket give
     * 全球景点通(3) and 新人认证券(1). It runs on every successful refresh, so the tab data and the select
     * listener are reset each time. The listener only swaps the adapter and records tabClassify.
     */
    private void initTabTitle(int gCardNotUseNum, int registerTicketNum) {
        mTitles[0] = "全球景点通(" + gCardNotUseNum + ")";
        mTitles[1] = "新人认证券(" + registerTicketNum + ")";
        // Cleared first so a repeated refresh replaces the entries rather than appending, keeping
        // exactly two tabs.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                if (position == 0) {
                    tabClassify = 0;
                    recyclerView.setAdapter(adapter);

                } else {
                    tabClassify = 1;
                    recyclerView.setAdapter(peopleAdapter);
                }
            }
        });
    }

    /**
     * Wires the use and give buttons of both adapters. Every action except using a new-user ticket
     * requires auth status 1 and otherwise shows the verification prompt.
     */
    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new CardWholeCountryAdapter(cardList);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_use:
                    // Status 1 counts as verified; any other value blocks the action.
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    useDialog(0, position);
                    break;
                case R.id.btn_give:
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    // Global cards are shared with an empty ticket type, and cardType 0 selects
                    // the global-card title and text in wxShare.
                    shareDialog(0, cardList.get(position).getSerialNumber(), "");
                    break;
            }

        });
        peopleAdapter = new CardNewPeopleAdapter(newList);
        peopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_use:
                    // An unverified user who taps use on a ticket skips the prompt. The ticket's
                    // serial is stored so verifyAuthList can forward it, and the auth request
                    // starts behind a progress indicator.
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        useSerialNumber = newList.get(position).getSerialNumber();

                        ShowPg();
                        getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                        return;
                    }
                    useDialog(1, position);
                    break;
                case R.id.btn_give:
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    // The ticket type is turned into a string by concatenation and ends up as the
                    // ticketType parameter of the share link.
                    shareDialog(1, newList.get(position).getSerialNumber(), newList.get(position).getType() + "");
                    break;
            }
        });
    }

    @Override
    public MineCardNewPresent newP() {
        return new MineCardNewPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_attractions_card;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the wallet after returning from the shop, the
        // record screen or verification.
        getMyGlobalCards();
    }

    @OnClick({R.id.rl_back, R.id.cardVoucherRecord, R.id.tv_exchange, R.id.tv_unbind, R.id.btn_enter, R.id.tv_copy_activation_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_exchange: {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", "0");
                readyGo(OfficialShopActivity.class, bundle);
                break;
            }
            case R.id.tv_unbind:
                unBindDialog();
                break;
            case R.id.cardVoucherRecord:
                readyGo(CardVoucherUsageRecordActivity.class);
                break;
            case R.id.btn_enter: {
                // The activation code is copied to the clipboard before the web page opens. The
                // page URL carries the stored phone number as uid, with sharing turned off.
                ClipboardManager clip1 = (ClipboardManager) getSystemService(context.CLIPBOARD_SERVICE);
                clip1.setPrimaryClip(ClipData.newPlainText("Label", tvActivationCode.getText().toString()));
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("url", "https://wx.17u.cn/go/guide/view/otherActive/newHzr.html?uid=" + PreManager.instance(context).getPhone() + "&share=off");
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
            }
            case R.id.tv_copy_activation_code:
                ClipboardManager clip = (ClipboardManager) getSystemService(context.CLIPBOARD_SERVICE);
                // Copies whatever text the code view currently shows. After an unbind that text is
                // empty.
                clip.setPrimaryClip(ClipData.newPlainText("Label", tvActivationCode.getText().toString()));
                showToast(this, "已复制", 1);
                break;
            default:

                break;
        }
    }


    //兑换全球通
    private void exchangeDialog() {
        // The confirm dialog cannot be cancelled with back or an outside tap. Apply sends the
        // exchange request and closes at once; the result arrives in exchangeCard.
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_code, null);
        //创建AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog);
        AlertDialog checkDialog = builder.create();
        checkDialog.setCancelable(false);
        checkDialog.show();
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnApply = dialog.findViewById(R.id.btn_apply);
        btnApply.setOnClickListener(v -> {
            getP().exchangeCard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            checkDialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> checkDialog.dismiss());
    }

    /**
     * Branches on the response code. 0 reloads and shows a success result dialog; -2 clears the
     * stored user id and restarts at login; -1 shows a failure result dialog; any other code only
     * shows a toast. A null bean does nothing.
     */
    public void exchangeCard(boolean isSuccess, ExchangeCodeBean bean, NetError error) {
        if (bean != null && bean.getCode() == 0) {
            getMyGlobalCards();
            new ExchangeResultsDialog(this, bean.getMsg(), true).show();
        } else if (bean != null && bean.getCode() == -2) {
            showToast(context, bean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            // The new-task and clear-task flags remove this screen and everything behind it from
            // the back stack.
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (bean != null && bean.getCode() == -1) {
            new ExchangeResultsDialog(this, bean.getMsg(), false).show();
        } else if (bean != null) {
            showToast(context, bean.getMsg(), 1);
        }
    }

    /**
     * Records the looked-up user and fills the gift dialog's name view captured in findCardUser.
     * It prefers userName and falls back to realName only when userName is empty; either name is
     * masked by FormatNameUtil. On a failure code the name view is cleared, so an earlier name is
     * not left beside a new number.
     */
    public void selectUerId(boolean isSuccess, PhoneNumberUserBean bean, NetError error) {
        if (bean.getCode() == 0) {
            userName = bean.getData().getUserName();
            userId = String.valueOf(bean.getData().getUserId());
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setText(MessageFormat.format("姓名：{0}", FormatNameUtil.formatName(userName)));
            } else {
                if (bean.getData().getRealName() != null) {
                    tvUserName.setText(MessageFormat.format("姓名：{0}", FormatNameUtil.formatName(bean.getData().getRealName())));
                }
            }
        } else {
            showToast(context, bean.getMsg(), 1);
            tvUserName.setText("");
        }

    }

    /**
     * Result of gifting a new-user ticket by phone number. Success shows a toast and reloads the
     * wallet.
     */
    public void myCardPhoneNumber(boolean isSuccess, ExchangeCodeBean bean, NetError error) {
        if (bean.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            getMyGlobalCards();
        } else {
            showToast(context, bean.getMsg(), 1);
        }
    }


    /**
     * Result of gifting a global card by phone number, handled the same way as a ticket gift.
     */
    public void sendglobalcard(boolean isSuccess, BaseModel model, NetError error) {
        if (model.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            getMyGlobalCards();
        } else {
            showToast(context, model.getMsg(), 1);
        }
    }

    /**
     * On success it hides the bound-code block and clears the code text, then calls the
     * presenter's myCards, not getMyGlobalCards.
     */
    public void authCodeUnbind(boolean isSuccess, BaseModel model, NetError error) {
        if (model.getCode() == 0) {
            showToast(context, model.getMsg(), 1);
            llHaveActivationCode.setVisibility(View.GONE);
            tvActivationCode.setText("");
            getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        } else {
            showToast(context, model.getMsg(), 1);
        }

    }

    /**
     * Central refresh: rebuilds the tabs, picks the header state from the serial number, refills
     * both lists and reattaches the adapter for the current tab. A failed response with a body
     * only shows a toast, and the lists keep their previous items.
     */
    public void myGlobalCards(boolean isSuccess, MyGlobalCardsBean myCardsBean, NetError error) {
        if (isSuccess && myCardsBean.getCode() == 0) {
            initTabTitle(myCardsBean.getData().getgCardNotUseNum(), myCardsBean.getData().getRegisterTicketNum());
            // An empty serial means no bound code. The screen shows the no-card background and the
            // no-code block and hides the enter button.
            if (TextUtils.isEmpty(myCardsBean.getData().getSerialNumber())) {
                rlBg.setBackgroundResource(R.mipmap.bg_no_card);
                llNoActivationCode.setVisibility(View.VISIBLE);
                llHaveActivationCode.setVisibility(View.GONE);
                btnEnter.setVisibility(View.GONE);
            } else {
                serialNumber = myCardsBean.getData().getSerialNumber();
                rlBg.setBackgroundResource(R.mipmap.bg_card);
                btnEnter.setVisibility(View.VISIBLE);
                llNoActivationCode.setVisibility(View.GONE);
                llHaveActivationCode.setVisibility(View.VISIBLE);
                tvActivationCode.setText(myCardsBean.getData().getSerialNumber());
                // expireTime is parsed with Long.valueOf as epoch milliseconds and shown as
                // yyyy-MM-dd. A non-numeric value throws NumberFormatException here.
                tvExpireTime.setText(MessageFormat.format("有效期至：{0}", convertTimestamp2Date(Long.valueOf(myCardsBean.getData().getExpireTime()), "yyyy-MM-dd")));
            }

            // A null list from the server leaves the previous items in place; a non-null list
            // replaces them entirely.
            if (myCardsBean.getData().getCardList() != null) {
                cardList.clear();
                cardList.addAll(myCardsBean.getData().getCardList());
                // Every card's bind flag follows whether a code is bound, and its use description
                // is collapsed, so an expanded item does not stay expanded across a refresh.
                if (TextUtils.isEmpty(serialNumber)) {
                    for (MyGlobalCardsBean.DataBean.CardListBean list : cardList) {
                        list.setShowUseDes(false);
                        list.setBindCard(false);
                    }
                } else {
                    for (MyGlobalCardsBean.DataBean.CardListBean list : cardList) {
                        list.setShowUseDes(false);
                        list.setBindCard(true);
                    }
                }
            }
            if (myCardsBean.getData().getNewList() != null) {
                newList.clear();
                newList.addAll(myCardsBean.getData().getNewList());
                for (MyGlobalCardsBean.DataBean.NewListBean list : newList) {
                    list.setShowUseDes(false);
                }
            }
            // Setting the adapter again makes the RecyclerView rebind from the refilled lists
            // without a notify call.
            if (tabClassify == 0) {
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setAdapter(peopleAdapter);
            }
        } else if (myCardsBean != null) {
            showToast(context, myCardsBean.getMsg(), 2);
        }
    }

    /**
     * Success shows the server message and reloads the wallet, and a failure code shows the
     * message with style 2 instead of 1. A null model is ignored. shopuseticket below handles its
     * result the same way.
     */
    public void useGlobalcard(boolean isSuccess, BaseModel model, NetError error) {
        if (model != null && model.getCode() == 0) {
            showToast(context, model.getMsg(), 1);
            getMyGlobalCards();
        } else if (model != null) {
            showToast(context, model.getMsg(), 2);
        }
    }


    public void shopuseticket(boolean isSuccess, BaseModel model, NetError error) {
        if (model != null && model.getCode() == 0) {
            showToast(context, model.getMsg(), 1);
            getMyGlobalCards();
        } else if (model != null) {
            showToast(context, model.getMsg(), 2);
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone and
     * locale. For example, 0 with yyyy-MM-dd gives 1970-01-01 in UTC. A new formatter is made on
     * every call, so no SimpleDateFormat instance is shared.
     */
    public static String convertTimestamp2Date(Long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Kept so verifyAuthList can close the prompt once the auth request succeeds.
     */
    private Dialog verifiedDialog;
    /**
     * Serial of the ticket being used when verification started. The prompt's confirm button sets
     * it to empty; a ticket's use button sets it to that ticket's serial.
     */
    private String useSerialNumber;

    /**
     * Hides the progress indicator and closes the prompt if it is showing. Data type 0 opens the
     * verification data screen with skip, the serial and isGoAuth true. Any other type builds an
     * Authentication from the amount and order id and opens the payment screen, also passing the
     * order number and price as strings.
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
                bundle.putString("serialNumber", useSerialNumber);
                bundle.putBoolean("isGoAuth", true);
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();
                authentication.setPricePay(bean.getData().getMoney());
                authentication.setOrderNo(bean.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("serialNumber", useSerialNumber);
                bundle.putString("orderNo", String.valueOf(bean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(bean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }


    /**
     * Never reassigned, so every card query sends 1 here.
     */
    private int current = 1;

    /**
     * The only place the wallet query is sent; results come back through myGlobalCards.
     */
    public void getMyGlobalCards() {
        getP().myGlobalCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), 10, cardCaseId+"", current);
    }

    private CurrencyDialog useDialog;

    /**
     * Confirming only sends the unbind request; the outcome is handled in authCodeUnbind.
     */
    private void unBindDialog() {
        CurrencyDialog appleDialog = new CurrencyDialog(this, "确定解除绑定？");
        appleDialog.show();
        appleDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                getP().authCodeUnbind(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }
        });
    }


    private GiveCardDialog giveCardDialog;

    /**
     * Name view inside the open gift dialog. findCardUser sets it before selectUerId writes to it.
     */
    TextView tvUserName;

    /**
     * The dialog type picks both the title and the request. 0 gifts a global card; any other value
     * gifts a new-user ticket. Each request sends the entered phone number and the card's serial.
     */
    private void giveDialog(int dialogType, String serialNumber) {

        String giveType = dialogType == 0 ? "赠送全球通" : "赠送新人券";
        giveCardDialog = new GiveCardDialog(this, giveType);
        giveCardDialog.show();
        giveCardDialog.setOnDialogClickListener(new GiveCardDialog.OnDialogClickListener() {
            @Override
            public void onSureClick(View view, String userPhoneNumber) {
                giveCardDialog.dismiss();
                if (dialogType == 0) {
                    getP().sendglobalcard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), userPhoneNumber, serialNumber);
                } else {
                    getP().myCardPhoneNumber(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), userPhoneNumber, serialNumber);
                }


            }

            @Override
            public void findCardUser(TextView userName, String giveNumbers) {
                // Each lookup stores the dialog's name view and sends the typed number to the
                // presenter; the reply lands in selectUerId.
                tvUserName = userName;
                MineCardPhoneNumberBody body = new MineCardPhoneNumberBody(giveNumbers);
                getP().selectUerId(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
            }
        });
    }

    /**
     * The title asks to activate for global cards and to use for tickets. The tapped position is
     * kept, and the serial is read from the list at that position only when the user confirms.
     */
    private void useDialog(int dialogType, int position) {
        String giveType = dialogType == 0 ? "确定激活？" : "确定使用？";

        useDialog = new CurrencyDialog(this, giveType);
        useDialog.show();
        useDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                useDialog.dismiss();
                if (dialogType == 0) {
                    getP().useGlobalcard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), cardList.get(position).getSerialNumber());
                } else {
                    getP().shopuseticket(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), newList.get(position).getSerialNumber());
                }

            }
        });
    }


    /**
     * A non-cancelable prompt with a transparent window background. Confirm clears useSerialNumber
     * so verification starts with no pending ticket. The prompt stays open until verifyAuthList
     * succeeds or cancel is pressed.
     */
    private void showVerifiedDialog() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btnConfig = dialog.findViewById(R.id.btn_config);
        Button btnSubmit = dialog.findViewById(R.id.btn_cancel);
        //创建AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog);

        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        btnConfig.setOnClickListener(v -> {
            useSerialNumber = "";
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });
        btnSubmit.setOnClickListener(v -> verifiedDialog.dismiss());
    }

    /**
     * Receives share requests posted by shareDialog and calls wxShare with the scene taken from
     * msg.what; any other what value is ignored. It is created during activity construction, so it
     * runs on the UI thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ShareCardBean bean = (ShareCardBean) msg.obj;
            switch (msg.what) {
                case WXSCENESESSION:
                    //微信好友分享
                    wxShare(WXSCENESESSION, bean.getCardType() + "", bean.getCode(), bean.getTicketType());
                    break;
                case WXSCENETIMELINE:
                    //朋友圈分享
                    wxShare(WXSCENETIMELINE, bean.getCardType() + "", bean.getCode(), bean.getTicketType());
                    break;
            }
        }
    };


    /**
     * Offers three targets. The WeChat friend and moments options post a ShareCardBean carrying
     * the card type, serial and ticket type to shareHandler. The tv_qq option closes this dialog
     * and opens the phone-number gift dialog.
     */
    private void shareDialog(int cardType, String code, String ticketType) {
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_share_card, null);
        //创建AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog);
        AlertDialog shareDialog = builder.create();
        shareDialog.setCancelable(true);
        shareDialog.show();
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView tvWx = dialog.findViewById(R.id.tv_wx);
        TextView tvqq = dialog.findViewById(R.id.tv_qq);
        TextView tvWXCircle = dialog.findViewById(R.id.tv_wx_circle);
        // One Message per dialog; its what and obj are filled in only when a share option is
        // tapped.
        Message msg = new Message();

        tvWx.setOnClickListener(v -> {
            msg.what = WXSCENESESSION;
            ShareCardBean bean = new ShareCardBean();
            bean.setCardType(cardType);
            bean.setCode(code);
            bean.setTicketType(ticketType);
            msg.obj = bean;
            shareHandler.sendMessage(msg);
            shareDialog.dismiss();
        });
        tvqq.setOnClickListener(v -> {
            shareDialog.dismiss();
            giveDialog(cardType, code);
        });
        tvWXCircle.setOnClickListener(v -> {
            msg.what = WXSCENETIMELINE;
            ShareCardBean bean = new ShareCardBean();
            bean.setCardType(cardType);
            bean.setCode(code);
            bean.setTicketType(ticketType);
            msg.obj = bean;
            shareHandler.sendMessage(msg);
            shareDialog.dismiss();
        });
    }


    /**
     * 微信好友分享
     */
    private static final int WXSCENESESSION = 1;
    /**
     * 朋友圈分享
     */
    private static final int WXSCENETIMELINE = 2;
    /**
     * QQ好友好友分享
     */
    private static final int QQFRIEND = 3;
    /**
     * QQ空间
     */
    private static final int QZORE = 4;

    /**
     * Builds a web-page share. cardType "1" gets the ticket title and text, and any other value
     * gets the global-card wording. The link carries the user id, card type, serial as token,
     * stored code and ticket type; for example, a global card gives type=0 and an empty
     * ticketType. Scene WXSCENESESSION targets WeChat friends, and any other scene targets
     * moments.
     */
    private void wxShare(int scene, String cardType, String code, String ticketType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if ("1".equals(cardType)) {
            sp.setTitle("新人认证券");
            sp.setText("赠送您一张新人认证券快来领取");
            sp.setUrl("http://share.example/receive?userId=" + PreManager.instance(context).getUserId()
                    + "&type=" + cardType + "&token=" + code
                    + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        } else {
            sp.setTitle("全球景点通");
            sp.setText("赠送您一张全球景点通快来领取");
            sp.setUrl("http://share.example/receive?userId=" + PreManager.instance(context).getUserId()
                    + "&type=" + cardType + "&token=" + code
                    + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        }


        Platform wechat;
        if (scene == WXSCENESESSION) {
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        // The listener callbacks are empty, so the outcome of a share is not reported to this
        // screen.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        wechat.share(sp);

    }


}
