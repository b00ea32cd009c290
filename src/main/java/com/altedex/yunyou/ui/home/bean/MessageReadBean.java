package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * Answer of marking a message read; the caller reads only the envelope.
 */
public class MessageReadBean extends BaseHttpModel {
}
