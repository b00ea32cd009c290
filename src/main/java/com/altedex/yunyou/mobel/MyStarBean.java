/*
 * Holds a list of MyStar records, each an int starLevel paired with a long creation time, read
 * through getters only.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class MyStarBean extends BaseModel {

    private List<MyStar> data;

    public List<MyStar> getData() {
        return data;
    }

    public void setData(List<MyStar> data) {
        this.data = data;
    }

    public static class MyStar {

        private int starLevel;
        private long createTime;

        public int getStarLevel() {
            return starLevel;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
