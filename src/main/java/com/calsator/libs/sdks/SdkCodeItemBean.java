/*
 * Allowed-code entry, whose id is checked by SdkSelector.checkCode and whose key is returned by
 * getCodeKey.
 */
package com.calsator.libs.sdks;

import java.io.Serializable;

public class SdkCodeItemBean implements Serializable {
    public String id;
    public String key;
}
