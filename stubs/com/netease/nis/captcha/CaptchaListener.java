// Plain stand-in for the NetEase Yidun captcha SDK (not served by any registry): the callbacks of a captcha run.
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
