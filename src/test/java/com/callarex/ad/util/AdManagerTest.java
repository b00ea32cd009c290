/*
 * Drives AdManager's reward-video source choice through three selectAd calls on its shared
 * instance. The config is set to the load list gdt,fm plus settings for each source. A dynamic
 * proxy records every listener callback by method name and first argument, and each load callback
 * records the adSource picked. Setting failedSource between calls marks the source that just
 * failed.
 */
package com.callarex.ad.util;

import static org.junit.Assert.assertEquals;

import com.callarex.ad.listener.IRewardVideoAdListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reward video's source choice: a source that failed in this load is not picked again, and
 * the retries end when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void aFailedSourceIsNotPickedAgainAndTheLoopEnds() throws Exception {
        AdManager manager = AdManager.getInstance();
        // Clearing first leaves only the keys set below, whatever earlier use of the shared
        // instance put in config.
        manager.config.clear();
        manager.config.put("ad_load_list", "gdt,fm");
        manager.config.put("gdt_appid", "g1");
        manager.config.put("gdt_posid", "p1");
        manager.config.put("fm", new JSONObject().put("image", "http://img/ad.png"));
        List<String> events = new ArrayList<>();
        IRewardVideoAdListener app = (IRewardVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IRewardVideoAdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });

        manager.selectAd(app, () -> events.add("load " + manager.adSource));
        manager.failedSource = "gdt";
        manager.selectAd(app, () -> events.add("load " + manager.adSource));
        manager.failedSource = "fm";
        // With gdt and then fm failed, the third call loads nothing and reports onAdFailed with
        // 暂无填充.
        manager.selectAd(app, () -> events.add("load " + manager.adSource));

        List<String> expected = new ArrayList<>();
        expected.add("load gdt");
        expected.add("load fm");
        expected.add("onAdFailed 暂无填充");
        assertEquals(expected, events);
    }
}
