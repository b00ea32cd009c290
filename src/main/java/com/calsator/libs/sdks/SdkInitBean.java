/*
 * Holds the parsed SDK configuration: the expected package name, the allowed-code entries, and
 * per-channel lists of ad slots. parseJson builds it from the JSON string that SdkInitializer
 * reads from ConfigManager. SdkSelector later reads it back through SdkConfigCache to pick slots
 * and to run the package and code checks.
 */
package com.calsator.libs.sdks;

import com.calsator.libs.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkInitBean implements Serializable {

    private String packageName;
    private List<SdkInitItemBean> list;
    private List<SdkCodeItemBean> checkList;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<SdkInitItemBean> getList() {
        return list;
    }

    public void setList(List<SdkInitItemBean> list) {
        this.list = list;
    }

    public List<SdkCodeItemBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<SdkCodeItemBean> checkList) {
        this.checkList = checkList;
    }

    /**
     * Any exception, such as malformed JSON or a non-object element inside "checks", "configs" or
     * "info" (getJSONObject throws), discards the whole bean and yields null.
     */
    public static SdkInitBean parseJson(String json) {
        try {
            SdkInitBean bean = new SdkInitBean();
            JSONObject object = new JSONObject(json);
            bean.setPackageName(object.optString("packageName"));
            // A missing or empty "checks" array leaves checkList null rather than empty, so
            // readers must null-check it, as SdkSelector does.
            JSONArray codeArray = object.optJSONArray("checks");
            if (codeArray != null && codeArray.length() > 0) {
                List<SdkCodeItemBean> codeList = new ArrayList<>();
                for (int i = 0; i < codeArray.length(); i++) {
                    SdkCodeItemBean codeItem = new SdkCodeItemBean();
                    JSONObject item = codeArray.getJSONObject(i);
                    codeItem.id = item.optString("id");
                    codeItem.key = item.optString("key");
                    codeList.add(codeItem);
                }
                bean.setCheckList(codeList);
            }
            JSONArray array = object.optJSONArray("configs");
            // The same holds for "configs": when it is absent or empty, getList returns null.
            if (array != null && array.length() > 0) {
                List<SdkInitItemBean> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    SdkInitItemBean itemBean = new SdkInitItemBean();
                    JSONObject item = array.getJSONObject(i);
                    itemBean.channel = item.optString("channelName");
                    itemBean.appId = item.optString("appId");
                    JSONArray infoArray = item.optJSONArray("info");
                    // Without "info", infoList stays null, but the channel is still added to the
                    // list.
                    if (infoArray != null && infoArray.length() > 0) {
                        List<SdkInitItemInfoBean> itemInfoList = new ArrayList<>();
                        for (int j = 0; j < infoArray.length(); j++) {
                            JSONObject infoObj = infoArray.getJSONObject(j);
                            SdkInitItemInfoBean infoBean = new SdkInitItemInfoBean();
                            infoBean.type = infoObj.optInt("type");
                            infoBean.adId = infoObj.optString("adId");
                            // The server field "qysId" is stored as reportId.
                            infoBean.reportId = infoObj.optString("qysId");
                            // optDouble gives NaN when "weight" is missing; in randomPick,
                            // Math.floor(NaN) cast to int is 0, so such a slot is never drawn.
                            infoBean.weight = infoObj.optDouble("weight");
                            infoBean.pid = infoObj.optString("pid");
                            infoBean.id = infoObj.optString("id");
                            infoBean.key = infoObj.optString("key");
                            infoBean.templateIds=BaseBean.parseReportArray(infoObj.optJSONArray("templateIds"));
                            itemInfoList.add(infoBean);
                        }
                        itemBean.infoList = itemInfoList;
                    }
                    list.add(itemBean);
                }
                bean.setList(list);
            }
            return bean;
        } catch (Exception e) {
        }
        return null;
    }


}
