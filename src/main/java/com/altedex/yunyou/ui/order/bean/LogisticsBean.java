/*
 * Holds the parsed logistics response for one order: the carrier name and tracking number, plus a
 * nested result whose list holds status and time pairs. Nothing here sorts or checks those
 * entries.
 */
package com.altedex.yunyou.ui.order.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The logistics of one order.
 */
public class LogisticsBean extends BaseHttpModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String companyName;
        private String logisticsNo;
        /**
         * Reach the entries through getData().getLogisticsAliResultBO().getList(); each step can
         * be null if the response omits it.
         */
        private LogisticsAliResultBODTO logisticsAliResultBO;

        public String getCompanyName() {
            return companyName;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public LogisticsAliResultBODTO getLogisticsAliResultBO() {
            return logisticsAliResultBO;
        }

        public static class LogisticsAliResultBODTO {

            private List<ListDTO> list;

            public List<ListDTO> getList() {
                return list;
            }

            public static class ListDTO {

                /**
                 * Both values stay as strings exactly as received.
                 */
                private String status;
                private String time;

                public String getStatus() {
                    return status;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
