/*
 * Mutable paging request for a goods list, with page number, page size and sort type as ints set
 * through setters.
 */
package com.altedex.yunyou.body;

public class GoodsRecommendBody {

    /**
     * Unset ints default to 0, so a body sent without setters asks for page 0 of size 0 with sort
     * type 0.
     */
    private int pageNo;
    private int pageSize;
    private int sortType;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
