package com.calsator.libs.event;

/**
 * Interstitial, banner and native ad event, by type.
 */
public class DialogCallbackEvent {
    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
