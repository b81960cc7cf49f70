// Plain stand-in for the video SDK's PreloaderURLItem (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

public class PreloaderURLItem {
    IPreLoaderItemCallBackListener listener;

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }
}
