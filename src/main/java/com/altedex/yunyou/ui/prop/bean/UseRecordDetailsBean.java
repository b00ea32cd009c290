package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 使用明细 bean
 */

public class UseRecordDetailsBean  extends BaseHttpModel {

}
