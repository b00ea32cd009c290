package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 发布购买成功
 */
public class IssueBuyBean extends BaseHttpModel {

    /**
     * code : 0
     * msg : success
     * msg_id : tV0lpYPfRrBI4Vo
     * ver : 1.0.0
     */

}
