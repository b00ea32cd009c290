// Stand-in for CheckVersionLib v2 (not served by any registry), written from the app's calls:
// called when the user turns down an update that is forced, so the app can close.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
