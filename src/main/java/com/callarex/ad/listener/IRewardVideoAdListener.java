/*
 * Callbacks an app passes to AdManager.selectAd to follow one reward video: load result, playback
 * progress, landing page, clicks, close time and reward data.
 */
package com.callarex.ad.listener;

import java.util.HashMap;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errorMsg);

    void onAdPreSuccess();

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errorMsg);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onVideoPlayClose(long closePlayTime);

    void onAdClick(long clickTime);

    void onReward(HashMap<String, String> map);
}
