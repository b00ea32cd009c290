/*
 * Adds no fields of its own; everything comes from BaseHttpModel.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class IssueGoodsBean extends BaseHttpModel {

}
