/*
 * Holds a list of DataBean records, each with a notice text, a long creation time, an int type and
 * two contribution values.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class GXBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String notice;
        private long createTime;
        /**
         * Both contribution values are Strings, not numbers, so any arithmetic on them needs the
         * caller to parse them first.
         */
        private String afterContribution;
        private String contribution;
        private int type;

        public String getNotice() {
            return notice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAfterContribution() {
            return afterContribution;
        }

        public String getContribution() {
            return contribution;
        }

        public int getType() {
            return type;
        }
    }
}
