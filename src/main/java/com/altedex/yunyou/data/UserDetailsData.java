/*
 * Static entry point taking a context and a user-details record.
 */
package com.altedex.yunyou.data;

import android.content.Context;

import com.altedex.yunyou.ui.mine.bean.UserDetailsBean;

public class UserDetailsData {

    public static void saveUserData(Context context, UserDetailsBean.User mUser) {
    }
}
