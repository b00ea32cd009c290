/*
 * A plain mutable row for the area picker that holds its id as a String, so a numeric id such as
 * AddressBean's objId must be converted to text before it is stored.
 */
package com.altedex.yunyou.ui.mine.bean;

/**
 * One region row of the area picker lists.
 */
public class AreaItemBean {

    private String id;
    private String name;
    private String firstSpell;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }
}
