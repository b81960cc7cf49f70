// Plain stand-in for the video SDK's StrategyGearABR (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.gear;

import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

/** Adaptive bit-rate choice; no stream is fetched in this build, so there is nothing to choose. */
public class StrategyGearABR {
    public static void updateSRStrategyConfig(SRStrategyConfig config) {
    }

    public static void initGlobalConfig() {
    }

    public static void startSpeedPredictor() {
    }
}
