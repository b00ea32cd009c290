// Plain stand-in for the NetEase Yidun captcha SDK (not served by any registry): validate() passes at once and hands the configured listener a fresh random validate token.
package com.netease.nis.captcha;

import java.util.UUID;

public class Captcha {

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        if (configuration != null && configuration.listener != null) {
            configuration.listener.onValidate("true", UUID.randomUUID().toString(), "");
        }
    }

    public void destroy() {
        configuration = null;
    }

    public enum CloseType {
    }
}
