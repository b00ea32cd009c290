/*
 * Request body holding one phone number string, fixed at construction.
 */
package com.altedex.yunyou.body;

public class MineCardPhoneNumberBody {

    private String phone;

    public MineCardPhoneNumberBody(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
