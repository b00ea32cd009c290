package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 我发布的-取消成功
 */
public class MineIssueCancelBean extends BaseHttpModel {

    /**
     * code : 0
     * msg : success
     * msg_id : jynLXIEF12rRWEx
     * ver : 1.0.0
     * data : {}
     */

}
