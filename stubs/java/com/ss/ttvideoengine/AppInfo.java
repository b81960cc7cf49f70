// Plain stand-in for the video SDK's AppInfo (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class AppInfo {
    /** Set by VolcPlayerInit.initSync. */
    public static String mAppChannel;
}
