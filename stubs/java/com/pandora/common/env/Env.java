// Plain stand-in for the video SDK's Env (SDK not served; engine/renderer not rebuilt).
package com.pandora.common.env;

public class Env {
    private static volatile String sAppId;

    /** Set by VolcPlayerInit.initSync from the app info. */
    public static void setAppID(String appId) {
        sAppId = appId;
    }

    public static String getAppID() {
        return sAppId;
    }
}
