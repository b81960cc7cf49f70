// Plain stand-in for the video SDK's VideoLayerHost (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.playback;

import android.content.Context;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;

import java.util.ArrayList;
import java.util.List;

/** Stacks its layers over one VideoView in the order they were added, the last on top. */
public class VideoLayerHost {
    private final List<VideoLayer> layers = new ArrayList<>();
    private VideoView videoView;

    public VideoLayerHost(Context context) {
    }

    public void addLayer(VideoLayer layer) {
        layers.add(layer);
        if (videoView != null) layer.attach(videoView);
    }

    /** A null view is ignored. */
    public void attachToVideoView(VideoView view) {
        if (view == null || videoView != null) return;
        videoView = view;
        view.bindLayerHost(this);
        for (VideoLayer layer : layers) layer.attach(view);
    }

    void onPlayerEvent(Event event) {
        for (VideoLayer layer : layers) layer.onPlayerEvent(event);
    }

    void onBindDataSource(MediaSource source) {
        for (VideoLayer layer : layers) layer.onBindDataSource(source);
    }
}
