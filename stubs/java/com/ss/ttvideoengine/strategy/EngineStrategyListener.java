// Plain stand-in for the video SDK's EngineStrategyListener (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface EngineStrategyListener {
    TTVideoEngine createPreRenderEngine(StrategySource source);

    void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource source);
}
