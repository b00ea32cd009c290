/*
 * Holds one receiving way for the trade screens, built through its setters rather than read from a
 * reply; type tells Alipay from bank card, and name and account are the texts shown.
 */
package com.altedex.yunyou.ui.prop.bean;

/**
 * One receiving way shown in the trade screens: type 1 Alipay, 2 bank card.
 */
public class PayWayBean {

    private int id;
    private int type;
    /**
     * Kept as an int, not a URL, unlike the logo fields of the reply beans.
     */
    private int image;
    private String name;
    private String account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
