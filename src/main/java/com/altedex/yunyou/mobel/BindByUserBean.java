/*
 * Extends BaseHttpModel without adding members, exposing only what that class defines.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class BindByUserBean extends BaseHttpModel{
}
