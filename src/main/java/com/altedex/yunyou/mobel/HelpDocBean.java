/*
 * Holds a list of HelpDoc entries, each an int guidId paired with a title String.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class HelpDocBean extends BaseModel {

    private List<HelpDoc> data;

    public List<HelpDoc> getData() {
        return data;
    }

    public void setData(List<HelpDoc> data) {
        this.data = data;
    }

    public static class HelpDoc {

        /**
         * A missing guidId reads as 0 because the field is a primitive int.
         */
        private int guidId;
        private String title;

        public int getGuidId() {
            return guidId;
        }

        public String getTitle() {
            return title;
        }
    }
}
