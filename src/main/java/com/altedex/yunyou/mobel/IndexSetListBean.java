/*
 * Holds a list of IndexSetList entries, each with a title, image, url, content text and an int
 * jumpType.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class IndexSetListBean extends BaseModel {

    private List<IndexSetList> data;

    public List<IndexSetList> getData() {
        return data;
    }

    public void setData(List<IndexSetList> data) {
        this.data = data;
    }

    public static class IndexSetList {

        private String title;
        private String image;
        private String url;
        private String content;
        /**
         * jumpType is a bare int code; nothing here says what each value means, so its meaning
         * lies with the code that reads it.
         */
        private int jumpType;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getJumpType() {
            return jumpType;
        }
    }
}
