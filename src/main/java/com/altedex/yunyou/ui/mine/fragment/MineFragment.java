/*
 * Drives the profile tab: it asks MinePresent for the user detail, order counts and two setting
 * lists, and the public methods that take an isSuccess flag receive those results and update views
 * and fields. On first load initData sends all four requests. Swipe-refresh, unhiding and resuming
 * while visible re-request only the user detail and the order counts. detail() caches the auth
 * status, name and avatar in fields that the click handlers read later, so routing depends on the
 * last successful detail result. The verification flow runs from showVerifiedDialog through the
 * presenter's verifyAuthList request to the verifyAuthList result, which closes the dialog it
 * opened.
 */
package com.altedex.yunyou.ui.mine.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.present.MinePresent;
import com.altedex.yunyou.ui.exchangecenter.activity.ExchangeCenterListActivity;
import com.altedex.yunyou.ui.home.activity.ApplySellerActivity;
import com.altedex.yunyou.ui.mine.activity.FaceLivenessExpActivity;
import com.altedex.yunyou.ui.mine.activity.InterestsCenterActivity;
import com.altedex.yunyou.ui.mine.activity.MyVipActivity;
import com.altedex.yunyou.ui.mine.activity.TakeQuotaApplyActivity;
import com.altedex.yunyou.ui.mine.activity.UserInfoActivity;
import com.altedex.yunyou.ui.mine.activity.UserSettingActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.ui.mine.bean.UserDetailsBean;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateExamineDialog;
import com.altedex.yunyou.ui.order.activity.MyOrderActivity;
import com.altedex.yunyou.ui.prop.PropActivity;
import com.altedex.yunyou.ui.taskcenter.activity.MyLevelActivity;
import com.altedex.yunyou.ui.taskcenter.activity.RebateActivity;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;
import com.altedex.yunyou.ui.wallet.activity.WalletActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MineFragment extends XFragment<MinePresent> {

    @BindView(R.id.payment_tv)
    TextView paymentTv;
    @BindView(R.id.take_tv)
    TextView takeTv;
    @BindView(R.id.iv_userPic)
    ImageView ivUserPic;
    @BindView(R.id.tv_userLevel)
    TextView tvUserLevel;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.iv_promotion_ambassador)
    ImageView ivPromotionAmbassador;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_gander)
    ImageView iv_gander;
    /**
     * Plain-text content of the first entry of setting list 7, filled by indexSetList and read by
     * wxDialog; it stays empty until that result arrives.
     */
    String wxCode = "";

    /**
     * 认证对象
     */
    AuthenticationBean.Authentication bean;
    Bundle bundle;
    /**
     * Created in initData before any request is sent, because detail() writes the avatar and real
     * name into it.
     */
    UpdateUserBody body;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        body = new UpdateUserBody();
        getDetail();
        getOrderDetail();
        // The setting lists are fetched only here, not on refresh, so wxCode and partnerUrl keep
        // their first-load values.
        getP().indexSetList(7);
        getP().indexSetList23(23);
        // Both the detail and order results call setRefreshing(false), so the spinner stops when
        // the first of the two responses arrives.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetail();
                getOrderDetail();
            }
        });
    }

    /**
     * 当fragment由隐藏转为显示调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again after being hidden, for example by a hide/show
        // tab switch.
        if (!hidden) {
            getDetail();
            getOrderDetail();
        }
    }

    /**
     * 当fragment由后台返回前台调用
     */
    @Override
    public void onResume() {
        super.onResume();
        //仅在当前可见时刷新数据
        boolean visible = isVisible();
        // isVisible() is false while the fragment is hidden, so a resume then does nothing and
        // onHiddenChanged does the reload once it is shown, which avoids duplicate requests.
        if (visible) {
            getDetail();
            getOrderDetail();
        }
    }

    public void getDetail() {
        // Reads the user id and token from PreManager on every call, so each request uses the
        // currently stored login.
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    public void getOrderDetail() {
        getP().orderDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    public void indexSetList(boolean isSuccess, IndexSetListBean response, NetError error) {
        // Acts only on success with code 0 and a non-empty list, and uses the first entry only; in
        // any other case wxCode keeps its previous value.
        if (isSuccess && response.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(response.getData())) {
                // Html.fromHtml turns the HTML content into styled text, and toString() keeps only
                // the characters without markup.
                wxCode = Html.fromHtml(response.getData().get(0).getContent()).toString();//原文本内容
            }
        }
    }

    /**
     * URL of the first entry of setting list 23, set by indexSetList23 under the same success and
     * non-empty checks.
     */
    private String partnerUrl;

    public void indexSetList23(boolean isSuccess, IndexSetListBean response, NetError error) {
        if (isSuccess && response.getCode() == 0) {
            if (CollectionUtils.isNotEmpty(response.getData())) {
                partnerUrl = response.getData().get(0).getUrl();
            }
        }
    }

    private int isPartner;

    public void detail(boolean isSuccess, UserBean response, NetError error) {
        // Stops the spinner whatever the outcome; on failure every view and cached field keeps its
        // previous state.
        refresh.setRefreshing(false);
        if (isSuccess && response.getCode() == 0) {
            // Persists the whole user record through UserData before the individual fields are
            // read out below.
            UserData.saveUserData(context, response.getData());
            isPartner = response.getData().getIsPartner();
            body.setHeadImage(response.getData().getHeadImage());
            body.setRealName(response.getData().getRealName());
            // Entry-audit value: 1 shows the not-passed seller badge, 2 the passed badge, and any
            // other value hides the badge.
            sellerState = response.getData().getEntryAudit();
            if (sellerState == 1) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_seller_no_pass);
            } else if (sellerState == 2) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_seller_pass);
            } else {
                ivState.setVisibility(View.GONE);
            }

            // Title values 56, 26, 27 and 28 each select their own badge image, and any other
            // value hides the badge view.
            if (response.getData().getTitle() == 56) {
                ivPromotionAmbassador.setVisibility(View.VISIBLE);
                ivPromotionAmbassador.setBackground(getResources().getDrawable(R.mipmap.ic_promotion_ambassador));
            } else if (response.getData().getTitle() == 26) {
                ivPromotionAmbassador.setVisibility(View.VISIBLE);
                ivPromotionAmbassador.setBackground(getResources().getDrawable(R.mipmap.icon_yunyou_partner));
            } else if (response.getData().getTitle() == 27) {
                ivPromotionAmbassador.setVisibility(View.VISIBLE);
                ivPromotionAmbassador.setBackground(getResources().getDrawable(R.mipmap.icon_yunyou_partner_two));
            } else if (response.getData().getTitle() == 28) {
                ivPromotionAmbassador.setVisibility(View.VISIBLE);
                ivPromotionAmbassador.setBackground(getResources().getDrawable(R.mipmap.icon_yunyou_partner_one));
            } else {
                ivPromotionAmbassador.setVisibility(View.GONE);
            }
            // Cached for the VIP screen launch in onViewClicked; they stay empty strings until a
            // detail result succeeds.
            userName = response.getData().getRealName();
            userPicUrl = response.getData().getHeadImage();
            ILFactory.getLoader().loadCircle(response.getData().getHeadImage(), ivUserPic, null);
            tvUserName.setText(response.getData().getRealName());
            // The auth status is kept in userTag for gating the exchange center and is also saved
            // to preferences.
            userTag = response.getData().getAuthStatus();
            PreManager.instance(context).saveAuthStatus(userTag);
            // Status 1 shows the level and hides tv_state; any other status does the reverse. For
            // example, level 3 is shown as "LV3".
            if (response.getData().getAuthStatus() == 1) {
                tvUserLevel.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.GONE);
                tvUserLevel.setText(MessageFormat.format("LV{0}",response.getData().getUserLevel()));
            } else {
                tv_state.setVisibility(View.VISIBLE);
                tvUserLevel.setVisibility(View.GONE);
            }
        }

    }

    public void orderDetail(boolean isSuccess, UserDetailsBean response, String error) {
        refresh.setRefreshing(false);
        // Only isSuccess is checked here, with no response code test, and the data object is read
        // without a null check.
        if (isSuccess) {
            //待付款
            if (response.getData().getWaitPayCount() > 0) {
                paymentTv.setVisibility(View.VISIBLE);
                paymentTv.setText(String.valueOf(response.getData().getWaitPayCount()));
            } else {
                paymentTv.setVisibility(View.GONE);
            }
            //待收货
            if (response.getData().getWaitReceiveCount() > 0) {
                takeTv.setVisibility(View.VISIBLE);
                takeTv.setText(String.valueOf(response.getData().getWaitReceiveCount()));
            } else {
                takeTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    /**
     * Each order entry opens MyOrderActivity with its own orderType: all orders 0, payment 1,
     * wait-take 2, finish 3 and cancel 4.
     */
    @OnClick({R.id.all_order, R.id.payment_layout, R.id.wait_take_layout, R.id.finish_layout, R.id.cancel_layout})
    public void orderClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.all_order:
                bundle.putInt("orderType", 0);
                break;
            case R.id.payment_layout:
                bundle.putInt("orderType", 1);
                break;
            case R.id.wait_take_layout:
                bundle.putInt("orderType", 2);
                break;
            case R.id.finish_layout:
                bundle.putInt("orderType", 3);
                break;
            case R.id.cancel_layout:
                bundle.putInt("orderType", 4);
                break;
            default:
                break;
        }
        readyGo(MyOrderActivity.class, bundle);
    }

    /**
     * 认证状态  1:已认证
     */
    private int userTag = 0;
    private int sellerState = 0;
    private String userName = "";
    private String userPicUrl = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    private String headPath = "";

    /**
     * Routes each profile entry to its screen; only the exchange center is gated by auth status.
     */
    @OnClick({R.id.rl_userPic, R.id.rl_contribution, R.id.rl_equity, R.id.rl_exchange_center, R.id.rl_prop, R.id.rl_withdraw, R.id.rl_set,
            R.id.rl_for_seller,R.id.btn_look_vip,
            R.id.tv_userLevel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_userPic:
                readyGo(UserInfoActivity.class);
                break;
                case R.id.btn_look_vip:{
                    // Passes the cached name and avatar URL, which are empty strings if no detail
                    // result has succeeded yet.
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", userName);
                    bundle.putString("userPicUrl", userPicUrl);
                    readyGo(MyVipActivity.class, bundle);
                    break;
                }
            case R.id.rl_equity:
                readyGo(InterestsCenterActivity.class);
                break;
            case R.id.rl_withdraw:
                readyGo(WalletActivity.class);
                break;
            case R.id.rl_prop:
                readyGo(PropActivity.class);
                break;
            case R.id.rl_exchange_center:
                // Only a user with auth status 1 opens the exchange center; anyone else gets the
                // verification dialog.
                if (userTag == 1) {
                    readyGo(ExchangeCenterListActivity.class);
                } else {
                    showVerifiedDialog();
                }
                break;
            case R.id.rl_contribution:
                readyGo(TaskCenterActivity.class);
                break;
            case R.id.rl_set:
                readyGo(UserSettingActivity.class);
                break;
            case R.id.rl_for_seller:
                readyGo(ApplySellerActivity.class);
                break;
            case R.id.tv_userLevel:
                // Reassigns the bundle field rather than a local one; type 0 is the only extra
                // passed to MyLevelActivity.
                bundle = new Bundle();
                bundle.putInt("type", 0);
                readyGo(MyLevelActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    public void verifyBlackList(boolean isSuccess, VerifyBlackBean response, NetError error) {
        // Branches on the response type: 1 prompts a face scan, 2 shows a maintenance toast, 3
        // goes to the quota application or a status dialog, and any other type opens
        // RebateActivity. A failed call toasts error.getMessage().
        if (isSuccess && response.getCode() == 0) {
            if (response.getData().getType() == 1) {//前去人脸
                GoSetPayPasswordDialog setPayPasswordDialog = new GoSetPayPasswordDialog(context, "系统检测您之前人脸识别失败,请重新提交认证信息.", "去扫脸");
                setPayPasswordDialog.show();
                // The listener is attached after show(); the sure button closes the prompt and
                // then starts the permission check for the face scan.
                setPayPasswordDialog.setOnSureClickListener(new GoSetPayPasswordDialog.OnSureClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        setPayPasswordDialog.dismiss();
                        initPermiss();
                    }
                });
            } else if (response.getData().getType() == 2) {//暂时不可用
                showToast(context, "因系统维护，转赠功能暂时关闭!", 1);
            } else if (response.getData().getType() == 3) {
                // Check status 0 goes straight to the application screen; any other status is
                // passed to showDialog as a string together with the server message.
                if (response.getData().getCheckStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intentFrom", 0);
                    readyGo(TakeQuotaApplyActivity.class, bundle);
                } else {
                    showDialog(response.getData().getCheckStatus() + "", response.getData().getMessageX());
                }
            } else {
                readyGo(RebateActivity.class);
            }
        } else {
            showToast(context, error.getMessage(), 1);
        }


    }

    /**
     * Holds the dialog most recently built by showVerifiedDialog, so the verifyAuthList result can
     * close it.
     */
    private Dialog verifiedDialog;

    public void verifyAuthList(boolean isSuccess, verifyAuthListBean response, String error) {
        // Closes the progress indicator opened by ShowPg in the verification dialog's confirm
        // button, whatever the outcome.
        DismissPg();
        if (isSuccess) {
            // On success the verification dialog is closed first; on failure it stays open so the
            // user can retry or cancel.
            if ((verifiedDialog != null) && (verifiedDialog.isShowing())) {
                verifiedDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            // Type 0 opens the data-entry screen with the skip value; any other type builds an
            // Authentication holding the amount and order id and opens the Alipay screen.
            if (response.getData().getType() == 0) {
                bundle.putInt("skip", response.getData().getSkip());
                readyGo(VerifiedDataActivity.class, bundle);
            } else {
                AuthenticationBean.Authentication bean = new AuthenticationBean.Authentication();
                bean.setPricePay(response.getData().getMoney());
                bean.setOrderNo(response.getData().getOrderId());
                bundle.putSerializable("bean", bean);
                // The order id and amount are passed twice, inside the bean and as separate
                // strings.
                bundle.putString("orderNo", String.valueOf(response.getData().getOrderId()));
                bundle.putString("pricePay", String.valueOf(response.getData().getMoney()));
                readyGo(VerifiedDataAlipayActivity.class, bundle);
            }
        } else {
            showToast(context, error,2);
        }
    }

    @SuppressLint("CheckResult")
    private void initPermiss() {
        // RxPermissions emits one boolean for the combined request, which is true only when both
        // camera and phone-state permissions are granted.
        new RxPermissions(context)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        // Even with the permissions granted, the face screen is not opened while
                        // App.mIsInitSuccess is false; the user gets a network toast instead.
                        if (!App.mIsInitSuccess) {
                            showToast(context, "初始化失败，请检查网络是否连接！", 1);
                            return;
                        }

                        // The face screen receives empty name, id number and serial number
                        // strings, the bean field, and both flags set to true.
                        Bundle bundle = new Bundle();
                        bundle.putString("username", "");
                        bundle.putString("idnumber", "");
                        bundle.putSerializable("bean", bean);
                        bundle.putBoolean("isGoAuth", true);
                        bundle.putBoolean("flag", true);
                        bundle.putString("serialNumber","");
                        readyGo(FaceLivenessExpActivity.class, bundle);
                    } else {
                        showToast(context, "人脸识别需开启相机权限", 1);
                    }
                });
    }


    private void showVerifiedDialog() {
        // Builds a dialog from a custom layout; setCancelable(false) means back presses and
        // outside taps do not close it, only the buttons do.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify_new, null);
        Button btn_config = view.findViewById(R.id.btn_config);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        verifiedDialog = builder.create();
        verifiedDialog.setCancelable(false);
        verifiedDialog.show();
        // The window background is made transparent so that only the custom layout's own
        // background shows.
        verifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Confirm leaves the dialog open and shows progress; the verifyAuthList result dismisses
        // both.
        btn_config.setOnClickListener(v -> {
            ShowPg();
            getP().verifyAuthList(PreManager.instance(context).getUserId(),
                    PreManager.instance(context).getToken());
        });
        btn_cancel.setOnClickListener(v -> {
            verifiedDialog.dismiss();
        });
    }

    /**
     * 微信复制dialog
     */
    private void wxDialog() {
        // The code is copied to the clipboard before the dialog appears, so it is copied even if
        // the user then cancels.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 获取系统剪贴板
        ClipData clipData = ClipData.newPlainText("Label", wxCode);
        cm.setPrimaryClip(clipData);
        //创建dialog盒子
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_code = view.findViewById(R.id.tv_code);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        tv_code.setText("微信号：" + wxCode + " 已复制");
        btn_apply.setOnClickListener(v -> {
            // Opens WeChat's launcher activity through an explicit component;
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            if (isWeixinAvilible(context)) {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            // The dialog closes after either branch, whether WeChat was launched or the install
            // toast was shown.
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void showDialog(String isCheckStatus, String message) {
        // The check status and server message go to RebateExamineDialog along with a fixed 0
        // argument.
        RebateExamineDialog dialog = new RebateExamineDialog(context, isCheckStatus, message, 0);
        dialog.show();
        dialog.setOnDialogClickListener(new RebateExamineDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // Confirm leads to the same application screen, with intentFrom 0, as the
                // check-status-0 path in verifyBlackList; back only closes the dialog.
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("intentFrom", 0);
                readyGo(TakeQuotaApplyActivity.class, bundle);
            }

            @Override
            public void onBackClick() {
                dialog.dismiss();
            }
        });
    }
}
