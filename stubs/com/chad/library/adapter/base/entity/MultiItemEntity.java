// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry), written from the app's calls:
// a row of a BaseMultiItemQuickAdapter tells its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
