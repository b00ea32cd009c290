package com.altedex.yunyou.util.face.manager;

import android.content.Context;

import com.altedex.yunyou.util.face.model.QualityConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the face check's quality thresholds from assets/quality_config.json, which holds one
 * object per level: "normal" (level 0), "low" (1) and "high" (2).
 */
public class QualityConfigManager {

    private static final String FILE_NAME = "quality_config.json";
    private static final String[] LEVELS = {"normal", "low", "high"};
    private static QualityConfigManager instance;

    private QualityConfig config;

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * Loads the thresholds of the given level; getConfig then returns them, or null when the file
     * or the level is missing.
     */
    public void readQualityFile(Context context, int qualityLevel) {
        config = null;
        if (qualityLevel < 0 || qualityLevel >= LEVELS.length) {
            return;
        }
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            JSONObject level = new JSONObject(out.toString("UTF-8")).optJSONObject(LEVELS[qualityLevel]);
            if (level != null) {
                config = new QualityConfig(level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
