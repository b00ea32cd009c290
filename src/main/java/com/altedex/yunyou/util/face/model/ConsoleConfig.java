/*
 * Holds two optional quality strings that ConsoleJsonConfig fills from its JSON file; null marks a
 * value the file did not supply.
 */
package com.altedex.yunyou.util.face.model;

/**
 * The online check's settings; a setting left out gives the caller's default.
 */
public class ConsoleConfig {

    private String onlineImageQuality;
    private String onlineLivenessQuality;

    public ConsoleConfig(String onlineImageQuality, String onlineLivenessQuality) {
        this.onlineImageQuality = onlineImageQuality;
        this.onlineLivenessQuality = onlineLivenessQuality;
    }

    public String getOnlineImageQuality(String defaultValue) {
        // Only null falls back to the default; an empty string read from the file is returned as
        // it is.
        return onlineImageQuality == null ? defaultValue : onlineImageQuality;
    }

    public String getOnlineLivenessQuality(String defaultValue) {
        return onlineLivenessQuality == null ? defaultValue : onlineLivenessQuality;
    }
}
