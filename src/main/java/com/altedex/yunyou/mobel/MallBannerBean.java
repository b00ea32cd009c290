/*
 * Holds a list of DataBean banners, each with an image address, an int jumpType and a nested
 * JumpRecordBean.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class MallBannerBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String imgUrl;
        private int jumpType;
        private JumpRecordBean jumpRecord;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public JumpRecordBean getJumpRecord() {
            return jumpRecord;
        }

        /**
         * Carries both an int id and a webViewUrl; jumpRecord itself is null when the source omits
         * it, so read it with a null check.
         */
        public static class JumpRecordBean {

            private int id;
            private String webViewUrl;

            public int getId() {
                return id;
            }

            public String getWebViewUrl() {
                return webViewUrl;
            }
        }
    }
}
