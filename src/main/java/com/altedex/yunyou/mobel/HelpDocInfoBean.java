/*
 * Extends BaseModel with one HelpDoc carrying a title, text content and an int guidId, each read
 * and written through plain accessors.
 */
package com.altedex.yunyou.mobel;

public class HelpDocInfoBean extends BaseModel{

    /**
     * Null until setData runs.
     */
    private HelpDoc data;

    public HelpDoc getData() {
        return data;
    }

    public void setData(HelpDoc data) {
        this.data = data;
    }
    /**
     * Non-static inner class: instances need an enclosing HelpDocInfoBean and keep a reference to
     * it.
     */
    public class HelpDoc{

        private String content;
        private int guidId;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGuidId() {
            return guidId;
        }

        public void setGuidId(int guidId) {
            this.guidId = guidId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
