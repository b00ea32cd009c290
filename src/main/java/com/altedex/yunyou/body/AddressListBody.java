/*
 * Paging request body: a page number and a page size, both carried as Strings and null until set.
 */
package com.altedex.yunyou.body;

public class AddressListBody {

    private String pageNo;
    private String pageSize;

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
}
