/*
 * Carries one store's name and logo in BaseModel data; the inner fields have getters only, so they
 * change only through reflection.
 */
package com.altedex.yunyou.mobel;

public class ShopInfoBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
