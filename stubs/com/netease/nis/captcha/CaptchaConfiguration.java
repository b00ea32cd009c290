// Plain stand-in for the NetEase Yidun captcha SDK (not served by any registry): the captcha settings; the stand-in uses only the listener.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder) {
        listener = builder.listener;
    }

    public enum LangType {
        LANG_ZH_CN
    }

    public enum ModeType {
        MODE_CAPTCHA
    }

    public static class Builder {

        private String captchaId;
        private ModeType mode;
        private CaptchaListener listener;
        private long timeout;
        private LangType languageType;
        private boolean debug;
        private float backgroundDimAmount;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder languageType(LangType languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder backgroundDimAmount(float backgroundDimAmount) {
            this.backgroundDimAmount = backgroundDimAmount;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
