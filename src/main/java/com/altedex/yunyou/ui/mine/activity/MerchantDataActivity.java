/*
 * Shows the signed-in user's merchant settle-in state. On creation and on each restart it asks the
 * presenter for the store record, and the reply comes back through myStore, which fills the
 * counters and the invited-store list and picks prompt text and button labels from the apply
 * status. That status and the store id are kept in fields, so the button handler and the share
 * methods act on whatever the last reply set. Sharing goes from a dialog through a Handler message
 * to a WeChat or QQ share call, each sending a link that carries the user's invite code and the
 * store id.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.MerchantDataBean;
import com.altedex.yunyou.present.MerchantDataPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.MerchantDataUserAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MerchantDataActivity extends XActivity<MerchantDataPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_inviteNum)
    TextView tvInviteNum;//邀请商家
    @BindView(R.id.tv_inNum)
    TextView tvInNum;//入驻商家
    @BindView(R.id.tv_inviteNumRemainder)
    TextView tvInviteNumRemainder;//剩余入驻个数
    @BindView(R.id.ll_inviteNumRemainder)
    LinearLayout llInviteNumRemainder;//剩余入驻
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;//申请审批信息
    @BindView(R.id.iv_head)
    ImageView ivHead;//头像
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;//公司名
    @BindView(R.id.tv_companyData)
    TextView tvCompanyData;//代表人
    @BindView(R.id.ll_companyData)
    LinearLayout llCompanyData;//代表人
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Built once in initRecyclerAdapter over the invitationStores list itself, so a refresh
     * changes that list in place and notifies the adapter rather than replacing the list.
     */
    MerchantDataUserAdapter adapter;

    /**
     * Set from each successful reply; until the first one arrives, share links and the extras
     * passed to the next screens carry an empty string.
     */
    String storeId = "";
    /**
     * myStore overwrites this on every successful reply, and onViewClicked picks the btn1 target
     * from it, so btn1 always acts on the status of the last response.
     */
    private int status = 4;//商家入驻信息的申请状态。 0：邀请入驻；1：申请成功，后台已经审核中；2：已入驻；3：拒绝入驻 4:初始状态
    private List<MerchantDataBean.MerchantData.InvitationStores> invitationStores = new ArrayList<>();

    /**
     * Message codes for handler1; shareDialog posts only the first three, and each is passed on
     * unchanged as the flag of wxShare or qqShare.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;
    Bundle bundle;

    /**
     * Runs the share call from the main thread's message queue after a dialog click; msg.what
     * picks the platform, and any other code does nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
                default:
            }
        }
    };

    /**
     * Registers the loading and empty layouts with the state controller; myStore later switches it
     * between content and empty.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        tvTitle.setText("商家信息");
        initRecyclerAdapter();

        // The presenter answers by calling myStore, which notifies the adapter, so the adapter
        // must be created before this request.
        getP().myStore(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MerchantDataUserAdapter(context, this.invitationStores);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns from another screen, for example after sending a settle-in
        // application, so the status and buttons follow the server's current state.
        getP().myStore(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    @Override
    public MerchantDataPresent newP() {
        return new MerchantDataPresent();
    }

    /**
     * Presenter callback. Success with code 0 refreshes the page and code -2 logs the user out.
     * Any other outcome leaves the screen as it was, including result false with null data.
     */
    public void myStore(boolean result, MerchantDataBean data, NetError error) {
        if (result && data.getCode() == 0) {
            if (data.getData() != null) {
                storeId = data.getData().getStoreId();
                tvInviteNum.setText(MessageFormat.format("{0}", data.getData().getInvitationStoreCount()));
                tvInNum.setText(MessageFormat.format("{0}", data.getData().getSettledCount()));

                // isNotEmpty is false for a null or empty list, so a store with no invited stores
                // gets the empty view instead of a blank list.
                if (CollectionUtils.isNotEmpty(data.getData().getInvitationStores())) {
                    // Cleared before adding, so repeated loads such as the one in onRestart
                    // replace the rows instead of appending duplicates.
                    this.invitationStores.clear();
                    if (data.getData().getInvitationStores() != null) {
                        this.invitationStores.addAll(data.getData().getInvitationStores());
                        adapter.notifyDataSetChanged();
                    }
                    showContent(controller);
                } else {
                    showEmpty(controller);
                }

                // The branches below choose the prompt text and which buttons show. A status
                // outside 0 to 3 leaves those views as the previous load set them.
                status = data.getData().getApplyStatus();
                if (status == 0) {
                    tvPrompt.setVisibility(View.GONE);
                    // Twenty invitations are needed before applying. With 15 made, 20 - 15 = 5 is
                    // shown as the remainder. With 20 or more the difference is below 1, so the
                    // prompt is shown instead of setting the counter.
                    if (20 - data.getData().getInvitationCount() < 1) {
                        tvPrompt.setVisibility(View.VISIBLE);
                        tvPrompt.setText("您已满足条件，快去申请");
                    } else {
                        llInviteNumRemainder.setVisibility(View.VISIBLE);
                        tvInviteNumRemainder.setText("" + (20 - data.getData().getInvitationCount()));
                    }

                    // With status 0, btn1 opens the share dialog and btn2 opens the progress
                    // screen, as onViewClicked handles them.
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText("分享给更多好友");
                    btn2.setText("查看进度");
                } else if (status == 1) {
                    llInviteNumRemainder.setVisibility(View.GONE);
                    tvPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText("后台审核中....请耐心等待");
                    // No button action is offered while the review is pending.
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                } else if (status == 2) {
                    llInviteNumRemainder.setVisibility(View.GONE);
                    tvPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText("成功入驻！");
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn1.setText("查看电子承诺书");
                    llCompanyData.setVisibility(View.VISIBLE);

                    ILFactory.getLoader().loadCircle(data.getData().getHeadImage(), ivHead, null);
                    tvCompanyName.setText(data.getData().getStoreName());
                    // Masks the phone by keeping the first three characters and everything from
                    // index 7 on: 13812345678 becomes 138****5678.
                    String s = data.getData().getUserPhone().substring(0, 3) + "****" + data.getData().getUserPhone().substring(7, data.getData().getUserPhone().length());
                    tvCompanyData.setText(data.getData().getUserName() + "   " + s);
                } else if (status == 3) {
                    llInviteNumRemainder.setVisibility(View.GONE);
                    tvPrompt.setVisibility(View.VISIBLE);
                    // The server's rejection reason goes after a line break.
                    tvPrompt.setText("抱歉您未通过审核，请修改信息\n拒绝原因：" + data.getData().getFailContent());
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn1.setText("重新申请");
                }

            } else {
                // No store record, so the user is offered settling in. Status is reset to 4 so
                // that btn1 falls to the plain settle-in branch.
                tvPrompt.setText("您还不是商家，即刻入驻商家吧！");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                status = 4;
                btn1.setText("入驻商家");
            }

        } else if (data != null && (data.getCode() == -2)) {
            showToast(context, data.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }


    /**
     * btn1's action depends on the status from the last reply. btn2 is shown only in status 0 and
     * opens the book screen with index 0, while btn1 in status 2 opens it with index 1.
     */
    @OnClick({R.id.iv_title_back, R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn1:
                if (status == 0) {
                    shareDialog();
                } else if (status == 2) {
                    bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putString("storeId", storeId);
                    readyGo(MerchantDataBookActivity.class, bundle);
                } else if (status == 3) {
                    // Status 3 passes the store id to the settle-in screen, unlike the fresh
                    // application below.
                    bundle = new Bundle();
                    bundle.putString("storeId", storeId);
                    readyGo(MerchantSettleInActivity.class, bundle);
                } else {
                    readyGo(MerchantSettleInActivity.class);
                }
                break;
            case R.id.btn2:
                bundle = new Bundle();
                bundle.putInt("index", 0);
                bundle.putString("storeId",storeId);
                readyGo(MerchantDataBookActivity.class, bundle);
                break;
            default:
        }
    }

    /**
     * Each option posts its code to handler1 and dismisses the dialog; the share itself runs when
     * the handler processes the message.
     */
    private void shareDialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tv_wx = inflate.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = inflate.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = inflate.findViewById(R.id.tv_qq);

        tv_wx.setOnClickListener(view1 -> {
            handler1.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });

        tv_wx_circle.setOnClickListener(view1 -> {
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });
        tv_qq.setOnClickListener(view1 -> {
            handler1.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });

    }

    /**
     * WXSCENESESSION shares to a WeChat chat and every other flag goes to Moments. The web-page
     * link carries the saved invite code and the current storeId, and the body text is empty.
     */
    private void wxShare(int flag) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("https://api.invite-host.example/inviteRegister?inviteCode=" + PreManager.instance(context).getCode() + "&storeId=" + this.storeId);
        sp.setTitle("您的好友正在云游吧进行商家入驻，快帮忙推荐他吧");
        sp.setText("");
        Platform wx;
        if (flag == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }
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

    /**
     * Same link and title as wxShare, sent through ShareSDK's QQ platform.
     */
    private void qqShare(int flag) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("https://api.invite-host.example/inviteRegister?inviteCode=" + PreManager.instance(context).getCode() + "&storeId=" + this.storeId);
        sp.setTitle("您的好友正在云游吧进行商家入驻，快帮忙推荐他吧");
        sp.setText("");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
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

        qq.share(sp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The layout must contain every id that MerchantDataActivity_ViewBinding looks up, because it
     * treats all of them as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_merchant_data;
    }


}
