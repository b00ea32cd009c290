/*
 * Pairs an alipayPhone string with a userName string, both set by the only constructor and
 * replaceable through setters; there is no no-argument constructor.
 */
package com.altedex.yunyou.body;

public class VerifiedUserUpdateBody {

    private String alipayPhone;

    private String userName;

    public VerifiedUserUpdateBody(String alipayPhone, String userName) {
        this.alipayPhone = alipayPhone;
        this.userName = userName;
    }

    public String getAlipayPhone() {
        return alipayPhone;
    }

    public void setAlipayPhone(String alipayPhone) {
        this.alipayPhone = alipayPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
