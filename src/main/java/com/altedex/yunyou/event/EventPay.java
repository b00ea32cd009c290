/*
 * Wraps one int result code, set once by the constructor and readable only through getRet.
 */
package com.altedex.yunyou.event;

public class EventPay {
    private int ret;

    public int getRet() {
        return ret;
    }

    public EventPay(int ret) {
        this.ret = ret;
    }
}
