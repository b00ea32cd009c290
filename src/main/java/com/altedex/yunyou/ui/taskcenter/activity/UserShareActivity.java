/*
 * Shows the user's invitation code as a QR image on two ViewPager pages, a plain share page and a
 * share-and-give page, and sends a snapshot of the visible code card to Wechat friends, Moments or
 * QQ. initData draws the first QR and builds the pager; each page selection redraws that page's QR
 * and sets the share button from title, card and ticket. onStart asks the presenter for remaining
 * counts, and getRemainingInfo stores them and posts them on EventBus. Share taps go shareDialog,
 * then handler1, then wxShare or qqShare, which snapshot whichever layout currentPosition points
 * at; the QQ path goes through a gallery file that deleteImage removes once the share ends.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.altedex.yunyou.event.FreshMyCardNumEvent;
import com.altedex.yunyou.mobel.MyCardNumBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.present.UserSharePresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.taskcenter.fragment.RegisterCodeOneFragment;
import com.altedex.yunyou.ui.taskcenter.fragment.RegisterCodeTwoFragment;
import com.altedex.yunyou.util.ImgUtils;
import com.altedex.yunyou.util.QRCodeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserShareActivity extends XActivity<UserSharePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_only_share)
    ImageView ivOnlyShare;
    @BindView(R.id.iv_share_give)
    ImageView ivShareGive;
    @BindView(R.id.rl_share_user_code)
    RelativeLayout rlShareUserCode;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.rl_share_give_code)
    RelativeLayout rlShareGiveCode;
    @BindView(R.id.iv_give_code)
    ImageView ivGiveCode;
    @BindView(R.id.tv_give_code)
    TextView tvGiveCode;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * Pages of the pager in the order the code relies on: index 0 is RegisterCodeOneFragment for
     * plain sharing and index 1 is RegisterCodeTwoFragment for sharing and giving; the adapter
     * reads this list directly.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Path of the latest image saved for a QQ share, kept in a field so the share listener
     * callbacks can hand it to deleteImage after the share ends.
     */
    private String imageStr;
    /**
     * Index of the selected pager page; it stays 0 until onPageSelected fires, which matches the
     * page shown first. wxShare, qqShare and the iv_right check all branch on it.
     */
    private int currentPosition;
    public int ticket; //新人认证券
    public int card; //全球景点通卡
    public int title; //是否是推广大使 0 否 1 是

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_share_new;
    }

    private void initTitle() {
        tvTitle.setText("邀请好友");
        ivRight.setImageResource(R.mipmap.icon_nav_share);
        ivRight.setVisibility(View.VISIBLE);
        iv_title_back.setVisibility(View.VISIBLE);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.bg_theme_color));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        // One file path serves every QR render in this activity; each render is decoded and then
        // deleted at once, so the same name can be written again on every page switch.
        final String filePath = getFileRoot(context) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        // The id parameter is the user's stored code and title=0 marks the plain-share variant;
        // page 1 builds the same string with title=1. The image is rendered at 300 by 300 pixels
        // into filePath, and a false result leads to the toast below.
        boolean success = QRCodeUtil.createQRImage("http://share.example/register" + "?id=" + PreManager.instance(context).getCode() + "&title=" + 0, 300, 300,
                BitmapFactory.decodeResource(getResources(), 0), filePath);
        if (success) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            ivShareCode.setImageBitmap(bitmap);
        } else {
            showToast(context, "异常", 2);
        }
        // The bitmap already holds the pixels, so the temporary file is removed whether or not
        // rendering worked.
        new File(filePath).delete();
        tvShareCode.setText(PreManager.instance(context).getCode());
        tvGiveCode.setText(PreManager.instance(context).getCode());
        fragmentList.add(new RegisterCodeOneFragment());
        fragmentList.add(new RegisterCodeTwoFragment());
        // ViewPager does not call onPageSelected for the page shown at setup, which is why page
        // 0's QR is drawn above rather than in the listener.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 0) {
                    ivOnlyShare.setImageResource(R.mipmap.ic_only_share_selected);
                    ivShareGive.setImageResource(R.mipmap.ic_share_give_normal);
                    boolean success = QRCodeUtil.createQRImage("http://share.example/register" + "?id=" + PreManager.instance(context).getCode() + "&title=" + 0, 300, 300,
                            BitmapFactory.decodeResource(getResources(), 0), filePath);
                    if (success) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        ivShareCode.setImageBitmap(bitmap);
                    } else {
                        showToast(context, "异常", 2);
                    }
                    new File(filePath).delete();
                    btnShare.setBackgroundResource(R.drawable.shape_gradient_round8_ffdd10_ffbf10);
                    btnShare.setEnabled(true);
                    ivRight.setEnabled(true);
                } else if (position == 1) {
                    ivOnlyShare.setImageResource(R.mipmap.ic_only_share_normal);
                    ivShareGive.setImageResource(R.mipmap.ic_share_give_selected);
                    boolean success = QRCodeUtil.createQRImage("http://share.example/register" + "?id=" + PreManager.instance(context).getCode() + "&title=" + 1, 300, 300,
                            BitmapFactory.decodeResource(getResources(), 0), filePath);
                    if (success) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        ivGiveCode.setImageBitmap(bitmap);
                    } else {
                        showToast(context, "异常", 2);
                    }
                    new File(filePath).delete();
                    if (title == 1) {
                        if (card != 0 && ticket != 0) {
                            btnShare.setBackgroundResource(R.drawable.shape_gradient_round8_ffdd10_ffbf10);
                            btnShare.setEnabled(true);
                        } else {
                            btnShare.setBackgroundResource(R.drawable.shape_round8_bfbfbf);
                            btnShare.setEnabled(false);
                        }
                    } else {
                        btnShare.setBackgroundResource(R.drawable.shape_round8_bfbfbf);
                        btnShare.setEnabled(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Prefers the app-specific external files directory when external storage is mounted and that
     * directory is available; otherwise it falls back to internal storage, so a path is returned
     * in both cases.
     */
    private String getFileRoot(Context context) {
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

    /**
     * Serves fragmentList by index; after initData adds its two fragments, the pager has pages 0
     * and 1, the values currentPosition is compared against.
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

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the counts are requested again each time the
        // user comes back to this screen.
        getP().getRemainingInfo
                (PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
    }

    /**
     * Handles a UserBean response: code 0 takes only the title, and code -2 shows the server
     * message, clears the stored user id and starts LoginActivity in a cleared task before closing
     * this screen. Other codes and a false isSuc change nothing.
     */
    public void detail(boolean isSuc, UserBean message, NetError error) {
        if (isSuc) {
            if (message.getCode() == 0) {
                title = message.getData().getTitle();
            } else {
                if (message != null && message.getCode() == -2) {
                    showToast(context, message.getMsg(), 2);
                    PreManager.instance(context).saveUserId("");
                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }
        }
    }

    /**
     * Stores title, ticket and card from the response and posts them in a FreshMyCardNumEvent so
     * subscribers can refresh their counts; on failure only the error text is shown. The share
     * button is not updated here.
     */
    public void getRemainingInfo(boolean isSuc, MyCardNumBean message, String error) {
        if (isSuc) {
            title = message.getData().getTitle();
            ticket = message.getData().getRemainingTicket();
            card = message.getData().getRemainingCard();
            //发送通知，刷新数量
            EventBus.getDefault().post(new FreshMyCardNumEvent(message.getData().getRemainingTicket(), message.getData().getRemainingCard(), message.getData().getTitle()));
        } else {
            showToast(context, error, 2);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.btn_share, R.id.iv_only_share, R.id.iv_share_give})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                // The top-right icon checks only on the give page, in the order card, ticket, then
                // title; the first failing check shows its own message and returns, so card=3,
                // ticket=0 stops at the ticket message. On page 0 it goes straight to the dialog.
                if (currentPosition == 1) {
                    if (card > 0) {
                        if (ticket > 0) {
                            if (title == 0) {
                                showToast(context, "您还不是推广大使无法赠送！", 1);
                                return;
                            }
                        } else {
                            showToast(context, "您的卡包中新人认证券不足无法赠送！", 1);
                            return;
                        }
                    } else {
                        showToast(context, "您的卡包中全球景点通卡不足无法赠送！", 1);
                        return;
                    }
                }
                shareDialog();
                break;
            case R.id.iv_only_share:
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_share_give:
                viewPager.setCurrentItem(1);
                break;
            // No checks here, because on page 1 the button is clickable only when onPageSelected
            // enabled it.
            case R.id.btn_share:
                shareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a cancelable dialog from dialog_share with three targets; each posts a message to
     * handler1 and dismisses, so the share runs in a later turn of the main loop after the dialog
     * is gone.
     */
    private void shareDialog() {
        @SuppressLint("InflateParams") View fragmentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setView(fragmentView);
        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        // The window is available once show() has run, so the background is set afterwards; a zero
        // color is fully transparent, letting the layout's own shape show instead of the default
        // dialog frame.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tv_wx = fragmentView.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = fragmentView.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = fragmentView.findViewById(R.id.tv_qq);
        tv_wx.setOnClickListener(view -> {
            handler1.sendEmptyMessage(WXSCENESESSION);
            mAlertDialog.dismiss();
        });

        tv_wx_circle.setOnClickListener(view -> {
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            mAlertDialog.dismiss();
        });

        tv_qq.setOnClickListener(view -> {
            handler1.sendEmptyMessage(QQFRIEND);
            mAlertDialog.dismiss();
        });
    }

    /**
     * Message codes used as msg.what for handler1 and passed on as the type argument of wxShare
     * and qqShare.
     */
    private static final int WXSCENESESSION = 0X1;
    private static final int WXSCENETIMELINE = 0X2;
    private static final int QQFRIEND = 0X3;
    private static final int QZORE = 0X4;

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
            }
        }
    };

    /**
     * Sends a snapshot of the visible code card as image data: the drawing cache of
     * rlShareUserCode on page 0, otherwise rlShareGiveCode. WXSCENESESSION selects the Wechat
     * friends platform and any other type selects Moments; the listener callbacks take no action.
     */
    final void wxShare(int type) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(WechatMoments.SHARE_IMAGE);
        Bitmap bm;
        if (currentPosition == 0) {
            // The drawing cache must be enabled and built before getDrawingCache returns the
            // rendered layout.
            rlShareUserCode.setDrawingCacheEnabled(true);
            rlShareUserCode.buildDrawingCache(true);
            bm = rlShareUserCode.getDrawingCache();
        } else {
            rlShareGiveCode.setDrawingCacheEnabled(true);
            rlShareGiveCode.buildDrawingCache(true);
            bm = rlShareGiveCode.getDrawingCache();
        }
        shareParams.setTitle("云游吧");
        shareParams.setText("做任务赚现金，快来加入我吧!");
        shareParams.setImageData(bm);
        Platform wechat;
        if (type == WXSCENESESSION) {
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }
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
        // 执行图文分享
        wechat.share(shareParams);
    }

    /**
     * QQ is given an image path rather than bitmap data, so the snapshot is first saved to the
     * gallery; if saving fails the share stops with a toast.
     */
    final void qqShare(int type) {
        //将bitmap转换为image文件的路径
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(QQ.SHARE_IMAGE);
        // 获取分享图片
        Bitmap bm;
        if (currentPosition == 0) {
            rlShareUserCode.setDrawingCacheEnabled(true);
            rlShareUserCode.buildDrawingCache(true);
            bm = rlShareUserCode.getDrawingCache();
        } else {
            rlShareGiveCode.setDrawingCacheEnabled(true);
            rlShareGiveCode.buildDrawingCache(true);
            bm = rlShareGiveCode.getDrawingCache();
        }
        String filename = System.currentTimeMillis() + ".jpg";
        if (ImgUtils.saveImageToGallery(context, bm, filename)) {
            // The path is rebuilt as the external storage root plus a yyb folder and the same file
            // name, so it has to match where ImgUtils.saveImageToGallery writes the file.
            imageStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yyb" + File.separator + filename;
            shareParams.setImagePath(imageStr);
        } else {
            showToast(context, "图片保存失败！", 1);
            return;
        }

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        //PlatformActionListener是事件监听，在分享回调中，授权回调可确定用户是否分享， 和授权成功
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                deleteImage(imageStr);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                deleteImage(imageStr);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                deleteImage(imageStr);
            }
        });

        // 执行图文分享
        qq.share(shareParams);
    }

    /**
     * 指定删除图片
     * 注意：要删除的图片名称需要用占位符
     *
     * @param path
     */
    private void deleteImage(String path) {
        // Looks up the MediaStore row whose DATA column equals path, first among images and, if
        // none matches, among video, and deletes that row by its content Uri. The first cursor is
        // closed before it is replaced, and the close after the branches handles whichever cursor
        // is current. A media-scan broadcast for the path then prompts the media library to
        // refresh.
        ContentResolver resolver = getContentResolver();
        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            getContentResolver().delete(contentUri, null, null);

        } else {
            cursor.close();
            cursor = MediaStore.Images.Media.query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                getContentResolver().delete(contentUri, null, null);
            }
        }
        cursor.close();
        //发送广播，告知媒体库更新图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uri.fromFile gives a file Uri for the path, the form this scan broadcast carries.
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        this.sendBroadcast(intent);
    }

    private void setImageBitmap() {
    }
}
