// Stand-in for CheckVersionLib v2 (not served by any registry), written from the app's calls:
// called when the user cancels the update dialog.
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
