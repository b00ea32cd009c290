/*
 * Carries a single mini program id string, read and written through its getter and setter.
 */
package com.altedex.yunyou.ui.taskcenter.body;

public class SaveOperationBody {

    private String miniProgramId;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }
}
