// Plain stand-in for the video SDK's SubDesInfoModelProvider (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public interface SubDesInfoModelProvider {
    int subtitleCount();
}
