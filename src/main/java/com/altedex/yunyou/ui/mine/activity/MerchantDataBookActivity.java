/*
 * Shows a merchant's onboarding record in one of two modes picked by the "index" intent extra:
 * index 0 requests the schedule and shows the apply section, any other value requests the detail
 * view. The public storeSchedule, detail and applyStore methods receive each request's result as a
 * success flag, a response body and a NetError. The two render methods fill the text fields, load
 * the signature image and append to three lists whose adapters are built in setAdapter. The share
 * button opens a dialog whose choices are posted through handler1 to ShareSDK with an invite link
 * built from the stored code and storeId. A response code of -2 in any result clears the saved
 * user id and restarts at the login screen.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.PicBean;
import com.altedex.yunyou.mobel.StoreScheduleBean;
import com.altedex.yunyou.present.MerchantDataBookPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.adapter.MerchantDataBookUserAdapter;
import com.altedex.yunyou.ui.mine.adapter.PicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The generic parameter makes getP() return the MerchantDataBookPresent built in newP.
 */
public class MerchantDataBookActivity extends XActivity<MerchantDataBookPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_merchantName)
    TextView editMerchantName;
    @BindView(R.id.recyclerViewBusinessLicense)
    RecyclerView recyclerViewBusinessLicense;
    @BindView(R.id.edit_userName)
    TextView editUserName;
    @BindView(R.id.edit_userPhone)
    TextView editUserPhone;
    @BindView(R.id.edit_goodsDesc)
    TextView editGoodsDesc;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.edit_afterSaleDesc)
    TextView editAfterSaleDesc;
    @BindView(R.id.edit_afterSalePhone)
    TextView editAfterSalePhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_userProtocol)
    TextView tvUserProtocol;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.recyclerViewUser)
    RecyclerView recyclerViewUser;
    @BindView(R.id.btn_user)
    Button btnUser;
    @BindView(R.id.ll_schedule)
    LinearLayout llSchedule;
    /**
     * Backs recyclerViewUser with storeUsers; it is notified after storeUsers is refilled.
     */
    MerchantDataBookUserAdapter adapter;
    PicAdapter bAdapter;
    PicAdapter pAdapter;
    /**
     * Passed to the PicAdapters in setAdapter; the render callbacks append to these lists and then
     * call notifyDataSetChanged on the matching adapter.
     */
    List<PicBean> businessLicenseList = new ArrayList<>();
    List<PicBean> productImageList = new ArrayList<>();
    /**
     * Taken from the "index" extra, default 0; 0 selects schedule mode and any other value selects
     * detail mode.
     */
    private int index;
    /**
     * Taken from the intent and sent with every request and in the share link.
     */
    private String storeId;
    String signPath = "";
    /**
     * Cleared and refilled from each successful response before the user adapter is notified.
     */
    private List<StoreScheduleBean.StoreSchedule.StoreUsersBean> storeUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_merchant_data_book;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Disabled so the checkbox only displays a state and the user cannot toggle it.
        cb.setEnabled(false);
        index = getIntent().getIntExtra("index", 0);
        storeId = getIntent().getStringExtra("storeId");
        recyclerViewUser.setLayoutManager(new LinearLayoutManager(context));
        // Must run before the request below, because the callbacks call notifyDataSetChanged on
        // adapters that are only created here.
        setAdapter();
        // The same stored code is later put into the shared invite link.
        tvCode.setText(PreManager.instance(context).getCode());
        // Only schedule mode reveals ll_schedule, which holds the apply button whose label
        // storeSchedule updates.
        if (index == 0) {
            tvTitle.setText("商家入驻进度");
            llSchedule.setVisibility(View.VISIBLE);
            getP().storeSchedule(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), storeId);
        } else {
            tvTitle.setText("电子承诺书");
            getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), storeId);
        }
    }

    /**
     * Both picture rows scroll horizontally; the user list keeps the vertical manager set in
     * initData.
     */
    private void setAdapter() {
        LinearLayoutManager licenseLayoutManager = new LinearLayoutManager(context);
        licenseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBusinessLicense.setLayoutManager(licenseLayoutManager);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(context);
        goodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewGoods.setLayoutManager(goodsLayoutManager);
        adapter = new MerchantDataBookUserAdapter(context, storeUsers);
        recyclerViewUser.setAdapter(adapter);
        bAdapter = new PicAdapter(businessLicenseList);
        recyclerViewBusinessLicense.setAdapter(bAdapter);
        pAdapter = new PicAdapter(productImageList);
        recyclerViewGoods.setAdapter(pAdapter);
    }

    @Override
    public MerchantDataBookPresent newP() {
        return new MerchantDataBookPresent();
    }

    /**
     * Renders only when isSuccess is true and the code is 0; code -2 forces a logout, and any
     * other outcome, including a failure with a null body, leaves the screen unchanged.
     */
    public void storeSchedule(boolean isSuccess, StoreScheduleBean storeScheduleBean, NetError error) {
        if (isSuccess && storeScheduleBean.getCode() == 0) {
            editAfterSaleDesc.setText(storeScheduleBean.getData().getAfterDesc());
            editAfterSalePhone.setText(storeScheduleBean.getData().getAfterPhone());
            editGoodsDesc.setText(storeScheduleBean.getData().getProductDesc());
            editMerchantName.setText(storeScheduleBean.getData().getStoreName());
            editUserName.setText(storeScheduleBean.getData().getUserName());
            editUserPhone.setText(storeScheduleBean.getData().getUserPhone());
            // Loads the signature from its URL, stretched to the view's bounds with FIT_XY.
            ILFactory.getLoader().loadNet(sign, storeScheduleBean.getData().getSign(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            // The license field is a comma-separated list; for example "a.jpg,b.jpg" yields two
            // PicBean entries, each with type 1.
            String[] business = storeScheduleBean.getData().getBusinessLicense().split(",");
            for (int i = 0; i < business.length; i++) {
                businessLicenseList.add(new PicBean(1, business[i]));
            }
            String[] product = storeScheduleBean.getData().getProductImage().split(",");
            for (int i = 0; i < product.length; i++) {
                productImageList.add(new PicBean(1, product[i]));
            }
            // Clearing before addAll keeps the user list equal to the latest response instead of
            // accumulating entries.
            storeUsers.clear();
            if (storeScheduleBean.getData().getStoreUsers() != null) {
                storeUsers.addAll(storeScheduleBean.getData().getStoreUsers());
                adapter.notifyDataSetChanged();
            }

            bAdapter.notifyDataSetChanged();
            pAdapter.notifyDataSetChanged();

            // Applying needs 20 invitations; show how many are still missing
            int invitationCount = 20 - storeScheduleBean.getData().getInvitationCount();
            // Worked example: an invitation count of 17 gives 3, so the button stays disabled and
            // its text reports 3 missing; a count of 20 or more gives zero or less and enables the
            // button.
            if (invitationCount <= 0) {
                btnUser.setEnabled(true);
                btnUser.setText("申请入驻");
                btnUser.setTextColor(getResources().getColor(R.color.white));
            } else {
                btnUser.setEnabled(false);
                btnUser.setText("还差" + invitationCount + "人即可申请入驻");
                btnUser.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (storeScheduleBean != null && storeScheduleBean.getCode() == -2) {
            showToast(context, storeScheduleBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    /**
     * Renders the same fields as storeSchedule but never touches the apply button; the user
     * adapter is notified even when the response has no user list.
     */
    public void detail(boolean isSuccess, StoreScheduleBean storeScheduleBean, NetError error) {
        if (isSuccess && storeScheduleBean.getCode() == 0) {
            editAfterSaleDesc.setText(storeScheduleBean.getData().getAfterDesc());
            editAfterSalePhone.setText(storeScheduleBean.getData().getAfterPhone());
            editGoodsDesc.setText(storeScheduleBean.getData().getProductDesc());
            editMerchantName.setText(storeScheduleBean.getData().getStoreName());
            editUserName.setText(storeScheduleBean.getData().getUserName());
            editUserPhone.setText(storeScheduleBean.getData().getUserPhone());
            ILFactory.getLoader().loadNet(sign, storeScheduleBean.getData().getSign(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            String[] business = storeScheduleBean.getData().getBusinessLicense().split(",");
            for (int i = 0; i < business.length; i++) {
                businessLicenseList.add(new PicBean(1, business[i]));
            }
            String[] product = storeScheduleBean.getData().getProductImage().split(",");
            for (int i = 0; i < product.length; i++) {
                productImageList.add(new PicBean(1, product[i]));
            }
            storeUsers.clear();
            if (storeScheduleBean.getData().getStoreUsers() != null) {
                storeUsers.addAll(storeScheduleBean.getData().getStoreUsers());
            }
            adapter.notifyDataSetChanged();

            bAdapter.notifyDataSetChanged();
            pAdapter.notifyDataSetChanged();
        } else if (storeScheduleBean != null && storeScheduleBean.getCode() == -2) {
            showToast(context, storeScheduleBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    /**
     * The generated binding routes clicks from these three ids here.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_share, R.id.btn_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_share:
                shareDialog();
                break;
            case R.id.btn_user:
                // Submits the application for the same storeId with the stored user id and token.
                getP().applyStore(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), storeId);
                break;
        }
    }

    /**
     * Acts only when isSuccess is true: code 0 shows a toast and closes the screen, code -2 logs
     * out, and any other code shows the server's message.
     */
    public void applyStore(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 0) {
                showToast(context, "申请成功", 0);
                finish();
            } else if (baseModel != null && baseModel.getCode() == -2) {
                showToast(context, baseModel.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                showToast(context, baseModel.getMsg(), 1);
            }
        }
    }

    /**
     * The background is made transparent once the dialog is shown, so only the inflated layout's
     * own shape is visible.
     */
    private void shareDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(view);
        AlertDialog dialog = alert.create();
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvWx = view.findViewById(R.id.tv_wx);
        TextView tvWxCircle = view.findViewById(R.id.tv_wx_circle);
        TextView tvQQ = view.findViewById(R.id.tv_qq);
        // Each option posts its share code to handler1 and closes the dialog, so the share call
        // runs in a later message on the handler's thread.
        tvWx.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });
        tvWxCircle.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });
        tvQQ.setOnClickListener(v -> {
            handler1.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });
    }

    /**
     * Message codes sent to handler1; each case selects a target platform.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
            }
        }
    };

    /**
     * WXSCENESESSION picks the Wechat platform and any other value picks WechatMoments; the share
     * is a webpage link.
     */
    private void wxShare(int i) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The link carries the stored invite code and storeId as query parameters.
        sp.setUrl("https://api.invite-host.example/inviteRegister?inviteCode=" + PreManager.instance(context).getCode() + "&storeId=" + storeId);
        sp.setTitle("您的好友正在云游吧进行商家入驻，快帮忙推荐他吧");
        sp.setText("");
        Platform wx;
        if (i == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        // The listener methods are empty, so a completed, cancelled or failed share has no effect
        // on this screen.
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }
        });
        wx.share(sp);
    }

    /**
     * Always uses the QQ platform, whatever code is passed, with the same link and title as
     * wxShare.
     */
    private void qqShare(int i) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("https://api.invite-host.example/inviteRegister?inviteCode=" + PreManager.instance(context).getCode() + "&storeId=" + storeId);
        sp.setTitle("您的好友正在云游吧进行商家入驻，快帮忙推荐他吧");
        sp.setText("");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qq.share(sp);
    }

}
