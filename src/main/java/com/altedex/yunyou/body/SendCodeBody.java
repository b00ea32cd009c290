/*
 * Immutable request body pairing a phone number with an int type that selects the code's purpose.
 */
package com.altedex.yunyou.body;

public class SendCodeBody {

    private String phone;
    private int type; //0 注册 1 忘记密码 2 交易密码 3 绑定设备

    public SendCodeBody(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }
}
