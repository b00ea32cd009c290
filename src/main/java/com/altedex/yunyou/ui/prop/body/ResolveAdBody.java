package com.altedex.yunyou.ui.prop.body;

/**
 * Request body of advertising resolve, sent by ResolveAdvertisingActivity: isConfirm 0 asks what
 * the count would give, 1 carries the conversion out. The field names are the request keys.
 */
public class ResolveAdBody {
    private int advertisingId;
    private int count;
    private int isConfirm;

    public ResolveAdBody(int advertisingId, int count, int isConfirm) {
        this.advertisingId = advertisingId;
        this.count = count;
        this.isConfirm = isConfirm;
    }

    public int getAdvertisingId() {
        return advertisingId;
    }

    public int getCount() {
        return count;
    }

    public int getIsConfirm() {
        return isConfirm;
    }
}
