// Plain stand-in for the video SDK's PlaybackController (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.PlayerKit;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;

/** Drives the pooled player of its VideoView's source and passes the player's events to the view's layers. */
public class PlaybackController {
    private VideoView videoView;
    private Player player;
    private final Dispatcher.EventListener toLayers = event -> {
        VideoLayerHost host = videoView == null ? null : videoView.layerHost();
        if (host != null) host.onPlayerEvent(event);
    };

    /** Binding a view replaces the controller it had before and takes over the pooled player of its source. */
    public void bind(VideoView view) {
        if (view == null || view == videoView) return;
        unbind();
        PlaybackController old = view.controller();
        if (old != null) old.unbind();
        videoView = view;
        view.bindController(this);
        follow(view.getDataSource());
    }

    /** The view got a new source: its pooled player, if any, becomes the controlled one. */
    void follow(MediaSource source) {
        attach(source == null ? null : PlayerKit.config().playerPool.get(source));
    }

    /** Leaves the player in the pool, still serving its source. */
    public void unbind() {
        if (player != null) player.removePlayerListener(toLayers);
        player = null;
        if (videoView != null) videoView.bindController(null);
        videoView = null;
    }

    public Player player() {
        return player == null || player.isReleased() ? null : player;
    }

    /** Takes the pooled player for the view's source and prepares it; a player already preparing is left to finish. */
    public void startPlayback() {
        MediaSource source = videoView == null ? null : videoView.getDataSource();
        if (source == null) return;
        PlayerKit.Config config = PlayerKit.config();
        Player next = config.playerPool.acquire(source, config.playerFactory);
        attach(next);
        next.prepare();
    }

    private void attach(Player next) {
        if (next == player) return;
        if (player != null) player.removePlayerListener(toLayers);
        player = next;
        if (next != null) next.addPlayerListener(toLayers);
    }

    /** Nothing plays without a licence, so there is nothing to pause. */
    public void pausePlayback() {
    }

    public void stopPlayback() {
        Player stopped = player;
        if (stopped == null) return;
        player = null;
        PlayerKit.config().playerPool.recycle(stopped);
        stopped.release();
        stopped.removePlayerListener(toLayers);
    }
}
