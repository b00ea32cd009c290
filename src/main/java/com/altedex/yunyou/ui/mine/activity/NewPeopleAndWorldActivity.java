/*
 * Shows a user's global attraction passes or new-user certification coupons, chosen by the
 * tabClassify extra, together with a bound activation code that can be copied or unbound. onResume
 * asks the presenter for the card list, and the presenter answers through the public callbacks
 * such as myGlobalCards, which refill the two shared lists and pick the adapter to show. Giving or
 * using a card first checks the stored auth status, and unverified users are sent through
 * verifyAuthList to a verification or payment screen. Sharing goes from a dialog through a Handler
 * message to ShareSDK for WeChat, while the third share option opens a dialog that gives the card
 * to a phone number.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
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
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.CardNewPeopleAdapter;
import com.altedex.yunyou.ui.mine.adapter.CardWholeCountryAdapter;
import com.altedex.yunyou.ui.mine.dialog.ExchangeResultsDialog;
import com.altedex.yunyou.ui.mine.dialog.GiveCardDialog;
import com.altedex.yunyou.ui.mine.present.NewPeopleAndWorldPresent;
import com.altedex.yunyou.util.FormatNameUtil;
import com.altedex.yunyou.util.StringUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 新人/全球通
 */
@Deprecated
public class NewPeopleAndWorldActivity extends XActivity<NewPeopleAndWorldPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_expireTime)
    TextView tvExpireTime;
    @BindView(R.id.tv_activation_code)
    TextView tvActivationCode;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.ll_no_activation_code)
    LinearLayout llNoActivationCode;
    @BindView(R.id.ll_have_activation_code)
    LinearLayout llHaveActivationCode;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    /**
     * Page number sent with every list request. Nothing here changes it from 1, so each refresh
     * asks for the first page of 10 items.
     */
    private int current = 1;
    /**
     * Global pass items for CardWholeCountryAdapter. Each list response clears and refills this
     * same list object instead of assigning a new one to the field.
     */
    private List<MyGlobalCardsBean.DataBean.CardListBean> cardList = new ArrayList<>();
    //新人卷
    private List<MyGlobalCardsBean.DataBean.NewListBean> newList = new ArrayList<>();
    /**
     * Built once in initRecyclerAdapter, so they are not null by the time myGlobalCards attaches
     * them.
     */
    private CardNewPeopleAdapter peopleAdapter = null;
    private CardWholeCountryAdapter adapter = null;
    /**
     * 卡号唯一标识
     */
    private int cardCaseId;
    private String userId = "";
    private String userName = "";
    /**
     * Last non-empty bound activation code. Only the non-empty branch of myGlobalCards writes it,
     * so it keeps deciding the bindCard flag on later responses as well.
     */
    private String serialNumber = "";
    private String intruction = "";
    /**
     * Name label that lives inside the give dialog. findCardUser hands it over so that selectUerId
     * can fill it, and it stays null until that callback has run.
     */
    TextView tvUserName;
    //分类 -10001-全球证 10002新人卷
    private String tabClassify;
    /**
     * Serial of the new-user coupon whose use started verification, passed on to the verification
     * screens. It is set to "" when verification starts from the plain verification prompt.
     */
    private String useSerialNumber;

    /**
     * 赠与弹框
     */
    private GiveCardDialog giveCardDialog;
    /**
     * Kept in a field so that verifyAuthList can close the prompt once the check succeeds.
     */
    private Dialog verifiedDialog;
    private CurrencyDialog useDialog;

    private Gson gson = new Gson();


    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, and is sent as a string in each list request.
        cardCaseId = getIntent().getIntExtra("cardCaseId", 0);
        tabClassify = getIntent().getStringExtra("tabClassify");
        // "10001" sets the global pass title and "10002" the coupon title. Any other value,
        // including null, leaves the title from the layout unchanged.
        if (!StringUtils.isEmpty(tabClassify) && "10001".equals(tabClassify)) {
            tvTitle.setText("全球景点通");
        } else if (!StringUtils.isEmpty(tabClassify) && "10002".equals(tabClassify)) {
            tvTitle.setText("新人认证券");
        }
        // The adapters must exist before the first list response in onResume calls setAdapter.
        initRecyclerAdapter();
    }

    /**
     * 格式化时间戳
     */
    public static String convertTimestamp2Date(Long timestamp, String pattern) {
        // A new formatter is built on each call, using the device's default locale and time zone.
        // With "yyyy-MM-dd" only the year, month and day of the millisecond timestamp are kept.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(timestamp));
    }


    /**
     * 初始化adapter
     */
    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CardWholeCountryAdapter(cardList);
        // Both buttons on a global pass need auth status 1. Any other status opens the
        // verification prompt instead of the action.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_give: {
                    // 赠与
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                    } else {
                        // Global passes are shared with card type 0 and an empty ticket type.
                        shareDialog(0, cardList.get(position).getSerialNumber(),"");
                    }
                    break;
                }
                case R.id.btn_use: {
                    //使用
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                    } else {
                        useDialog(0, position);
                    }
                    break;
                }
                default:
            }
        });

        peopleAdapter = new CardNewPeopleAdapter(newList);
        // For coupons, give passes the item's type as the ticket type. Use while unverified skips
        // the prompt and starts the verification check directly.
        peopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_give:
                    // 赠与
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                    } else {
                        shareDialog(1, newList.get(position).getSerialNumber(), newList.get(position).getType() + "");
                    }
                    break;
                case R.id.btn_use:
                    //使用
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        // Saved before the request so that verifyAuthList can forward the coupon
                        // serial to the next screen.
                        useSerialNumber = newList.get(position).getSerialNumber();
                        // The progress indicator shown here is dismissed in verifyAuthList
                        // whatever the result.
                        ShowPg();
                        getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                    } else {
                        useDialog(1, position);
                    }
                    break;
                default:
            }
        });
    }

    public void getMyGlobalCards() {
        // Requests a page size of 10 at page current for the card case. The answer arrives in
        // myGlobalCards.
        getP().myGlobalCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                10, cardCaseId + "", current);
    }

    @Override
    public NewPeopleAndWorldPresent newP() {
        return new NewPeopleAndWorldPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_card_and_world;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after coming back from the
        // verification, payment, web or login screens.
        getMyGlobalCards();
    }

    @OnClick({R.id.rl_back, R.id.tv_copy_activation_code, R.id.btn_enter,
            R.id.tv_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_copy_activation_code:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the code label currently shows, which is empty after an unbind.
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvActivationCode.getText().toString()));
                showToast(this, "已复制", 1);
                break;
            case R.id.tv_unbind:
                //解除绑定 authCodeUnbind
                unBindDialog();
                break;
            case R.id.btn_enter:
                // 复制激活码到剪贴板中
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The code is put on the clipboard before the web screen opens, so it can be
                // pasted there.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvActivationCode.getText().toString()));
                Bundle md = new Bundle();
                md.putString("type","0");
                // Opens WebLoadUrlActivity with type "0" and a page address built from the saved
                // phone number.
                md.putString("url", "https://wx.17u.cn/go/guide/view/otherActive/newHzr.html?uid=" + PreManager.instance(context).getPhone() + "&share=off");
                readyGo(WebLoadUrlActivity.class,md);
                break;
        }
    }

    /**
     * 兑换结果
     */
    public void exchangeCard(boolean isSuccess, ExchangeCodeBean exchangeCodeBean, NetError error) {
        // Code 0 reloads the list and shows a success dialog. Code -2 clears the stored user id
        // and starts login as a new task that clears this one. Code -1 shows a failure dialog, and
        // any other code toasts the server message.
        if (exchangeCodeBean.getCode() == 0) {
            // 重新获取列表
            getMyGlobalCards();
            new ExchangeResultsDialog(this, exchangeCodeBean.getMsg(), true).show();

        } else if (exchangeCodeBean != null && exchangeCodeBean.getCode() == -2) {
            showToast(context, exchangeCodeBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            Intent intent = new Intent(context, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (exchangeCodeBean != null && exchangeCodeBean.getCode() == -1) {
            // 兑换失败弹窗
            new ExchangeResultsDialog(this, exchangeCodeBean.getMsg(), false).show();
        } else {
            showToast(context, exchangeCodeBean.getMsg(), 1);
        }
    }

    /**
     * 查询手机号
     */
    public void selectUerId(boolean isSuccess, PhoneNumberUserBean phoneNumberUserBean, NetError error) {
        // userName is preferred and the real name is the fallback, both masked by FormatNameUtil.
        // On failure the label is cleared so no earlier lookup's name stays visible.
        if (phoneNumberUserBean.getCode() == 0) {
            userName = phoneNumberUserBean.getData().getUserName();
            userId = String.valueOf(phoneNumberUserBean.getData().getUserId());
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setText(MessageFormat.format("姓名：{0}", FormatNameUtil.formatName(userName)));
            } else if (phoneNumberUserBean.getData().getRealName() != null) {
                tvUserName.setText(MessageFormat.format("姓名：{0}",
                        FormatNameUtil.formatName(phoneNumberUserBean.getData().getRealName())));
            }
        } else {
            showToast(context, phoneNumberUserBean.getMsg(), 1);
            tvUserName.setText("");
        }
    }

    //新人券-赠送
    public void myCardPhoneNumber(boolean isSuccess, ExchangeCodeBean exchangeCodeBean, NetError error) {
        // A successful gift reloads the list so that it shows the coupons after the gift.
        if (exchangeCodeBean.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            getMyGlobalCards();
        } else {
            showToast(context, exchangeCodeBean.getMsg(), 1);
        }
    }

    //全球景点通-赠送
    public void sendglobalcard(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (baseModel.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            getMyGlobalCards();
        } else {
            showToast(context, baseModel.getMsg(), 1);
        }
    }

    /**
     * 解绑
     */
    public void authCodeUnbind(boolean isSuccess, BaseModel baseModel, NetError error) {
        // On success the code section is hidden and its text cleared right away. The presenter's
        // myCards is then called, not getMyGlobalCards.
        if (baseModel.getCode() == 0) {
            // 刷新界面
            showToast(context, baseModel.getMsg(), 1);
            llHaveActivationCode.setVisibility(View.GONE);
            tvActivationCode.setText("");
            getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        } else {
            showToast(context, baseModel.getMsg(), 1);
        }
    }


    public void myGlobalCards(boolean isSuccess, MyGlobalCardsBean myGlobalCardsBean, NetError error) {
        // For example, a response with an empty serial sets the no-card background and hides the
        // code section and the enter button. A non-empty serial stores it, shows the code, the
        // enter button and an expiry formatted as year-month-day.
        if (isSuccess && myGlobalCardsBean.getCode() == 0) {

            if (TextUtils.isEmpty(myGlobalCardsBean.getData().getSerialNumber())) {
                rlBg.setBackgroundResource(R.mipmap.icon_my_no_card);
                llHaveActivationCode.setVisibility(View.GONE);
                btnEnter.setVisibility(View.GONE);
            } else {
                serialNumber = myGlobalCardsBean.getData().getSerialNumber();
                rlBg.setBackgroundResource(R.mipmap.icon_my_have_card);
                btnEnter.setVisibility(View.VISIBLE);
                llNoActivationCode.setVisibility(View.GONE);
                llHaveActivationCode.setVisibility(View.VISIBLE);
                tvActivationCode.setText(myGlobalCardsBean.getData().getSerialNumber());
                tvExpireTime.setText(MessageFormat.format("有效期至：{0}",
                        convertTimestamp2Date(myGlobalCardsBean.getData().getExpireTime(), "yyyy-MM-dd")));
            }

            // A null card list keeps the previous items, while a non-null one replaces them. Every
            // pass gets showUseDes false, and bindCard is true only when an activation code has
            // been seen.
            if (myGlobalCardsBean.getData().getCardList() != null) {
                cardList.clear();
                cardList.addAll(myGlobalCardsBean.getData().getCardList());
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

            // Same refill for coupons, which carry no bind flag.
            if (myGlobalCardsBean.getData().getNewList() != null) {
                //新人
                newList.clear();
                newList.addAll(myGlobalCardsBean.getData().getNewList());
                for (MyGlobalCardsBean.DataBean.NewListBean cardBean : newList) {
                    cardBean.setShowUseDes(false);
                }
            }
            // Only "10001" shows passes. Every other tab, including null, shows coupons and
            // replaces the card background chosen above with the new-user background.
            if (!StringUtils.isEmpty(tabClassify) && "10001".equals(tabClassify)) {
                //全球服务
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setAdapter(peopleAdapter);
                rlBg.setBackground(getResources().getDrawable(R.mipmap.icon_new_people_bg));
            }
        } else {
            // A failed request with no parsed body shows nothing.
            if (myGlobalCardsBean != null) {
                showToast(context, myGlobalCardsBean.getMsg(), 2);
            }
        }
    }

    /**
     * 使用卡
     */
    public void useGlobalcard(boolean isSuccess, BaseModel baseModel, NetError error) {
        // A success also reloads the list. A null body shows no message at all.
        if (baseModel != null && baseModel.getCode() == 0) {
            showToast(context, baseModel.getMsg(), 1);
            // 刷新列表
            getMyGlobalCards();
        } else if (baseModel != null) {
            showToast(context, baseModel.getMsg(), 2);
        }
    }

    /**
     * 新人卡使用
     */
    public void shopuseticket(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (baseModel != null && baseModel.getCode() == 0) {
            showToast(context, baseModel.getMsg(), 1);
            // 刷新列表
            getMyGlobalCards();
        } else if (baseModel != null) {
            showToast(context, baseModel.getMsg(), 2);
        }
    }

    /**
     * 校验认证状态
     */
    public void verifyAuthList(boolean isSuccess, verifyAuthListBean listBean, String msg) {
        // The progress indicator from ShowPg is dismissed first, for both outcomes.
        DismissPg();
        if (isSuccess) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            // Type 0 opens the verification data screen with its skip flag. Any other type goes to
            // the payment screen, which gets the order id and amount both inside an
            // AuthenticationBean and as strings.
            if (listBean.getData().getType() == 0) {
                bundle.putInt("skip", listBean.getData().getSkip());
                bundle.putString("serialNumber", useSerialNumber);
                bundle.putBoolean("isGoAuth", true);
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication authentication =
                        new AuthenticationBean.Authentication();
                authentication.setPricePay(listBean.getData().getMoney());
                authentication.setOrderNo(listBean.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("serialNumber", useSerialNumber);
                bundle.putString("orderNo", String.valueOf(listBean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(listBean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * 解绑
     */
    private void unBindDialog() {
        // Confirming sends the unbind request, and its result arrives in authCodeUnbind.
        CurrencyDialog currencyDialog = new CurrencyDialog(NewPeopleAndWorldActivity.this, "确定解除绑定？");
        currencyDialog.show();
        currencyDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                getP().authCodeUnbind(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }
        });
    }

    /**
     * 赠与弹框
     */
    private void giveDialog(final int type, String serialNumber) {
        // Type 0 is a global pass and any other type is a coupon. The same type decides which
        // request is sent on confirm.
        String title = "";
        if (type == 0) {
            title = "赠送全球通";
        } else {
            title = "赠送新人券";
        }
        giveCardDialog = new GiveCardDialog(NewPeopleAndWorldActivity.this, title);
        giveCardDialog.show();
        giveCardDialog.setOnDialogClickListener(new GiveCardDialog.OnDialogClickListener() {
            @Override
            public void onSureClick(View view, String phoneNumber) {
                // The dialog closes before the request. Type 0 reports back through sendglobalcard
                // and the others through myCardPhoneNumber.
                giveCardDialog.dismiss();
                //赠送
                if (type == 0) {
                    getP().sendglobalcard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), phoneNumber, serialNumber);
                } else {
                    getP().myCardPhoneNumber(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), phoneNumber, serialNumber);
                }
            }

            @Override
            public void findCardUser(TextView tv_userName, String phoneNumber) {
                // The dialog supplies its own label on each lookup, and the field keeps it for the
                // async answer in selectUerId.
                tvUserName = tv_userName;
                //查询手机号对应用户信息
                getP().selectUerId(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new MineCardPhoneNumberBody(phoneNumber));
            }
        });
    }

    /**
     * 使用卷弹框
     */
    private void useDialog(final int type, final int pos) {

        // Type 0 activates a global pass and type 1 uses a coupon. pos indexes cardList or newList
        // to match.
        String title = "";
        if (type == 0) {
            title = "确定激活？";
        } else {
            title = "确定使用？";
        }
        useDialog = new CurrencyDialog(NewPeopleAndWorldActivity.this, title);
        useDialog.show();
        useDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                useDialog.dismiss();
                // The serial is read by position only when the user confirms, not when the dialog
                // opens.
                if (type == 0) {
                    getP().useGlobalcard(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), cardList.get(pos).getSerialNumber());
                } else {
                    getP().shopuseticket(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(), newList.get(pos).getSerialNumber());
                }
            }
        });
    }

    private void showVerifiedDialog() {
        // Inflated without a parent because the AlertDialog hosts it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);

        Button btn_config = view.findViewById(R.id.btn_config);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        verifiedDialog = builder.create();
        // The dialog cannot be cancelled by back or an outside tap, so only the cancel button or a
        // successful check closes it.
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // A transparent window background lets the layout's own shape show.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        btn_config.setOnClickListener(v -> {
            // Cleared so that verification started from this prompt carries no coupon serial.
            useSerialNumber = "";
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });

        btn_cancel.setOnClickListener(v -> {
            verifiedDialog.dismiss();
        });
    }

    //分享
    private void shareDialog(int type, String code, String ticketType) {
        // Share sheet for one card. The type, code and ticketType given here reach the share link
        // or the give dialog unchanged.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_card, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView tv_wx = view.findViewById(R.id.tv_wx);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        TextView tv_wx_circle = view.findViewById(R.id.tv_wx_circle);

        //判断分享类型 cardType:类型 1-新人券 0-全球通
        Message msg = new Message();
        // WeChat friend: packs the card into a ShareCardBean and posts it to handler1 as
        // WXSCENESESSION before closing the sheet.
        tv_wx.setOnClickListener(v -> {

            msg.what = WXSCENESESSION;
            ShareCardBean shareCardBean = new ShareCardBean();
            shareCardBean.setCardType(type);
            shareCardBean.setCode(code);
            shareCardBean.setTicketType(ticketType);
            msg.obj = shareCardBean;
            handler1.sendMessage(msg);
            dialog.dismiss();
        });

        // Moments: the same packing, posted as WXSCENETIMELINE.
        tv_wx_circle.setOnClickListener(v -> {
            msg.what = WXSCENETIMELINE;
            ShareCardBean shareCardBean = new ShareCardBean();
            shareCardBean.setCardType(type);
            shareCardBean.setCode(code);
            shareCardBean.setTicketType(ticketType);
            msg.obj = shareCardBean;
            handler1.sendMessage(msg);
            dialog.dismiss();
        });

        // This option does not share to an app. It opens the give-by-phone dialog with the same
        // type and code.
        tv_qq.setOnClickListener(v -> {
            dialog.dismiss();
            giveDialog(type, code);
        });
    }

    /**
     * Used both as Handler message codes and in wxShare to pick the WeChat target.
     */
    private static final int WXSCENESESSION = 1;

    private static final int WXSCENETIMELINE = 2;

    private static final int QQFRIEND = 3;

    private static final int QZORE = 4;

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ShareCardBean shareCardBean=(ShareCardBean) msg.obj;
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION, shareCardBean.getCardType()+"", shareCardBean.getCode(), shareCardBean.getTicketType());
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE, shareCardBean.getCardType()+"", shareCardBean.getCode(), shareCardBean.getTicketType());
                    break;
            }
        }
    };

    /**
     * cardType "1" gives the coupon title and text, and any other value gives the global pass
     * text. The link carries the user id, card type, card serial as the token parameter, the
     * stored user code and the ticket type.
     */
    private void wxShare(int type, String cardType, String code, String ticketType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if ("1".equals(cardType)) {
            sp.setTitle("新人认证券");
            sp.setText("赠送您一张新人认证券快来领取");
            sp.setUrl("http://share.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + cardType + "&token=" + code + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType + "");
        } else {
            sp.setTitle("全球景点通");
            sp.setText("赠送您一张全球景点通快来领取");
            sp.setUrl("http://share.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + cardType + "&token=" + code + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType + "");
        }



        // 1-微信好友，其他-朋友圈
        Platform platform;
        // Only WXSCENESESSION picks WeChat friends, and any other type posts to WeChat Moments.
        if (type == WXSCENESESSION) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        platform.setPlatformActionListener(new PlatformActionListener() {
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
        // Shares a webpage-type message built from sp on the chosen platform.
        platform.share(sp);
    }
}
