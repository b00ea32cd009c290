/*
 * Shows the user's card wallet: a two-tab list of global cards and new-user coupons, plus an
 * activation-code block, reloaded from the presenter on every onResume. Presenter callbacks such
 * as myGlobalCards refill cardList and newList in place and re-attach whichever adapter
 * tabClassify selects, so the list survives refreshes on the same tab. Item give and use buttons
 * first check the stored auth status. Giving opens a share dialog whose WeChat options post a
 * message to handler1, which calls wxShare, or open the give-by-phone dialog. Using asks for
 * confirmation, calls the presenter, and every successful result triggers another refresh.
 * Unverified users go through verifyAuthList, whose callback opens either a verification screen or
 * a payment screen.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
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
import com.altedex.yunyou.ui.mine.adapter.MineCardNewPeopleNewAdapter;
import com.altedex.yunyou.ui.mine.adapter.MineCardWholeCountryNewAdapter;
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
 * 我的卡包
 */
@Deprecated
public class MineCardNewActivity extends XActivity<MineCardNewPresent> implements MineCardNewPresent.CardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_activation_code)
    TextView tvActivationCode;
    @BindView(R.id.tv_expireTime)
    TextView tvExpireTime;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.ll_have_activation_code)
    LinearLayout llHaveActivationCode;
    @BindView(R.id.ll_no_activation_code)
    LinearLayout llNoActivationCode;
    /**
     * Not bound by ButterKnife: findCardUser points it at the name view inside the give dialog,
     * and selectUerId writes the looked-up name into it, so a lookup must start from that dialog
     * before its result arrives.
     */
    TextView tvUserName;
    private GiveCardDialog giveCardDialog;
    private Dialog verifiedDialog;
    private CurrencyDialog useDialog;
    /**
     * Placeholder titles; initTabTitle overwrites both entries with the real counts on each
     * successful load.
     */
    private String[] mTitles = {"全球景点通(0)", "新人认证券(0)"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Both lists are handed to their adapters once in initRecyclerAdapter and are then only
     * cleared and refilled, so the adapters always hold these same list objects.
     */
    private List<MyGlobalCardsBean.DataBean.CardListBean> cardList = new ArrayList<>();
    private List<MyGlobalCardsBean.DataBean.NewListBean> newList = new ArrayList<>();
    private MineCardNewPeopleNewAdapter peopleAdapter = null;
    private MineCardWholeCountryNewAdapter adapter = null;
    private String userId = "";
    private String userName = "";
    /**
     * 0 means the global-card tab, 1 the new-user coupon tab; myGlobalCards reads it to re-attach
     * the matching adapter after a reload.
     */
    private int tabClassify = 0;
    /**
     * Serial of the coupon the user tried to use before verifying; verifyAuthList forwards it to
     * the next screen, and showVerifiedDialog sets it to an empty string because that path has no
     * coupon.
     */
    private String useSerialNumber;
    /**
     * Activation serial from the last load that carried one; myGlobalCards uses it to set each
     * card's bind flag.
     */
    private String serialNumber = "";
    /**
     * Read from the launching intent and sent as a string filter with every card-list request.
     */
    private int cardCaseId;
    private int current = 1;
    /**
     * Message codes for handler1 and the scene choice in wxShare.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;


    /**
     * new Date(long) takes milliseconds, and the pattern is applied in the device's default zone,
     * so with a UTC zone, 0L and "yyyy-MM-dd" give 1970-01-01.
     */
    public static String convertTimestamp2Date(Long ts, String format) {
        return new SimpleDateFormat(format).format(new Date(ts));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine_card_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the launcher passed no extra, and that 0 is still sent as the
        // filter.
        cardCaseId = getIntent().getIntExtra("cardCaseId", 0);

        tvTitle.setText("我的卡包");
        initRecyclerAdapter();
    }

    /**
     * Rebuilds both tab labels from the counts, so initTabTitle(3, 1) yields labels ending in
     * "(3)" and "(1)".
     */
    private void initTabTitle(int fineCount, int couponPopCount) {
        mTitles[0] = "全球景点通(" + fineCount + ")";
        mTitles[1] = "新人认证券(" + couponPopCount + ")";
        // Cleared first because this runs on every successful load; without it the tabs would
        // double each time.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // Installed again on every call, replacing the previous listener; switching tabs only
        // swaps the adapter and records the choice, with no new request.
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

    private void initRecyclerAdapter() {
        // Must be set before any adapter is attached, otherwise the RecyclerView cannot lay out
        // its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //全国卡
        adapter = new MineCardWholeCountryNewAdapter(cardList);
        //item点击事件
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {

                case R.id.btn_give:
                    // Only auth status 1 lets the user give or use a card; any other value shows
                    // the verification prompt and stops.
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    // cardType 0 marks a global card, and it has no ticket type, so an empty
                    // string is passed.
                    shareDialog(0, cardList.get(position).getSerialNumber(), "");
                    break;
                case R.id.btn_use:
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    useDialog(0, position);
                    break;
            }
        });
        //新人券
        peopleAdapter = new MineCardNewPeopleNewAdapter(newList);
        peopleAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {

                case R.id.btn_give:
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    // cardType 1 marks a coupon; its numeric type becomes the ticket type string
                    // that ends up in the share link.
                    shareDialog(1, newList.get(position).getSerialNumber(), newList.get(position).getType() + "");
                    break;
                case R.id.btn_use:
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        // Unverified users who use a coupon skip the prompt and go straight into
                        // the verification request, remembering this coupon's serial so the
                        // verification screen can apply it.
                        useSerialNumber = newList.get(position).getSerialNumber();
                        ShowPg();
                        getP().verifyAuthList(PreManager.instance(context).getUserId(),
                                PreManager.instance(context).getToken());

                        return;
                    }
                    // The list index, not the serial, is passed; useDialog reads the serial from
                    // the list when the user confirms.
                    useDialog(1, position);
                    break;

            }
        });
    }

    @Override
    public MineCardNewPresent newP() {
        return new MineCardNewPresent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes counts and lists whenever the user comes back from the
        // verification, payment, shop or web screens.
        getMyGlobalCards();
    }

    public void getMyGlobalCards() {
        // Requests page current with a page size of 10.
        getP().myGlobalCards(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), 10, cardCaseId + "", current);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The sender always attaches a ShareCardBean, and the what code picks the chat or
            // Moments scene for the same data.
            ShareCardBean bean = ((ShareCardBean) msg.obj);
            switch (msg.what) {
                case WXSCENESESSION: //微信
                    wxShare(WXSCENESESSION, bean.getCardType() + "", bean.getCode(), bean.getTicketType());
                    break;
                case WXSCENETIMELINE://微信朋友圈
                    wxShare(WXSCENETIMELINE, bean.getCardType() + "", bean.getCode(), bean.getTicketType());
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_title_back, R.id.tv_copy_activation_code, R.id.btn_enter, R.id.cardVoucherRecord, R.id.tv_unbind, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.tv_copy_activation_code:
                // Copies exactly what is displayed, which is the serial set in myGlobalCards, or
                // empty after an unbind.
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(context.CLIPBOARD_SERVICE);
                cmb2.setPrimaryClip(ClipData.newPlainText("Label", tvActivationCode.getText().toString()));
                showToast(this, "已复制", 1);
                break;

            case R.id.btn_enter:
                //去预约
                ClipboardManager cpbMg = (ClipboardManager) getSystemService(context.CLIPBOARD_SERVICE);
                // The code is copied to the clipboard before the web page opens, so the user can
                // paste it there; the page is given the stored phone number as its uid.
                cpbMg.setPrimaryClip(ClipData.newPlainText("Label", tvActivationCode.getText().toString()));
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("url", "https://wx.17u.cn/go/guide/view/otherActive/newHzr.html?uid=" + PreManager.instance(context).getPhone() + "&share=off");
                readyGo(WebLoadUrlActivity.class, bundle);

                break;

            case R.id.cardVoucherRecord:
                //记录
                readyGo(CardVoucherUsageRecordActivity.class);
                break;

            case R.id.tv_exchange:
                //去兑换  去提货
                Bundle bundle1 = new Bundle();
                // The shop screen receives shopId "0".
                bundle1.putString("shopId", "0");
                readyGo(OfficialShopActivity.class, bundle1);
                break;

            case R.id.tv_unbind:
                //解绑
                unBindDialog();
                break;
        }
    }

    //兑换
    private void exchangeDialog() {


        // 获取页面
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_code, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button btn1 = (Button) view.findViewById(R.id.btn_cancel);
        Button btn2 = (Button) view.findViewById(R.id.btn_apply);


        btn2.setOnClickListener(v -> {
            getP().exchangeCard(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
            dialog.dismiss();
        });

        btn1.setOnClickListener(v -> {
            dialog.dismiss();
        });


    }

    /**
     * Handles four outcomes: code 0 reloads and shows a success dialog, -2 forces a fresh login,
     * -1 shows a failure dialog, and any other code shows the server message; a null bean does
     * nothing.
     */
    public void exchangeCard(boolean isSuccess, ExchangeCodeBean exchangeCodeBean, NetError error) {
        if (exchangeCodeBean != null && exchangeCodeBean.getCode() == 0) {
            getMyGlobalCards();
            new ExchangeResultsDialog(this, exchangeCodeBean.getMsg(), true).show();
        } else if (exchangeCodeBean != null && exchangeCodeBean.getCode() == -2) {
            showToast(context, exchangeCodeBean.getMsg(), 2);
            // The stored user id is cleared and the new task flags wipe the back stack, so the
            // login screen becomes the only screen and back cannot return here.
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (exchangeCodeBean != null && exchangeCodeBean.getCode() == -1) {
            new ExchangeResultsDialog(this, exchangeCodeBean.getMsg(), false).show();
        } else if (exchangeCodeBean != null) {
            showToast(context, exchangeCodeBean.getMsg(), 1);
        }


    }

    /**
     * Answers a phone-number lookup from the give dialog; the user name is shown if present,
     * otherwise the real name, both passed through FormatNameUtil.
     */
    public void selectUerId(boolean isSuccess, PhoneNumberUserBean phoneNumberUserBean, NetError error) {

        if (phoneNumberUserBean.getCode() == 0) {
            userName = phoneNumberUserBean.getData().getUserName();
            userId = String.valueOf(phoneNumberUserBean.getData().getUserId());
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setText(MessageFormat.format("姓名：{0}", FormatNameUtil.formatName(userName)));
            } else if (phoneNumberUserBean.getData().getRealName() != null) {
                tvUserName.setText(MessageFormat.format("姓名：{0}", FormatNameUtil.formatName(phoneNumberUserBean.getData().getRealName())));
            }

        } else {
            showToast(context, phoneNumberUserBean.getMsg(), 1);
            // Clears the name view so a name from an earlier lookup is not left showing for a
            // number that failed.
            tvUserName.setText("");
        }
    }

    ;

    /**
     * Result of giving a new-user coupon by phone; success reloads the wallet so the given coupon
     * disappears from the list.
     */
    public void myCardPhoneNumber(boolean isSuccess, ExchangeCodeBean exchangeCodeBean, NetError error) {
        if (exchangeCodeBean.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            getMyGlobalCards();
        } else {
            showToast(context, exchangeCodeBean.getMsg(), 1);
        }
    }

    ;

    /**
     * Result of giving a global card by phone, handled the same way as the coupon result.
     */
    public void sendglobalcard(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (baseModel.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            getMyGlobalCards();
        } else {
            showToast(context, baseModel.getMsg(), 1);
        }
    }

    ;

    /**
     * After a successful unbind, the activation block is hidden and its text cleared at once,
     * before the card data is fetched again through myCards.
     */
    public void authCodeUnbind(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (baseModel.getCode() == 0) {
            showToast(context, baseModel.getMsg(), 1);
            llHaveActivationCode.setVisibility(View.GONE);
            tvActivationCode.setText("");
            getP().myCards(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
        } else {
            showToast(context, baseModel.getMsg(), 1);

        }
    }

    /**
     * Main load callback. It updates tab counts, toggles the activation-code block on whether a
     * serial came back, refills both lists and re-attaches the adapter for the current tab.
     */
    public void myGlobalCards(boolean isSuccess, MyGlobalCardsBean myGlobalCardsBean, NetError error) {
        if (isSuccess && myGlobalCardsBean.getCode() == 0) {
            initTabTitle(myGlobalCardsBean.getData().getgCardNotUseNum(), myGlobalCardsBean.getData().getRegisterTicketNum()
            );
            //预约
            if (TextUtils.isEmpty(myGlobalCardsBean.getData().getSerialNumber())) {

                rlBg.setBackgroundResource(R.mipmap.bg_no_card);
                llNoActivationCode.setVisibility(View.VISIBLE);
                llHaveActivationCode.setVisibility(View.GONE);
                btnEnter.setVisibility(View.GONE);
            } else {
                serialNumber = myGlobalCardsBean.getData().getSerialNumber();
                rlBg.setBackgroundResource(R.mipmap.bg_card);
                btnEnter.setVisibility(View.VISIBLE);
                llNoActivationCode.setVisibility(View.GONE);
                llHaveActivationCode.setVisibility(View.VISIBLE);

                tvActivationCode.setText(myGlobalCardsBean.getData().getSerialNumber());
                // The expiry timestamp is shown as year-month-day via convertTimestamp2Date.
                tvExpireTime.setText(MessageFormat.format("有效期至：{0}", convertTimestamp2Date(myGlobalCardsBean.getData().getExpireTime(), "yyyy-MM-dd")));

            }
            // A null list leaves the previous contents in place; an empty list clears them.
            if (myGlobalCardsBean.getData().getCardList() != null) {
                cardList.clear();
                cardList.addAll(myGlobalCardsBean.getData().getCardList());
                // Every card gets its usage text collapsed, and its bind flag follows whether an
                // activation serial is held.
                if (TextUtils.isEmpty(serialNumber)) {
                    for (MyGlobalCardsBean.DataBean.CardListBean cardListBean : cardList) {
                        cardListBean.setShowUseDes(false);
                        cardListBean.setBindCard(false);
                    }
                } else {
                    for (MyGlobalCardsBean.DataBean.CardListBean cardListBean : cardList) {
                        cardListBean.setShowUseDes(false);
                        cardListBean.setBindCard(true);
                    }
                }
            }

            if (myGlobalCardsBean.getData().getNewList() != null) {
                newList.clear();
                newList.addAll(myGlobalCardsBean.getData().getNewList());
                for (MyGlobalCardsBean.DataBean.NewListBean newListBean : newList) {
                    newListBean.setShowUseDes(false);
                }
            }

            // Setting the adapter again, instead of notifying it, makes the RecyclerView rebind
            // every row from the refilled list.
            if (tabClassify == 0) {
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setAdapter(peopleAdapter);
            }
        } else if (myGlobalCardsBean != null) {
            showToast(context, myGlobalCardsBean.getMsg(), 2);
        }

    }

    /**
     * Result of activating a global card; success shows the message and reloads.
     */
    public void useGlobalcard(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (baseModel != null && baseModel.getCode() == 0) {
            showToast(context, baseModel.getMsg(), 1);
            getMyGlobalCards();
        } else if (baseModel != null) {
            showToast(context, baseModel.getMsg(), 2);
        }
    }

    /**
     * Result of using a new-user coupon, handled the same way as a card activation.
     */
    public void shopuseticket(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (baseModel != null && baseModel.getCode() == 0) {
            showToast(context, baseModel.getMsg(), 1);
            getMyGlobalCards();
        } else if (baseModel != null) {
            showToast(context, baseModel.getMsg(), 2);
        }
    }

    /**
     * Called after either verification path; it hides the progress shown before the request and
     * closes the prompt if it is still open.
     */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean verifyAuthListBean, String msg) {
        DismissPg();
        if (isSuccess) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) verifiedDialog.dismiss();
            Bundle intent = new Bundle();

            // Type 0 opens the verification form with the server's skip value and the remembered
            // coupon serial. Any other type opens the payment screen with the order number and
            // amount, sent both inside the bean and as strings.
            if (verifyAuthListBean.getData().getType() == 0) {
                intent.putInt("skip", verifyAuthListBean.getData().getSkip());
                intent.putString("serialNumber", useSerialNumber);
                intent.putBoolean("isGoAuth", true);
                readyGo(VerifiedDataActivity.class, intent);
            } else {
                AuthenticationBean.Authentication bean = new AuthenticationBean.Authentication();
                bean.setPricePay(verifyAuthListBean.getData().getMoney());
                bean.setOrderNo(verifyAuthListBean.getData().getOrderId());
                intent.putSerializable("bean", bean);
                intent.putString("serialNumber", useSerialNumber);
                intent.putString("orderNo", String.valueOf(verifyAuthListBean.getData().getOrderId()));
                intent.putString("pricePay", String.valueOf(verifyAuthListBean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, intent);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    //解绑弹窗
    private void unBindDialog() {
        // The unbind request is sent only after confirmation; its result arrives in
        // authCodeUnbind.
        CurrencyDialog logOutDialog = new CurrencyDialog(this, "确定解除绑定？");
        logOutDialog.show();
        logOutDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                getP().authCodeUnbind(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken());
            }
        });
    }

    //赠送弹窗
    private void giveDialog(final int index, String serialNumber) {
        //index为0赠送全球通，否则赠送新人券
        String text = index == 0 ? "赠送全球通" : "赠送新人券";
        // Kept in a field so the click callbacks below can dismiss it.
        giveCardDialog = new GiveCardDialog(this, text);
        giveCardDialog.show();
        giveCardDialog.setOnDialogClickListener(new GiveCardDialog.OnDialogClickListener() {
            @Override
            public void onSureClick(View view, String phone) {
                // Index 0 gives a global card through sendglobalcard, any other index gives a
                // coupon through myCardPhoneNumber; both send the recipient phone and the card
                // serial.
                giveCardDialog.dismiss();
                if (index == 0) {//全球通
                    getP().sendglobalcard(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), phone, serialNumber);
                } else {//新人券
                    getP().myCardPhoneNumber(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), phone, serialNumber);
                }

            }

            @Override
            public void findCardUser(TextView tvName, String phone) {
                // Stores the dialog's name view so selectUerId can fill it when the lookup
                // answers.
                tvUserName = tvName;
                MineCardPhoneNumberBody body = new MineCardPhoneNumberBody(phone);
                getP().selectUerId(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), body);
            }
        });

    }

    //使用弹窗
    private void useDialog(int index, int position) {
        //index为0激活全球通，否则使用新人券
        String useTitle = index == 0 ? "确定激活？" : "确定使用？";
        // Shares its name with the method but refers to the field, which the confirm callback
        // dismisses.
        useDialog = new CurrencyDialog(this, useTitle);
        useDialog.show();
        //激活或使用卡券
        useDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                useDialog.dismiss();
                // The serial is read from the list at confirm time, so it belongs to whatever item
                // is at that position then.
                if (index == 0) {//全球通
                    getP().useGlobalcard(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), cardList.get(position).getSerialNumber());
                } else {//新人劵
                    getP().shopuseticket(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), newList.get(position).getSerialNumber());
                }

            }
        });

    }

    //实名认证弹窗
    private void showVerifiedDialog() {


        // 获取页面
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);

        // Both buttons are found before the dialog is built because they live in the inflated
        // view.
        Button btnConfig = (Button) view.findViewById(R.id.btn_config);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnConfig.setOnClickListener((v) -> {

            // This path has no coupon to carry over, so the serial is cleared before verification
            // starts.
            useSerialNumber = "";
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
        });

        btnCancel.setOnClickListener((v) -> {
            verifiedDialog.dismiss();
        });
    }


    //返回分享 dialog
    private void shareDialog(int cardType, String code, String ticketType) {
        // 获取页面
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_card, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // Unlike the verification prompt, this dialog can be dismissed with back or an outside
        // touch.
        dialog.setCancelable(true);
        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_wx = view.findViewById(R.id.tv_wx);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        TextView tv_wx_circle = view.findViewById(R.id.tv_wx_circle);

        // A single Message object is filled by whichever share option is tapped, and each tap
        // dismisses the dialog.
        Message msg = new Message();
        tv_wx.setOnClickListener(v -> {
            msg.what = WXSCENESESSION;
            ShareCardBean bean = new ShareCardBean();
            bean.setCardType(cardType);
            bean.setCode(code);
            bean.setTicketType(ticketType);
            msg.obj = bean;
            handler1.sendMessage(msg);
            dialog.dismiss();
        });
        tv_wx_circle.setOnClickListener(v -> {
            msg.what = WXSCENETIMELINE;
            ShareCardBean bean = new ShareCardBean();
            bean.setCardType(cardType);
            bean.setCode(code);
            bean.setTicketType(ticketType);
            msg.obj = bean;
            handler1.sendMessage(msg);
            dialog.dismiss();
        });
        // The tv_qq option does not share; it closes this dialog and opens the give-by-phone
        // dialog for the same card.
        tv_qq.setOnClickListener(v -> {
            //给朋友赠送
            dialog.dismiss();
            giveDialog(cardType, code);
        });
    }

    //微信分享
    private void wxShare(int scens, String cardType, String code, String ticketType) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        Platform p;
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // Card type "1" gets the coupon title and text, any other value the global-card text. The
        // link carries the sender id, the card type, the card serial as token, the stored code and
        // the ticket type.
        if ("1".equals(cardType)) {
            shareParams.setTitle("新人认证券");
            shareParams.setText("赠送您一张新人认证券快来领取");
            shareParams.setUrl("http://h5.app.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + cardType + "&token=" + code + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        } else {
            shareParams.setTitle("全球景点通");
            shareParams.setText("赠送您一张全球景点通快来领取");
            shareParams.setUrl("http://h5.app.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + cardType + "&token=" + code + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        }
        // WXSCENESESSION shares to a WeChat chat; any other scene value goes to Moments.
        if (scens == WXSCENESESSION) {
            p = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            p = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        p.setPlatformActionListener(new PlatformActionListener() {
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
        p.share(shareParams);
    }

}
