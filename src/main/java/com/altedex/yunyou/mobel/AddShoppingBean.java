/*
 * Subclass of BaseModel that adds no members, so it has only its parent's shape.
 */
package com.altedex.yunyou.mobel;

public class AddShoppingBean extends BaseModel{
}
