// Stand-in for the ad library's repackaged copy of EventBus (not served by any registry): the delivery threads,
// those of org.greenrobot EventBus.
package quys.external.eventbus;

public enum ThreadMode {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}
