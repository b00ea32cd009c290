/*
 * Extends BaseModel with a list whose elements are UserBean.User, replaced whole by setData.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ClubUserBean extends BaseModel{

    private List<UserBean.User> data;

    public List<UserBean.User> getData() {
        return data;
    }

    public void setData(List<UserBean.User> data) {
        this.data = data;
    }
}
