/*
 * Server answer whose data holds one image string, read through getData().getImage().
 */
package com.altedex.yunyou.mobel;

public class CityBackgroundBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData() returns null until data is set, and the chained call then fails.
     */
    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
