// Plain stand-in for the video SDK's AppLogUtils (SDK not served; engine/renderer not rebuilt).
package com.pandora.common.utils;

public class AppLogUtils {
    /** The app-log SDK is not in this build. */
    public static boolean isAppLogExist() {
        return false;
    }
}
