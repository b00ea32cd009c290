/*
 * Reply type that adds no fields or methods to BaseModel.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

public class WebTaskCenterDesBean extends BaseModel {
}
