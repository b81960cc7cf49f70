// Plain stand-in for the video SDK's PlayerConfigLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.playback.VideoLayer;

/** Hands a source's VolcConfig to the engine; with no engine rebuilt it shows and does nothing. */
public class PlayerConfigLayer extends VideoLayer {
    @Override
    protected View createView(ViewGroup parent) {
        return null;
    }
}
