/*
 * Application base that registers itself with CommonUtils on creation, so the shared application
 * context is available app-wide. It also declares three abstract hooks, for login expiry, notices
 * and version updates, which the network subscriber and interceptor call by casting the global
 * context to this type.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.multidex.MultiDexApplication;

import cn.droidlover.xdroidmvp.util.CommonUtils;

import java.util.List;

public abstract class BaseApplication extends MultiDexApplication {

    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any network or toast helper calls CommonUtils.getContext(), which throws
        // until init has stored the context.
        CommonUtils.init(this);
    }

    /**
     * 判断是否有APP能执行此操作
     */
    private boolean hasApplication() {
        PackageManager manager = mContext.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("http://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action,
                PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called when the server answers with code 403; each subclass decides what login expiry means
     * for the app.
     */
    public abstract void userLoginExpire();

    public abstract void notice();

    public abstract void versionUpdate();
}
