package com.calsator.libs.bean;

import com.calsator.libs.report.VideoReportEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward video ad as the ad server sends it (keys are the field names). videoEndShowType/Value pick the
 * end card: an empty value shows the native card, type 1 a picture, type 2 HTML or a URL, other types a URL.
 */
public class VideoBean extends BaseBean {
    public String title;
    public String description;
    public String icon;
    public String image;
    public String videoUrl;
    public String buttonText;
    public String deepLink;
    public String landingPageUrl;
    public String fileUrl;
    public String appPackageName;
    public int clickPosition;
    public boolean isDownLoadType;
    public int videoEndShowType;
    public String videoEndShowValue;
    public List<VideoPlayProgressBean> reportVideoCheckPointList;

    public String[] reportExposure;
    public String[] reportClick;
    public String[] reportClose;
    public String[] reportAppStart;
    public String[] reportDeeplinkSuccess;
    public String[] reportDeeplinkFail;
    public String[] reportVideoLoadSuccess;
    public String[] reportVideoStart;
    public String[] reportVideoRepeat;
    public String[] reportVideoLoadError;
    public String[] reportVideoPause;
    public String[] reportVideoEnd;
    public String[] reportVideoMute;
    public String[] reportVideoUnMute;
    public String[] reportLandingPageExposure;
    public String[] reportLandingPageClick;
    public String[] reportLandingPageClose;
    public String[] reportDownBeginLoad;
    public String[] reportDownloadComplete;
    public String[] reportInstallBeginLoad;
    public String[] reportInstallComplete;

    /**
     * The ads in the server's data, or null when it cannot be read.
     */
    public static List<VideoBean> parseJson(String json) {
        try {
            List<VideoBean> list = new ArrayList<>();
            for (JSONObject object : adObjects(json)) {
                VideoBean bean = new VideoBean();
                bean.readFields(object);
                bean.reportVideoCheckPointList = parseCheckPoints(object.optJSONArray("reportVideoCheckPointList"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public AdvertModel getAiScanAdModel(VideoReportEvent event) {
        AdvertModel model = new AdvertModel();
        model.appPackageName = appPackageName;
        model.url = fileUrl;
        model.reportBean = this;
        model.reportEvent = event;
        return model;
    }
}
