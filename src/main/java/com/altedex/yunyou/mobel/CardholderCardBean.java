/*
 * Server answer with no fields beyond those of BaseModel.
 */
package com.altedex.yunyou.mobel;

public class CardholderCardBean extends BaseModel {
}
