// Stand-in for CheckVersionLib v2 (not served by any registry), written from the app's calls:
// what the update dialog shows and where the APK is downloaded from.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    String downloadUrl;
    String title;
    String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }
}
