/*
 * Holds one search-history entry: the search text, a flag marking it for deletion, and an index
 * the caller sets, each with a plain getter and setter.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {

    private String name;
    private boolean isSelectDel;
    private int currentIndex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectDel() {
        return isSelectDel;
    }

    public void setSelectDel(boolean selectDel) {
        isSelectDel = selectDel;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
