// Plain stand-in for the video SDK's FeedVideoStrategy (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.scene.feedvideo;

import com.bytedance.playerkit.player.volcengine.VolcEngineStrategy;

/** Switches the feed's preload strategy on while a feed is on screen. */
public class FeedVideoStrategy {
    public static void setEnabled(boolean enabled) {
        VolcEngineStrategy.setEnabled(enabled);
    }
}
