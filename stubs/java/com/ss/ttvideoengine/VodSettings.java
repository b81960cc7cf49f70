// Plain stand-in for the video SDK's VodSettings (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class VodSettings {
    /** No settings are fetched in this build, so every switch reads 0 (off). */
    public static int getVodInt(String key) {
        return 0;
    }
}
