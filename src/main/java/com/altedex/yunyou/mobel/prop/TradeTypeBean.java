/*
 * Wraps a BaseModel reply around a list of sell entries. Each entry is read-only and holds a long
 * id, text and image fields, an integer amount and two BigDecimal money values. Only the list
 * itself has a setter.
 */
package com.altedex.yunyou.mobel.prop;

import com.altedex.yunyou.mobel.BaseModel;

import java.math.BigDecimal;
import java.util.List;

public class TradeTypeBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long sellId;
        private String advertisingName;
        private String advertisingLogo;
        private int sellAmount;
        /**
         * Kept as BigDecimal, so prices add and compare without binary rounding. Nothing here ties
         * totalMoney to unitPrice times sellAmount.
         */
        private BigDecimal unitPrice;
        private BigDecimal totalMoney;
        private String backPic;

        public long getSellId() {
            return sellId;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public String getAdvertisingLogo() {
            return advertisingLogo;
        }

        public int getSellAmount() {
            return sellAmount;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney;
        }

        public String getBackPic() {
            return backPic;
        }
    }
}
