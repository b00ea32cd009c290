/*
 * Callback for one HTTP request: the response body or a failure message.
 */
package com.calsator.libs.http;

public interface HttpListener {
    void onResponse(String data);

    void onFailure(String errorMsg);
}
