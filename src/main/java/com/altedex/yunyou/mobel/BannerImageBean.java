/*
 * Holder for one banner image link and an int view type, and it does not extend BaseModel.
 */
package com.altedex.yunyou.mobel;

public class BannerImageBean {

    public String imageUrl;
    /**
     * viewType has no getter, so it can only be read through this public field.
     */
    public int viewType;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
