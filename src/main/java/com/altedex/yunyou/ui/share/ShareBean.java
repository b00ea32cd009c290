/*
 * Holds one share's title, content text, image path and link as four plain strings with getters
 * and setters; nothing is validated, and a field that is never set stays null.
 */
package com.altedex.yunyou.ui.share;

/**
 * What ShareHelper shares: title, text, image and link.
 */
public class ShareBean {

    private String shareTitle;
    private String shareContent;
    /**
     * Only a path string is kept here, not the image itself.
     */
    private String shareImagePath;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImagePath() {
        return shareImagePath;
    }

    public void setShareImagePath(String shareImagePath) {
        this.shareImagePath = shareImagePath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
