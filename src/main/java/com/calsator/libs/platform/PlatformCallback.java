package com.calsator.libs.platform;

/**
 * Result of Platform's request: the APK address, the click id and the package name.
 */
public interface PlatformCallback {
    void onSuccess(String apkUrl, String clickId, String packageName);

    void onFailure();
}
