/*
 * Collects device, screen, network, app and location values into one bean for a video ad request
 * and writes them out with postParam. getInstance runs initToken first, then fills each group from
 * the utility classes, setting the ad slot to the full screen size and remapping one network type
 * code after its name has been looked up. postParam writes the fields as key=value pairs joined by
 * &, always including the slot size. Compared with FlashParamsBean it sends no serial number or
 * cell data and uses capitalized keys.
 */
package com.calsator.libs.request.params;

import android.content.Context;
import android.os.Build;

import com.calsator.libs.QYSdk;
import com.calsator.libs.utils.ConfigManager;
import com.calsator.libs.utils.DeviceUtils;
import com.calsator.libs.utils.DisplayUtils;
import com.calsator.libs.utils.NetworkUtils;
import com.calsator.libs.utils.OrientationUtils;

public class VideoParamBean extends BaseParamBean{


    public String appName;         //应用名称
    public String appPackageName;  //应用包名
    public String appVersionName;  //应用版本名
    public int appVersionCode;    //应用版本号

    public String ip = "";         //ip地址
    public String mac = "";        //mac地址
    public String imei = "";
    public String imsi = "";
    public String model = Build.MODEL;        //设备型号
    public String brand = Build.BRAND;        //设备品牌
    public String manufacturer = Build.MANUFACTURER;  //设备制造商
    /**
     * Kept as text; getInstance never changes them, so a bean it builds sends 1 for both
     * DeviceType and OsType.
     */
    public String deviceType = "1";   //设备类型
    public String osType = "1";  //操作系统
    public String osVersionName = Build.VERSION.RELEASE;  //操作系统版本
    public int sdkVersion = Build.VERSION.SDK_INT;                    //系统API级别

    /**
     * getInstance replaces these defaults with DisplayUtils values.
     */
    public int screenHeight = 1920;            //设备屏幕的高像素
    public int screenWidth = 1080;             //设备屏幕的宽像素
    public int screenOrientation = 1;  //屏幕横竖屏
    /**
     * getInstance copies the measured screen width and height here, so the slot matches the full
     * screen rather than these defaults.
     */
    public int adslotHeight = 1920;       //广告资源位Height高
    public int adslotWidth = 1080;       //广告资源位Width宽
    public String androidId;
    public double dip;      //density
    public int dpi;
    public int ppi;
    public float screenInch;
    public String ua;  //useragent
    public String country;
    public String language;
    public String oaid;

    public String networkName;
    /**
     * After getInstance, a raw type of 1 is stored as 100; other codes are kept.
     */
    public int networkType = 0;   //网络制式：NetworkUtils.getNetworkType(context)
    public int operatorType = 3;//运营商类型
    public String operatorName;//运营商名称
    public String operatorNo;

    public String latitude;     //纬度
    public String longitude;    //经度
    public int locationType;
    public String wifi;

    public static VideoParamBean getInstance(Context context, String posId, String token) {
        String ip = ConfigManager.getInstance().getString("s_ip_global");
        String mac = DeviceUtils.getMac(context);
        String imei = DeviceUtils.getImei(context);
        String imsi = DeviceUtils.getImsi(context);

        VideoParamBean baseParamBean = new VideoParamBean();
        // Must come first: it sets id from posId along with the token and timestamp used by
        // urlParams.
        baseParamBean.initToken(posId, token);
        //基础信息
        baseParamBean.ip = isEmpty(ip) ? baseParamBean.ip : ip;
        baseParamBean.mac = isEmpty(mac) ? baseParamBean.mac : mac;
        baseParamBean.imei = isEmpty(imei) ? baseParamBean.imei : imei;
        baseParamBean.imsi = isEmpty(imsi) ? baseParamBean.imsi : imsi;
        baseParamBean.androidId = getString(DeviceUtils.getAndroidId(context));
        //屏幕信息
        baseParamBean.dip = DisplayUtils.getDip();
        baseParamBean.dpi = DisplayUtils.getDpi();
        baseParamBean.ppi = DisplayUtils.getPpi();
        baseParamBean.screenInch = DisplayUtils.getScreenInch();
        baseParamBean.screenWidth = DisplayUtils.getScreenWidth();
        baseParamBean.screenHeight = DisplayUtils.getScreenHeight();
        //app信息
        baseParamBean.ua = getString(DeviceUtils.getUserAgent(context));
        // Copied after screenWidth and screenHeight are measured; moving these above the
        // DisplayUtils lines would copy the 1080 by 1920 defaults instead.
        baseParamBean.adslotWidth = baseParamBean.screenWidth;
        baseParamBean.adslotHeight = baseParamBean.screenHeight;
        baseParamBean.screenOrientation = DeviceUtils.getScreenOrientation(context);
        baseParamBean.country = getString(DeviceUtils.getCountry());
        baseParamBean.language = getString(DeviceUtils.getLanguage());
        //网络信息
        baseParamBean.networkType = NetworkUtils.getNetworkType(context);
        // The name is looked up from the raw type before the remap below, so a raw 1 gives the
        // name for 1 while NetworkType is sent as 100; a raw 4 passes through unchanged in both.
        baseParamBean.networkName = NetworkUtils.getNetworkName(baseParamBean.networkType);
        baseParamBean.networkType = (baseParamBean.networkType == 1) ? 100 : baseParamBean.networkType;
        baseParamBean.operatorName = getString(NetworkUtils.getOperatorName(context));
        // Depends on operatorName from the previous line.
        baseParamBean.operatorType = NetworkUtils.getOperatorType(baseParamBean.operatorName);
        baseParamBean.operatorNo = getString(NetworkUtils.getOperatorNo(context));

        // Not wrapped in getString, so a null coordinate is written as the text null by postParam.
        baseParamBean.latitude = DeviceUtils.getLatitude(context);
        baseParamBean.longitude = DeviceUtils.getLongitude();
        // Read from ConfigManager under the same key FlashParamsBean uses.
        baseParamBean.locationType = ConfigManager.getInstance().getInt("i_location_type");

        baseParamBean.appVersionCode = OrientationUtils.getVersionCode(context);
        baseParamBean.appVersionName = OrientationUtils.getVersionName(context);
        baseParamBean.appName = getString(OrientationUtils.getAppName(context));
        baseParamBean.appPackageName = getString(context.getPackageName());

        baseParamBean.wifi = getString(NetworkUtils.getWifi(context));


        // oaid comes from QYSdk and becomes empty text when null.
        baseParamBean.oaid = getString(QYSdk.getOaid());
        return baseParamBean;
    }


    /**
     * Only NetworkName, OperatorName and AppName are URL-encoded; ua and the other values are
     * appended unchanged. appVersionName goes out twice, as AppVersionMajor and AppVersionName,
     * and dip is sent as ScreenPixelDensity.
     */
    public String postParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("AndroidId=").append(androidId);
        builder.append("&");
        builder.append("Imei=").append(imei);
        builder.append("&");
        builder.append("Imsi=").append(imsi);
        builder.append("&");
        builder.append("Mac=").append(mac);
        builder.append("&");
        builder.append("IP=").append(ip);
        builder.append("&");
        builder.append("Model=").append(model);
        builder.append("&");
        builder.append("Brand=").append(brand);
        builder.append("&");
        builder.append("Manufacturer=").append(manufacturer);
        builder.append("&");
        builder.append("Ua=").append(ua);
        builder.append("&");
        builder.append("OsVersionMajor=").append(osVersionName);
        builder.append("&");
        builder.append("osApiLevel=").append(sdkVersion);
        builder.append("&");
        builder.append("DeviceType=").append(deviceType);
        builder.append("&");
        builder.append("NetworkType=").append(networkType);
        builder.append("&");
        builder.append("NetworkName=").append(urlEncodeStr(networkName));
        builder.append("&");
        builder.append("OperatorType=").append(operatorType);
        builder.append("&");
        builder.append("OperatorNo=").append(operatorNo);
        builder.append("&");
        builder.append("OperatorName=").append(urlEncodeStr(operatorName));
        builder.append("&");
        builder.append("OsType=").append(osType);
        builder.append("&");

        // Unlike FlashParamsBean, the slot size is written without any check.
        builder.append("AdslotHeight=").append(adslotHeight);
        builder.append("&");
        builder.append("AdslotWidth=").append(adslotWidth);

        builder.append("&");
        builder.append("AppVersionMajor=").append(appVersionName);
        builder.append("&");
        builder.append("ScreenHeight=").append(screenHeight);
        builder.append("&");
        builder.append("ScreenWidth=").append(screenWidth);
        builder.append("&");
        builder.append("ScreenOrientation=").append(screenOrientation);

        builder.append("&");
        builder.append("ScreenPixelDensity=").append(dip);
        builder.append("&");
        builder.append("Dpi=").append(dpi);
        builder.append("&");
        builder.append("Ppi=").append(ppi);
        builder.append("&");
        builder.append("screenInch=").append(screenInch);
        builder.append("&");

        // Country and Language pass through getString in getInstance, so missing values appear as
        // empty text rather than null.
        builder.append("Country=").append(country);
        builder.append("&");
        builder.append("Language=").append(language);

        builder.append("&");
        builder.append("Latitude=").append(latitude);
        builder.append("&");
        builder.append("Longitude=").append(longitude);
        builder.append("&");
        builder.append("LocationType=").append(locationType);

        builder.append("&");
        // Oaid through wifi close the string, with no trailing &.
        builder.append("Oaid=").append(oaid);
        builder.append("&");
        builder.append("AppPkgName=").append(appPackageName);
        builder.append("&");
        builder.append("AppVersionName=").append(appVersionName);
        builder.append("&");
        builder.append("AppVersionCode=").append(appVersionCode);
        builder.append("&");
        builder.append("AppName=").append(urlEncodeStr(appName));
        builder.append("&");
        builder.append("wifi=").append(wifi);
        return builder.toString();
    }

}
