/*
 * Shows the user's global sightseeing pass screen: the bound card with its activation code and
 * expiry date, plus a paged list of cards that can be given away. getAllWorldCards asks the
 * presenter for a page, and the presenter calls back into public methods such as allWorldCards,
 * sendglobalcard and verifyAuthList, which update the views. The fields current and pageSize drive
 * paging, which pull-to-refresh, load-more, onResume and a successful gift all share. Giving a
 * card needs auth status 1. The give button opens a share dialog that either posts a WeChat share
 * through a Handler or opens a phone-number gift dialog.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.MineCardPhoneNumberBody;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.mobel.ShareCardBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.adapter.AllWorldCardAdapter;
import com.altedex.yunyou.ui.mine.bean.AllWorldCardBean;
import com.altedex.yunyou.ui.mine.dialog.ExchangeResultsDialog;
import com.altedex.yunyou.ui.mine.dialog.GiveCardDialog;
import com.altedex.yunyou.ui.mine.present.AllWorldCardPresent;
import com.altedex.yunyou.util.FormatNameUtil;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 我的一卡通
 */
public class AllWorldCardActivity extends XActivity<AllWorldCardPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.ll_no_activation_code)
    LinearLayout llNoActivationCode;
    @BindView(R.id.ll_have_activation_code)
    LinearLayout llHaveActivationCode;
    @BindView(R.id.tv_expireTime)
    TextView tvExpireTime;
    @BindView(R.id.include_empty)
    LinearLayout include_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_activation_code)
    TextView tvActivationCode;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    /**
     * Card case id read from the launching intent (0 when absent), sent as a string with every
     * list request.
     */
    private int cardCaseId;

    /**
     * One-based page index. It is reset to 1 on refresh, on resume and after a gift, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int current = 1;
    private int pageSize = 20;
    private AllWorldCardAdapter adapter;
    /**
     * The same list instance is handed to the adapter; allWorldCards clears and refills it for
     * page 1 and appends to it for later pages, so the adapter always shows this object's
     * contents.
     */
    private List<AllWorldCardBean.DataDTO.CardsDTO> cardList = new ArrayList<>();
    /**
     * Not bound from the layout: findCardUser points it at the gift dialog's name label, so
     * selectUerId writes into that dialog; it stays null until findCardUser has run.
     */
    TextView tvUserName;
    private GiveCardDialog giveCardDialog;
    private String userId = "";
    private String userName = "";
    private Dialog verifiedDialog;

    /**
     * Set only when a list response carries a bound card; allWorldCards uses whether it is empty
     * to mark every listed card as bound or unbound.
     */
    private String serialNumber = "";
    /**
     * Cleared to empty when the verification dialog is confirmed, then passed as "serialNumber" to
     * whichever verification screen verifyAuthList opens.
     */
    private String useSerialNumber;

    private CurrencyDialog useDialog;

    /**
     * Instruction address taken from the last successful list response; the help icon opens it, so
     * before the first response it is empty.
     */
    private String intruction = "";

    private Gson gson = new Gson();


    //1-分享朋友
    private static final int WXSCENESESSION = 1;
    //2-分享朋友圈
    private static final int WXSCENETIMELINE = 2;
    //3-分享QQ好友
    private static final int QQFRIEND = 3;
    //4-分享QQ空间
    private static final int QZORE = 4;

    /**
     * 按指定格式把毫秒时间戳转换成日期字符串
     *
     * @param timestamp
     * @return
     */
    public static String convertTimestamp2Date(Long timestamp,String format) {
      
        // SimpleDateFormat formats in the device's default time zone and locale, so the same
        // timestamp can show a different day on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(timestamp));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cardCaseId = getIntent().getIntExtra("cardCaseId", 0);
        tvTitle.setText("全球景点通");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_wen_hao);
        // The adapter must exist before initListener runs, because initListener attaches the
        // load-more listener to it.
        initRecyclerAdapter();
        initListener();
        getAllWorldCards();
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AllWorldCardAdapter(cardList);
        recyclerView.setAdapter(adapter);

        // Child clicks are dispatched by view id; both buttons first require auth status 1 from
        // preferences, and any other value opens the verification dialog and stops.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_give:
                    int authStatus = PreManager.instance(context).getAuthStatus();
                    if (authStatus != 1) {
                        showVerifiedDialog();
                        return;
                    }

                    // Card type 0 and an empty ticket type are passed on, so wxShare takes its
                    // non-"1" branch and shares the global pass text for this row's serial number.
                    shareDialog(0,cardList.get(position).getSerialNumber(),"");

                    break;
                case R.id.btn_use:
                    int authStatus_j = PreManager.instance(context).getAuthStatus();
                    if (authStatus_j != 1) {
                        showVerifiedDialog();
                        return;
                    }
                    // Once the user is verified, the use button only shows a maintenance notice;
                    // no request is sent.
                    showToast(context, "系统维护中，稍后开放", 1);
                    break;
            }
        });

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes allWorldCards replace the whole list instead of
                // appending.
                current = 1;
                getAllWorldCards();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Swipe refresh is turned off while a later page loads, so a refresh cannot reset
                // current mid-load; allWorldCards turns it back on.
                refreshLayout.setEnabled(false);
                // After a 400 ms delay the page index is raised and the next page is requested.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        getAllWorldCards();
                    }
                }, 400);
            }
        }, recyclerView);
        // Load-more is stopped when the first page does not fill the screen, so a short list does
        // not trigger more requests by itself.
        adapter.disableLoadMoreIfNotFullPage();

    }

    public void getAllWorldCards() {
        // Sends user id and token from preferences, page size 20, the card case id as a string and
        // the current page; the result comes back through allWorldCards.
        getP().allWorldCards(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                pageSize, cardCaseId + "", current);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_world_card;
    }

    @Override
    public AllWorldCardPresent newP() {
        return new AllWorldCardPresent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads the list from page 1.
        current = 1;
        getAllWorldCards();
    }


    @OnClick({R.id.rl_back, R.id.iv_right,R.id.btn_enter, R.id.tv_unbind, R.id.tv_copy_activation_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", intruction);
                // The help icon opens the instruction address from the last list response in the
                // in-app web view.
                readyGo(WebLoadUrlActivity.class, bundle1);
                break;
            case R.id.tv_unbind:
                unBindDialog();
                break;
            case R.id.btn_enter:
                // The enter button copies the shown activation code to the clipboard, then opens a
                // web page with type "0" whose query carries the stored phone number, so the user
                // can paste the code there.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", tvActivationCode.getText().toString());
                cm.setPrimaryClip(clipData);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("url", "https://wx.17u.cn/go/guide/view/otherActive/newHzr.html?uid="+PreManager.instance(context).getPhone()+"&share=off");
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
            case R.id.tv_copy_activation_code:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("Label", tvActivationCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                // Same clipboard copy as the enter button, but it stays on this screen and only
                // confirms with a toast.
                showToast(AllWorldCardActivity.this,"已复制",1);
                break;
        }
    }

    /**
     * Presenter callback for a list page; it updates the bound-card header and the bound flag on
     * each card, then either replaces or extends cardList depending on current.
     */
    public void allWorldCards(boolean success, AllWorldCardBean bean, String msg) {
        // Hides the progress dialog, stops the refresh spinner and turns swipe refresh back on
        // after load-more turned it off.
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        if (success) {

            intruction = bean.getData().getIntruction();
            // With no bound card the header shows the no-card background and hides both code
            // sections and the enter button.
            if (bean.getData().getUseGlonalCard() == null) {
                rlBg.setBackgroundResource(R.mipmap.icon_my_no_card);
                llNoActivationCode.setVisibility(View.GONE);
                llHaveActivationCode.setVisibility(View.GONE);
                btnEnter.setVisibility(View.GONE);
            } else {
                serialNumber = bean.getData().getUseGlonalCard().getSerialNumber();
                rlBg.setBackgroundResource(R.mipmap.icon_my_have_card);
                btnEnter.setVisibility(View.VISIBLE);
                llNoActivationCode.setVisibility(View.GONE);
                llHaveActivationCode.setVisibility(View.VISIBLE);
                tvActivationCode.setText(bean.getData().getUseGlonalCard().getSerialNumber());
                // The expiry time arrives as a string of milliseconds, is parsed with Long.valueOf
                // and shown as yyyy-MM-dd after the label.
                tvExpireTime.setText(MessageFormat.format("有效期至：{0}",
                        convertTimestamp2Date(Long.valueOf(bean.getData().getUseGlonalCard().getExpireTime()),"yyyy-MM-dd")));
            }
            // Every card on this page gets the same bound flag: false when no serial number is
            // known, true otherwise; the use description is hidden either way.
            if (TextUtils.isEmpty(serialNumber)) {
                for (AllWorldCardBean.DataDTO.CardsDTO cardsDTO : bean.getData().getCards()) {
                    cardsDTO.setShowUseDes(false);
                    cardsDTO.setBindCard(false);
                }
            } else {
                for (AllWorldCardBean.DataDTO.CardsDTO cardsDTO : bean.getData().getCards()) {
                    cardsDTO.setShowUseDes(false);
                    cardsDTO.setBindCard(true);
                }
            }



            // Page 1 replaces the list, or shows the empty view when no cards come back.
            if (current == 1) {
                if (bean.getData().getCards() != null && bean.getData().getCards().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    include_empty.setVisibility(View.GONE);
                    cardList.clear();
                    cardList.addAll(bean.getData().getCards());
                    adapter.setNewData(cardList);
                    adapter.notifyDataSetChanged();

                } else {
                    refreshLayout.setVisibility(View.GONE);
                    include_empty.setVisibility(View.VISIBLE);
                }
                // A short first page ends paging with the footer hidden: 12 cards against a page
                // size of 20 means nothing more to load.
                if (bean.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // Later pages append. An empty page ends load-more, and a short page also ends it:
                // pages of 20 then 5 give 25 rows, and no further request follows.
                if (bean.getData().getCards().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    cardList.addAll(bean.getData().getCards());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (bean.getData().getCards().size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // On failure of a later page the index is stepped back, so a retry asks for the same
            // page again: a failed page 3 sets current back to 2, and the next load-more requests
            // 3.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }

    }

    /**
     * Code 0 reloads the current page and shows a success result dialog; code -1 shows a failure
     * dialog; any other code only shows the message as a toast.
     */
    public void exchangeCard(boolean success, ExchangeCodeBean bean, NetError error) {
        if (bean.getCode() == 0) {
            getAllWorldCards();
            new ExchangeResultsDialog(this, bean.getMsg(), true).show();
        } else {
            if (bean != null && bean.getCode() == -1) {
                new ExchangeResultsDialog(this, bean.getMsg(), false).show();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        }
    }

    /**
     * Fills the gift dialog's name label for the looked-up phone number. It prefers userName and
     * falls back to the real name, each masked by FormatNameUtil, and keeps the user id; on error
     * the label is cleared.
     */
    public void selectUerId(boolean success, PhoneNumberUserBean bean, NetError error) {
        if (bean.getCode() == 0) {
            userName = bean.getData().getUserName();
            userId = String.valueOf(bean.getData().getUserId());
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setText(MessageFormat.format("姓名：{0}",FormatNameUtil.formatName(userName)));
            } else {
                if (bean.getData().getRealName() != null) {
                    tvUserName.setText(MessageFormat.format("姓名：{0}",FormatNameUtil.formatName(bean.getData().getRealName())));
                }
            }
        } else {
            showToast(context, bean.getMsg(), 1);
            tvUserName.setText("");
        }
    }

    /**
     * After a successful gift the list is reloaded from page 1, so the given card disappears from
     * it.
     */
    public void sendglobalcard(boolean success, BaseModel bean, NetError error) {
        if (bean.getCode() == 0) {
            showToast(context, "赠送成功", 0);
            current = 1;
            getAllWorldCards();
        } else {
            showToast(context, bean.getMsg(), 1);
        }
    }

    /**
     * After unbinding, the code section is hidden and its text cleared, and the presenter's
     * myCards request is sent instead of a list reload.
     */
    public void authCodeUnbind(boolean b, BaseModel bean, NetError error) {
        if (bean.getCode() == 0) {
            showToast(context, bean.getMsg(), 1);
            llHaveActivationCode.setVisibility(View.GONE);
            tvActivationCode.setText("");
            getP().myCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        } else {
            showToast(context, bean.getMsg(), 1);
        }
    }

    /**
     * On success the list reloads from page 1; on failure the message is shown only when a body
     * came back.
     */
    public void useGlobalcard(boolean success, BaseModel bean, NetError error) {
        if (bean!=null &&bean.getCode() == 0) {
            showToast(context, bean.getMsg(), 1);
            current = 1;
            getAllWorldCards();
        } else {
            if (bean != null) {
                showToast(context, bean.getMsg(), 2);
            }
        }
    }

    /**
     * Same handling as useGlobalcard: reload from page 1 on code 0, otherwise show the returned
     * message when there is one.
     */
    public void shopuseticket(boolean success, BaseModel bean, NetError error) {
        if (bean!=null &&bean.getCode() == 0) {
            showToast(context, bean.getMsg(), 1);
            current = 1;
            getAllWorldCards();
        } else {
            if (bean != null) {
                showToast(context, bean.getMsg(), 2);
            }
        }
    }


    /**
     * Result of the verification request started from the verification dialog. It closes that
     * dialog, then type 0 opens the data verification screen with the skip value, and any other
     * type opens the payment screen with the order id and amount.
     */
    public void verifyAuthList(boolean success, verifyAuthListBean verifyAuthListBean, String msg) {
        DismissPg();
        if (success) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            if (verifyAuthListBean.getData().getType() == 0) {
                bundle.putInt("skip", verifyAuthListBean.getData().getSkip());
                bundle.putString("serialNumber",useSerialNumber);
                bundle.putBoolean("isGoAuth",true);
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();
                authentication.setPricePay(verifyAuthListBean.getData().getMoney());
                authentication.setOrderNo(verifyAuthListBean.getData().getOrderId());
                bundle.putSerializable("bean", authentication);
                bundle.putString("serialNumber",useSerialNumber);
                bundle.putString("orderNo", String.valueOf(verifyAuthListBean.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(verifyAuthListBean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    private void unBindDialog() {
        // Confirming asks the presenter to unbind the card; the result arrives in authCodeUnbind.
        CurrencyDialog currencyDialog = new CurrencyDialog(context, "确定解除绑定？");
        currencyDialog.show();
        currencyDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View v) {
                getP().authCodeUnbind(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }
        });
    }

    private void giveDialog(int type,String serialNumber) {
        giveCardDialog = new GiveCardDialog(context, "赠送全球通");
        giveCardDialog.show();
        giveCardDialog.setOnDialogClickListener(new GiveCardDialog.OnDialogClickListener() {
            @Override
            public void onSureClick(View v, String phoneNumber) {
                // An empty phone number only shows a toast and keeps the dialog open; otherwise
                // the dialog closes and the gift of this serial number is sent.
                if ("".equals(phoneNumber)) {
                    showToast(context, "请输入手机号", 1);
                } else {
                    giveCardDialog.dismiss();
                    getP().sendglobalcard(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), phoneNumber,serialNumber);
                }

            }

            @Override
            public void findCardUser(TextView tvUserName, String phoneNumber) {
                // Keeps the dialog's label so selectUerId, which runs when the lookup returns, can
                // write the recipient's name into it.
                AllWorldCardActivity.this.tvUserName = tvUserName;
                MineCardPhoneNumberBody mineCardPhoneNumberBody = new MineCardPhoneNumberBody(phoneNumber);
                getP().selectUerId(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), mineCardPhoneNumberBody);
            }
        });
    }

    /**
     * The position is read from cardList only when the user confirms, so it refers to whatever row
     * sits there at that moment.
     */
    private void useDialog(int type, int position) {
        useDialog = new CurrencyDialog(context, "确定激活？");
        useDialog.show();
        useDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View v) {
                useDialog.dismiss();
                getP().useGlobalcard(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(),
                        cardList.get(position).getSerialNumber());
            }
        });
    }

    //检查用户认证状态
    private void showVerifiedDialog() {
        // Builds a dialog that cannot be cancelled by back press or outside taps; only its two
        // buttons close it.
        View view_verify = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btn_config = (Button) view_verify.findViewById(R.id.btn_config);
        Button btn_cancel = (Button) view_verify.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view_verify);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //支付宝认证支付
        btn_config.setOnClickListener(v -> {
            useSerialNumber = "";
            ShowPg();
            // The progress dialog shown here is hidden in verifyAuthList, which also closes this
            // dialog on success.
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

        });
        btn_cancel.setOnClickListener(v -> {
            verifiedDialog.dismiss();
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ShareCardBean shareCardBean = (ShareCardBean) msg.obj;

            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION, "" + shareCardBean.getCardType(), shareCardBean.getCode(), shareCardBean.getTicketType());
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE, "" + shareCardBean.getCardType(), shareCardBean.getCode(), shareCardBean.getTicketType());
                    break;
            }
        }
    };

    private void shareDialog(int cardType, String serialNumber, String ticketType) {
        View view_share = LayoutInflater.from(context).inflate(R.layout.dialog_share_card, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view_share);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView wx = view_share.findViewById(R.id.tv_wx);
        TextView qq = view_share.findViewById(R.id.tv_qq);
        TextView wx_circle = view_share.findViewById(R.id.tv_wx_circle);
        // One Message object serves both share buttons; each click fills in its what and obj,
        // sends it to the handler and closes the dialog.
        Message message = new Message();
        wx.setOnClickListener(v -> {
            message.what = WXSCENESESSION;
            ShareCardBean shareCardBean = new ShareCardBean();
            shareCardBean.setCardType(cardType);
            shareCardBean.setCode(serialNumber);
            shareCardBean.setTicketType(ticketType);
            message.obj = shareCardBean;
            handler1.sendMessage(message);
            dialog.dismiss();
        });
        wx_circle.setOnClickListener(v -> {
            message.what = WXSCENETIMELINE;
            ShareCardBean shareCardBean = new ShareCardBean();
            shareCardBean.setCardType(cardType);
            shareCardBean.setCode(serialNumber);
            shareCardBean.setTicketType(ticketType);
            message.obj = shareCardBean;
            handler1.sendMessage(message);
            dialog.dismiss();
        });
        // This view does not share; it closes the dialog and opens the phone-number gift dialog
        // for the same serial number.
        qq.setOnClickListener(v -> {
            dialog.dismiss();
            giveDialog(cardType,serialNumber);
        });
    }

    /**
     * Shares a web page whose link carries the user id, card type, serial number as token, the
     * stored code and ticket type. Type "1" uses the new-user voucher title, and any other type
     * the global pass title.
     */
    private void wxShare(int wxType, String cardType, String serialNumber, String ticketType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if ("1".equals(cardType)) {
            sp.setTitle("新人认证券");
            sp.setText("赠送您一张新人认证券快来领取");
            sp.setUrl("http://share-h5.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + cardType + "&token=" + serialNumber + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        } else {
            sp.setTitle("全球景点通");
            sp.setText("赠送您一张全球景点通快来领取");
            sp.setUrl("http://share-h5.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + cardType + "&token=" + serialNumber + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        }
        Platform wx;
        // Friend sharing goes to the WeChat platform and any other value to WeChat Moments.
        if (wxType == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        // Every callback is empty, so a share's success, error or cancel changes nothing on this
        // screen.
        wx.setPlatformActionListener(new PlatformActionListener() {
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
        wx.share(sp);
    }

}
