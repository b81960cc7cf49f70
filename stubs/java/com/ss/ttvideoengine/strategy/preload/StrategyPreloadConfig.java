// Plain stand-in for the video SDK's StrategyPreloadConfig (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.preload;

/** An app's own preload limits: count of items, size in KB, buffer limits in s, retries per item. */
public interface StrategyPreloadConfig {
    int getCount();

    int getSize();

    int getStopBufferLimit();

    int getStartBufferLimit();

    int getMaxErrorRetryCount();
}
