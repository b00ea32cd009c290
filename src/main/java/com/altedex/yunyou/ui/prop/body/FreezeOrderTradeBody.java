/*
 * Carries two free-text reason strings and a list of image strings for a request body. There are
 * no constructor arguments or checks, so each field stays null until its setter is called.
 */
package com.altedex.yunyou.ui.prop.body;

import java.util.List;

public class FreezeOrderTradeBody {
    private String questionReason;
    private String reason;
    private List<String> reasonImgList;

    public String getQuestionReason() {
        return questionReason;
    }

    public void setQuestionReason(String questionReason) {
        this.questionReason = questionReason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getReasonImgList() {
        return reasonImgList;
    }

    public void setReasonImgList(List<String> reasonImgList) {
        this.reasonImgList = reasonImgList;
    }
}
