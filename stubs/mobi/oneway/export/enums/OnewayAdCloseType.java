// Plain stand-in for the Oneway ad SDK (not served by any registry): how a video ended.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    ERROR,
    COMPLETED,
    SKIPPED
}
