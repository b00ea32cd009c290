package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * A server answer whose data the caller does not read, or reads in a subclass.
 */
public class BaseModel extends BaseHttpModel {
}
