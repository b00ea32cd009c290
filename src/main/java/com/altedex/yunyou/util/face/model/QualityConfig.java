/*
 * Holds thirteen float thresholds of one quality level. They are copied once in the constructor
 * from a JSON object and read back through plain getters, and they never change after
 * construction.
 */
package com.altedex.yunyou.util.face.model;

import org.json.JSONObject;

/**
 * The face check's quality thresholds of one level (see QualityConfigManager).
 */
public class QualityConfig {

    private final float blur;
    /**
     * minIllum and maxIllum are read independently; nothing checks that the minimum is below the
     * maximum.
     */
    private final float minIllum;
    private final float maxIllum;
    private final float leftEyeOcclusion;
    private final float rightEyeOcclusion;
    private final float noseOcclusion;
    private final float mouseOcclusion;
    private final float leftContourOcclusion;
    private final float rightContourOcclusion;
    private final float chinOcclusion;
    private final float pitch;
    private final float yaw;
    private final float roll;

    /**
     * Each key is read with optDouble and no fallback, so a missing or non-numeric key gives NaN,
     * and NaN stays NaN after the float cast. Any comparison against a NaN threshold is false.
     * Values are narrowed to float, so 0.1 is stored as the nearest float.
     */
    public QualityConfig(JSONObject json) {
        blur = (float) json.optDouble("blur");
        minIllum = (float) json.optDouble("minIllum");
        maxIllum = (float) json.optDouble("maxIllum");
        leftEyeOcclusion = (float) json.optDouble("leftEyeOcclusion");
        rightEyeOcclusion = (float) json.optDouble("rightEyeOcclusion");
        noseOcclusion = (float) json.optDouble("noseOcclusion");
        // The JSON key read here is mouthOcclusion, although the field and its getter use the name
        // mouse. A config file must use the key mouthOcclusion.
        mouseOcclusion = (float) json.optDouble("mouthOcclusion");
        leftContourOcclusion = (float) json.optDouble("leftContourOcclusion");
        rightContourOcclusion = (float) json.optDouble("rightContourOcclusion");
        chinOcclusion = (float) json.optDouble("chinOcclusion");
        pitch = (float) json.optDouble("pitch");
        yaw = (float) json.optDouble("yaw");
        roll = (float) json.optDouble("roll");
    }

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }
}
