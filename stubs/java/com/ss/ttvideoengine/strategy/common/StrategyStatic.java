// Plain stand-in for the video SDK's StrategyStatic (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.common;

import com.ss.ttvideoengine.TTVideoEngine;

/** Per-scene engine tuning; there is no engine to tune in this build. */
public class StrategyStatic {
    public StrategyStatic(int scene) {
    }

    public void onPrepared(TTVideoEngine engine) {
    }

    public void engineCreate(TTVideoEngine engine) {
    }

    public void updateConfig() {
    }
}
