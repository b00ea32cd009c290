/*
 * Shows a share dialog and sends the ShareBean's link, image, title and text to WeChat or QQ
 * through ShareSDK. Each dialog button posts a scene code to a Handler and dismisses the dialog.
 * The Handler's switch maps the code to wxShare or qqShare, which build webpage-type share
 * parameters from the bean and pick the platform. The bean is fixed at construction, so every
 * share from one helper uses the same content.
 */
package com.altedex.yunyou.ui.share;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altedex.yunyou.R;

import java.util.HashMap;

public class ShareHelper {

    /**
     * Read on every share, so it must be non-null before any button is tapped.
     */
    private ShareBean shareBean;//分享内容

    private static String goodsId;

    /**
     * These codes travel as Message.what from the dialog buttons to the handler, so each value
     * must stay distinct.
     */
    private static final int WXSCENESESSION = 1;//微信聊天
    private static final int WXSCENETIMELINE = 2;//微信朋友圈
    private static final int QQFRIEND = 3;//QQ好友
    private static final int QZORE = 4;//QQ空间


    public ShareHelper(ShareBean bean) {
        this.shareBean = bean;

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A code not listed here matches no case and does nothing.
            switch (msg.what){
                case WXSCENESESSION://微信聊天
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE://微信朋友圈
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND://QQ好友
                    qqShare(QQFRIEND);
                    break;
                case QZORE://QQ空间

                    qqShare(QZORE);
                    break;


            }
        }
    };


    /**
     * 打开分享弹窗
     *
     * @param context
     */
    public void shareDialog(Context context) {
        // The layout must contain tv_wx, tv_wx_circle and tv_qq; if one is missing, findViewById
        // returns null and setOnClickListener below throws.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder= new AlertDialog.Builder(context);
        builder.setView( view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvWx = (TextView) view.findViewById(R.id.tv_wx);
        TextView tvWxCircle = (TextView) view.findViewById(R.id.tv_wx_circle);
        TextView tvQq = (TextView) view.findViewById(R.id.tv_qq);

        //微信聊天
        tvWx.setOnClickListener( l->{
            // Posting to the handler instead of calling wxShare directly queues the share, so it
            // runs after this click handler and the dismiss have finished.
            handler.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });
        //微信朋友圈
        tvWxCircle.setOnClickListener( l->{
            handler.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });
        //QQ好友
        tvQq.setOnClickListener( l->{
            handler.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });
    }




    /**
     * 微信分享
     * @param way 1:聊天界面 2:朋友圈
     */

    private void wxShare(int way) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);

        // WeChat takes the link through setUrl, while qqShare passes the same link through
        // setTitleUrl.
        sp.setUrl(shareBean.getShareUrl());//网友点进图文分享链接
        sp.setImageUrl(shareBean.getShareImagePath());


        sp.setTitle(shareBean.getShareTitle());//微信朋友圈分享的标题  或 聊天界面的标题

        sp.setText(shareBean.getShareContent());//图文分享文本

        Platform wechat = null;
        // Only code 1 selects the chat platform; any other code, including 2, goes to Moments.
        if (way == WXSCENESESSION) {//微信回话界面
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        } else {//微信朋友圈界面
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //此处可在手机屏幕上显示分享成功!;
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //此处可在手机屏幕上显示分享失败!;
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        // share hands the parameters to ShareSDK, and the outcome arrives at the listener set
        // above.
        wechat.share(sp);

    }


    /**
     * qq分享
     */
    private void qqShare(int way) {
        // Builds the same webpage-type share as wxShare from the same four bean fields.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitleUrl(shareBean.getShareUrl());//网友点进图文分享链接
        sp.setImageUrl(shareBean.getShareImagePath());
        sp.setTitle(shareBean.getShareTitle());//qq分享的标题
        sp.setText(shareBean.getShareContent());//图文分享文本

        Platform qq = null;
        qq = ShareSDK.getPlatform(QQ.NAME);

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //此处可在手机屏幕上显示分享成功!;
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //此处可在手机屏幕上显示分享失败!;
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qq.share(sp);
    }
}
