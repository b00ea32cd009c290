/*
 * Copies a logged-in user's fields into PreManager; a null user saves nothing.
 */
package com.altedex.yunyou.data;

import android.content.Context;

import com.altedex.yunyou.mobel.UserBean;

public class UserData {

    public static void saveUserData(Context context, UserBean.User mUser) {
        if (mUser != null) {
            // Concatenating with an empty string stores a null field as the text null, while a
            // null invite code is passed unchanged and removes its key.
            PreManager.instance(context).saveUserId("" + mUser.getUserId());
            PreManager.instance(context).saveToken("" + mUser.getToken());
            PreManager.instance(context).saveName("" + mUser.getRealName());
            PreManager.instance(context).savePhone("" + mUser.getAccount());
            PreManager.instance(context).saveAuthStatus(mUser.getAuthStatus());
            PreManager.instance(context).saveCode(mUser.getInviteCode());
        }
    }


}
