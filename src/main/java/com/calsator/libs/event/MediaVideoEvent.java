package com.calsator.libs.event;

/**
 * A video event of the full-screen media player (80001 to 80004, see FlashReportEvent).
 */
public class MediaVideoEvent {
    private final int eventId;

    public MediaVideoEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }
}
