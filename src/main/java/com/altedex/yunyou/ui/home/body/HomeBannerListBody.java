/*
 * Wraps one adCode string, set at construction and changeable through its setter, with no other
 * state.
 */
package com.altedex.yunyou.ui.home.body;

public class HomeBannerListBody {

    private String adCode;

    public HomeBannerListBody(String adCode){
        this.adCode = adCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
