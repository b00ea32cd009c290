/*
 * Holds a list of MyLevel records, each an int level paired with a long creation time, read
 * through getters only.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class MyLevelBean extends BaseModel {

    private List<MyLevel> data;

    public List<MyLevel> getData() {
        return data;
    }

    public void setData(List<MyLevel> data) {
        this.data = data;
    }

    public static class MyLevel {

        private int level;
        private long createTime;

        public int getLevel() {
            return level;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
