package com.calsator.libs.event;

/**
 * Reward video event: 1 loaded, 2 load failed, 4 click, 5 close, 6 complete, 7 ready, 8 reward.
 */
public class RewardVideoCallbackEvent {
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
