package com.altedex.yunyou.util.face;

import com.altedex.yunyou.util.face.exception.FaceException;

/**
 * The answer of an online face-check request: a result or an error.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceException error);
}
