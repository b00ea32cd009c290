// Plain stand-in for the WN ad SDK (not served by any registry): the SDK's init settings.
package com.wannuosili.sdk;

import android.content.Context;

public class WNAdConfig {
    final String appId;

    private WNAdConfig(Builder builder) {
        this.appId = builder.appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public WNAdConfig build() {
            return new WNAdConfig(this);
        }
    }
}
