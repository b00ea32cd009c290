/*
 * Bundles an id string with two double amounts, all filled by the constructor and each changeable
 * through its own setter.
 */
package com.altedex.yunyou.event;

public class UnBindAccountEvent {

    private String id;
    private double managerCoin;
    private double investCoin;

    public double getInvestCoin() {
        return investCoin;
    }

    public void setInvestCoin(double investCoin) {
        this.investCoin = investCoin;
    }

    public double getManagerCoin() {
        return managerCoin;
    }

    public void setManagerCoin(double managerCoin) {
        this.managerCoin = managerCoin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Arguments follow the order id, managerCoin, investCoin; the two doubles share a type, so a
     * swapped call is not caught at compile time.
     */
    public UnBindAccountEvent(String id, double managerCoin, double investCoin) {
        this.id = id;
        this.managerCoin=managerCoin;
        this.investCoin=investCoin;
    }
}
