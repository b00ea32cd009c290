/*
 * Carries one int exchange count for a request body; it is 0 until setExchangeNum is called.
 */
package com.altedex.yunyou.ui.prop.body;

public class PropExchangeBody {

    /**
     * exchangeNum : 123
     */


    private int exchangeNum;


    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }
}
