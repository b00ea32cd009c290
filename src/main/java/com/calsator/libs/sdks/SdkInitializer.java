/*
 * Parses the stored SDK config, starts each ad SDK whose channel it recognises, and stores the
 * bean in SdkConfigCache before setting the initialized flag that SdkSelector.pickTemplate checks
 * first. init then initialises AdRequestManager with the app id, whether or not parsing succeeded.
 */
package com.calsator.libs.sdks;

import android.app.Application;
import android.text.TextUtils;

import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.utils.ConfigManager;
import com.umeng.analytics.provb.h.ADShow;

import java.util.List;

public class SdkInitializer {

    /**
     * Stays false until initWithBean receives a non-null bean; a null bean resets it to false.
     */
    public static boolean initialized = false;

    public static void init(Application application, String appId) {
        initWithBean(application, SdkInitBean.parseJson(ConfigManager.read(ConfigManager.SDK_CONFIG)));
        AdRequestManager.getInstance().init(appId);
    }

    public static void initWithBean(final Application application, SdkInitBean bean) {
        if (bean == null) {
            initialized = false;
            return;
        }
        List<SdkInitItemBean> list = bean.getList();
        if (list != null && !list.isEmpty()) {
            for (SdkInitItemBean itemBean : list) {
                // A channel name of "nine_meng_sdk" triggers initAdSdk, and other names are
                // ignored. A name listed twice starts the SDK twice, and a null channel would
                // throw here, although parseJson's optString yields "" instead of null.
                switch (itemBean.channel) {
                    case "nine_meng_sdk":
                        initAdSdk(application);
                        break;
                }
            }
        }
        // The bean is cached even when no channel matched, and this happens before initialized
        // becomes true.
        SdkConfigCache.getInstance().setInitBean(bean);
        initialized = true;
    }

    private static void initAdSdk(Application application) {
        //初始化九梦SDK
        if (TextUtils.equals("debug", "release")) {
            ADShow.setDebug(true);
        }
        ADShow.init(application);

    }

}
