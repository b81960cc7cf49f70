// Plain stand-in for the video SDK's PreloaderVideoModelItem (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class PreloaderVideoModelItem {
    IPreLoaderItemCallBackListener listener;

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }
}
