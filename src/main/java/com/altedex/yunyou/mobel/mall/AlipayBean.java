/*
 * BaseModel data here is one String, null until set; this bean sits in the mall package.
 */
package com.altedex.yunyou.mobel.mall;

import com.altedex.yunyou.mobel.BaseModel;

public class AlipayBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
