// Plain stand-in for the video SDK's PreloadListener2 (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener2 {
    void onPreloadItemResult(PreloadVideoItem item, int result);

    void onPreloadDone();
}
