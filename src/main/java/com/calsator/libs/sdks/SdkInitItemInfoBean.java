/*
 * One ad slot of a channel; getType maps an ad type argument to the type number used in the
 * config.
 */
package com.calsator.libs.sdks;

import java.io.Serializable;

public class SdkInitItemInfoBean implements Serializable {
    public int type;    //广告类型
    public String adId;     //广告代码位ID
    public String reportId;     //上报用的广告位ID
    public double weight;   //权重
    public String pid;  //资源位Id
    public String id;
    public String key;
    public String[] templateIds;  //模板ID

    //将广告类型转换为配置中的类型值
    public static int getType(int adType) {
        // Types 1 and 5 map to themselves, 2 to 4, 3 to 2 and 4 to 3; any other value gives 0,
        // which matches only slots whose type is 0.
        switch (adType) {
            case 1:
                return 1;
            case 2:
                return 4;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 5;
            default:
                return 0;
        }
    }
}
