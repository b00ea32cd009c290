package com.callarex.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks for the device's OAID. No vendor identifier service is bundled with the app, so the answer
 * is always the empty string, delivered on the main thread like a service reply.
 */
public class OaidHelper {

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    public static void requestOaid(Context context, final OaidCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onOaid("");
            }
        });
    }
}
