/*
 * OkHttp interceptor that copies the app's version name and version code into two request headers
 * on every call, reading them through the application context held by CommonUtils.
 */
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.util.CommonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 公共Header信息拦截器，在网络请求时添加Header 信息 versionName,versionCode
 *
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String versionName = Kits.Package.getVersionName(CommonUtils.getContext());
        // Concatenating with an empty string turns the returned version code into the header's
        // String value.
        String versionCode = Kits.Package.getVersionCode(CommonUtils.getContext()) + "";
        Response response = chain.proceed(chain.request()
            .newBuilder()
            .addHeader("versionName", versionName)
            .addHeader("versionCode", versionCode)
            .build());

        return response;
    }

}
