package com.altedex.yunyou.ui.mine.eventbus;

/**
 * Asks CountyFragment to load the counties of city id.
 */
public class FreshCountyEvent {

    private String id;

    public FreshCountyEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
