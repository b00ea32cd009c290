/*
 * Holds identity-check values as strings: alipayPhone, idCardMember and realName, an optional
 * validateCode and uuid pair, and a faceImage. Three constructors fill none, three or five of
 * these, and faceImage is set only through its setter.
 */
package com.altedex.yunyou.body;

public class VerifiedDataBody {

    /**
     * Leaves every field null, for callers that fill values through the setters.
     */
    public VerifiedDataBody() {
    }

    public VerifiedDataBody(String alipayPhone, String idCardMember, String realName) {
        this.alipayPhone = alipayPhone;
        this.idCardMember = idCardMember;
        this.realName = realName;
    }


    /**
     * Sets the three identity fields in the same order as the three-argument form, then
     * validateCode and uuid.
     */
    public VerifiedDataBody(String alipayPhone, String idCardMember, String realName, String validateCode, String uuid) {
        this.alipayPhone = alipayPhone;
        this.idCardMember = idCardMember;
        this.realName = realName;
        this.validateCode = validateCode;
        this.uuid = uuid;
    }

    private String uuid;
    private String validateCode;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    private String alipayPhone;

    private String idCardMember;

    private String realName;

    /**
     * No constructor takes faceImage, so it stays null unless setFaceImage is called.
     */
    private String faceImage;

    public String getAlipayPhone() {
        return alipayPhone;
    }

    public void setAlipayPhone(String alipayPhone) {
        this.alipayPhone = alipayPhone;
    }


    public String getIdCardMember() {
        return idCardMember;
    }

    public void setIdCardMember(String idCardMember) {
        this.idCardMember = idCardMember;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }
}
