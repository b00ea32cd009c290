/*
 * Server answer whose data is a single string, added on top of BaseModel.
 */
package com.altedex.yunyou.mobel;

public class CarNumBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
