/*
 * Request body for placing a trade order, with every value sent as text. paymentAccount holds the
 * receiving accounts as one JSON array string of PaymentAccountBean elements, matching what
 * MineIssueBean reads back. Count and price are not checked here, so the caller must make them
 * valid numbers before sending.
 */
package com.altedex.yunyou.ui.prop.body;

public class OrderTradeBody {

    private String adType;
    private String userName;
    private String phone;
    private String count;
    private String price;
    private String paymentAccount;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }
}
