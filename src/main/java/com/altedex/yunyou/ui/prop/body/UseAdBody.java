/*
 * Carries seven ad-related values as a plain mutable object. It is filled either with the
 * no-argument constructor followed by setters, or with the all-argument constructor in one call.
 * Its field names match seven fields of UseRecordBean.DataDto, but nothing here copies values from
 * that type.
 */
package com.altedex.yunyou.ui.prop.body;

public class UseAdBody {
    private int advertisingId;
    private int usedCount;
    private int advertPlace;
    private String advertImage;
    private String jumpUrl;
    private String advertDescription;
    private int jumpType;

    /**
     * Leaves every int at 0 and every String null until the setters fill them.
     */
    public UseAdBody() {

    }

    /**
     * Parameters are positional. advertisingId, usedCount and advertPlace are adjacent ints, so
     * swapping any of them still compiles and passes silently; callers must keep this exact order.
     */
    public UseAdBody(int advertisingId, int usedCount, int advertPlace, String advertImage, String jumpUrl, String advertDescription, int jumpType) {
        this.advertisingId = advertisingId;
        this.usedCount = usedCount;
        this.advertPlace = advertPlace;
        this.advertImage = advertImage;
        this.jumpUrl = jumpUrl;
        this.advertDescription = advertDescription;
        this.jumpType = jumpType;
    }

    public String getAdvertDescription() {
        return advertDescription;
    }

    public void setAdvertDescription(String advertDescription) {
        this.advertDescription = advertDescription;
    }

    public int getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(int advertisingId) {
        this.advertisingId = advertisingId;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getAdvertPlace() {
        return advertPlace;
    }

    public void setAdvertPlace(int advertPlace) {
        this.advertPlace = advertPlace;
    }

    public String getAdvertImage() {
        return advertImage;
    }

    public void setAdvertImage(String advertImage) {
        this.advertImage = advertImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
