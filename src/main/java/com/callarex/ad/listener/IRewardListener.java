package com.callarex.ad.listener;

/**
 * Internal step callback of the ad library: config loaded, or a source selected.
 */
public interface IRewardListener {
    void onAdLoad();
}
