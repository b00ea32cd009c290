package com.altedex.yunyou.ui.mine.event;

/**
 * Posted by ReceiveAddressListActivity with the chosen address id ("" when none).
 */
public class FreshOrderAddressEvent {

    private String addressId;

    public FreshOrderAddressEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
