// Plain stand-in for the video SDK's TTVideoEngineLog (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    private static final String TAG = "TTVideoEngine";

    /** Whether debug logging is on (android.util.Log's level for the "TTVideoEngine" tag). */
    public static boolean d() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        if (d()) Log.d(tag, msg);
    }

    public static void d(Throwable t) {
        if (d()) Log.d(TAG, "", t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
