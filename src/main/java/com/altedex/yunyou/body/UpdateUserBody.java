/*
 * Mutable profile update request holding the head image, real name and wxNumber, all strings set
 * through setters.
 */
package com.altedex.yunyou.body;

public class UpdateUserBody {

    /**
     * Any field that is not set stays null in the body.
     */
    private String headImage;
    private String realName;
    private String wxNumber;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }
}
