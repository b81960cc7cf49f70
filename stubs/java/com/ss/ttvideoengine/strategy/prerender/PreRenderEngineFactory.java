// Plain stand-in for the video SDK's PreRenderEngineFactory (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.prerender;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface PreRenderEngineFactory {
    TTVideoEngine createPreRenderEngine(StrategySource source);

    void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource source);
}
