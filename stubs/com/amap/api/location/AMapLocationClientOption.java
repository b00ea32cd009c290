// Plain stand-in for the AMap location SDK (not served by any registry): the location settings the app makes; the stand-in client does not use them.
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean mockEnable;
    private AMapLocationPurpose locationPurpose;
    private AMapLocationMode locationMode;

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
