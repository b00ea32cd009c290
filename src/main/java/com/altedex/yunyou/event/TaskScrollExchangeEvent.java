package com.altedex.yunyou.event;

/**
 * Posted by the task scroll adapters when an accelerator's exchange button is tapped.
 */
public class TaskScrollExchangeEvent {

    private int id;
    private String extend1;

    public TaskScrollExchangeEvent(int id) {
        this.id = id;
    }

    public TaskScrollExchangeEvent(int id, String extend1) {
        this.id = id;
        this.extend1 = extend1;
    }

    public int getId() {
        return id;
    }
}
