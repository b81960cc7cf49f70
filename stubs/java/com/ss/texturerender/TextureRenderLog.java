// Plain stand-in for the video SDK's TextureRenderLog (SDK not served; engine/renderer not rebuilt).
package com.ss.texturerender;

import android.util.Log;

public class TextureRenderLog {
    public static void i(int texType, String tag, String msg) {
        Log.i(tag, "[" + texType + "] " + msg);
    }

    public static void e(int texType, String tag, String msg) {
        Log.e(tag, "[" + texType + "] " + msg);
    }
}
