/*
 * Mutable holder for the fields of a points-to-OTT exchange request, filled through setters. Every
 * field, including the amounts and the trade password, is a String and stays null until it is set.
 */
package com.altedex.yunyou.ui.exchangecenter.body;

public class CoinExchangeOttBody {

    private String id;
    private String coin;
    private String exchangeOtt;
    private String exchangeUrl;
    /**
     * Holds the trade password exactly as given; this class does no hashing or masking.
     */
    private String tradePassword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getExchangeOtt() {
        return exchangeOtt;
    }

    public void setExchangeOtt(String exchangeOtt) {
        this.exchangeOtt = exchangeOtt;
    }

    public String getExchangeUrl() {
        return exchangeUrl;
    }

    public void setExchangeUrl(String exchangeUrl) {
        this.exchangeUrl = exchangeUrl;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
