/*
 * Keeps only the resultStatus entry of a String map; a missing key leaves it null and a null map
 * throws NullPointerException.
 */
package com.altedex.yunyou.mobel;

import java.util.Map;

public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
