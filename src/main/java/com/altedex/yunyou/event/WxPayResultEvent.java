package com.altedex.yunyou.event;

/**
 * The WeChat pay result code: 0 paid, -1 error, -2 cancelled.
 */
public class WxPayResultEvent {

    private int errCode;

    public WxPayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
