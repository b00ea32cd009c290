package com.calsator.libs.event;

/**
 * A click on, or the close of, an ad landing page.
 */
public class HtmlEvent {
    private boolean webClick;
    private boolean webClose;

    public boolean isWebClick() {
        return webClick;
    }

    public void setWebClick(boolean webClick) {
        this.webClick = webClick;
    }

    public boolean isWebClose() {
        return webClose;
    }

    public void setWebClose(boolean webClose) {
        this.webClose = webClose;
    }
}
