/*
 * Immutable cart page request holding the current page and the page size, both strings fixed by
 * the constructor.
 */
package com.altedex.yunyou.body;

public class ShopCarListBody {

    private String current;
    private String size;

    public ShopCarListBody(String current, String size) {
        this.current = current;
        this.size = size;
    }

    public String getCurrent() {
        return current;
    }

    public String getSize() {
        return size;
    }
}
