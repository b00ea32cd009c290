/*
 * One channel's config, holding its name, its app id and its ad slots.
 */
package com.calsator.libs.sdks;

import java.io.Serializable;
import java.util.List;

public class SdkInitItemBean implements Serializable {
    public String channel;  //广告渠道ID
    public String appId;    //广告渠道APPID
    public List<SdkInitItemInfoBean> infoList;  //广告位数据
}
