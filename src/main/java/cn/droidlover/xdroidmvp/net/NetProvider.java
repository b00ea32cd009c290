package cn.droidlover.xdroidmvp.net;

/**
 * Handles request errors for every subscriber before its own onFail (BaseSubscriber asks it first).
 */
public interface NetProvider {
    boolean handleError(NetError error);
}
