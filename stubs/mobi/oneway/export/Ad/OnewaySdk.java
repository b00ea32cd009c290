// Plain stand-in for the Oneway ad SDK (not served by any registry): configure with a publish id starts the SDK; loads fail before that.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    private static String publishId;

    public static void configure(Context context, String publishId) {
        OnewaySdk.publishId = publishId;
    }

    public static void setDebugMode(boolean debug) {
    }

    static boolean isConfigured() {
        return publishId != null && !publishId.isEmpty();
    }
}
