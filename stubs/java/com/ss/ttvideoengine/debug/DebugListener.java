// Plain stand-in for the video SDK's DebugListener (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.debug;

import com.ss.ttvideoengine.TTVideoEngineInterface;

public interface DebugListener {
    void enginePlay(TTVideoEngineInterface engine);
}
