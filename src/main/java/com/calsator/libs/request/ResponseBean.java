package com.calsator.libs.request;

/**
 * The server's envelope: code 0 is success, data the payload.
 */
public class ResponseBean {
    public int code = -1;
    public String msg;
    public String data;
}
