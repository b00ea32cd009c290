/*
 * Request body carrying the reason the user gives for cancelling an order.
 */
package com.altedex.yunyou.ui.prop.body;

public class CancelOrderBody {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
