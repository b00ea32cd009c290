/*
 * Mutable paging request for seckill goods, with page number and size plus three int selectors,
 * buttonType, gsType and objId, each set through its setter.
 */
package com.altedex.yunyou.body;

public class GoodsSecKillBody {

    /**
     * Every field is a primitive int, so any field left unset goes out as 0 rather than being
     * absent.
     */
    private int pageNo;
    private int pageSize;
    private int buttonType;
    private int gsType;
    private int objId;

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

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public int getGsType() {
        return gsType;
    }

    public void setGsType(int gsType) {
        this.gsType = gsType;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }
}
