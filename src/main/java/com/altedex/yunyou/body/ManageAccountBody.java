/*
 * Request body holding a single int user type, fixed at construction.
 */
package com.altedex.yunyou.body;

public class ManageAccountBody {

    private int userType;

    public ManageAccountBody(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }
}
