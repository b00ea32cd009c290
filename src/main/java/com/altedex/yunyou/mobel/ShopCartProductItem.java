/*
 * Holds one cart line in public fields that are read and written directly, with no checks.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;

public class ShopCartProductItem implements Serializable {

    public String goods_id;

    public String goods_name;
    public String goods_thumb;
    public float goods_price;
    public int goods_number;

}
