// Plain stand-in for the video SDK's VolcConfig (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.volcengine;

import com.bytedance.playerkit.player.source.MediaSource;

/** Per-source engine options, kept on the source for the engine (which is not rebuilt). */
public class VolcConfig {
    private static final String EXTRA = "volc_config";

    public boolean enable403SourceRefreshStrategy;

    public static void set(MediaSource source, VolcConfig config) {
        if (source != null) source.putExtra(EXTRA, config);
    }

    public static VolcConfig get(MediaSource source) {
        return source == null ? null : source.getExtra(EXTRA, VolcConfig.class);
    }
}
