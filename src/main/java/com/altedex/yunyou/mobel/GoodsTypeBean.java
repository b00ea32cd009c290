/*
 * Holds a list of DataBean entries, each an int objId with a name and an icon address, all read
 * through getters only.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class GoodsTypeBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * objId is an int, so a missing id reads as 0.
         */
        private int objId;
        private String name;
        private String iconUrl;

        public int getObjId() {
            return objId;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
