// Plain stand-in for the video SDK's VideoView (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

/** Holds a source, a controller and the layers; playback calls go to the bound controller. */
public class VideoView extends FrameLayout {
    private PlaybackController controller;
    private VideoLayerHost layerHost;
    private MediaSource dataSource;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No renderer is rebuilt, so there is no texture or surface view to pick. */
    public void selectDisplayView(int displayViewType) {
    }

    /** No frames are drawn, so there is nothing to scale. */
    public void setDisplayMode(int displayMode) {
    }

    /** The scene tunes engine strategies, which are not rebuilt. */
    public void setPlayScene(int playScene) {
    }

    public MediaSource getDataSource() {
        return dataSource;
    }

    public void bindDataSource(MediaSource source) {
        dataSource = source;
        if (controller != null) controller.follow(source);
        if (layerHost != null) layerHost.onBindDataSource(source);
    }

    public PlaybackController controller() {
        return controller;
    }

    public Player player() {
        return controller == null ? null : controller.player();
    }

    public void startPlayback() {
        if (controller != null) controller.startPlayback();
    }

    public void pausePlayback() {
        if (controller != null) controller.pausePlayback();
    }

    public void stopPlayback() {
        if (controller != null) controller.stopPlayback();
    }

    void bindController(PlaybackController controller) {
        this.controller = controller;
    }

    void bindLayerHost(VideoLayerHost layerHost) {
        this.layerHost = layerHost;
    }

    VideoLayerHost layerHost() {
        return layerHost;
    }
}
