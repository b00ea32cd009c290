/*
 * Subclass of BaseModel adding no members of its own, so it has only inherited state.
 */
package com.altedex.yunyou.mobel;

public class GiveCardVoucherRecord extends BaseModel{
}
