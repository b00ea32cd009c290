package com.altedex.yunyou.event;

/**
 * Posted by PicAdapter (type 0) and Pic2Adapter (type 1) with the status and the index of the tapped row.
 */
public class PicOptions {

    private int status;
    private int index;
    private int type;

    public PicOptions(int status, int index, int type) {
        this.status = status;
        this.index = index;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }
}
