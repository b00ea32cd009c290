/*
 * Shows an article whose title, HTML body and id arrive as intent extras. It renders the body in a
 * WebView and lets the reader share a link to it. On API 23 and up, a getAllContribution request
 * goes out when the reader reaches the bottom of the page, or when a page short enough to need no
 * scrolling finishes loading; on older versions it goes out at start. The isFirstInto flag limits
 * those two triggers to one request. Sharing runs from a dialog through handler1 to ShareSDK, and
 * a finished share calls the presenter's share, whose result shows up in share.
 */
package com.altedex.yunyou.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.ui.home.adapter.HomeSchoolPicAdapter;
import com.altedex.yunyou.ui.home.present.TourInfoDetailsPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TourInfoDetailsActivity extends XActivity<TourInfoDetailsPresent> {

    @BindView(R.id.tv_title_common)
    TextView title_tv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    String title = "";
    String content = "";
    String id = "";

    /**
     * Message codes for handler1, each naming a share target; the code is also passed on as the
     * scene argument.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;

    /**
     * Stays true until the end-of-page request is sent or a response clears it. It guards the
     * scroll and page-load triggers so the request goes out once.
     */
    private boolean isFirstInto = true;
    private int pageNo = 1;// 当前页
    private HomeSchoolPicAdapter homeSchoolPicAdapter;

    /**
     * Holds at most five items with fileType 2, taken from the last non-empty studyList response.
     */
    private List<StudyListBean.StudyList> tourData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        rl_right_icon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_nav_share);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        title_tv.setText(title);

        WebSettings setting = web.getSettings();
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);

        // Adds width='100%' to every img tag so images scale to the view width; for example, "<img
        // src=a>" becomes "<img width='100%' src=a>".
        String content1 = content.replaceAll("<img", "<img width='100%'");

        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no origin to resolve against.
        web.loadDataWithBaseURL(null, content1, "text/html", "UTF-8", null);
        // Requests the first page with a fixed StudyListBody, using the user id and token from
        // PreManager.
        getP().studyList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new StudyListBody(0, "2"), pageNo);

        if (Build.VERSION.SDK_INT >= 23) {
            web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    XLog.d("111", "scrollY: " + scrollY, new Object[0]);
                    XLog.d("111", "oldScrollY: " + oldScrollY, new Object[0]);

                    // he and he1 are only logged; the test below recomputes the same two sides.
                    double he = web.getContentHeight() * web.getScale();
                    double he1 = web.getHeight() + web.getScrollY();
                    XLog.d("222", "he: " + he, new Object[0]);
                    XLog.d("222", "he1: " + he1, new Object[0]);

                    // Content height is in CSS pixels, so it is multiplied by the scale before
                    // comparing it with view pixels. The 10 px margin counts a near-bottom scroll
                    // as the end. For example, height 2000 at scale 1.5 gives 3000, and a view 800
                    // high scrolled to 2195 gives 3005, so the end is reached.
                    if (web.getContentHeight() * web.getScale() <= (web.getHeight() + web.getScrollY() + 10)) {

                        Log.d("111", "onScrollChange: 到底了");

                        // Clearing the flag before sending keeps later scroll events from
                        // repeating the request.
                        if (isFirstInto) {
                            isFirstInto = false;
                            getP().getAllContribution(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new GetAllContributionBody("5", "" + id));
                        }

                    }
                }
            });
            // A page short enough to fit never scrolls, so the end is also checked once it has loaded.
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.post(() -> {
                        // post runs the check after layout, when the heights are current. A
                        // content height of 0 means nothing has been measured yet, and it would
                        // otherwise pass the test, since 0 times any scale is at most the right
                        // side.
                        if (web.getContentHeight() > 0 && isFirstInto
                                && web.getContentHeight() * web.getScale() <= (web.getHeight() + web.getScrollY() + 10)) {
                            isFirstInto = false;
                            getP().getAllContribution(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new GetAllContributionBody("5", "" + id));
                        }
                    });
                }
            });
        } else {
            // Below API 23 there is no scroll listener, so the request goes out straight away.
            getP().getAllContribution(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new GetAllContributionBody("5", "" + id));
        }


    }

    /**
     * Keeps the first five entries whose fileType is 2. For example, eight entries of which six
     * qualify keep the first five, while three qualifying keep all three. tourData is cleared only
     * when code is 0 and the list is non-empty; otherwise the old items stay and a message is
     * shown.
     */
    public void studyList(boolean isSuccess, StudyListBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
                tourData.clear();

                List<StudyListBean.StudyList> list = new ArrayList<>();
                for (StudyListBean.StudyList list1 : bean.getData()) {
                    if(list1.getFileType() == 2){
                        list.add(list1);
                    }
                }

                if(list.size() > 5){
                    for (int i = 0; i < 5; i++) {
                        tourData.add(list.get(i));
                    }
                } else {
                    tourData.addAll(list);
                }

            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getMessage(), 2);
        }
    }

    @Override
    public TourInfoDetailsPresent newP() {
        return new TourInfoDetailsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour_info_details;
    }

    @OnClick({R.id.rl_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_right:
                shareDialog();
                break;
        }
    }

    /**
     * Builds a fresh dialog each time and gives its window a transparent background after show().
     * Each button posts a message to handler1 and dismisses the dialog, so the share starts from
     * the handler rather than inside the click.
     */
    private void shareDialog() {
        View shareView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(shareView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_wx = shareView.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = shareView.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = shareView.findViewById(R.id.tv_qq);

        tv_wx.setOnClickListener(v -> {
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

    /**
     * Shares the article link built from id, with the title and empty text, as a web-page share. A
     * scene of WXSCENESESSION picks Wechat and any other value picks WechatMoments. Only
     * onComplete calls back into the presenter; errors and cancels are just logged.
     */
    private void wxShare(int scene) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://share.example/article?id=" + id);//网页地址
        sp.setTitle(title);  //标题
        sp.setText("");   //描述
        Platform weChat;
        if (scene == WXSCENESESSION) {
            //微信好友
            weChat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            //微信朋友圈
            weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("111", "onComplete: " + i);
                getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("111", "onError: " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("111", "onCancel: " + i);
            }
        });//回调信息，可以在这里获取详细的分享信息
        weChat.share(sp);

    }

    /**
     * Makes the same web-page share as wxShare but always to QQ; scene is not read.
     */
    private void qqShare(int scene) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://share.example/article?id=" + id);//网页地址
        sp.setTitle(title);  //标题
        sp.setText("");   //描述

        Platform qq = ShareSDK.getPlatform(QQ.NAME);

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("111", "onComplete: " + i);
                getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("111", "onError: " + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("111", "onCancel: " + i);
            }
        });//回调信息，可以在这里获取详细的分享信息
        qq.share(sp);

    }

    /**
     * Built with no looper argument during the activity's construction, so it handles messages on
     * the thread whose looper was current then, and ShareSDK calls start there. Unknown codes fall
     * through the switch and are ignored.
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
            }
        }
    };

    /**
     * Shows the server message on success with code 0. Otherwise it shows bean's message when the
     * call succeeded with another code, or the error's message when the call failed.
     */
    public void share(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess && bean.getCode() == 0) {
            showToast(context, bean.getMsg(), 0);
        } else {
            showToast(context, isSuccess ? bean.getMsg() : error.getMessage(), 1);
        }
    }

    /**
     * Clears isFirstInto whatever the outcome, so no later end-of-page trigger sends its request.
     * On code 0 the toast style depends on whether extend1 is "0".
     */
    public void study(boolean isSuccess, StudyBean bean, NetError error) {

        isFirstInto = false;

        if (isSuccess) {
            if (bean.getCode() == 0) {


                if ("0".equals(bean.getData().getExtend1())) {
                    showToast(context, bean.getData().getDescription(), 0);
                } else {
                    showToast(context, bean.getData().getDescription(), 1);
                }

            } else {
                showToast(TourInfoDetailsActivity.this, bean.getMsg(), 1);
            }
        } else {
            showToast(TourInfoDetailsActivity.this, error.getMessage(), 2);
        }
    }

    /**
     * Replaces the WebView content with the body from bean as it is, without the image-width
     * rewrite done in initData. The progress indicator is dismissed first on both paths.
     */
    public void studyDetail(boolean isSuccess, StudyBean bean, String error) {
        DismissPg();
        if (isSuccess) {
            web.loadDataWithBaseURL(null, bean.getData().getContent(), "text/html", "UTF-8", null);
        } else {
            showToast(TourInfoDetailsActivity.this, error, 2);
        }
    }

    /**
     * Clears isFirstInto on any result, so the end-of-page request is not repeated after a reply.
     */
    public void getAllContribution(boolean isSuccess, BaseHttpModel baseModel, String msg) {
        isFirstInto = false;
        if (isSuccess) {
            showToast(context, baseModel.getMsg(), 0);
        } else {
            showToast(TourInfoDetailsActivity.this, msg, 1);
        }
    }


}
