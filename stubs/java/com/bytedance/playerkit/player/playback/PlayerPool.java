// Plain stand-in for the video SDK's player pool (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

import java.util.HashMap;
import java.util.Map;

/** One player per source: acquire gives back the same player until it is released. */
public class PlayerPool {
    private final Map<MediaSource, Player> players = new HashMap<>();

    public synchronized Player acquire(MediaSource source, Player.Factory factory) {
        Player player = players.get(source);
        if (player == null || player.isReleased()) {
            player = factory.create(source);
            players.put(source, player);
        }
        return player;
    }

    /** The source's player, or null when it has none or it was released. */
    public synchronized Player get(MediaSource source) {
        Player player = players.get(source);
        return player == null || player.isReleased() ? null : player;
    }

    public synchronized void recycle(Player player) {
        players.remove(player.getDataSource(), player);
    }
}
