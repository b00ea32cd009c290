/*
 * A checked exception that carries only a message and is passed to OnResultListener.onError.
 */
package com.altedex.yunyou.util.face.exception;

public class FaceException extends Exception {

    public FaceException(String message) {
        super(message);
    }
}
