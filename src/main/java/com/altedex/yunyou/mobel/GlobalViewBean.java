/*
 * Extends BaseModel with one GlobalView holding a String authorCode and an int isHave flag.
 */
package com.altedex.yunyou.mobel;

public class GlobalViewBean extends BaseModel{

    private GlobalView data;

    public GlobalView getData() {
        return data;
    }

    public void setData(GlobalView data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing GlobalViewBean instance, to which
     * it keeps a reference.
     */
    public class GlobalView{

        private String authorCode;
        private int isHave;

        public String getAuthorCode() {
            return authorCode;
        }

        public void setAuthorCode(String authorCode) {
            this.authorCode = authorCode;
        }

        public int getIsHave() {
            return isHave;
        }

        public void setIsHave(int isHave) {
            this.isHave = isHave;
        }
    }

}
