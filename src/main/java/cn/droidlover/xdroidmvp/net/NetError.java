/*
 * Wraps a request failure with a type code, which getErrorMessage turns into text for the user.
 */
package cn.droidlover.xdroidmvp.net;

/**
 * A failed request, as BaseSubscriber maps it: type 0 parse error, 1 no connection, 5 other.
 */
public class NetError extends Exception {

    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    /**
     * Only types 1 and 0 have fixed texts; 5 and any other value fall to the default branch.
     */
    public static final int OtherError = 5;

    private final Throwable exception;
    private final int type;

    public NetError(Throwable exception, int type) {
        super(exception);
        this.exception = exception;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getErrorMessage() {
        switch (type) {
            case NoConnectError:
                return "网络连接失败，请检查网络";
            case ParseError:
                return "数据解析异常";
            default:
                // For other types the cause's own message is shown, with a fixed text when there
                // is no cause or no message.
                return exception != null && exception.getMessage() != null ? exception.getMessage() : "请求失败";
        }
    }
}
