/*
 * Collects request parameters as string pairs. Each typed setter is a shorthand that writes one
 * fixed key through putParam.
 */
package com.altedex.yunyou.util.face.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of an online face-check request, by their request names.
 */
public class DynamicParams {

    /**
     * A HashMap, so setting a key again replaces its old value, and a null value is kept as an
     * entry.
     */
    private final Map<String, String> params = new HashMap<>();

    public void setImgType(String imgType) {
        putParam("image_type", imgType);
    }

    public void setBase64Img(String base64Img) {
        putParam("image", base64Img);
    }

    public void setQualityControl(String qualityControl) {
        putParam("quality_control", qualityControl);
    }

    public void setLivenessControl(String livenessControl) {
        putParam("liveness_control", livenessControl);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
