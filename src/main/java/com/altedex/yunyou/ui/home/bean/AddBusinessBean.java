/*
 * Adds nothing to BaseHttpModel, so it holds only the inherited fields.
 */
package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class AddBusinessBean extends BaseHttpModel {

}
