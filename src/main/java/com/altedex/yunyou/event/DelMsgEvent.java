package com.altedex.yunyou.event;

/**
 * Posted by MessageAdapter when a message row's delete is tapped.
 */
public class DelMsgEvent {

    private int msgId;
    private int index;

    public DelMsgEvent(int msgId, int index) {
        this.msgId = msgId;
        this.index = index;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getIndex() {
        return index;
    }
}
