package com.calsator.libs.bean;

import com.calsator.libs.report.FlashReportEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A splash, banner, interstitial or native ad as the ad server sends it (keys are the field names).
 * cType is the click type: 1 landing page (ldp), 2 download (downUrl), 4 download resolved by Platform,
 * 8 platform link (downUrl) to resolve. creativeType 8 is a video, 7 a small picture, 5 three pictures,
 * others a big picture.
 */
public class FlashBean extends BaseBean {
    public int advertType;
    public int cType;
    public int creativeType;
    public int showDuration;
    public String deepLink;
    public String description;
    public String downUrl;
    public String htmStr;
    public String iconUrl;
    public String ldp;
    public String logo;
    public String title;
    public String videoConverUrl;
    public String videoUrl;
    public String appPackageName;
    public boolean isAutoLanding;
    public boolean isReportRepeatAble;
    public List<String> imgUrlList;
    public List<VideoPlayProgressBean> reportVideoCheckPointList;

    public String[] reportExposure;
    public String[] reportClick;
    public String[] reportClose;
    public String[] reportAppStart;
    public String[] reportDeeplinkSuccess;
    public String[] reportDeeplinkFail;
    public String[] reportDownStart;
    public String[] reportDownSuccess;
    public String[] reportInstallStart;
    public String[] reportInstallSuccess;
    public String[] reportLandingPageExposure;
    public String[] reportLandingPageClick;
    public String[] reportLandingPageClose;
    public String[] reportVideoStart;
    public String[] reportVideoEnd;
    public String[] reportVideoPause;
    public String[] reportVideoContinue;
    public String[] reportVideoRepeat;
    public String[] reportVideoFullScreen;
    public String[] reportVideoInterrupt;
    public String[] reportVideoLoadError;
    public String[] reportVideoMute;
    public String[] reportVideoUnMute;

    /**
     * The ads in the server's data, or null when it cannot be read.
     */
    public static List<FlashBean> parseJson(String json) {
        try {
            List<FlashBean> list = new ArrayList<>();
            for (JSONObject object : adObjects(json)) {
                FlashBean bean = new FlashBean();
                bean.readFields(object);
                bean.reportVideoCheckPointList = parseCheckPoints(object.optJSONArray("reportVideoCheckPointList"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public String getImageUrl() {
        return imgUrlList == null || imgUrlList.isEmpty() ? "" : imgUrlList.get(0);
    }

    /**
     * What a click opens: 3 a download, 2 a landing page, 1 nothing.
     */
    public int getUiType() {
        if ((cType == 2 || cType == 4) && downUrl != null && !downUrl.trim().isEmpty()) {
            return 3;
        }
        if (ldp != null && !ldp.trim().isEmpty()) {
            return 2;
        }
        return 1;
    }

    public AdvertModel getAiScanAdModel(FlashReportEvent event) {
        AdvertModel model = new AdvertModel();
        model.appPackageName = appPackageName;
        model.url = downUrl;
        model.reportBean = this;
        model.reportEvent = event;
        return model;
    }
}
