/*
 * Loads one banner creative through the shared request manager and later shows it in a container
 * the caller supplies. loadAd checks that the slot id is available, requests a banner sized by the
 * parameter's image dimensions, and keeps the first parsed FlashBean in mBean. showAd does nothing
 * until that bean exists; then it builds a BannerAdView, binds the bean, and forwards the view's
 * callbacks to the caller's listener. The view goes into the container only once it reports ready,
 * so the order is loadAd, wait for onAdSuccess, then showAd.
 */
package com.calsator.libs.opens;

import android.content.Context;
import android.view.ViewGroup;

import com.calsator.libs.error.AdError2;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.DialogCallbackEvent;
import com.calsator.libs.open.AdParameter;
import com.calsator.libs.open.QYBannerListener;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.sdks.SdkSelector;
import com.calsator.libs.utils.AdErrorFactory;
import com.calsator.libs.widget.BannerAdView;

import java.util.List;

public class MQYBannerAd {

    private Context context;
    private String id;
    private String key;
    private QYBannerListener listener;
    /**
     * First creative of the last successful load; it stays null until then, and showAd returns
     * without effect while it is null.
     */
    private FlashBean mBean;
    private boolean isHideClose;
    private BannerAdView mAdView;
    private ViewGroup viewGroup;
    /**
     * Optional sizing: image width and height go into the request, express view width and height
     * into the layout params. Without it the request asks for 0 by 0 and the view is MATCH_PARENT
     * by WRAP_CONTENT.
     */
    private AdParameter mAdParameter;

    public MQYBannerAd(Context context, String id, String key, QYBannerListener listener) {
        this(context, id, key, listener, true, null);
    }

    public MQYBannerAd(Context context, String id, String key, QYBannerListener listener, boolean isHideClose) {
        this(context, id, key, listener, isHideClose, null);
    }

    public MQYBannerAd(Context context, String id, String key, QYBannerListener listener, boolean isHideClose, AdParameter parameter) {
        this.context = context;
        this.id = id;
        this.key = key;
        this.listener = listener;
        this.isHideClose = isHideClose;
        this.mAdParameter = parameter;
    }

    /**
     * Builds a new BannerAdView on each showAd call, so a repeated show binds a fresh view instead
     * of reusing the old one.
     */
    private void initView() {
        mAdView = new BannerAdView(context, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAdParameter != null) {
            width = mAdParameter.getExpressViewAcceptedWidth();
            height = mAdParameter.getExpressViewAcceptedHeight();
        }
        mAdView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void loadAd() {
        // A non-null error means the slot cannot be served; it goes to onAdError and no request is
        // sent.
        AdError2 error = SdkSelector.checkAvailability(id);
        if(error != null) {
            if(listener != null) {
                listener.onAdError(error.getCode(), error.getMessage());
            }
            return;
        }
        int width = 0;
        int height = 0;
        if (mAdParameter != null) {
            width = mAdParameter.getImgAcceptedWidth();
            height = mAdParameter.getImgAcceptedHeight();
        }
        AdRequestManager.getInstance().loadBannerAd(id, key, width, height, new AdRequestCallback() {
            private DialogCallbackEvent eventBean;
            @Override
            public void onSuccess(int what, String response) {
                // Only the first parsed bean is used. A null or empty list, or a null first
                // element, is reported with the error built from code 10010.
                List<FlashBean> fBeans = FlashBean.parseJson(response);
                if(fBeans == null || fBeans.isEmpty()) {
                    notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                } else {
                    mBean = fBeans.get(0);
                    if (mBean == null) {
                        notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                    } else {
                        notifyLoadResult(1, null, null);
                    }
                }
            }

            @Override
            public void onError(int code, int errorCode, String errorMessage) {
                notifyLoadResult(2, errorMessage,
                        AdErrorFactory.create(errorCode, errorMessage));
            }

            // type 1: load succeeded, type 2: load failed
            private void notifyLoadResult(int type, String msg, AdError2 error) {
                // Returns before eventBean is touched when there is no listener, so nothing is
                // recorded in that case.
                if(listener == null) return;
                if(eventBean == null) {
                    eventBean = new DialogCallbackEvent();
                }
                eventBean.setType(type);
                eventBean.setMsg(msg);
                // The listener receives only the AdError2's code and message; msg is kept only in
                // eventBean.
                switch (type) {
                    case 1:
                        listener.onAdSuccess();
                        break;
                    case 2:
                        listener.onAdError(error.getCode(), error.getMessage());
                        break;
                }
            }

        });
    }

    public void showAd(ViewGroup viewGroup) {
        // Without a loaded bean the call is silent and the listener hears nothing. The container
        // is stored so the bind callbacks can reach it later.
        if (mBean == null) return;
        this.viewGroup = viewGroup;
        initView();
        // Adapts the view's events. Ready and close update the container before the caller is
        // told, error and click pass straight through, and the view's onAdSuccess is dropped
        // because loadAd already reported load success.
        mAdView.bindAd(mBean, isHideClose, new QYBannerListener() {
            @Override
            public void onAdReady() {
                // Clears the container first so the banner ends up as its only child.
                MQYBannerAd.this.viewGroup.removeAllViews();
                MQYBannerAd.this.viewGroup.addView(mAdView);
                if (listener != null) {
                    listener.onAdReady();
                }
            }

            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onAdError(int code, String reason) {
                if (listener != null) {
                    listener.onAdError(code, reason);
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                // Closing empties the whole container, not only the banner view.
                MQYBannerAd.this.viewGroup.removeAllViews();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

}
