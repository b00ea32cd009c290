/*
 * Holds a page of search hits two levels deep: the response's data object carries its own data
 * list, so callers read getData().getData() to reach the items.
 */
package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * One page of goods found by a search.
 */
public class SearchResultBean extends BaseHttpModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<DataDto> data;

        public List<DataDto> getData() {
            return data;
        }

        /**
         * One hit: an int object id and sales count, plus name, image and discounted price as
         * Strings. All fields come only from the parsed response.
         */
        public static class DataDto {

            private int objId;
            private String name;
            private String img;
            private int numSales;
            private String priceDiscount;

            public int getObjId() {
                return objId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getNumSales() {
                return numSales;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }
        }
    }
}
