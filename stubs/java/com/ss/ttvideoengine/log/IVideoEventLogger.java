// Plain stand-in for the video SDK's IVideoEventLogger (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.log;

import com.ss.ttvideoengine.utils.Error;

public interface IVideoEventLogger {
    String getEncryptKey();

    Error getFirstError();

    long getAsyncInit();

    void addFeature(String key, Object value);
}
