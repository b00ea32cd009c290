/*
 * Immutable request to change the trade password, taking the new password first and the old one
 * second.
 */
package com.altedex.yunyou.body;

public class UdpateTransactionPwdBody {

    private String tradePassword;
    private String oldTradePassword;

    /**
     * Both are strings, so swapped arguments still compile but send the two passwords reversed.
     */
    public UdpateTransactionPwdBody(String tradePassword, String oldTradePassword) {
        this.tradePassword = tradePassword;
        this.oldTradePassword = oldTradePassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public String getOldTradePassword() {
        return oldTradePassword;
    }
}
