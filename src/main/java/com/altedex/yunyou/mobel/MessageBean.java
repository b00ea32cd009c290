/*
 * Holds a list of Message entries, each a record with two ids, title, content, picture, creation
 * time, status and jump details.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class MessageBean extends BaseModel {

    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    public static class Message {

        /**
         * messageId and relationId are separate int ids; both read as 0 when absent.
         */
        private int messageId;
        private int relationId;
        private String title;
        private String content;
        private String picture;
        /**
         * createTime is a long, so it holds values past the int limit of 2147483647.
         */
        private long createTime;
        private int status;
        /**
         * jumpType and jumpUrl travel together as the jump details of one message.
         */
        private int jumpType;
        private String jumpUrl;

        public int getMessageId() {
            return messageId;
        }

        public int getRelationId() {
            return relationId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
