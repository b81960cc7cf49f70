// Plain stand-in for the video SDK's PreLoaderItemCallBackInfo (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/** key: 2 success, 3 error, 4 video model fetched, 5 canceled. */
public class PreLoaderItemCallBackInfo {
    private final int key;
    public VideoModel fetchVideoModel;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
