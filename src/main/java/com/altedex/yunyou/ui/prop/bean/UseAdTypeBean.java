package com.altedex.yunyou.ui.prop.bean;

/**
 * One advertising type offered by UseAdTypeDialog.
 */
public class UseAdTypeBean {

    private String name;

    public UseAdTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
