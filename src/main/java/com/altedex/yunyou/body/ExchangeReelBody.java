/*
 * Request body holding one trade password, fixed at construction and exposed read-only.
 */
package com.altedex.yunyou.body;

public class ExchangeReelBody {

    private String tradePassword;

    public ExchangeReelBody(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }
}
