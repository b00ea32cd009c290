/*
 * Carries four string values together: an investCoin, an investor account and two proportions, one
 * for the investor and one for the manager. All four are set at once by the constructor and can be
 * replaced one by one with the setters.
 */
package com.altedex.yunyou.body;

public class CreateShareUserNameBody {

    /**
     * Argument order matters because all four are strings: swapping the two proportions still
     * compiles but stores each in the other's field, and no numeric check or sum is done here.
     */
    public CreateShareUserNameBody(String investCoin, String investorAccount, String investorProportion, String managerProportion) {
        this.investCoin = investCoin;
        this.investorAccount = investorAccount;
        this.investorProportion = investorProportion;
        this.managerProportion = managerProportion;
    }

    private String investCoin;

    public String getInvestCoin() {
        return investCoin;
    }

    public void setInvestCoin(String investCoin) {
        this.investCoin = investCoin;
    }

    public String getInvestorAccount() {
        return investorAccount;
    }

    public void setInvestorAccount(String investorAccount) {
        this.investorAccount = investorAccount;
    }

    public String getInvestorProportion() {
        return investorProportion;
    }

    public void setInvestorProportion(String investorProportion) {
        this.investorProportion = investorProportion;
    }

    public String getManagerProportion() {
        return managerProportion;
    }

    public void setManagerProportion(String managerProportion) {
        this.managerProportion = managerProportion;
    }

    private String investorAccount;

    private String investorProportion;

    private String managerProportion;
}
