// Plain stand-in for the video SDK's StateReleased event (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class StateReleased extends Event {
    public StateReleased() {
        super(PlayerEvent.State.RELEASED);
    }
}
