// Plain stand-in for the video SDK's StrategySource (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.source;

import com.ss.ttvideoengine.source.Source;

/** A playlist entry for the engine strategies. */
public interface StrategySource {
    String vid();

    Source.Type type();
}
