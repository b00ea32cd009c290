/*
 * Carries an activity-record reply: a BaseModel whose single data object holds two activity totals
 * and a list of record entries. Each entry has a notice, a long creation time, an integer type and
 * two counts. All counts and totals are strings, and every nested value is read-only.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

import java.util.List;

public class ActivityRecordBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Totals arrive as strings, so a caller doing arithmetic must parse them and handle null
         * or non-numeric text itself.
         */
        private String basicsActivity;
        private String additionActivity;
        private List<WactivityRecordsBean> wactivityRecords;

        public String getBasicsActivity() {
            return basicsActivity;
        }

        public String getAdditionActivity() {
            return additionActivity;
        }

        public List<WactivityRecordsBean> getWactivityRecords() {
            return wactivityRecords;
        }

        public static class WactivityRecordsBean {

            private String notice;
            /**
             * A raw long, not a formatted date, so each caller chooses how to show it.
             */
            private long createTime;
            private String activityCount;
            private String afterActivityCount;
            private int type;

            public String getNotice() {
                return notice;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getActivityCount() {
                return activityCount;
            }

            public String getAfterActivityCount() {
                return afterActivityCount;
            }

            public int getType() {
                return type;
            }
        }
    }
}
