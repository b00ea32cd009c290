/*
 * Mutable paging request for goods of one type, with page number, page size and type id all held
 * as strings and set through setters.
 */
package com.altedex.yunyou.body;

public class GoodsTypeListBody {

    /**
     * These page values are strings, unlike those in GoodsRecommendBody, so an unset one stays
     * null instead of 0.
     */
    private String pageNo;
    private String pageSize;
    private String typeId;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
