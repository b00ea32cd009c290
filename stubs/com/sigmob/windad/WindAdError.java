// Plain stand-in for the Sigmob ad SDK (not served by any registry): the errors it reports.
package com.sigmob.windad;

public enum WindAdError {
    ERROR_SIGMOB_NOT_INIT(600100, "SDK未初始化"),
    ERROR_SIGMOB_PLACEMENTID_EMPTY(600101, "广告位为空"),
    ERROR_SIGMOB_NOT_READY(600102, "广告未就绪");

    private final int errorCode;
    private final String message;

    WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
