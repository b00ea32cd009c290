/*
 * Carries three int values, remaining tickets, remaining cards and a title code, set together by
 * the constructor and each replaceable later through its setter.
 */
package com.altedex.yunyou.event;

public class FreshMyCardNumEvent {
    private int title;
    private int remainingTicket;
    private int remainingCard;

    /**
     * Argument order is ticket, card, then title, unlike the field order; all three are int, so a
     * swapped call still compiles.
     */
    public FreshMyCardNumEvent(int remainingTicket, int remainingCard,int title) {
        this.remainingTicket = remainingTicket;
        this.remainingCard = remainingCard;
        this.title = title;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getRemainingTicket() {
        return remainingTicket;
    }

    public void setRemainingTicket(int remainingTicket) {
        this.remainingTicket = remainingTicket;
    }

    public int getRemainingCard() {
        return remainingCard;
    }

    public void setRemainingCard(int remainingCard) {
        this.remainingCard = remainingCard;
    }

}
