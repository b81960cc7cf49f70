// Plain stand-in for the video SDK's VideoSettings (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit;

import android.content.Context;

public class VideoSettings {
    public interface OnEventListener {
        void onEvent(int eventType, Context context, Object settingItem, Object holder);
    }

    /** The stand-in has no settings screen, so no setting event is ever raised. */
    public static void init(Context context, OnEventListener listener) {
    }
}
