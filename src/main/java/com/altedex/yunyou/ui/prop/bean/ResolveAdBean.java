/*
 * Wraps a response whose data object carries contribution, integral and useStr values. Jackson
 * @JsonProperty annotations map these keys to the fields. The outer class holds one DataDTO under
 * the data key, and DataDTO's accessors pass values through unchanged.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResolveAdBean extends BaseHttpModel {


    /**
     * contribution : null
     * integral : null
     * useStr : null
     */

    @JsonProperty("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Integer rather than int, so a JSON null, as in the sample above, stays null instead of
         * becoming 0. Unboxing it into an int throws NullPointerException.
         */
        @JsonProperty("contribution")
        private Integer contribution;
        @JsonProperty("integral")
        private Integer integral;

        public String getUseStr() {
            return useStr;
        }

        public void setUseStr(String useStr) {
            this.useStr = useStr;
        }

        @JsonProperty("useStr")
        private String useStr;

        public Integer getContribution() {
            return contribution;
        }

        public void setContribution(Integer contribution) {
            this.contribution = contribution;
        }

        public Integer getIntegral() {
            return integral;
        }

        public void setIntegral(Integer integral) {
            this.integral = integral;
        }
    }
}
