// Plain stand-in for the GDT (Tencent) ad SDK (not served by any registry): a load succeeds (onADLoad, onVideoCached) when the SDK was initialised and the
// posId is not empty, else onError; showAD plays the video at once: onADShow, onADExpose, onVideoComplete,
// onReward, onADClose. Every callback is posted to the main looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTADManager.getInstance().isInitialized()) {
                    listener.onError(new AdError(2003, "SDK未初始化"));
                } else if (posId == null || posId.isEmpty()) {
                    listener.onError(new AdError(5004, "没有广告"));
                } else {
                    loaded = true;
                    listener.onADLoad();
                    listener.onVideoCached();
                }
            }
        });
    }

    public void showAD() {
        if (!loaded) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new AdError(4014, "广告未加载"));
                }
            });
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }
}
