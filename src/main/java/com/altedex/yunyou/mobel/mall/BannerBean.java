/*
 * Holds one banner's image address in a public field that callers can also assign through the
 * setter.
 */
package com.altedex.yunyou.mobel.mall;

public class BannerBean {

    public String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
