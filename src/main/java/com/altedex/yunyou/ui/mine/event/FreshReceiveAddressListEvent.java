package com.altedex.yunyou.ui.mine.event;

/**
 * Posted by NewReceiveAddressActivity after an address was added, changed or deleted.
 */
public class FreshReceiveAddressListEvent {

    private String addressId;

    public FreshReceiveAddressListEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
