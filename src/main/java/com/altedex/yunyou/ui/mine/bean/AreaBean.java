/*
 * Holds one group of area entries together with the first-spell key that labels the group; the key
 * getter never returns null.
 */
package com.altedex.yunyou.ui.mine.bean;

import java.util.List;

public class AreaBean {

    private String firstSpell = "";

    public String getFirstSpell() {
        // A null passed to the setter reads back here as an empty string.
        return firstSpell == null ? "" : firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public List<AreaItemBean> getAreaItemBeanList() {
        return areaItemBeanList;
    }

    public void setAreaItemBeanList(List<AreaItemBean> areaItemBeanList) {
        this.areaItemBeanList = areaItemBeanList;
    }

    private List<AreaItemBean> areaItemBeanList;

}
