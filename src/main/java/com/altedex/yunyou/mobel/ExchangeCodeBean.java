/*
 * Wraps a single DataBean whose only value, authorCode, is reached as a String through
 * getData().getAuthorCode().
 */
package com.altedex.yunyou.mobel;

public class ExchangeCodeBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String authorCode;

        public String getAuthorCode() {
            return authorCode;
        }
    }
}
