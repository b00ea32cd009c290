// Plain stand-in for the WN ad SDK (not served by any registry): the slot of a request.
package com.wannuosili.sdk;

public class WNAdSlot {
    private final String slotId;

    private WNAdSlot(Builder builder) {
        this.slotId = builder.slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public WNAdSlot build() {
            return new WNAdSlot(this);
        }
    }
}
