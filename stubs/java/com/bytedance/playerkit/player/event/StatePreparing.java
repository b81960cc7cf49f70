// Plain stand-in for the video SDK's StatePreparing event (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class StatePreparing extends Event {
    public StatePreparing() {
        super(PlayerEvent.State.PREPARING);
    }
}
