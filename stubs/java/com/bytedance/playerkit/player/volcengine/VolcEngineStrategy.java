// Plain stand-in for the video SDK's VolcEngineStrategy (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.volcengine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.Getter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the playlist the preload strategy works from. Preloading itself needs the engine's data
 * loader, which is not rebuilt, so no source is fetched ahead.
 */
public class VolcEngineStrategy {
    private static final String TAG = "VolcEngineStrategy";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<MediaSource> SOURCES = new ArrayList<>();
    private static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /** Replaces the playlist; the getter runs on a later main-looper turn. */
    public static void setMediaSourcesAsync(Getter<List<MediaSource>> getter) {
        HANDLER.post(() -> update(getter.get(), true));
    }

    /** Appends to the playlist; the getter runs on a later main-looper turn. */
    public static void addMediaSourcesAsync(Getter<List<MediaSource>> getter) {
        HANDLER.post(() -> update(getter.get(), false));
    }

    public static List<MediaSource> getMediaSources() {
        return new ArrayList<>(SOURCES);
    }

    private static void update(List<MediaSource> sources, boolean replace) {
        if (replace) SOURCES.clear();
        if (sources != null) SOURCES.addAll(sources);
        Log.d(TAG, "playlist " + SOURCES.size() + " sources, enabled " + sEnabled + ", nothing preloaded (no engine)");
    }
}
