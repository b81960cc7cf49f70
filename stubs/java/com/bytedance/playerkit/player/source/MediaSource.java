// Plain stand-in for the video SDK's MediaSource (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.source;

import java.util.HashMap;
import java.util.Map;

/** A video named by its vid and play token. Each instance is its own source (identity equality). */
public class MediaSource {
    private final String mediaId;
    private final String playAuthToken;
    private final Map<String, Object> extras = new HashMap<>();

    private MediaSource(String mediaId, String playAuthToken) {
        this.mediaId = mediaId;
        this.playAuthToken = playAuthToken;
    }

    public static MediaSource createIdSource(String mediaId, String playAuthToken) {
        return new MediaSource(mediaId, playAuthToken);
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPlayAuthToken() {
        return playAuthToken;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public <T> T getExtra(String key, Class<T> clazz) {
        Object value = extras.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
