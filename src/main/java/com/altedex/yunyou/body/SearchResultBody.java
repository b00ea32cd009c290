/*
 * Mutable search request holding a keyword plus page number and page size, all strings set through
 * setters.
 */
package com.altedex.yunyou.body;

public class SearchResultBody {

    /**
     * An unset keyword stays null, because nothing here turns it into an empty string.
     */
    private String keyWord;
    private String pageNo;
    private String pageSize;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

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
