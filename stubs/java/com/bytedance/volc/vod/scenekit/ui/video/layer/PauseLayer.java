// Plain stand-in for the video SDK's PauseLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.playback.VideoLayer;

/** Shows a paused player; without a licence no player plays or pauses, so it shows nothing. */
public class PauseLayer extends VideoLayer {
    @Override
    protected View createView(ViewGroup parent) {
        return null;
    }
}
