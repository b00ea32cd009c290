/*
 * Adds nothing to BaseModel; it exists as its own named type.
 */
package com.altedex.yunyou.mobel;

public class OrderBean extends BaseModel {

}
