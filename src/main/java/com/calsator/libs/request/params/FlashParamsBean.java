/*
 * Gathers device, screen, network, app and location values into one bean for a flash ad request
 * and writes them as a form body. getInstance builds the bean in a fixed order: initToken first
 * for id, token and timestamp, then each group of values from the utility classes, with some
 * values computed from others set earlier. postParams then writes the fields as key=value pairs
 * joined by &, adding the ad slot size only when both dimensions are positive. urlParams from the
 * base class carries id, token and timestamp separately.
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

public class FlashParamsBean extends BaseParamBean {

    public String appName;         //应用名称
    public String appPackageName;  //应用包名
    public String appVersionName;  //应用版本名
    public int appVersionCode;    //应用版本号

    /**
     * ip, mac, imei and imsi start as empty text and keep it when the lookup in getInstance is
     * null or blank, so postParams never writes null for them.
     */
    public String ip = "";         //ip地址
    public String mac = "";        //mac地址
    public String imei = "";
    public String imsi = "";
    /**
     * Build constants are read when the bean is constructed, and getInstance does not reassign
     * them.
     */
    public String model = Build.MODEL;        //设备型号
    public String brand = Build.BRAND;        //设备品牌
    public String manufacture = Build.MANUFACTURER;  //设备制造商
    public String osVersionName = Build.VERSION.RELEASE;  //操作系统版本
    public int sdkVersion = Build.VERSION.SDK_INT;                    //系统API级别

    /**
     * These defaults only survive on a bean built without getInstance, which replaces them with
     * DisplayUtils values.
     */
    public int sw = 1080;  //设备屏幕的宽像素
    public int sh = 1920; //设备屏幕的高像素
    public String androidId;
    public String serialno;
    public double dip;   //density
    public int dpi;
    public int ppi;
    public float screenInch;
    public int screenOrientation = 1;  //屏幕横竖屏
    public String ua;  //useragent
    public String country;
    public String language;
    public String oaid;

    /**
     * Filled from the first two entries of DeviceUtils.getInfoLaCi.
     */
    public int info_la;
    public int info_ci;

    public String networkName;
    public int networkType;   //网络制式：NetworkUtils.getNetworkType(context)
    public int operatorType = 3;//运营商类型
    public String operatorName;//运营商名称
    public String operatorNo;

    /**
     * getInstance does not set deviceType or osType, so a bean it builds sends 1 and 0.
     */
    public int deviceType = 1;   //设备类型
    public int osType = 0;  //操作系统
    /**
     * Zero means no slot size; postParams leaves both keys out unless width and height are both
     * above zero.
     */
    public int adsLotHeight = 0;
    public int adsLotWidth = 0;

    public String latitude;     //纬度
    public String longitude;    //经度
    public int locationType;
    public String wifi;

    public static FlashParamsBean getInstance(Context context, String posId, String token) {
        // Passes 0 for width and height, so requests built through this overload carry no
        // adsLotWidth or adsLotHeight.
        return FlashParamsBean.getInstance(context, posId, token, 0, 0);
    }

    public static FlashParamsBean getInstance(Context context, String posId, String token, int width, int height) {
        String ip = ConfigManager.getInstance().getString("s_ip_global");
        String mac = DeviceUtils.getMac(context);
        String imei = DeviceUtils.getImei(context);
        String imsi = DeviceUtils.getImsi(context);

        FlashParamsBean baseParamBean = new FlashParamsBean();
        // Runs first so the token and timestamp exist before any device value is collected; it
        // also stores posId as id.
        baseParamBean.initToken(posId, token);
        //基础信息
        baseParamBean.ip = isEmpty(ip) ? baseParamBean.ip : ip;
        baseParamBean.mac = isEmpty(mac) ? baseParamBean.mac : mac;
        baseParamBean.imei = isEmpty(imei) ? baseParamBean.imei : imei;
        baseParamBean.imsi = isEmpty(imsi) ? baseParamBean.imsi : imsi;
        baseParamBean.androidId = getString(DeviceUtils.getAndroidId(context));
        baseParamBean.serialno = getString(DeviceUtils.getSerialNo(context));
        //屏幕信息
        baseParamBean.dip = DisplayUtils.getDip();
        baseParamBean.dpi = DisplayUtils.getDpi();
        baseParamBean.ppi = DisplayUtils.getPpi();
        baseParamBean.screenInch = DisplayUtils.getScreenInch();
        baseParamBean.sw = DisplayUtils.getScreenWidth();
        baseParamBean.sh = DisplayUtils.getScreenHeight();
        baseParamBean.screenOrientation = DeviceUtils.getScreenOrientation(context);
        //基站信息：[0] la，[1] ci
        int[] ints = DeviceUtils.getInfoLaCi(context);
        baseParamBean.info_la = ints[0];
        baseParamBean.info_ci = ints[1];
        //app信息
        baseParamBean.ua = getString(DeviceUtils.getUserAgent(context));
        baseParamBean.appVersionCode = OrientationUtils.getVersionCode(context);
        baseParamBean.appVersionName = OrientationUtils.getVersionName(context);
        baseParamBean.appName = getString(OrientationUtils.getAppName(context));
        baseParamBean.appPackageName = getString(context.getPackageName());
        //网络信息
        baseParamBean.operatorName = getString(NetworkUtils.getOperatorName(context));
        // Derived from operatorName, so the name has to be assigned on the line before.
        baseParamBean.operatorType = NetworkUtils.getOperatorType(baseParamBean.operatorName);
        baseParamBean.operatorNo = getString(NetworkUtils.getOperatorNo(context));
        baseParamBean.networkType = NetworkUtils.getNetworkType(context);
        // Likewise derived from networkType, which must already be set.
        baseParamBean.networkName = NetworkUtils.getNetworkName(baseParamBean.networkType);
        baseParamBean.country = getString(DeviceUtils.getCountry());
        baseParamBean.language = getString(DeviceUtils.getLanguage());
        baseParamBean.adsLotHeight = height;
        baseParamBean.adsLotWidth = width;
        baseParamBean.oaid = getString(QYSdk.getOaid());

        // latitude and longitude are stored as returned, without getString, so a null result stays
        // null and is written as the text null.
        baseParamBean.latitude = DeviceUtils.getLatitude(context);
        baseParamBean.longitude = DeviceUtils.getLongitude();
        baseParamBean.locationType = ConfigManager.getInstance().getInt("i_location_type");
        baseParamBean.wifi = getString(NetworkUtils.getWifi(context));
        return baseParamBean;
    }

    /**
     * Some keys differ from the field names: manufacture goes out as manufacturer, sdkVersion as
     * api_level, screenOrientation as so, networkType as net. Only appName, networkName and
     * operatorName pass through urlEncodeStr; other values are appended as they are, and a null
     * field becomes the text null.
     */
    public String postParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("pkgName=").append(appPackageName);
        sb.append("&");
        sb.append("versionName=").append(appVersionName);
        sb.append("&");
        sb.append("versionCode=").append(appVersionCode);
        sb.append("&");
        sb.append("appName=").append(urlEncodeStr(appName));
        sb.append("&");
        sb.append("ip=").append(ip);
        sb.append("&");
        sb.append("mac=").append(mac);
        sb.append("&");
        sb.append("imei=").append(imei);
        sb.append("&");
        sb.append("imsi=").append(imsi);
        sb.append("&");
        sb.append("model=").append(model);
        sb.append("&");
        sb.append("brand=").append(brand);
        sb.append("&");
        sb.append("manufacturer=").append(manufacture);
        sb.append("&");
        sb.append("api_level=").append(sdkVersion);
        sb.append("&");
        sb.append("osv=").append(osVersionName);
        sb.append("&");
        sb.append("androidId=").append(androidId);
        sb.append("&");
        sb.append("serialno=").append(serialno);
        sb.append("&");
        sb.append("sw=").append(sw);
        sb.append("&");
        sb.append("sh=").append(sh);
        sb.append("&");
        sb.append("dip=").append(dip);
        sb.append("&");
        sb.append("dpi=").append(dpi);
        sb.append("&");
        sb.append("ppi=").append(ppi);
        sb.append("&");
        sb.append("screenInch=").append(screenInch);
        sb.append("&");
        sb.append("so=").append(screenOrientation);
        sb.append("&");
        sb.append("net=").append(networkType);
        sb.append("&");
        sb.append("networkName=").append(urlEncodeStr(networkName));
        sb.append("&");
        sb.append("operatorType=").append(operatorType);
        sb.append("&");
        sb.append("operatorName=").append(urlEncodeStr(operatorName));
        sb.append("&");
        sb.append("operatorNo=").append(operatorNo);
        sb.append("&");
        sb.append("info_la=").append(info_la);
        sb.append("&");
        sb.append("info_ci=").append(info_ci);
        sb.append("&");
        sb.append("ua=").append(ua);
        sb.append("&");
        sb.append("deviceType=").append(deviceType);
        sb.append("&");
        sb.append("osType=").append(osType);
        sb.append("&");
        sb.append("country=").append(country);
        sb.append("&");
        sb.append("language=").append(language);

        // Each optional pair starts with its own &, so the string keeps single separators whether
        // or not the block runs; width 640 with height 0 skips both keys.
        if (adsLotWidth > 0 && adsLotHeight > 0) {
            sb.append("&");
            sb.append("adsLotHeight=").append(adsLotHeight);
            sb.append("&");
            sb.append("adsLotWidth=").append(adsLotWidth);
        }
        // The remaining keys follow in every case, ending with oaId and no trailing &.
        sb.append("&");
        sb.append("latitude=").append(latitude);
        sb.append("&");
        sb.append("longitude=").append(longitude);
        sb.append("&");
        sb.append("locationType=").append(locationType);
        sb.append("&");
        sb.append("wifi=").append(wifi);
        sb.append("&");
        sb.append("oaId=").append(oaid);
        return sb.toString();
    }


}
