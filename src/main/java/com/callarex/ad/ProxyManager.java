package com.callarex.ad;

/**
 * Type of RewardVideoAd's mProxyManager field, which nothing uses.
 */
class ProxyManager {
}
