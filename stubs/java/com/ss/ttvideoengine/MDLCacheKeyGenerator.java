// Plain stand-in for the video SDK's MDLCacheKeyGenerator (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public interface MDLCacheKeyGenerator {
    String generateCacheKey(String url);
}
