/*
 * Callbacks for a reward video: ready, reward, close, completion, click, error and success.
 */
package com.calsator.libs.open;

public interface QYRewardVideoListener {
    void onAdReady();

    void onAdReward();

    void onAdClose();

    void onAdVideoCompletion();

    void onAdClick();

    void onAdError(int code, String message);

    void onAdSuccess();
}
