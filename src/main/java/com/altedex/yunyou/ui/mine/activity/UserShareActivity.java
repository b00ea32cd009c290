/*
 * Invite screen that shows the user's invite code as text and as a QR image on each of two
 * ViewPager pages: a title=0 link on the first page and a title=1 link on the second. initData
 * writes the first QR to a file and builds the two-page pager. Each page change writes that page's
 * QR to the same file and turns the share buttons on or off. onStart asks the presenter for the
 * remaining counts; getRemainingInfo stores them in title, ticket and card, which set the button
 * state on the second page. The share buttons open a dialog whose choices post a message to
 * handler1, which calls wxShare to send a snapshot of the code area as an image or qqShare to send
 * a web link.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshMyCardNumEvent;
import com.altedex.yunyou.mobel.MyCardNumBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.UserSharePresent;
import com.altedex.yunyou.ui.taskcenter.fragment.RegisterCodeOneFragment;
import com.altedex.yunyou.ui.taskcenter.fragment.RegisterCodeTwoFragment;
import com.altedex.yunyou.util.QRCodeUtil;
import com.altedex.yunyou.ui.login.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserShareActivity extends XMainActivity<UserSharePresent> {
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.rl_share_user_code)
    RelativeLayout rlShareUserCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_only_share)
    ImageView ivOnlyShare;
    @BindView(R.id.iv_share_give)
    ImageView ivShareGive;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_give_code)
    TextView tvGiveCode;
    @BindView(R.id.rl_share_give_code)
    RelativeLayout rlShareGiveCode;
    @BindView(R.id.btn_share)
    Button btnShare;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Message codes for handler1, also passed to wxShare and qqShare as the platform argument.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;
    /**
     * title, ticket and card are filled by getRemainingInfo (detail also sets title) and read when
     * page 1 is selected. Until the response arrives they stay 0, so page 1 shows a disabled share
     * button.
     */
    public int title;
    public int ticket;
    public int card;
    /**
     * Index of the selected pager page, set in onPageSelected. It starts at 0, so sharing before
     * any page change uses the first code area and the title=0 link.
     */
    private int currentPosition;
    @BindView(R.id.iv_give_code)
    ImageView ivGiveCode;

    /**
     * Also called from onRestart, where it makes iv_title_back and ivRight visible again after
     * wxShare has hidden them.
     */
    private void initTitle() {
        tvTitle.setText("邀请好友");
        ivRight.setImageResource(R.mipmap.ic_share_user);
        ivRight.setVisibility(View.VISIBLE);
        iv_title_back.setVisibility(View.VISIBLE);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.bg_theme_color));
        // Tints the status bar to match the title bar with dark icons; fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar.with(context).statusBarColor(R.color.bg_theme_color).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initData(Bundle bundle) {
        initTitle();

        // Timestamped file name. The page-change listener captures this same path, so every later
        // QR image overwrites this file.
        String filePathOne = getFileRoot(context) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        // Encodes the invite link (the user's code with title=0) as a 300x300 QR image written to
        // filePathOne. The boolean reports whether that worked, and on success the image is read
        // back from the file.
        boolean qrcode = QRCodeUtil.createQRImage("http://invite.example/register?id=" + PreManager.instance(context).getCode() + "&title=0", 300, 300, BitmapFactory.decodeResource(this.getResources(), 0x00), filePathOne);
        if (qrcode) {
            ivShareCode.setImageBitmap(BitmapFactory.decodeFile(filePathOne));
        } else {
            showToast(context, "异常", 2);
        }
        // The same code text is shown on both pages.
        tvShareCode.setText(PreManager.instance(context).getCode());
        tvGiveCode.setText(PreManager.instance(context).getCode());


        fragmentList.add(new RegisterCodeOneFragment());
        fragmentList.add(new RegisterCodeTwoFragment());
        // Serves the two fragments created just above from fragmentList.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so wxShare and qqShare can choose the matching code area and link.
                currentPosition = position;
                if (position == 0) {
                    ivOnlyShare.setImageResource(R.mipmap.ic_only_share_selected);
                    ivShareGive.setImageResource(R.mipmap.ic_share_give_normal);
                    // Rewritten each time page 0 is selected, into the same file page 1 uses, so
                    // the image is always read back right after it is written.
                    boolean qrcode = QRCodeUtil.createQRImage("http://invite.example/register?id=" + PreManager.instance(context).getCode() + "&title=0", 300, 300, BitmapFactory.decodeResource(getResources(), 0x00), filePathOne);
                    if (qrcode) {
                        ivShareCode.setImageBitmap(BitmapFactory.decodeFile(filePathOne));
                    } else {
                        showToast(context, "异常", 2);
                    }

                    btnShare.setBackgroundResource(R.drawable.view_determine_bg);
                    btnShare.setEnabled(true);
                    ivRight.setEnabled(true);
                } else if (position == 1) {
                    ivOnlyShare.setImageResource(R.mipmap.ic_only_share_normal);
                    ivShareGive.setImageResource(R.mipmap.ic_share_give_selected);
                    // title=1 variant of the link, shown in ivGiveCode rather than ivShareCode.
                    boolean qrcode = QRCodeUtil.createQRImage("http://invite.example/register?id=" + PreManager.instance(context).getCode() + "&title=1", 300, 300, BitmapFactory.decodeResource(getResources(), 0x00), filePathOne);
                    if (qrcode) {
                        ivGiveCode.setImageBitmap(BitmapFactory.decodeFile(filePathOne));
                    } else {
                        showToast(context, "异常", 2);
                    }

                    // Sharing from page 1 is allowed only when title is 1 and both card and ticket
                    // are nonzero. For example, title=1, ticket=2, card=0 gives a gray, disabled
                    // button. ivRight is turned on or off together with btnShare.
                    if (title == 1) {
                        if (card != 0 && ticket != 0) {
                            btnShare.setBackgroundResource(R.drawable.view_determine_bg);
                            btnShare.setEnabled(true);
                            ivRight.setEnabled(true);
                        } else {
                            btnShare.setBackgroundResource(R.drawable.view_gray_bfbfbf);
                            btnShare.setEnabled(false);
                            ivRight.setEnabled(false);
                        }
                    } else {
                        btnShare.setBackgroundResource(R.drawable.view_gray_bfbfbf);
                        btnShare.setEnabled(false);
                        ivRight.setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Non-static inner class so getItem and getCount can read the activity's fragmentList; its
     * count is the 2 fragments added in initData.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    // 获取二维码图片存储路径
    private String getFileRoot(Context context) {
        // Uses the app-specific external directory when storage is mounted and getExternalFilesDir
        // returns a directory; otherwise it uses internal app storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public UserSharePresent newP() {
        return new UserSharePresent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the counts refresh each time the screen comes back to the
        // foreground; the result arrives in getRemainingInfo.
        getP().getRemainingInfo(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * Presenter callback with user details. With code 0 only title is updated; code -2 runs the
     * same logout flow as other screens: clear the stored user id, open login on a cleared task,
     * and finish.
     */
    public void detail(boolean isSuccess, UserBean entity, NetError error) {
        if (isSuccess) {
            if (entity.getCode() == 0) {
                title = entity.getData().getTitle();
            } else {
                if (entity != null && entity.getCode() == -2) {
                    showToast(context, entity.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }
        }
    }

    public void getRemainingInfo(boolean isSuccess, MyCardNumBean myCardNumBean, String msg) {
        if (isSuccess) {
            // Copies the three values and posts them unchanged in a FreshMyCardNumEvent for other
            // subscribers. Button state is not recomputed here; it is set the next time a page is
            // selected.
            title = myCardNumBean.getData().getTitle();
            ticket = myCardNumBean.getData().getRemainingTicket();
            card = myCardNumBean.getData().getRemainingCard();
            EventBus.getDefault().post(new FreshMyCardNumEvent(myCardNumBean.getData().getRemainingTicket(), myCardNumBean.getData().getRemainingCard(), myCardNumBean.getData().getTitle()));
        } else {
            showToast(context, msg, 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_share_new;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    // 分享到微信
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    // 分享到朋友圈
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    // 分享到QQ
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
            }
        }
    };

    @OnClick({R.id.iv_right, R.id.iv_title_back, R.id.iv_only_share, R.id.iv_share_give, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_right and btn_share do the same thing; onPageSelected turns both on or off
            // together.
            case R.id.iv_right:
                shareDialog();
                setImageBitmap();
                break;
            case R.id.btn_share:
                shareDialog();
                setImageBitmap();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_only_share:
                // ViewPager calls onPageSelected only when the page actually changes, and that
                // call sets the icons, QR image and buttons.
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_share_give:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void setImageBitmap() {
    }

    private void shareDialog() {
        // Dialog built from dialog_share; each of its three options posts a message to handler1
        // and then dismisses the dialog.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        TextView tv_wx = view.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = view.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = view.findViewById(R.id.tv_qq);


        tv_wx.setOnClickListener(v -> {
            // Posts a message instead of calling wxShare directly, so the share runs after this
            // click callback returns.
            handler1.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });

        tv_wx_circle.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });

        tv_qq.setOnClickListener(v -> {
            handler1.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initTitle();
    }

    @SuppressWarnings("AlibabaAvoidCommentBehindStatement")
    private void wxShare(int platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        // These two icons are hidden here and made visible again by initTitle when the activity
        // restarts.
        iv_title_back.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        Bitmap bitmap = null;
        // 截取当前页二维码区域作为分享图片
        if (currentPosition == 0) {
            // Snapshot of the code area for the current page, taken from the view's drawing cache;
            // the bitmap belongs to that cache.
            rlShareUserCode.setDrawingCacheEnabled(true);
            rlShareUserCode.buildDrawingCache(true);
            bitmap = rlShareUserCode.getDrawingCache();
        } else {
            rlShareGiveCode.setDrawingCacheEnabled(true);
            rlShareGiveCode.buildDrawingCache(true);
            bitmap = rlShareGiveCode.getDrawingCache();
        }
        sp.setTitle("云游吧");
        sp.setText("做任务赚现金，快来加入我吧!");
        sp.setImageData(bitmap);

        Platform wechat = null;
        // Any value other than WXSCENESESSION selects the WechatMoments platform.
        if (platform == WXSCENESESSION) {
            wechat = ShareSDK.getPlatform(Wechat.NAME);
            // 分享到微信
        } else {
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            // 分享到朋友圈
        }
        // The callbacks are empty, so the result of the share is not shown to the user.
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


    private void qqShare(int platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Sends a web link: the invite link whose title value matches the current page.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (currentPosition == 0) {
            sp.setTitleUrl("http://invite.example/register?id=" + PreManager.instance(context).getCode() + "&title=0");
        } else if (currentPosition == 1) {
            sp.setTitleUrl("http://invite.example/register?id=" + PreManager.instance(context).getCode() + "&title=1");
        }
        sp.setTitle("云游吧");
        sp.setText("做任务赚现金，快来加入我吧!");
        // Always the QQ platform; the platform argument is not read.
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
}
