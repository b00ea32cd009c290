package com.altedex.yunyou.ui.prop.event;

/**
 * Posted by AddOrEditBankAndAlipayMethodActivity when a payment account was deleted.
 */
public class DeletePaymentEvent {

    private String paymentType;
    private String id;

    public DeletePaymentEvent(String paymentType, String id) {
        this.paymentType = paymentType;
        this.id = id;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getId() {
        return id;
    }
}
