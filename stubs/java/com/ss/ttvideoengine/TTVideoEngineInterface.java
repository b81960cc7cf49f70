// Plain stand-in for the video SDK's TTVideoEngineInterface (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

import com.ss.ttm.player.MediaPlayer;
import com.ss.ttvideoengine.log.EventLoggerSource;
import com.ss.ttvideoengine.log.IVideoEventLogger;

import java.util.List;

public interface TTVideoEngineInterface {
    EventLoggerSource getVideoEngineDataSource();

    String getVideoID();

    String getDirectUrl();

    int getVideoWidth();

    int getVideoHeight();

    int getDuration();

    IVideoEventLogger getLogger();

    float getFloatOption(int key);

    /** 0 stopped, 1 playing, 2 paused, 3 error. */
    int getPlaybackState();

    int getIntOption(int key);

    MediaPlayer getMediaPlayer();

    long getLongOption(int key);

    List<String> getCacheKeys();
}
