/*
 * A plain mutable holder of an int card type, a code string and a ticket type string. Each value
 * has its own getter and setter, and the class does not extend BaseModel.
 */
package com.altedex.yunyou.mobel;

public class ShareCardBean {

    /**
     * Stays 0 until setCardType is called.
     */
    private int cardType;
    private String code;
    private String ticketType;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
