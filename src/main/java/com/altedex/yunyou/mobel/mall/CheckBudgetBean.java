/*
 * The reply type of MallModelService.checkBudget, adding nothing to BaseModel.
 */
package com.altedex.yunyou.mobel.mall;

import com.altedex.yunyou.mobel.BaseModel;

public class CheckBudgetBean extends BaseModel {
}
