/*
 * An OnTabSelectListener whose select and reselect callbacks both do nothing.
 */
package com.altedex.yunyou.util;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class IFlyTabLayout implements OnTabSelectListener {
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
