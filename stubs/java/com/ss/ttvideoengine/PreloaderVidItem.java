// Plain stand-in for the video SDK's PreloaderVidItem (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class PreloaderVidItem {
    public Resolution mResolution;
    IPreLoaderItemCallBackListener listener;

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }
}
