// Plain stand-in for the video SDK's StateError event (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class StateError extends Event {
    /** The licence status that stopped playback (see LicenseManager.checkSDKAuth). */
    public int licenseStatus;
    public String message;

    public StateError() {
        super(PlayerEvent.State.ERROR);
    }
}
