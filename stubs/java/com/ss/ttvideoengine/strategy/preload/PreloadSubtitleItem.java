// Plain stand-in for the video SDK's PreloadSubtitleItem (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.preload;

import com.ss.ttvideoengine.source.DirectUrlSource;

public class PreloadSubtitleItem implements PreloadItem {
    public final PreloadVideoItem videoItem;
    public final DirectUrlSource directUrlSource;

    public PreloadSubtitleItem(PreloadVideoItem videoItem, DirectUrlSource directUrlSource) {
        this.videoItem = videoItem;
        this.directUrlSource = directUrlSource;
    }

    @Override
    public String toString() {
        return videoItem + " subtitle";
    }
}
