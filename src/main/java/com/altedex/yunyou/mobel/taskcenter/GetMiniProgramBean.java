/*
 * Wraps a BaseModel reply around a list of read-only entries, each with an int set id, an image,
 * an app link and a status string.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

import java.util.List;

public class GetMiniProgramBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int setId;
        private String image;
        private String appUrl;
        /**
         * A string, unlike setId, so an absent status reads as null rather than 0.
         */
        private String status;

        public int getSetId() {
            return setId;
        }

        public String getImage() {
            return image;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getStatus() {
            return status;
        }
    }
}
