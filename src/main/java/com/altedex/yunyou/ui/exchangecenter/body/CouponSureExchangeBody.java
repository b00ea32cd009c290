/*
 * Immutable body holding only the trade password for confirming a coupon exchange, fixed at
 * construction.
 */
package com.altedex.yunyou.ui.exchangecenter.body;

public class CouponSureExchangeBody {

    private String tradePassword;

    public CouponSureExchangeBody(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }
}
