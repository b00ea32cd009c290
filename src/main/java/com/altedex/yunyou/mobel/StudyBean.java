/*
 * Wraps one study item's content, description and extend1 strings in BaseModel data; only data has
 * a setter, and the three strings have getters only.
 */
package com.altedex.yunyou.mobel;

public class StudyBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String description;
        private String extend1;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getExtend1() {
            return extend1;
        }
    }
}
