/*
 * Holds an int type and a path String, set only by the constructor and read through getters.
 */
package com.altedex.yunyou.mobel;

public class PicBean {

    private int type;
    private String path;

    public PicBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
