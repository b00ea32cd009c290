package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 道具矿机-兌換-提交
 */
public class PropExchangeBean extends BaseHttpModel {

    /**
     * code : 0
     * msg : 提交成功，等待店主管理员处理，切勿再次提交
     * msg_id : H5Y7EZddCB3t27R
     * ver : 1.0.0
     * data : {"time":0,"userId":0,"account":"string","addTime":0,"status":0}
     */



}
