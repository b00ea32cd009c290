/*
 * Result of an ad server request, tagged with its type: the response body, or an error code and
 * message.
 */
package com.calsator.libs.request;

public interface AdRequestCallback {
    void onSuccess(int type, String response);

    void onError(int type, int errorCode, String errorMessage);
}
