// Plain stand-in for the video SDK's IPreLoaderItemCallBackListener (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
