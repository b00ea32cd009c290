/*
 * Carries a single double balance in BaseModel data; neither level has a setter, so both change
 * only through reflection.
 */
package com.altedex.yunyou.mobel;

public class WalletInfoBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
