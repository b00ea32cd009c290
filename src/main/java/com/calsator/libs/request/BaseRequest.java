/*
 * Runs HTTP GET and POST calls one at a time on a single daemon worker thread and delivers their
 * outcomes on the main thread. request wraps the caller's AdRequestCallback in an HttpListener
 * from createListener, then queues the blocking http call on the shared executor. It posts either
 * the body to onResponse or the exception message to onFailure through the main-looper Handler.
 * onResponse unpacks the server's JSON envelope and routes it to onSuccess or onError, so
 * callbacks reached through request run on the main thread.
 */
package com.calsator.libs.request;

import android.os.Handler;
import android.os.Looper;

import com.calsator.libs.http.HttpListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP of the QY SDK: one background thread, results on the main thread. The ad server's address is the
 * system property "ad.base.url" (default: the stand-in on this machine).
 */
public class BaseRequest {
    /**
     * Request types passed to request, createListener and http; any other value appends no query
     * string and sends no body, keeping the connection's default method.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final String BASE_URL_PROPERTY = "ad.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    /**
     * Shared by every request: posting to it moves listener calls off the worker thread onto the
     * UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * With a single thread, requests run in submission order and a slow one delays the rest; the
     * daemon flag keeps the worker from holding the JVM open.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "qys-http");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * The property is read on every call, so setting it later affects later requests; when it is
     * unset, DEFAULT_BASE_URL is used.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * @param type  POST sends param as a form body, GET appends it to the URL
     * @param param form-encoded parameters, or null
     */
    public void request(final int type, final String url, final String param, AdRequestCallback callback) {
        // Built on the caller's thread before queuing, so the listener captures this call's type
        // and callback.
        final HttpListener listener = createListener(type, callback);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks the worker thread; any exception, including the one thrown for a
                    // non-200 status, goes to the catch branch.
                    final String body = http(type, url, param);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(body);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // valueOf turns a null exception message into the text "null" rather
                            // than passing null on.
                            listener.onFailure(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the envelope {"code":0,"msg":"","data":...}: code 0 gives onSuccess with data, another code
     * onError with it; -101 is a body that is not JSON, -100 a transport failure.
     */
    public HttpListener createListener(final int type, final AdRequestCallback callback) {
        return new HttpListener() {
            @Override
            public void onResponse(String data) {
                if (callback == null) {
                    return;
                }
                // code starts at -1, so a JSON object without a code field is reported through
                // onError with code -1.
                ResponseBean bean = new ResponseBean();
                try {
                    JSONObject obj = new JSONObject(data);
                    bean.code = obj.optInt("code", bean.code);
                    bean.msg = obj.optString("msg");
                    // optString gives an empty string for a missing data field and the JSON text
                    // for a nested object or array.
                    bean.data = obj.optString("data");
                } catch (Exception e) {
                    // A body that is not a JSON object, such as an HTML page, ends here with -101,
                    // and neither onSuccess nor the envelope's code is used.
                    callback.onError(type, -101, "json解析异常");
                    return;
                }
                if (bean.code == 0) {
                    callback.onSuccess(type, bean.data);
                } else {
                    callback.onError(type, bean.code, bean.msg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (callback != null) {
                    callback.onError(type, -100, errorMsg);
                }
            }
        };
    }

    static String http(int type, String url, String param) throws Exception {
        String target = url;
        if (type == GET && param != null && !param.isEmpty()) {
            target = url + (url.contains("?") ? "&" : "?") + param;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            // Connecting may take up to 5 s and each read up to 10 s; a timeout surfaces as
            // onFailure with code -100.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            if (type == POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                // A null param sends an empty body; the body must be written before
                // getResponseCode reads the reply.
                out.write((param == null ? "" : param).getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            // Any status other than 200, other 2xx codes included, becomes an exception whose
            // message, such as "HTTP 404", reaches onFailure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // Copies in 4 KB chunks until end of stream, then decodes the whole body as UTF-8
            // whatever charset the response declares.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            // Runs after success and after every exception, so the connection is released either
            // way.
            conn.disconnect();
        }
    }
}
