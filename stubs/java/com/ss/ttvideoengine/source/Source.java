// Plain stand-in for the video SDK's Source (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface Source extends StrategySource {
    enum Type { DIRECT_URL_SOURCE, VID_PLAY_AUTH_TOKEN_SOURCE, VIDEO_MODEL_SOURCE }
}
