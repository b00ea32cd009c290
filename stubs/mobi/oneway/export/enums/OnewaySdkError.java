// Plain stand-in for the Oneway ad SDK (not served by any registry): the errors it reports.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NOT_INITIALIZED,
    INVALID_ARGUMENT,
    SHOW_ERROR
}
