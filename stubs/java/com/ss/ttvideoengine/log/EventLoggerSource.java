// Plain stand-in for the video SDK's EventLoggerSource (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.log;

public interface EventLoggerSource {
    String getLogValueStr(int key);

    int getLogValueInt(int key);

    long getLogValueLong(int key);
}
