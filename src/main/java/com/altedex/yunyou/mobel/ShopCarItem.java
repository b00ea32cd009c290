/*
 * An empty class with no fields, no methods and no parent besides Object.
 */
package com.altedex.yunyou.mobel;

public class ShopCarItem {
}
