/*
 * Copies six user fields from a UserSettingBean.User into PreManager, calling
 * PreManager.instance(context) once per field. A null user writes nothing, so whatever was stored
 * before is left as it was.
 */
package com.altedex.yunyou.ui.mine.data;

import android.content.Context;

import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.bean.UserSettingBean;

/**
 * Saves the user fields of the UserSettingBean reply into PreManager, as UserData does for UserBean.
 */
public class UserSetData {

    public static void saveUserData(Context context, UserSettingBean.User mUser) {
        if (mUser != null) {
            // The "" + prefix turns each value into text, and it turns a null reference into the
            // word null, which is then saved.
            PreManager.instance(context).saveUserId("" + mUser.getUserId());
            PreManager.instance(context).saveToken("" + mUser.getToken());
            PreManager.instance(context).saveName("" + mUser.getRealName());
            PreManager.instance(context).savePhone("" + mUser.getAccount());
            PreManager.instance(context).saveAuthStatus(mUser.getAuthStatus());
            PreManager.instance(context).saveCode(mUser.getInviteCode());
        }
    }
}
