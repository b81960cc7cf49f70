// Plain stand-in for the video SDK's MediaPlayer (SDK not served; engine/renderer not rebuilt).
package com.ss.ttm.player;

public interface MediaPlayer {
    int getIntOption(int key, int defaultValue);
}
