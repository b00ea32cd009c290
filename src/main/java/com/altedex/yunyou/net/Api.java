package com.altedex.yunyou.net;

import cn.droidlover.xdroidmvp.net.XApi;

/**
 * The app's API services. They all go to one host, set by the system property "api.base.url"
 * (default: the API stand-in on this machine).
 */
public class Api {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static MineModelService getMineModelService() {
        return XApi.get(getBaseUrl(), MineModelService.class);
    }

    public static HomeModelService getHomeModelService() {
        return XApi.get(getBaseUrl(), HomeModelService.class);
    }

    public static PublicModelService getPublicModelService() {
        return XApi.get(getBaseUrl(), PublicModelService.class);
    }

    public static MallModelService getMallModelService() {
        return XApi.get(getBaseUrl(), MallModelService.class);
    }
}
