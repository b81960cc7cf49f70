// Plain stand-in for the app-log SDK's AppLog (SDK not served; engine/renderer not rebuilt).
package com.bytedance.applog;

public class AppLog {
    /** The app-log SDK is not in this build, so it has no version. */
    public static String getSdkVersion() {
        return null;
    }
}
