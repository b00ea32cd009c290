/*
 * Groups dictionary entries under an integer id. Each DictBean carries text, a logo, an integer
 * type and a selected flag. The flag is the only value that any shown method lets a caller change.
 */
package com.altedex.yunyou.mobel.prop;

import java.util.List;

public class ClassifyDictBean {

    private int id;
    private List<DictBean> dict;

    public int getId() {
        return id;
    }

    public List<DictBean> getDict() {
        return dict;
    }

    public static class DictBean {

        private String data;
        private String logo;
        private int type;
        private boolean selected;

        public String getData() {
            return data;
        }

        public String getLogo() {
            return logo;
        }

        public int getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this entry; the other entries in the same dict list keep their own flags.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
