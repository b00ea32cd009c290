/*
 * Holds a list of HY entries; HY declares no fields, so each parsed entry carries no values.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class HYBean extends BaseModel {

    private List<HY> data;

    public List<HY> getData() {
        return data;
    }

    public void setData(List<HY> data) {
        this.data = data;
    }

    public static class HY {
    }
}
