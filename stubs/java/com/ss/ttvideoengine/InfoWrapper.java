// Plain stand-in for the video SDK's InfoWrapper (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class InfoWrapper {
    /** No hardware decoder is driven by this build: 0, not enabled. */
    public static int geth265HardwareEnable() {
        return 0;
    }
}
