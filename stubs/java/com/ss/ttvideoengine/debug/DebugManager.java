// Plain stand-in for the video SDK's DebugManager (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.debug;

import com.ss.ttvideoengine.TTVideoEngineInterface;

/** Tells the debug panel which engine is playing. */
public class DebugManager {
    private static volatile DebugListener sListener;

    public static void setListener(DebugListener listener) {
        sListener = listener;
    }

    public static void enginePlay(TTVideoEngineInterface engine) {
        DebugListener listener = sListener;
        if (listener != null) listener.enginePlay(engine);
    }
}
