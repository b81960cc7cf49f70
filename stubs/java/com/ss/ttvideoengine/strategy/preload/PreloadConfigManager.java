// Plain stand-in for the video SDK's PreloadConfigManager (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.preload;

import org.json.JSONObject;

/** The preload limits in force: the app's custom config when set, else the defaults (no settings are fetched). */
public class PreloadConfigManager {
    private static final StrategyPreloadConfig DEFAULT = new StrategyPreloadConfig() {
        @Override public int getCount() { return 3; }
        @Override public int getSize() { return 800; }
        @Override public int getStopBufferLimit() { return 5; }
        @Override public int getStartBufferLimit() { return 14; }
        @Override public int getMaxErrorRetryCount() { return 3; }
    };

    private StrategyPreloadConfig custom;

    public void setCustomConfig(StrategyPreloadConfig config) {
        custom = config;
    }

    /** Settings are never fetched in this build (StrategySettings gives null). */
    public void setSettingsConfig(JSONObject config) {
    }

    private StrategyPreloadConfig config() {
        return custom != null ? custom : DEFAULT;
    }

    public int getCount() {
        return config().getCount();
    }

    public int getSize() {
        return config().getSize();
    }

    public int getStopBufferLimit() {
        return config().getStopBufferLimit();
    }

    public int getStartBufferLimit() {
        return config().getStartBufferLimit();
    }

    public int getMaxErrorRetryCount() {
        return config().getMaxErrorRetryCount();
    }
}
