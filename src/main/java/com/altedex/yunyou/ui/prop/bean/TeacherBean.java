/*
 * Maps the star-mentor page reply: a title and an HTML content string. Both stay null when the
 * reply has no data object, so getData() needs a null check.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 明星导师 page: its title and HTML content.
 */
public class TeacherBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
