/*
 * Describes a version with a name, a URL, an int type and instruction text, all inside BaseModel
 * data.
 */
package com.altedex.yunyou.mobel;

public class VersionBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so comparing versions means parsing it; plain string order ranks "1.10" below
         * "1.9".
         */
        private String versionName;
        private String versionUrl;
        private int versionType;
        private String versionInstruction;

        public String getVersionName() {
            return versionName;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public int getVersionType() {
            return versionType;
        }

        public String getVersionInstruction() {
            return versionInstruction;
        }
    }
}
