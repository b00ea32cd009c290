/*
 * Chooses an ad slot for a request and checks whether a code may be used. pickTemplate narrows the
 * cached config to the supported channels, expands their slots of the requested type into flat
 * weighted candidates, and draws one at random in proportion to its whole-number weight.
 * checkAvailability first requires the configured and running package names to contain one
 * another, then requires the code id to appear in the allowed-code list, and getCodeKey returns
 * that entry's key. All of them read the bean that SdkInitializer stored in SdkConfigCache.
 */
package com.calsator.libs.sdks;

import android.widget.Toast;

import com.calsator.libs.QYSdk;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class SdkSelector {

    /**
     * 根据广告类型和支持的渠道按权重随机选取一个广告位
     *
     * @param adType      广告类型
     * @param supChannels 支持渠道数组
     * @return 选中的广告位，无可用时返回null
     */
    public static SdkWeightTempBean pickTemplate(int adType, String... supChannels) {
        // Until initWithBean has accepted a bean, this returns null without reading the cache.
        if (!SdkInitializer.initialized) {
            return null;
        }
        SdkInitBean mainBean = SdkConfigCache.getInstance().getInitBean();
        if (mainBean == null || mainBean.getList() == null || mainBean.getList().isEmpty()
                || supChannels == null || supChannels.length < 1) {
            return null;
        }
        // filterByChannel and buildWeightTemps may return null; randomPick treats null like an
        // empty list.
        List<SdkInitItemBean> channelList = filterByChannel(mainBean.getList(), supChannels);
        List<SdkWeightTempBean> weightList = buildWeightTemps(adType, channelList);
        return randomPick(weightList);
    }

    /**
     * 获取每个渠道的每个广告位的权重值集合
     *
     * @param adType  广告类型
     * @param appList 支持渠道数组的集合
     * @return 权重模板的集合
     */
    public static List<SdkWeightTempBean> buildWeightTemps(int adType, List<SdkInitItemBean> appList) {
        // Channels with no slot of the requested type add nothing, so the result can be an empty
        // list, not null, when nothing matches.
        if (appList == null || appList.isEmpty()) {
            return null;
        }
        List<SdkWeightTempBean> result = new ArrayList<>();
        for (SdkInitItemBean tempBean : appList) {
            List<SdkWeightTempBean> weightList = toWeightTemps(tempBean, adType);
            if (weightList != null && !weightList.isEmpty()) {
                result.addAll(weightList);
            }
        }
        return result;
    }

    //根据广告类型进行属性拆分
    private static List<SdkWeightTempBean> toWeightTemps(SdkInitItemBean bean, int adType) {
        List<SdkInitItemInfoBean> infoList = bean.infoList;
        if (infoList == null || infoList.isEmpty()) {
            return null;
        }
        List<SdkWeightTempBean> result = new ArrayList<>();
        for (SdkInitItemInfoBean infoBean : infoList) {
            // The target type depends only on adType; for example, adType 2 keeps only slots whose
            // type is 4.
            int type = SdkInitItemInfoBean.getType(adType);
            if (infoBean.type != type) {
                continue;
            }
            SdkWeightTempBean tmpBean = new SdkWeightTempBean();
            tmpBean.channel = bean.channel;
            tmpBean.appId = bean.appId;
            tmpBean.weight = infoBean.weight;
            tmpBean.reportId = infoBean.reportId;
            tmpBean.codeId = infoBean.adId;
            tmpBean.pid = infoBean.pid;
            tmpBean.templateIds = infoBean.templateIds;
            result.add(tmpBean);
        }
        return result;
    }

    //优先级选择:根据广告位权重值随机返回该集合下的其中一个
    private static SdkWeightTempBean randomPick(List<SdkWeightTempBean> candidates) {
        if (candidates == null || candidates.isEmpty()) {
            return null;
        }
        // Each candidate is repeated floor(weight) times so that a uniform index becomes a
        // weighted draw. Weights 2.7 and 1.0 give 2 and 1 copies, so the first is picked with
        // chance 2/3, and any weight below 1, such as 0.5, drops the candidate.
        List<SdkWeightTempBean> tempList = new ArrayList<>();
        for (SdkWeightTempBean candidate : candidates) {
            int weight = (int) Math.floor(candidate.weight);
            if (weight < 1) {
                continue;
            }
            for (int i = 0; i < weight; i++) {
                tempList.add(candidate);
            }
        }

        if (tempList.size() < 1) {
            return null;
        }
        // Math.random lies in [0, 1), so r ranges from 0 to size - 1.
        int r = (int) (Math.random() * (double) tempList.size());
        return tempList.get(r);
    }

    //获取渠道数组符合要求的集合
    public static List<SdkInitItemBean> filterByChannel(List<SdkInitItemBean> appList, String... channels) {
        if (appList == null || appList.isEmpty()
                || channels == null || channels.length < 1) {
            return null;
        }
        List<SdkInitItemBean> result = new ArrayList<>();

        // The result keeps appList's order, and the break adds a channel only once even if it is
        // listed twice in channels; null channel entries are skipped.
        for (SdkInitItemBean bean : appList) {
            for (String ch : channels) {
                if (ch == null) {
                    continue;
                }
                if (ch.equals(bean.channel)) {
                    result.add(bean);
                    break;
                }
            }
        }

        return result;

    }

    public static AdError2 checkAvailability(String codeId) {
        if ("debug".equals("release")) {
            return null;
        }
        if ("dev".equals("release")) {
            return null;
        }
        if ("own".equals("release")) {
            return null;
        }
        // The package check runs first, and a mismatch returns its error without looking at codes.
        AdError2 error = checkPackageName();
        if (error != null) {
            return error;
        }
        return checkCode(codeId);
    }

    public static AdError2 checkCode(String codeId) {
        if (StringUtils2.isEmpty(codeId)) {
            // 10016 means an empty code id; 10017 covers both a missing allowed-code list and an
            // id that is not in it.
            return AdError2.create(10016);
        }
        SdkInitBean bean = SdkConfigCache.getInstance().getInitBean();
        if (bean == null || bean.getCheckList() == null
                || bean.getCheckList().isEmpty()) {
            return AdError2.create(10017);
        }
        List<SdkCodeItemBean> list = bean.getCheckList();
        for (SdkCodeItemBean itemBean : list) {
            // codeId is non-empty here, so an entry whose id is null simply does not match.
            if (codeId.equals(itemBean.id)) {
                return null;
            }
        }
        return AdError2.create(10017);
    }

    public static String getCodeKey(String codeId) {
        if (StringUtils2.isEmpty(codeId)) {
            return "";
        }
        SdkInitBean bean = SdkConfigCache.getInstance().getInitBean();
        if (bean == null || bean.getCheckList() == null
                || bean.getCheckList().isEmpty()) {
            return "";
        }
        List<SdkCodeItemBean> list = bean.getCheckList();
        for (SdkCodeItemBean itemBean : list) {
            if (codeId.equals(itemBean.id)) {
                // A null key comes back as "", so callers always get a non-null string.
                return itemBean.key == null ? "" : itemBean.key;
            }
        }
        return "";
    }

    //校验包名，不匹配时提示并返回错误
    public static AdError2 checkPackageName() {
        SdkInitBean bean = SdkConfigCache.getInstance().getInitBean();
        String pkgName = QYSdk.getAppContext().getPackageName();
        if (bean == null || StringUtils2.isEmpty(bean.getPackageName())
                || StringUtils2.isEmpty(pkgName)) {
            return AdError2.create(10014);
        }
        String content = bean.getPackageName();
        int length = pkgName.length();
        boolean isEqual;
        // Containment is tested from the longer name to the shorter one: a configured
        // "com.example" matches a running "com.example.app", the reverse also matches, and equal
        // names match.
        if (length >= content.length()) {
            isEqual = pkgName.contains(content);

        } else {
            isEqual = content.contains(pkgName);
        }
        if (!isEqual){
            String info = AdError2.create(10014).getMessage();
            // Only a real mismatch shows a Toast; missing names return 10014 without one.
            Toast.makeText(QYSdk.getAppContext(),info,Toast.LENGTH_SHORT).show();
            return AdError2.create(10014);
        }
        return null;
    }
}
