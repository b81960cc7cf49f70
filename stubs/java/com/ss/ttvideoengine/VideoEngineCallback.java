// Plain stand-in for the video SDK's VideoEngineCallback (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineCallback {
    default void onPrepared(TTVideoEngine engine) {
    }

    default void onReadyForDisplay(TTVideoEngine engine) {
    }

    default void onRenderStart(TTVideoEngine engine) {
    }

    default void onError(Error error) {
    }

    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }
}
