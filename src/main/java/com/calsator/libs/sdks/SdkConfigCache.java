/*
 * Keeps one process-wide SdkInitBean in an eagerly created singleton; the bean stays null until
 * setInitBean is called and is held only in memory, without synchronization.
 */
package com.calsator.libs.sdks;

/**
 * Holds the parsed SDK config in memory.
 */
public class SdkConfigCache {
    private static final SdkConfigCache INSTANCE = new SdkConfigCache();
    private SdkInitBean initBean;

    public static SdkConfigCache getInstance() {
        return INSTANCE;
    }

    public SdkInitBean getInitBean() {
        return initBean;
    }

    public void setInitBean(SdkInitBean initBean) {
        this.initBean = initBean;
    }
}
