/*
 * Mutable paging request for one shop's goods, with page number, page size, shop id and sort type
 * all held as strings and set through setters.
 */
package com.altedex.yunyou.body;

public class ShopGoodsListBody {

    private String pageNo;
    private String pageSize;
    private String shopId;
    /**
     * sortType is a string here, although GoodsRecommendBody holds it as an int.
     */
    private String sortType;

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
