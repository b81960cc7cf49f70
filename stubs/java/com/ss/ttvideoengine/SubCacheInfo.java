// Plain stand-in for the video SDK's SubCacheInfo (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class SubCacheInfo {
    public long subCacheSize;
}
