/*
 * Base request parameters shared by the ad request beans: initToken fills an id, a millisecond
 * timestamp and a token from TokenUtils.digest, and urlParams writes those three as a query
 * string. Subclasses call initToken right after construction and then add their own fields, using
 * the static helpers to turn null into empty text and to URL-encode free text.
 */
package com.calsator.libs.request.params;

import com.calsator.libs.utils.TokenUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BaseParamBean implements Serializable {

    public String id;         //代码ID
    public long timestamp;

    public String apiToken;



    /**
     * Until initToken has run, id and apiToken are appended as the text null and timestamp as 0.
     */
    public String urlParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(id);
        sb.append("&");
        sb.append("apiToken=").append(apiToken);
        sb.append("&");
        sb.append("timestamp=").append(timestamp);
        return sb.toString();
    }

    public void initToken(String id, String token) {
        long time = System.currentTimeMillis();
        this.id = getString(id);
        token = getString(token);
        // One time value feeds both the digest input and timestamp, so the receiver can rebuild
        // the input; id "a1", token "k" and time 1234 give "a1k1234".
        this.apiToken = TokenUtils.digest(this.id + token + time);
        this.timestamp = time;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() < 1;
    }

    public static String urlEncodeStr(String str) {
        String targetString = "";
        String tempStr = "";
        // Null, empty or whitespace-only input returns empty text without encoding, matching
        // isEmpty.
        if (str == null || str.trim().length() < 1) {
            return targetString;
        }
        try {
            tempStr = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        targetString = tempStr;
        return targetString;
    }

    public static String getString(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

}
