// Plain stand-in for the video SDK's InfoProvider (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.debugtool2.provider;

import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.debugtool2.view.InfoAdapter;

import java.util.List;

public interface InfoProvider {
    int getErrorNum();

    InfoAdapter getAdapter();

    void setTTVideoEngine(TTVideoEngineInterface engine);

    List<DebugInfo> getData();

    void release();

    void update();

    String geTitle();
}
