/*
 * Holds a list of SearchArrayBean entries on top of BaseHttpModel, each entry pairing a clubName
 * string with an isClean flag. All members are plain getters and setters with no checks.
 */
package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class SearchBean extends BaseHttpModel {

    List<SearchArrayBean> data;

    public List<SearchArrayBean> getData() {
        return data;
    }

    public void setData(List<SearchArrayBean> data) {
        this.data = data;
    }

    /**
     * Declared as an inner class, not static, so each instance is tied to an enclosing SearchBean.
     */
    public class SearchArrayBean {
        private String clubName;
        private boolean isClean;

        public boolean isClean() {
            return isClean;
        }

        public void setClean(boolean clean) {
            isClean = clean;
        }

        public String getClubName() {
            return clubName;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }
    }
}
