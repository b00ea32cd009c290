// Stand-in for PictureSelector 2.2.x (not served by any registry in that version), written from the
// app's calls: the screen's width.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
