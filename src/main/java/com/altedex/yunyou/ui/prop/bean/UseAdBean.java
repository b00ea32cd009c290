package com.altedex.yunyou.ui.prop.bean;

/**
 * One advertising place offered by UseAdLocationDialog.
 */
public class UseAdBean {

    private String name;

    public UseAdBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
