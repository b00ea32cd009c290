/*
 * Adds no fields or methods to BaseModel, so it carries only what BaseModel declares.
 */
package com.altedex.yunyou.mobel;

public class ShopDetailsBean extends BaseModel {
}
