/*
 * Shows the user's new-person voucher cards in a paged, pull-to-refresh list and handles giving,
 * sharing and using them. Requests go through the presenter from newP, and the results come back
 * on the public callbacks here (newPeopleCards, verifyAuthList, selectUerId, myCardPhoneNumber,
 * shopuseticket, exchangeCard), which update the list or open the next screen. The page number in
 * current is shared state: refresh, resume and successful actions reset it to 1, load-more
 * increments it, and a failed later page rolls it back. A user whose auth status is not 1 goes
 * through the verification query before a card can be given or used.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.altedex.yunyou.ui.mine.adapter.NewPeopleCardAdapter;
import com.altedex.yunyou.ui.mine.bean.NewPeopleVoucherBean;
import com.altedex.yunyou.ui.mine.dialog.ExchangeResultsDialog;
import com.altedex.yunyou.ui.mine.dialog.GiveCardDialog;
import com.altedex.yunyou.ui.mine.present.NewPeopleVoucherPresent;
import com.altedex.yunyou.util.FormatNameUtil;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 新人券
 */
public class NewPeopleVoucherActivity extends XActivity<NewPeopleVoucherPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    LinearLayout include_empty;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    /**
     * Page index sent with every list request, starting at 1; newPeopleCards reads it to choose
     * between replacing and appending.
     */
    private int current = 1;
    /**
     * Sent as the page size and also used as the threshold: a page with fewer cards than this ends
     * load-more.
     */
    private int pageSize = 20;
    private NewPeopleCardAdapter peopleAdapter;
    /**
     * The adapter's backing list; newPeopleCards clears and refills it or appends to it in place,
     * and click handlers index it by adapter position.
     */
    private List<NewPeopleVoucherBean.DataDTO.CardsDTO> newList = new ArrayList<>();

    private String userId = "";
    private String userName = "";
    private String serialNumber = "";
    /**
     * Rules page URL, refreshed from each successful list response and handed to
     * WebLoadUrlActivity by the help icon.
     */
    private String intruction = "";

    /**
     * These values also serve as Message.what codes for handler1, which acts only on the two
     * WeChat ones.
     */
    private static final int WXSCENESESSION = 1; //微信- 好友
    private static final int WXSCENETIMELINE = 2;//微信 - 朋友圈
    private static final int QQFRIEND = 3; //qq- 好友
    private static final int QZORE = 4; //qq空间 - 好友

    private Gson gson = new Gson();

    /**
     * Serial number of the card the user tried to use while unverified; verifyAuthList passes it
     * on to the verification screens.
     */
    private String useSerialNumber;
    private Dialog verifiedDialog;
    private GiveCardDialog giveCardDialog;
    /**
     * Name label inside the gift dialog, captured by findCardUser so that the asynchronous
     * selectUerId callback has a view to write to.
     */
    TextView tvUserName;
    private CurrencyDialog useDialog;
    /**
     * Taken from the launching intent, 0 if absent, and sent as a string with every list request.
     */
    private int cardCaseId;

    /**
     * Runs the share on the main thread after a share-dialog tap: msg.what picks the WeChat scene
     * and msg.obj carries the ShareCardBean; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {//handle为处理器
        @Override
        public void handleMessage(Message msg) {//handMessage()用于接收消息
            ShareCardBean shareCardBean = (ShareCardBean) msg.obj;
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION, shareCardBean.getCardType() + "", shareCardBean.getCode(), shareCardBean.getTicketType());
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE, shareCardBean.getCardType() + "", shareCardBean.getCode(), shareCardBean.getTicketType());
                    break;
            }
        }
    };


    @Override
    public NewPeopleVoucherPresent newP() {
        return new NewPeopleVoucherPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_people_voucher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cardCaseId = getIntent().getIntExtra("cardCaseId",0);
        tvTitle.setText("新人认证券");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_wen_hao);

        // The adapter must exist before initListener registers load-more on it.
        initRecyclerAdapter();
        initListener();
        // The progress indicator shown here is dismissed by newPeopleCards when the response
        // arrives.
        ShowPg();//刷新页面
        // onResume also requests the list from page 1, so the first opening asks for page 1
        // twice.
        getNewPeopleCards();
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        peopleAdapter = new NewPeopleCardAdapter(newList);
        recyclerView.setAdapter(peopleAdapter);
        // Child clicks from each card's buttons; position indexes newList, which backs the
        // adapter.
        peopleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_give://分享赠送
                    // Only auth status 1 counts as verified; any other value shows the
                    // verification prompt instead of the share dialog.
                    if (PreManager.instance(context).getAuthStatus() != 1) {
                        showVerifiedDialog();
                    } else {
                        shareDialog(1, newList.get(position).getSerialNumber(), newList.get(position).getType() + "");
                    }
                    break;
                case R.id.btn_use://使用认证或旅游
                    if (PreManager.instance(context).getAuthStatus() != 1) {//未认证时先查询认证
                        // Remembered so that verifyAuthList can pass this card's serial number to
                        // the verification screen.
                        useSerialNumber = newList.get(position).getSerialNumber();
                        ShowPg();
                        getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
                    } else {
                        // The first argument is not read by useDialog; position alone selects the
                        // card.
                        useDialog(1, position);
                    }
                    break;
                default:

                    break;
            }
        });

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page, so newPeopleCards replaces the
                // list rather than appending.
                current = 1;
                getNewPeopleCards();
            }
        });
        peopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 400 ms before asking for the next page; current is raised only when the
                // runnable runs, and newPeopleCards lowers it again if that page fails.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current++;
                        //获取优惠券列表
                        getNewPeopleCards();
                    }
                }, 400);
            }
        }, recyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        peopleAdapter.disableLoadMoreIfNotFullPage();
    }


    public void getNewPeopleCards(){//默认再次刷新页面
        // Requests page current of pageSize cards; the answer arrives in newPeopleCards.
        // cardCaseId is sent as text, so 0 becomes "0".
        getP().newPeopleCards(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageSize, cardCaseId+"", current);
    }

    //兑换码兑换
    public void exchangeCard(boolean retCode, ExchangeCodeBean exchangeCodeBean, NetError error){
        // Code 0 reloads the list and shows a success dialog, -1 shows a failure dialog, and any
        // other code only toasts the server message.
        if (exchangeCodeBean.getCode() == 0) {
            getNewPeopleCards();
            new ExchangeResultsDialog(this,exchangeCodeBean.getMsg(),true).show();
        } else if(exchangeCodeBean != null && exchangeCodeBean.getCode() == -1){
            new ExchangeResultsDialog(this,exchangeCodeBean.getMsg(),false).show();
        }else{
            showToast(context,exchangeCodeBean.getMsg(),1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from page 1 so the list is reloaded from the top each time the screen returns
        // to the foreground.
        current = 1;
        getNewPeopleCards();
    }

    @OnClick({R.id.rl_back,
            R.id.iv_right})
    public void onViewClicked(View view) {
        // Only rl_back and iv_right are bound to this handler.
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;

            case R.id.iv_right://规则
                Bundle bundle = new Bundle();
                bundle.putString("url", intruction);
                readyGo(WebLoadUrlActivity.class, bundle);
                break;

        }
    }

    //通过手机号查询用户id
    public void selectUerId(boolean retCode, PhoneNumberUserBean phoneNumberUserBean, NetError error){
        // On code 0 the name label shows userName if it is non-empty, otherwise realName if it is
        // non-null; otherwise it keeps its previous text. Both pass through
        // FormatNameUtil.formatName first.
        if (phoneNumberUserBean.getCode() == 0) {
            userName = phoneNumberUserBean.getData().getUserName();
            userId = String.valueOf(phoneNumberUserBean.getData().getUserId());
            if (!TextUtils.isEmpty(userName)){
                tvUserName.setText(MessageFormat.format("姓名：{0}", FormatNameUtil.formatName(userName)));
            }else{
                if (phoneNumberUserBean.getData().getRealName()!=null){
                    tvUserName.setText(MessageFormat.format("姓名：{0}",FormatNameUtil.formatName(phoneNumberUserBean.getData().getRealName())));
                }
            }
        } else {
            // An unknown phone number clears the label so no earlier name stays visible.
            showToast(context, phoneNumberUserBean.getMsg(), 1);
            tvUserName.setText("");
        }
    }

    //赠送
    public void myCardPhoneNumber(boolean retCode, ExchangeCodeBean cardPhoneNumberBean, NetError error){
        // A successful gift reloads from page 1 so that the card's new state appears.
        if (cardPhoneNumberBean.getCode()==0){
            showToast(context, "赠送成功", 0);
            current = 1;
            getNewPeopleCards();
        }else{
            showToast(context, cardPhoneNumberBean.getMsg(), 1);
        }
    }

    public void newPeopleCards(boolean retCode, NewPeopleVoucherBean newPeopleVoucherBean, String errorMsg){
        // Runs on both success and failure, so the progress indicator and refresh spinner stop
        // either way.
        DismissPg();//隐藏进度条
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (retCode) {
            // The rules URL is updated on every successful page, not only the first.
            intruction = newPeopleVoucherBean.getData().getIntruction();
            // Page 1 replaces the list and later pages append to it. With pageSize 20, a first
            // page of 20 cards leaves load-more on, while a first page of 7 ends it.
            if (current == 1) {
                if (newPeopleVoucherBean.getData().getCards().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    include_empty.setVisibility(View.GONE);
                    newList.clear();
                    newList.addAll(newPeopleVoucherBean.getData().getCards());
                    peopleAdapter.setNewData(newList);
                    peopleAdapter.notifyDataSetChanged();
                    //刷新get请求的知否展示使用状态
                    for (NewPeopleVoucherBean.DataDTO.CardsDTO cardsDTO : newList) {
                        cardsDTO.setShowUseDes(false);
                    }
                } else {
                    // An empty first page hides the list and shows the empty-state view instead.
                    refreshLayout.setVisibility(View.GONE);
                    include_empty.setVisibility(View.VISIBLE);
                }

                // Passing true also hides the load-more footer, since a short first page means
                // there are no further pages.
                if (newPeopleVoucherBean.getData().getCards().size() < pageSize) {
                    peopleAdapter.loadMoreEnd(true);
                }
            } else {
                // An empty later page ends loading; a short non-empty page is appended and then
                // ends loading through the check below.
                if (newPeopleVoucherBean.getData().getCards().size() == 0) {
                    peopleAdapter.loadMoreEnd();
                } else {
                    newList.addAll(newPeopleVoucherBean.getData().getCards());
                    peopleAdapter.loadMoreComplete();
                    peopleAdapter.notifyDataSetChanged();
                }
                if (newPeopleVoucherBean.getData().getCards().size() < pageSize) {
                    peopleAdapter.loadMoreEnd();
                }
            }
        } else {
            // A failed later page undoes the load-more increment: current 3 goes back to 2, so the
            // retry asks for page 3 again. A failed page 1 only shows the toast.
            if (current != 1) {
                current -= 1;
                peopleAdapter.loadMoreFail();
            }
            showToast(context, errorMsg, 2);
        }
    }

    public void shopuseticket(boolean retCode, BaseModel baseModel, NetError netError) {
        // Success toasts the server message and reloads from page 1; a null model shows nothing.
        if (baseModel!=null&&baseModel.getCode()==0) {
            showToast(context,baseModel.getMsg(),1);
            current = 1;
            getNewPeopleCards();
        } else if (baseModel!=null){
            showToast(context,baseModel.getMsg(),2);
        }

    }

    /**
     * 认证列表-判断是否支付
     */
    public void verifyAuthList(boolean retCode, verifyAuthListBean verifyAuthListBean, String errorMsg){
        // Reached from both the card's use button and the verification dialog; on success that
        // dialog is closed if it is showing.
        DismissPg();
        if (retCode) {
            if (verifiedDialog != null && verifiedDialog.isShowing()) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            // Type 0 opens VerifiedDataActivity with the skip value. Any other type opens
            // VerifiedDataAlipayActivity with the order number and amount, both inside an
            // AuthenticationBean and as separate strings.
            if (verifyAuthListBean.getData().getType() == 0) {
                bundle.putInt("skip",verifyAuthListBean.getData().getSkip());
                bundle.putString("serialNumber",useSerialNumber);
                bundle.putBoolean("isGoAuth",true);
                readyGo(VerifiedDataActivity.class,bundle);
            } else {
                AuthenticationBean.Authentication authentication = new AuthenticationBean.Authentication();
                authentication.setPricePay(verifyAuthListBean.getData().getMoney());
                authentication.setOrderNo(verifyAuthListBean.getData().getOrderId());
                bundle.putSerializable("bean",authentication);
                bundle.putString("serialNumber",useSerialNumber);
                bundle.putString("orderNo",String.valueOf(verifyAuthListBean.getData().getOrderId()));
                bundle.putString("pricePay",String.valueOf(verifyAuthListBean.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class,bundle);
            }
        } else {
            showToast(context, errorMsg, 2);

        }
    }


    /**
     * 赠送弹框
     */
    private void giveDialog(int cardType, String serialNumber) {
        // A new dialog is built on each call and kept in the field so that the listener can
        // dismiss it.
        giveCardDialog = new GiveCardDialog(context, "赠送新人券");
        giveCardDialog.show();
        giveCardDialog.setOnDialogClickListener(new GiveCardDialog.OnDialogClickListener() {
            @Override
            public void onSureClick(View view, String userPhone) {
                giveCardDialog.dismiss();
                // Sends the entered phone number with the card's serial number; the result comes
                // back in myCardPhoneNumber.
                getP().myCardPhoneNumber(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), userPhone, serialNumber);
            }

            @Override
            public void findCardUser(TextView textView, String userPhone) {
                // Stores the dialog's label before the lookup so that selectUerId can write the
                // found name into it.
                NewPeopleVoucherActivity.this.tvUserName = textView;
                MineCardPhoneNumberBody bean = new MineCardPhoneNumberBody(userPhone);
                getP().selectUerId(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), bean);
            }
        });
    }

    /**
     * 使用卡券弹框
     */
    private void useDialog(int cardType, int position) {
        // The serial number is read from newList when the user confirms, and the result comes back
        // in shopuseticket.
        useDialog = new CurrencyDialog(context, "确定使用？");
        useDialog.show();
        useDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
            @Override
            public void onSureClick(View view) {
                useDialog.dismiss();
                getP().shopuseticket(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(), newList.get(position).getSerialNumber());
            }
        });
    }


    /**
     * 未认证的
     */
    private void showVerifiedDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btn_config = view.findViewById(R.id.btn_config);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        verifiedDialog = builder.create();
        // Back presses and outside taps are ignored, so only the two buttons close it.
        verifiedDialog.setCancelable(false);//设置不可取消
        verifiedDialog.show();
        //取消背景色添加的边距
        Window window = verifiedDialog.getWindow();
        // A transparent background removes the default dialog frame around the custom layout.
        window.setBackgroundDrawable(new ColorDrawable(0));

        btn_config.setOnClickListener(v -> {//查询认证或者未认证的请求,跳转到认证界面
            //跳转到更新认证页面
            useSerialNumber = "";
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        });
        btn_cancel.setOnClickListener(v -> verifiedDialog.dismiss());
    }


    //---------------------------------微信分享 ---------------------------------------------

    /**
     * 弹出分享出去的类型
     */
    private void shareDialog(int cardType, String serialNumber, String ticket_type) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_share_card, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);//设置可取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));

        TextView tv_wx = viewDialog.findViewById(R.id.tv_wx);//微信-好友
        TextView tv_qq = viewDialog.findViewById(R.id.tv_qq);//赠送
        TextView tv_wx_circle = viewDialog.findViewById(R.id.tv_wx_circle);
        // One Message is created per dialog and filled in by whichever WeChat option is tapped.
        Message msg = new Message();
        //微信-好友
        tv_wx.setOnClickListener(v -> {
            msg.what = WXSCENESESSION;
            ShareCardBean bean = new ShareCardBean();
            bean.setCardType(cardType);
            bean.setCode(serialNumber);
            bean.setTicketType(ticket_type);
            msg.obj = bean;
            handler1.sendMessage(msg);
            dialog.dismiss();
        });
        //微信-朋友圈
        tv_wx_circle.setOnClickListener(v -> {
            msg.what = WXSCENETIMELINE;
            ShareCardBean bean = new ShareCardBean();
            bean.setCardType(cardType);
            bean.setCode(serialNumber);
            bean.setTicketType(ticket_type);
            msg.obj = bean;
            handler1.sendMessage(msg);
            dialog.dismiss();
        });
        //赠送
        tv_qq.setOnClickListener(v -> {
            // This option leaves sharing: it closes the share dialog and opens the phone-number
            // gift dialog for the same card.
            dialog.dismiss();
            giveDialog(cardType, serialNumber);
        });

    }


    private void wxShare(int sceneSession, String type, String token, String ticketType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Type "1" gets the new-person voucher title and text, and other types get the other card
        // title. From this list the type is always "1", because the share button passes card type
        // 1. Both links carry the user id, the type, the card serial number (given here as token),
        // the user's code and the ticket type.
        if ("1".equals(type)) {
            sp.setTitle("新人认证券");
            sp.setText("赠送您一张新人认证券快来领取");
            sp.setUrl("http://share-page.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + type + "&token=" + token + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        } else {
            sp.setTitle("全球景点通");
            sp.setText("赠送您一张全球景点通快来领取");
            sp.setUrl("http://share-page.example/receive?userId=" + PreManager.instance(context).getUserId() + "&type=" + type + "&token=" + token + "&code=" + PreManager.instance(context).getCode() + "&ticketType=" + ticketType);
        }

        Platform wx = null;//微信微信朋友微信朋友圈
        // WXSCENESESSION selects the WeChat friends platform; any other scene goes to Moments.
        if (sceneSession == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);//微信好友

        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);//微信朋友圈
        }
        // The callbacks are empty, so success, error and cancel leave the screen unchanged.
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
        // 执行分享
        wx.share(sp);
    }

    /**
     * Formats epoch milliseconds with a SimpleDateFormat pattern in the default time zone and
     * locale. For example, 90000 with pattern mm:ss gives 01:30 in a zone with a whole-hour
     * offset. A null timestamp throws when it is unboxed.
     */
    public static String convertTimestamp2Date(Long timestamp, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        long lt = timestamp;
        Date date = new Date(lt);
        String res = sf.format(date);
        return res;
    }
}
