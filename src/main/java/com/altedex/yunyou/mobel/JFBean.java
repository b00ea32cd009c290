/*
 * Holds a list of JF entries; JF declares no fields, so parsed entries carry no values.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class JFBean extends BaseModel {

    private List<JF> data;

    public List<JF> getData() {
        return data;
    }

    public void setData(List<JF> data) {
        this.data = data;
    }

    public static class JF {
    }
}
