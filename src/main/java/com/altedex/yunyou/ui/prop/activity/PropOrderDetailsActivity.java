/*
 * Shows the details of one prop trade order, from the seller's side (propType 0) or the buyer's
 * side (propType 1). It loads the order from the server, then uses the order status to decide
 * which sections, times, reasons and action buttons are visible. While payment or confirmation is
 * pending it runs a countdown. On the buyer side it lets the user add up to three payment voucher
 * images from the camera or the gallery, then mark the order as paid or cancel it. On the seller
 * side it lets the user confirm receipt of the money. Server calls go through the presenter, and
 * results come back through the public methods named after each request; a
 * FreshAllOrderDetailEvent reloads the order.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;
import com.altedex.yunyou.ui.prop.adapter.AppealVoucherAdapter;
import com.altedex.yunyou.ui.prop.adapter.OrderDetailPayWayAdapter;
import com.altedex.yunyou.ui.prop.adapter.PayWayAdapter;
import com.altedex.yunyou.ui.prop.adapter.PaymentVoucherAdapter;
import com.altedex.yunyou.ui.prop.bean.PayWayBean;
import com.altedex.yunyou.ui.prop.bean.PaymentAccountBean;
import com.altedex.yunyou.ui.prop.bean.TradeDetailBean;
import com.altedex.yunyou.ui.prop.body.CancelOrderBody;
import com.altedex.yunyou.ui.prop.dialog.CancelOrderDialog;
import com.altedex.yunyou.ui.prop.event.FreshAllOrderDetailEvent;
import com.altedex.yunyou.ui.prop.present.PropOrderDetailsPresent;
import com.altedex.yunyou.util.CountDownUtils;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.PhotoUtils;
import com.altedex.yunyou.util.SizeUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The presenter is created in newP and reached through getP(); the public methods with a success
 * flag as their first parameter share their names with the presenter requests whose outcome they
 * render.
 */
public class PropOrderDetailsActivity extends XActivity<PropOrderDetailsPresent> {

    /**
     * ButterKnife binds each annotated field to the view with the given id in
     * activity_prop_order_details, so none of these should be read before binding has happened.
     */
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelLogo;
    @BindView(R.id.rv_pay_buy)
    RecyclerView rvPayBuy;
    @BindView(R.id.tv_see_examples)
    TextView tvSeeExamples;
    @BindView(R.id.rl_pay_buy)
    RelativeLayout rlPayBuy;
    @BindView(R.id.rv_pay_sell)
    RecyclerView rvPaySell;
    @BindView(R.id.ll_pay_sell)
    LinearLayout llPaySell;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.txt_buyer_info)
    TextView txtBuyerInfo;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_real_pay)
    TextView txtRealPay;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level_num)
    TextView tvLevelNum;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.cv_bottom_layout)
    CardView cvBottomLayout;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_appeal_voucher)
    TextView txtAppealVoucher;
    @BindView(R.id.rv_appeal_voucher)
    RecyclerView rvAppealVoucher;
    @BindView(R.id.tv_appeal_reason)
    TextView tvAppealReason;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.rv_payment_voucher)
    RecyclerView rvPaymentVoucher;
    @BindView(R.id.ll_appeal_voucher)
    LinearLayout llAppealVoucher;
    @BindView(R.id.ll_payment_voucher)
    LinearLayout llPaymentVoucher;
    @BindView(R.id.tv_frozen_time)
    TextView tvFrozenTime;
    @BindView(R.id.rl_frozen_time)
    RelativeLayout rlFrozenTime;
    @BindView(R.id.rl_cancel_time)
    RelativeLayout rlCancelTime;
    @BindView(R.id.rl_payment_time)
    RelativeLayout rlPaymentTime;
    @BindView(R.id.tv_surplus_minute)
    TextView tvSurplusMinute;
    @BindView(R.id.tv_surplus_second)
    TextView tvSurplusSecond;
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;
    @BindView(R.id.rl_pay_tips)
    RelativeLayout rlPayTips;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.rl_right_txt)
    RelativeLayout rlRightTxt;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_need_amount_wait)
    TextView tvNeedAmountWait;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_pay_tips)
    TextView tvPayTips;

    /**
     * Set only in initPaymentVoucherRecycler when propType is 1, so it stays null on the seller
     * side; the seller branches of statusInfo never touch it.
     */
    private RelativeLayout rlUpload;//打款凭证点击布局
    /**
     * Read from the intent and never changed afterwards; the code only handles 0 and 1, and any
     * other value skips both side-specific set-up branches.
     */
    private int propType;
    /**
     * Kept as a field so the cancelOrderTrade result handler can dismiss the same dialog the user
     * confirmed in.
     */
    private CancelOrderDialog cancelOrderDialog;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to every order request as a string, e.g. 42 becomes "42".
     */
    private int tradeId;//交易id
    /**
     * Starts as the intent value, which only PaymentVoucherAdapter sees at construction;
     * detailTrade then overwrites it with the server status, which is the value statusInfo and
     * startCountDown act on.
     */
    private int status;//订单状态
    /**
     * cancelTypeName, questionReason and reason are copied from the latest detail response so
     * statusInfo can build the cancel and frozen texts from them.
     */
    private String cancelTypeName;
    private String questionReason;
    private String reason;
    /**
     * Remaining times handed to CountDownUtils: payRemainTime while status is 1, deliverRemainTime
     * while status is 2.
     */
    private long payRemainTime;
    private long deliverRemainTime;
    /**
     * One Timer for the life of the screen, created in initData before any countdown is scheduled
     * and cancelled in onDestroy.
     */
    private Timer timerTask;
    /**
     * "sell" for propType 0 and "buy" for propType 1; sent with every order request and passed on
     * to the appeal screen.
     */
    private String tradeType;
    private String userPhone;

    /**
     * Shared between the Timer thread, which advances it, and the UI-thread runnable in
     * freshTimeUI, which reads minute and second from it.
     */
    private CountDownUtils countDownUtils = new CountDownUtils();
    private PayWayAdapter payWayAdapter;//买家信息 支付方式
    private OrderDetailPayWayAdapter detailPayWayAdapter;//卖家信息 支付方式
    /**
     * Both lists are cleared and refilled in place by detailTrade and are never replaced, then the
     * adapter for the active side is notified.
     */
    private List<PayWayBean> payWayBeanList = new ArrayList<>();
    private List<PayWayBean> detailPayWayList = new ArrayList<>();
    private AppealVoucherAdapter appealVoucherAdapter;
    private PaymentVoucherAdapter paymentVoucherAdapter;
    /**
     * Filled by splitting the comma-separated reasonImg string from the detail response.
     */
    private List<String> appealVoucherList = new ArrayList<>();//申诉凭证列表
    /**
     * Holds the image paths from paidImgList plus any paths returned by newUploadImage; the upload
     * footer is hidden once it reaches three entries.
     */
    private List<String> paymentVoucherList = new ArrayList<>();//打款凭证列表
    /**
     * Null until indexSetList succeeds; the see-examples click passes it on unchanged.
     */
    private String SeeExampleUrl;//查看例子地址
    File tempFile;
    /**
     * Written by goCamera together with uri, and read back in onActivityResult once the camera
     * returns.
     */
    private File cameraSavePath;//拍照路径
    private Uri uri;
    /**
     * Request codes that onActivityResult uses to tell a gallery selection apart from a camera
     * capture.
     */
    public static final int EXPERIENCE_IMAGE = 5;    //实拍照片
    public static final int TAKE_PHOTO = 6;      //拍照

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra reads as 0 for each of these, so without extras the screen opens on the
        // seller side for trade 0.
        propType = getIntent().getIntExtra("propType", 0);//0出售道具1购买道具
        tradeId = getIntent().getIntExtra("tradeId", 0);//交易id
        status = getIntent().getIntExtra("status", 0);//交易状态
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("订单详情");
        viewTitleLine.setVisibility(View.GONE);
        tvTitleRight.setText("申诉");
        // Must exist before detailTrade calls startCountDown, which schedules on it.
        timerTask = new Timer();

        // Sets up one side of the screen: labels, the single or double button bar, and which
        // payment-method list (horizontal or vertical) is shown and built.
        if (propType == 0) {
            txtBuyerInfo.setText("买家信息");
            txtUserName.setText("用户姓名");
            txtRealPay.setText("实收：");
            btnSubmit.setText("确认收款");
            btnCancel.setVisibility(View.GONE);
            rlPayBuy.setVisibility(View.VISIBLE);
            llPaySell.setVisibility(View.GONE);
            initBuyPayWayRecycler();
            tradeType = "sell";
        } else if (propType == 1) {
            txtBuyerInfo.setText("卖家信息");
            txtUserName.setText("卖家姓名");
            txtRealPay.setText("应付：");
            btnSubmit.setText("我已付款");
            btnCancel.setVisibility(View.VISIBLE);
            rlPayBuy.setVisibility(View.GONE);
            llPaySell.setVisibility(View.VISIBLE);
            initSellPayWayRecycler();
            tradeType = "buy";
        }
        // Built after propType is known, because the payment voucher recycler reads propType to
        // decide whether to add the upload footer.
        initAppealVoucherRecycler();
        initPaymentVoucherRecycler();
        // The progress indicator opened here is closed by DismissPg at the top of detailTrade, on
        // both success and failure.
        ShowPg();
        getDetailTrade();
        // Requests the setting list with key 75; indexSetList takes the image field of its first
        // entry as the example URL.
        getP().indexSetList(75);//获取查看例子地址
    }


    /**
     * Also called by freshOrderDetailEvent, so every reload sends the same user id, token, trade
     * type and trade id.
     */
    private void getDetailTrade() {
        getP().detailTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType, tradeId + "");
    }

    /**
     * Opens the progress indicator and wraps the user's reason in a CancelOrderBody; the outcome
     * is handled by the three-argument cancelOrderTrade overload.
     */
    private void cancelOrderTrade(String reason) {
        ShowPg();
        CancelOrderBody cancelOrderBody = new CancelOrderBody();
        cancelOrderBody.setReason(reason);
        getP().cancelOrderTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType, tradeId + "", cancelOrderBody);
    }

    /**
     * 买家信息 订单状态1未付款，2已付款，3已完成，4已取消，5已冻结
     * 交易类型0出售道具1购买道具
     */
    private void initBuyPayWayRecycler() {
        // Used only when propType is 0; this list has no click handler, unlike the seller-info
        // list.
        rvPayBuy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        payWayAdapter = new PayWayAdapter(payWayBeanList);
        rvPayBuy.setAdapter(payWayAdapter);
    }

    /**
     * 卖家信息
     */
    private void initSellPayWayRecycler() {
        // Used only when propType is 1; each item offers copy buttons for the account and the
        // holder name.
        rvPaySell.setLayoutManager(new LinearLayoutManager(this));
        detailPayWayAdapter = new OrderDetailPayWayAdapter(detailPayWayList);
        rvPaySell.setAdapter(detailPayWayAdapter);
        // The position indexes detailPayWayList directly, so the list must stay in the adapter's
        // order; detailTrade keeps this by refilling the list and then notifying.
        detailPayWayAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_copy_account://复制账号
                    copyInfo(detailPayWayList.get(position).getAccount());
                    break;
                case R.id.iv_copy_name://复制名字
                    copyInfo(detailPayWayList.get(position).getName());
                    break;
            }
        });
    }

    /**
     * Tapping an appeal voucher opens the full-screen viewer at that image, with the whole list
     * available for paging.
     */
    private void initAppealVoucherRecycler() {//申诉凭证
        rvAppealVoucher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        appealVoucherAdapter = new AppealVoucherAdapter(appealVoucherList);
        rvAppealVoucher.setAdapter(appealVoucherAdapter);
        appealVoucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        Bundle bundle = new Bundle();
                        // The cast succeeds because the list is an ArrayList, which implements
                        // Serializable.
                        bundle.putSerializable("imgList", (Serializable) appealVoucherList);
                        bundle.putInt("currentPosition", position);
                        readyGo(ViewPagerActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void initPaymentVoucherRecycler() {//打款凭证点击查看
        rvPaymentVoucher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets status and propType at construction, and status here is still the
        // intent value because the detail request has not answered yet.
        paymentVoucherAdapter = new PaymentVoucherAdapter(paymentVoucherList, status, propType);
        rvPaymentVoucher.setAdapter(paymentVoucherAdapter);
        if (propType == 1) {//打款凭证：上限3张，点击上传凭证，可查看大图，可删除
            // Inflated with no parent and added as the adapter's footer, so the upload tile always
            // sits after the existing vouchers.
            View headerView = getLayoutInflater().inflate(R.layout.foot_upload_appeal_voucher, null);
            rlUpload = headerView.findViewById(R.id.rl_upload);
            rlUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initCameraPermission();
                }
            });
            paymentVoucherAdapter.addFooterView(headerView);
        }
        // Deleting removes the entry at that position, then checks the count against the
        // three-image limit; e.g. removing one of three leaves two, so the upload tile comes back.
        paymentVoucherAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_delete:
                    paymentVoucherList.remove(position);
                    paymentVoucherAdapter.notifyDataSetChanged();
                    if (paymentVoucherList.size() >= 3) {
                        rlUpload.setVisibility(View.GONE);
                    } else {
                        rlUpload.setVisibility(View.VISIBLE);
                    }

                    break;
                case R.id.rl_item:
                    // Same viewer as the appeal vouchers, opened on the tapped payment voucher.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgList", (Serializable) paymentVoucherList);
                    bundle.putInt("currentPosition", position);
                    readyGo(ViewPagerActivity.class, bundle);
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prop_order_details;
    }

    @Override
    public PropOrderDetailsPresent newP() {
        return new PropOrderDetailsPresent();
    }

    @OnClick({R.id.rl_back, R.id.rl_right_txt, R.id.tv_see_examples, R.id.btn_submit, R.id.btn_cancel, R.id.iv_copy_phone, R.id.iv_copy_order_code})
    public void onViewClicked(View view) {
        // A single bundle is created per click and filled only by the cases that navigate.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_right_txt://申诉
                // The appeal screen receives the trade id, the side and the trade type string so
                // it can address the same order.
                bundle.putInt("tradeId", tradeId);
                bundle.putInt("propType", propType);
                bundle.putString("tradeType", tradeType);
                readyGo(AppealActivity.class, bundle);
                break;
            case R.id.tv_see_examples://查看例子
                // Opens the web page with type "0"; if indexSetList has not succeeded yet the url
                // extra is null.
                bundle.putString("type", "0");
                bundle.putString("url", SeeExampleUrl);
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
            case R.id.btn_submit://确认收款
                // Seller side: after the confirmation dialog, finishOrderTrade asks the server to
                // complete the order; its result handler closes the screen on success.
                if (propType == 0) {
                    CurrencyDialog currencyDialog = new CurrencyDialog(context, "您确定已经收到钱款？", "我没收到", "确定");
                    currencyDialog.show();
                    currencyDialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view) {
                            getP().finishOrderTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), tradeType, tradeId + "");
                        }
                    });
                } else if (propType == 1) {//我已付款
                    // Buyer side: at least one payment voucher is required, so an empty list shows
                    // a toast and returns before any dialog opens.
                    if (paymentVoucherList != null && paymentVoucherList.size() == 0) {
                        showToast(context, "请上传付款凭证", 1);
                        return;
                    }
                    CurrencyDialog dialog = new CurrencyDialog(context, "您确定已经付款完成并已上传\n付款凭证？", "取消", "确定");
                    dialog.show();
                    dialog.setOnSureClickListener(new CurrencyDialog.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view) {
                            // The dialog is dismissed before the request, and the current voucher
                            // list is sent along with the paid request.
                            dialog.dismiss();
                            getP().payOrderTrade(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                                    tradeType, tradeId + "", paymentVoucherList);
                        }
                    });
                }
                break;
            case R.id.btn_cancel://取消订单
                // The dialog hands back the reason the user entered or picked, which
                // cancelOrderTrade(String) sends to the server.
                cancelOrderDialog = new CancelOrderDialog(context);
                cancelOrderDialog.show();
                cancelOrderDialog.setOnSureClickListener(new CancelOrderDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View view, String string) {
                        cancelOrderTrade(string);
                    }
                });
                break;
            case R.id.iv_copy_order_code:
                // Copies what is shown on screen, trimmed, rather than the raw detail fields.
                copyInfo(tvOrderCode.getText().toString().trim());
                break;
            case R.id.iv_copy_phone:
                copyInfo(tvUserPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * 订单状态
     */
    private void statusInfo(int statusCodd, TradeDetailBean jsonAccount) {
        // Each side handles statuses 1 to 5 (unpaid, paid, done, cancelled, frozen), and any other
        // value changes no view. Views are only shown or hidden here, so each branch sets every
        // section that the status controls.
        if (propType == 0) {
            if (statusCodd == 1) {
                // The seller waits for the buyer, so the bottom action card stays hidden until the
                // order reaches status 2.
                txtOrderStatus.setText("等待买家付款");
                rlPaymentTime.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlPayTips.setVisibility(View.VISIBLE);
                tvPayTips.setText(R.string.pay_tip_sell1);
                rlRightTxt.setVisibility(View.VISIBLE);
                llPaymentVoucher.setVisibility(View.GONE);
            } else if (statusCodd == 2) {
                txtOrderStatus.setText("等待确认收款");
                // Once paid, the seller sees the payment time, the vouchers and the
                // confirm-receipt card.
                rlPaymentTime.setVisibility(View.VISIBLE);
                tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                cvBottomLayout.setVisibility(View.VISIBLE);
                rlPayTips.setVisibility(View.VISIBLE);
                tvPayTips.setText(R.string.pay_tip_sell2);
                rlRightTxt.setVisibility(View.VISIBLE);
                llPaymentVoucher.setVisibility(View.VISIBLE);
                tvSeeExamples.setVisibility(View.GONE);
            } else if (statusCodd == 3) {
                txtOrderStatus.setText("已完成");
                // Status 3 puts the finished icon to the left of the status text.
                txtOrderStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_order_finish_prop),
                        null, null, null);
                tvResult.setText("交易成功");
                tvResult.setVisibility(View.VISIBLE);
                // Section visibility depends on questionReason, while the text placed in it is
                // reason.
                if (TextUtils.isEmpty(jsonAccount.getData().getQuestionReason())) {
                    llAppealVoucher.setVisibility(View.GONE);
                } else {
                    llAppealVoucher.setVisibility(View.VISIBLE);
                    tvAppealReason.setText(jsonAccount.getData().getReason());
                }

                // The list fields are created at declaration and never set to null, so this check
                // comes down to whether any appeal images were parsed.
                if (appealVoucherList != null && appealVoucherList.size() == 0) {//申诉凭证
                    txtAppealVoucher.setVisibility(View.GONE);
                    rvAppealVoucher.setVisibility(View.GONE);
                } else {
                    txtAppealVoucher.setVisibility(View.VISIBLE);
                    rvAppealVoucher.setVisibility(View.VISIBLE);
                }

                if (paymentVoucherList != null && paymentVoucherList.size() == 0) {//打款凭证
                    llPaymentVoucher.setVisibility(View.GONE);
                } else {
                    llPaymentVoucher.setVisibility(View.VISIBLE);
                }

                // A payment time of 0 means no payment was recorded, and the row is only made
                // visible for a nonzero time.
                if (jsonAccount.getData().getPaymentTime() != 0) {
                    rlPaymentTime.setVisibility(View.VISIBLE);
                    tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                rlFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getFinishTime(), "yyyy-MM-dd HH:mm:ss"));
                tvSeeExamples.setVisibility(View.GONE);
                rlPayTips.setVisibility(View.GONE);
                // In the final states the price, the countdown, the tips, the action card and the
                // appeal entry are all hidden.
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlRightTxt.setVisibility(View.GONE);
            } else if (statusCodd == 4) {
                txtOrderStatus.setText("已取消");
                // Cancelled and frozen both use color_EED9B7 for the status and the result line,
                // and both show the cancel icon.
                txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                txtOrderStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_order_cancel_prop),
                        null, null, null);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                // cancelTypeName comes from the latest detail response, copied in detailTrade
                // before this method runs.
                tvResult.setText("取消原因：" + cancelTypeName);

                // The free-text cancel reason is shown only when cancelType is 0 and the text is
                // not empty; for other cancel types only cancelTypeName appears.
                if (jsonAccount.getData().getCancelType() == 0 && !TextUtils.isEmpty(jsonAccount.getData().getCancelReason())) {
                    llCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(jsonAccount.getData().getCancelReason());
                }
                rlCancelTime.setVisibility(View.VISIBLE);
                // The cancel time is taken from finishTime; the data has no separate cancel
                // timestamp field.
                tvCancelTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getFinishTime(), "yyyy-MM-dd HH:mm:ss"));

                if (jsonAccount.getData().getPaymentTime() != 0) {
                    rlPaymentTime.setVisibility(View.VISIBLE);
                    tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                }

                if (TextUtils.isEmpty(jsonAccount.getData().getReason())) {
                    llAppealVoucher.setVisibility(View.GONE);
                } else {
                    llAppealVoucher.setVisibility(View.VISIBLE);
                    tvAppealReason.setText(jsonAccount.getData().getReason());
                }
                if (appealVoucherList != null && appealVoucherList.size() == 0) {//申诉凭证
                    txtAppealVoucher.setVisibility(View.GONE);
                    rvAppealVoucher.setVisibility(View.GONE);
                } else {
                    txtAppealVoucher.setVisibility(View.VISIBLE);
                    rvAppealVoucher.setVisibility(View.VISIBLE);
                }
                if (paymentVoucherList != null && paymentVoucherList.size() == 0) {//打款凭证
                    llPaymentVoucher.setVisibility(View.GONE);
                } else {
                    llPaymentVoucher.setVisibility(View.VISIBLE);
                }
                rlPayTips.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlRightTxt.setVisibility(View.GONE);
            } else if (statusCodd == 5) {
                txtOrderStatus.setText("冻结中");
                txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                txtOrderStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_order_cancel_prop),
                        null, null, null);
                tvResult.setVisibility(View.VISIBLE);
                // The frozen result line uses questionReason, and the appeal reason text uses
                // reason; both were cached in detailTrade.
                tvResult.setText("冻结原因：" + questionReason);
                tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                tvAppealReason.setText(reason);
                if (jsonAccount.getData().getPaymentTime() != 0) {
                    rlPaymentTime.setVisibility(View.VISIBLE);
                    tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                rlFrozenTime.setVisibility(View.VISIBLE);
                // The frozen time is the questionTime of the appeal.
                tvFrozenTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getQuestionTime(), "yyyy-MM-dd HH:mm:ss"));
                // When questionType is 1 the appeal block is not made visible here, so it keeps
                // whatever visibility the layout gave it.
                if (jsonAccount.getData().getQuestionType() != 1) {
                    llAppealVoucher.setVisibility(View.VISIBLE);
                    if (appealVoucherList != null && appealVoucherList.size() == 0) {//申诉凭证
                        txtAppealVoucher.setVisibility(View.GONE);
                        rvAppealVoucher.setVisibility(View.GONE);
                    } else {
                        txtAppealVoucher.setVisibility(View.VISIBLE);
                        rvAppealVoucher.setVisibility(View.VISIBLE);
                    }
                    if (paymentVoucherList != null && paymentVoucherList.size() == 0) {//打款凭证
                        llPaymentVoucher.setVisibility(View.GONE);
                    } else {
                        llPaymentVoucher.setVisibility(View.VISIBLE);
                    }
                }
                rlPayTips.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlRightTxt.setVisibility(View.GONE);
                tvSeeExamples.setVisibility(View.GONE);
            }
        } else if (propType == 1) {
            // Buyer side, unpaid: the cancel and paid buttons are shown along with the upload
            // tile, which exists because propType is 1.
            if (statusCodd == 1) {
                txtOrderStatus.setText("等待买家付款");
                rlPaymentTime.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.VISIBLE);
                llPaymentVoucher.setVisibility(View.VISIBLE);
                rlPayTips.setVisibility(View.VISIBLE);
                tvPayTips.setText(R.string.pay_tip_buy1);
                rlRightTxt.setVisibility(View.VISIBLE);
                // Shown here whatever the voucher count; the delete handler and newUploadImage
                // then re-apply the three-image limit.
                rlUpload.setVisibility(View.VISIBLE);
            } else if (statusCodd == 2) {
                txtOrderStatus.setText("等待卖家确认");
                rlPaymentTime.setVisibility(View.VISIBLE);
                tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                // After paying, the upload tile is hidden and the vouchers stay visible for
                // viewing only.
                rlUpload.setVisibility(View.GONE);
                tvSeeExamples.setVisibility(View.GONE);
                llPaymentVoucher.setVisibility(View.VISIBLE);
                cvBottomLayout.setVisibility(View.GONE);
                rlPayTips.setVisibility(View.VISIBLE);
                tvPayTips.setText(R.string.pay_tip_buy2);
                rlRightTxt.setVisibility(View.VISIBLE);
            } else if (statusCodd == 3) {
                txtOrderStatus.setText("已完成");
                // Buyer-side status 3 matches the seller branch, and also hides the upload tile
                // and the see-examples link.
                txtOrderStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_order_finish_prop), null, null, null);
                tvResult.setText("交易成功");
                tvResult.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(jsonAccount.getData().getQuestionReason())) {
                    llAppealVoucher.setVisibility(View.GONE);
                } else {
                    llAppealVoucher.setVisibility(View.VISIBLE);
                    tvAppealReason.setText(jsonAccount.getData().getReason());
                }

                if (appealVoucherList != null && appealVoucherList.size() == 0) {//申诉凭证
                    txtAppealVoucher.setVisibility(View.GONE);
                    rvAppealVoucher.setVisibility(View.GONE);
                } else {
                    txtAppealVoucher.setVisibility(View.VISIBLE);
                    rvAppealVoucher.setVisibility(View.VISIBLE);
                }
                if (paymentVoucherList != null && paymentVoucherList.size() == 0) {//打款凭证
                    llPaymentVoucher.setVisibility(View.GONE);
                } else {
                    llPaymentVoucher.setVisibility(View.VISIBLE);
                }
                if (jsonAccount.getData().getPaymentTime() != 0) {
                    rlPaymentTime.setVisibility(View.VISIBLE);
                    tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                rlFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getFinishTime(), "yyyy-MM-dd HH:mm:ss"));
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                rlPayTips.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlRightTxt.setVisibility(View.GONE);
                rlUpload.setVisibility(View.GONE);
                tvSeeExamples.setVisibility(View.GONE);
            } else if (statusCodd == 4) {
                txtOrderStatus.setText("已取消");
                txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                txtOrderStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_order_cancel_prop),
                        null, null, null);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("取消原因：" + cancelTypeName);
                tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                // Same cancel-reason rule as the seller side: custom text appears only when
                // cancelType is 0 and the text is not empty.
                if (jsonAccount.getData().getCancelType() == 0 && !TextUtils.isEmpty(jsonAccount.getData().getCancelReason())) {
                    llCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(jsonAccount.getData().getCancelReason());
                }
                rlCancelTime.setVisibility(View.VISIBLE);
                tvCancelTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getFinishTime(), "yyyy-MM-dd HH:mm:ss"));

                if (jsonAccount.getData().getPaymentTime() != 0) {
                    rlPaymentTime.setVisibility(View.VISIBLE);
                    tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                }

                if (TextUtils.isEmpty(jsonAccount.getData().getReason())) {
                    llAppealVoucher.setVisibility(View.GONE);
                } else {
                    llAppealVoucher.setVisibility(View.VISIBLE);
                    tvAppealReason.setText(jsonAccount.getData().getReason());
                }
                if (appealVoucherList != null && appealVoucherList.size() == 0) {//申诉凭证
                    txtAppealVoucher.setVisibility(View.GONE);
                    rvAppealVoucher.setVisibility(View.GONE);
                } else {
                    txtAppealVoucher.setVisibility(View.VISIBLE);
                    rvAppealVoucher.setVisibility(View.VISIBLE);
                }
                if (paymentVoucherList != null && paymentVoucherList.size() == 0) {//打款凭证
                    llPaymentVoucher.setVisibility(View.GONE);
                } else {
                    llPaymentVoucher.setVisibility(View.VISIBLE);
                }
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                rlPayTips.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlRightTxt.setVisibility(View.GONE);
                rlUpload.setVisibility(View.GONE);
                tvSeeExamples.setVisibility(View.GONE);
            } else if (statusCodd == 5) {
                // Buyer-side frozen state; apart from also hiding rlUpload, it matches the
                // seller-side status 5 branch.
                txtOrderStatus.setText("冻结中");
                txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                txtOrderStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_order_cancel_prop),
                        null, null, null);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText("冻结原因：" + questionReason);
                tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_EED9B7));
                tvAppealReason.setText(reason);
                if (jsonAccount.getData().getPaymentTime() != 0) {
                    rlPaymentTime.setVisibility(View.VISIBLE);
                    tvPaymentTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                rlFrozenTime.setVisibility(View.VISIBLE);
                tvFrozenTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getQuestionTime(), "yyyy-MM-dd HH:mm:ss"));
                if (jsonAccount.getData().getQuestionType() != 1) {//双方申请
                    llAppealVoucher.setVisibility(View.VISIBLE);
                    if (appealVoucherList != null && appealVoucherList.size() == 0) {//申诉凭证
                        txtAppealVoucher.setVisibility(View.GONE);
                        rvAppealVoucher.setVisibility(View.GONE);
                    } else {
                        txtAppealVoucher.setVisibility(View.VISIBLE);
                        rvAppealVoucher.setVisibility(View.VISIBLE);
                    }
                    if (paymentVoucherList != null && paymentVoucherList.size() == 0) {//打款凭证
                        llPaymentVoucher.setVisibility(View.GONE);
                    } else {
                        llPaymentVoucher.setVisibility(View.VISIBLE);
                    }
                }
                llPrice.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                rlPayTips.setVisibility(View.GONE);
                cvBottomLayout.setVisibility(View.GONE);
                rlRightTxt.setVisibility(View.GONE);
                rlUpload.setVisibility(View.GONE);
                tvSeeExamples.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 订单详情
     *
     * @param b
     * @param jsonAccount
     * @param msg
     */
    public void detailTrade(boolean b, TradeDetailBean jsonAccount, String msg) {
        // The progress indicator opened before the request is closed first, so it closes whether
        // the request succeeded or not.
        DismissPg();
        if (b) {
            // The cached fields are assigned before statusInfo and startCountDown, since both read
            // status, the reasons and the remaining times from these fields.
            status = jsonAccount.getData().getStatus();
            cancelTypeName = jsonAccount.getData().getCancelTypeName();
            questionReason = jsonAccount.getData().getQuestionReason();
            reason = jsonAccount.getData().getReason();
            payRemainTime = jsonAccount.getData().getPayRemainTime();
            deliverRemainTime = jsonAccount.getData().getDeliverRemainTime();
            // A null paidImgList leaves the previous vouchers in place; a non-null one replaces
            // them completely.
            if (jsonAccount.getData().getPaidImgList() != null) {
                paymentVoucherList.clear();
                paymentVoucherList.addAll(jsonAccount.getData().getPaidImgList());
                paymentVoucherAdapter.notifyDataSetChanged();
            }

            // The appeal images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two
            // entries. An empty or null string leaves the list as it was.
            String reasonImg = jsonAccount.getData().getReasonImg();
            if (!TextUtils.isEmpty(reasonImg)) {
                appealVoucherList.clear();
                String[] item = reasonImg.split(",");
                for (int i = 0; i < item.length; i++) {
                    appealVoucherList.add(item[i]);
                    appealVoucherAdapter.notifyDataSetChanged();
                }
            }
            // Runs after both voucher lists are filled, because the status branches show or hide
            // the voucher sections by list size.
            statusInfo(status, jsonAccount);

            userPhone = jsonAccount.getData().getToPhone();

            // Both the amount due in the countdown area and the total-price row show the same
            // totalMoney, formatted with toPlainString.
            if (jsonAccount.getData().getTotalMoney() != null) {
                tvNeedAmountWait.setText("￥" + jsonAccount.getData().getTotalMoney().toPlainString());//需付款
                tvAllPrice.setText("￥" + jsonAccount.getData().getTotalMoney().toPlainString());//总需付款
            }

            tvLevelName.setText(jsonAccount.getData().getAdvertisingName());//账号等级
            GlideUtils.initImages(context, jsonAccount.getData().getAdvertisingLogo(), ivLevelLogo);
            tvLevelNum.setText("共" + jsonAccount.getData().getSellAmount() + "个");//数量
            tvUnitPrice.setText("￥" + jsonAccount.getData().getUnitPrice());//单价
            tvOrderCode.setText(jsonAccount.getData().getOrderSn());//订单编号
            tvBuyTime.setText(TimeUtils.convertTimestamp2Date(jsonAccount.getData().getOrderTime(), "yyyy-MM-dd HH:mm:ss"));//购买时间
            // The counterpart's name and phone depend on propType and tradeType together. With
            // tradeType 0 the seller side shows toUserName and toPhone while the buyer side shows
            // userName and phone; with tradeType 1 the fields swap.
            if (propType == 0) {//0出售道具：买家
                if (jsonAccount.getData().getTradeType() == 0) {//0买家名称手机号
                    tvUserName.setText(jsonAccount.getData().getToUserName());
                    tvUserPhone.setText(jsonAccount.getData().getToPhone());
                } else if (jsonAccount.getData().getTradeType() == 1) {//1用户名称手机号
                    tvUserName.setText(jsonAccount.getData().getUserName());
                    tvUserPhone.setText(jsonAccount.getData().getPhone());
                }
            } else if (propType == 1) {//1购买道具：卖家
                if (jsonAccount.getData().getTradeType() == 0) {//0用户名称手机号
                    tvUserName.setText(jsonAccount.getData().getUserName());
                    tvUserPhone.setText(jsonAccount.getData().getPhone());
                } else if (jsonAccount.getData().getTradeType() == 1) {//1用户名称手机号
                    tvUserName.setText(jsonAccount.getData().getToUserName());
                    tvUserPhone.setText(jsonAccount.getData().getToPhone());
                }
            }
            // Only the first character, the currency sign, is set to 12sp; e.g. "￥150.00" shows a
            // small "￥" and "150.00" at the view's own size.
            String str = "￥" + jsonAccount.getData().getTotalMoney();
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(context, 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRealPay.setText(spannableString);

            // Started only after status, payRemainTime and deliverRemainTime hold the new
            // response's values.
            startCountDown();

            List<PaymentAccountBean> paymentAccountList = new ArrayList<>();
            // paymentAccount is a JSON array held in a string, and Gson turns each element into a
            // PaymentAccountBean.
            JsonElement paymentAccountBean = new JsonParser().parse(jsonAccount.getData().getPaymentAccount());
            for (JsonElement payment : paymentAccountBean.getAsJsonArray()) {
                paymentAccountList.add(new Gson().fromJson(payment, PaymentAccountBean.class));
            }
            // Both lists are emptied first so that a reload triggered by the refresh event does
            // not duplicate accounts.
            payWayBeanList.clear();
            detailPayWayList.clear();
            for (PaymentAccountBean bean : paymentAccountList) {
                // Only type 1 and type 2 accounts are kept, each with its own icon; any other type
                // is skipped.
                if (bean.getType() == 1) {
                    PayWayBean payWayBean = new PayWayBean();
                    payWayBean.setImage(R.mipmap.ic_alipay_prop);
                    payWayBean.setType(bean.getType());
                    // With no nested data the account and name stay unset, and the item is still
                    // added.
                    if (bean.getData() != null) {
                        payWayBean.setAccount(bean.getData().getAccount());
                        payWayBean.setName(bean.getData().getUserName());
                    }
                    // Each account goes into the list of the active side only, so the other side's
                    // list stays empty.
                    if (propType == 0) {//0出售道具
                        payWayBeanList.add(payWayBean);
                    } else if (propType == 1) {//1购买道具
                        detailPayWayList.add(payWayBean);
                    }
                } else if (bean.getType() == 2) {
                    PayWayBean payWayBean = new PayWayBean();
                    payWayBean.setImage(R.mipmap.ic_bank_prop);
                    payWayBean.setType(bean.getType());
                    if (bean.getData() != null) {
                        payWayBean.setAccount(bean.getData().getAccount());
                        payWayBean.setName(bean.getData().getUserName());
                    }
                    if (propType == 0) {//0出售道具
                        payWayBeanList.add(payWayBean);
                    } else if (propType == 1) {//1购买道具
                        detailPayWayList.add(payWayBean);
                    }
                }
            }
            // Only the adapter that was created for this side is notified; the other one was never
            // built.
            if (propType == 0) {//0出售道具
                payWayAdapter.notifyDataSetChanged();
            } else if (propType == 1) {//1购买道具
                detailPayWayAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure, the message received with the failed result is shown and no view
            // changes.
            showToast(context, msg, 2);
        }
    }

    /**
     * 取消订单
     *
     * @param b
     * @param jsonAccount
     * @param msg
     */
    public void cancelOrderTrade(boolean b, BaseHttpModel jsonAccount, String msg) {
        // Success needs both the transport flag and a response code of 0. On success the dialog is
        // closed and the screen finishes; on failure the dialog stays open with a generic toast,
        // so the user can try again.
        DismissPg();
        if (b && jsonAccount.getCode() == 0) {
            cancelOrderDialog.dismiss();
            showToast(context, "取消成功", 1);
            finish();
        } else {
            showToast(context, "提交失败", 1);
        }
    }

    /**
     * 获取查看例子地址
     *
     * @param isSuccess
     * @param bean
     * @param error
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean bean, NetError error) {
        // Only the first entry's image is used. On failure or an empty list SeeExampleUrl is left
        // unchanged, and no message is shown.
        if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            SeeExampleUrl = bean.getData().get(0).getImage();
        }
    }

    /**
     * 打款凭证上传图片
     *
     * @param isSuccess
     * @param result
     * @param netError
     */
    public void newUploadImage(boolean isSuccess, NewUploadImgBean result, String netError) {
        // The uploaded paths are appended, then the upload tile is hidden once the count reaches
        // three; e.g. one existing plus two uploaded gives three, so the tile is hidden.
        DismissPg();
        if (isSuccess && result.getCode() == 0) {
            paymentVoucherList.addAll(result.getData());
            paymentVoucherAdapter.notifyDataSetChanged();
            if (paymentVoucherList.size() >= 3) {
                rlUpload.setVisibility(View.GONE);
            } else {
                rlUpload.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(context, "提交失败", 1);
        }
    }

    /**
     * 卖家确认收款
     *
     * @param b
     * @param jsonAccount
     * @param msg
     */
    public void finishOrderTrade(boolean b, BaseHttpModel jsonAccount, String msg) {
        // On success the screen closes and the server's own message is shown; otherwise a generic
        // failure toast appears and the screen stays open.
        DismissPg();
        if (b && jsonAccount.getCode() == 0) {
            finish();
            showToast(context, jsonAccount.getMsg(), 1);
        } else {
            showToast(context, "提交失败", 1);
        }
    }

    /**
     * 买家点击我已付款
     *
     * @param b
     * @param jsonAccount
     * @param msg
     */
    public void payOrderTrade(boolean b, BaseHttpModel jsonAccount, String msg) {
        // Same handling as finishOrderTrade, for the buyer's paid confirmation.
        DismissPg();
        if (b && jsonAccount.getCode() == 0) {
            finish();
            showToast(context, jsonAccount.getMsg(), 1);
        } else {
            showToast(context, "提交失败", 1);
        }
    }

    /**
     * 开始计时
     */
    private void startCountDown() {
        // Only statuses 1 and 2 load a remaining time into the countdown; for other statuses the
        // task is scheduled without that set-up.
        if (status == 1) {
            countDownUtils.initDataTwo(payRemainTime);
        } else if (status == 2) {
            countDownUtils.initDataTwo(deliverRemainTime);
        }
        // Ticks every 1000 ms starting at once, on the Timer's own background thread. When
        // secondNotAlready turns false the task cancels only itself, which leaves the shared Timer
        // usable.
        timerTask.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countDownUtils.secondNotAlready) {
                    countDownUtils.startCountTwo();
                    freshTimeUI();
                } else {
                    cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * 刷新剩余付款时间
     */
    private void freshTimeUI() {
        // The tick runs off the main thread, so the view updates are posted to the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pads each value below 10 with a leading zero, e.g. 7 minutes and 5 seconds shows
                // as "07" and "05", while 12 stays "12".
                if (countDownUtils.minute < 10) {
                    tvSurplusMinute.setText("0" + countDownUtils.minute);
                } else {
                    tvSurplusMinute.setText("" + countDownUtils.minute);
                }
                if (countDownUtils.second < 10) {
                    tvSurplusSecond.setText("0" + countDownUtils.second);
                } else {
                    tvSurplusSecond.setText("" + countDownUtils.second);
                }
            }
        });
    }

    /**
     * 复制信息
     */
    private void copyInfo(String copyInfo) {
        // Puts the text on the system clipboard as a plain-text clip under the label "Label", then
        // confirms with a toast.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", copyInfo);
        clipboardManager.setPrimaryClip(clip);
        showToast(context, "已复制", 1);
    }

    /**
     * 请求拍照权限
     */
    @SuppressLint("CheckResult")
    private void initCameraPermission() {
        // RxPermissions emits a single true only when both the camera and the storage permission
        // are granted; a false shows a toast and does not open the picker.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showPhotoDialog();
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    /**
     * 多图上传按钮方式
     */
    private void showPhotoDialog() {
        // Builds a bottom popup, anchored to the view with id ll, offering camera, gallery or
        // cancel; each choice dismisses the popup.
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_selected_photo, null);
        RelativeLayout local = contentView.findViewById(R.id.rl_local);//本地照片
        RelativeLayout photograph = contentView.findViewById(R.id.rl_photograph);//拍照
        RelativeLayout cancle = contentView.findViewById(R.id.rl_cancle);//取消
        PopupWindow popupWindow = showPopDialog(contentView, context.findViewById(R.id.ll));

        photograph.setOnClickListener(v -> {
            goCamera();
            popupWindow.dismiss();
        });
        local.setOnClickListener(v -> {
            // The gallery cap is three minus what is already attached, e.g. one existing voucher
            // allows two more. Results return under EXPERIENCE_IMAGE.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3 - paymentVoucherList.size())// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(EXPERIENCE_IMAGE);
            popupWindow.dismiss();
        });
        cancle.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * 调用相机拍照
     */
    private void goCamera() {
        // 指定图片保存路径
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes to the URI passed in EXTRA_OUTPUT, and the result comes back under
        // TAKE_PHOTO.
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before either branch runs, so a result under another request code leaves the
        // list empty.
        selectList.clear();
        //多图选择
        if (requestCode == EXPERIENCE_IMAGE) {
            // The gallery branch does not check resultCode; it uploads only when the returned
            // selection is not empty.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && cameraSavePath != null) { //拍照
            // 重新压缩图片
            String realPathFromUri = PhotoUtils.getUriPath(uri, cameraSavePath);
            // Luban leaves files under 100 KB uncompressed, writes its output to the app cache
            // path, and skips empty or GIF paths.
            Luban.with(this)
                    .load(realPathFromUri)
                    .ignoreBy(100)
                    .setTargetDir(PhotoUtils.getCachePath(context))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(final File file) {
                            // The compressed file becomes a one-item LocalMedia list, keeping the
                            // original path too, so uploadImg can use the same code as for gallery
                            // picks.
                            List<LocalMedia> imgList = new ArrayList<>();
                            LocalMedia media = new LocalMedia();
                            media.setPath(realPathFromUri);
                            media.setCompressPath(file.getPath());
                            imgList.add(media);
                            uploadImg(imgList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression only shows a toast, and nothing is uploaded.
                            showToast(context, "图片压缩失败", 1);
                        }
                    }).launch();//启动压缩
        }
    }

    /**
     * 上传图片
     *
     * @param list
     */
    private void uploadImg(List<LocalMedia> list) {
        // Each image becomes one multipart part and is read from its compressed path when one
        // exists, otherwise from its original path.
        Map<String, RequestBody> map = new HashMap();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCompressPath() != null) {
                File file = new File(list.get(i).getCompressPath());
                // The key ends the form-data name and adds a filename, so index 0 and a.jpg give
                // the key file0"; filename="a.jpg, and every part gets a distinct name.
                map.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file),
                        file));
            } else {
                File file = new File(list.get(i).getPath());
                map.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(PhotoUtils.imageType(file),
                        file));
            }
        }
        // The progress indicator opened here is closed in newUploadImage.
        ShowPg();
        getP().newUploadImage(map);
    }

    /**
     * Runs on the main thread and reloads the order, for example after another screen has changed
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderDetailEvent(FreshAllOrderDetailEvent allOrderEvent) {
        getDetailTrade();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops any countdown task that is still scheduled, and the
        // subscriber is unregistered to match the registration in initData.
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
