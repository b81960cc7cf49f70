// Plain stand-in for the video SDK's InfoProgressUpdate event, code 3012 (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

/** Playback position in ms. Only a playing player sends it; without a valid licence no player plays. */
public class InfoProgressUpdate extends Event {
    public long currentPosition;
    public long duration;

    public InfoProgressUpdate() {
        super(PlayerEvent.Info.PROGRESS_UPDATE);
    }
}
