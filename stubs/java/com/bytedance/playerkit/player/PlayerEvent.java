// Plain stand-in for the video SDK's PlayerEvent codes (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player;

public final class PlayerEvent {
    public static final class State {
        public static final int PREPARING = 2002;
        public static final int ERROR = 2008;
        public static final int RELEASED = 2009;
    }

    public static final class Info {
        public static final int PROGRESS_UPDATE = 3012;
    }
}
