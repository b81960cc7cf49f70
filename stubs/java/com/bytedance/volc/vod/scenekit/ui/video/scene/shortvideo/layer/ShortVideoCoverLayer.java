// Plain stand-in for the video SDK's ShortVideoCoverLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.playback.VideoLayer;

/**
 * The cover shown before the first frame. The app gives no cover image and no frame is ever drawn,
 * so it is a plain black background; the constructor's flag tunes a cover this stand-in doesn't have.
 */
public class ShortVideoCoverLayer extends VideoLayer {
    public ShortVideoCoverLayer(boolean flag) {
    }

    @Override
    protected View createView(ViewGroup parent) {
        View cover = new View(parent.getContext());
        cover.setBackgroundColor(Color.BLACK);
        return cover;
    }
}
