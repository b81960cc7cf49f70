// Plain stand-in for the video SDK's PCDNConfig (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.pcdn;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;

/** Peer-CDN setup; no peer CDN is used in this build. */
public class PCDNConfig {
    public static void configEngine(TTVideoEngine engine) {
    }

    public static void configMDL(AVMDLDataLoaderConfigure config) {
    }
}
