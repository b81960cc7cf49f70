// Plain stand-in for the video SDK's PlayerKit (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player;

import com.bytedance.playerkit.player.playback.PlayerPool;

public class PlayerKit {
    public static class Config {
        public final Player.Factory playerFactory;
        public final PlayerPool playerPool;

        Config(Player.Factory playerFactory, PlayerPool playerPool) {
            this.playerFactory = playerFactory;
            this.playerPool = playerPool;
        }
    }

    private static final Config CONFIG = new Config(Player::new, new PlayerPool());

    public static Config config() {
        return CONFIG;
    }
}
