/*
 * Request body holding the feedback text, set at construction and never changed.
 */
package com.altedex.yunyou.body;

public class FeedBackBody {

    private String content;

    public FeedBackBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
