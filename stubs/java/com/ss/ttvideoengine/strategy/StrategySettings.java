// Plain stand-in for the video SDK's StrategySettings (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy;

import org.json.JSONObject;

/** Server-side strategy settings; none are fetched in this build, so every scene has no config. */
public class StrategySettings {
    private static final StrategySettings INSTANCE = new StrategySettings();

    public static StrategySettings getInstance() {
        return INSTANCE;
    }

    public void update() {
    }

    public JSONObject getPreload(int scene) {
        return null;
    }

    public JSONObject getPreRender(int scene) {
        return null;
    }
}
