// Plain stand-in for the video SDK's StrategyCommon (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.common;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

/** Engine and data-loader tuning shared by all scenes; there is no engine to tune in this build. */
public class StrategyCommon {
    public void engineCreate(TTVideoEngine engine) {
    }

    public void mdlStart(AVMDLDataLoaderConfigure config) {
    }

    public void setCodecType(TTVideoEngine engine, String codecType) {
    }

    public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) {
    }

    public void updateConfig() {
    }

    public boolean enableEngineLooper() {
        return false;
    }
}
