package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * Answer of card/otherCardList; no caller reads it.
 */
public class OtherCardListBean extends BaseHttpModel {
}
