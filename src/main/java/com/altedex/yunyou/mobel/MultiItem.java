/*
 * Pairs an int item type with an untyped data object and a deleted flag; the multi-type adapter
 * library reads the type through getItemType, and callers must cast data themselves.
 */
package com.altedex.yunyou.mobel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItem implements MultiItemEntity {

    private int itemType;
    private Object data;
    private boolean deleted;

    public Object getData() {
        return data;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
