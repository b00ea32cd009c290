/*
 * BaseModel data here is a list of Strings, and it is null until set.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class UploadImgBean extends BaseModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
