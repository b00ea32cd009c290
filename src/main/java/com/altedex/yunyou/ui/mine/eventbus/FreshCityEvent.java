package com.altedex.yunyou.ui.mine.eventbus;

/**
 * Asks CityFragment to load the cities of province id.
 */
public class FreshCityEvent {

    private String id;

    public FreshCityEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
