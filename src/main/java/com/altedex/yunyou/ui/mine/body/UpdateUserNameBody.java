/*
 * Carries the single real-name value for a name update. It stays null until setRealName runs.
 */
package com.altedex.yunyou.ui.mine.body;

public class UpdateUserNameBody {

    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
