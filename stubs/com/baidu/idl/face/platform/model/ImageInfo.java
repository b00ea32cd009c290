// Plain stand-in for the Baidu face liveness SDK (not served by any registry): one captured image as Base64.
package com.baidu.idl.face.platform.model;

public class ImageInfo {

    private String base64;

    public String getBase64() {
        return base64;
    }
}
