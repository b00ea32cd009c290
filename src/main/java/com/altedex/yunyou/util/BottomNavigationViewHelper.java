package com.altedex.yunyou.util;

import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class BottomNavigationViewHelper {

    /**
     * Every item shows its label, and the selected item does not shift the others sideways.
     */
    public static void disableShiftMode(BottomNavigationViewEx view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
