// Plain stand-in for the video SDK's MediaSource (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.source;

import java.util.HashMap;
import java.util.Map;

/** A video named by its vid (its play token is not kept). Each instance is its own source (identity equality). */
public class MediaSource {
    private final String mediaId;
    private final Map<String, Object> extras = new HashMap<>();

    private MediaSource(String mediaId) {
        this.mediaId = mediaId;
    }

    public static MediaSource createIdSource(String mediaId, String playAuthToken) {
        return new MediaSource(mediaId);
    }

    public String getMediaId() {
        return mediaId;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public <T> T getExtra(String key, Class<T> clazz) {
        Object value = extras.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
