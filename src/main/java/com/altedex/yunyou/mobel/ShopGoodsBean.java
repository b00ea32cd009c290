/*
 * Uses the same two-level layout as the cart list: BaseModel's data is a DataBeanX whose own data
 * list holds goods summaries. Each summary has an id, name, image, discount price text and sales
 * count. Only the outer data has a setter.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ShopGoodsBean extends BaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int objId;
            private String name;
            private String img;
            /**
             * Held as text, so parse it before doing arithmetic or sorting by price; string order
             * puts "10" before "9".
             */
            private String priceDiscount;
            private int numSales;

            public int getObjId() {
                return objId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public int getNumSales() {
                return numSales;
            }
        }
    }
}
