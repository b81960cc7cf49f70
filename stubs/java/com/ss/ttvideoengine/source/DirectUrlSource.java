// Plain stand-in for the video SDK's DirectUrlSource (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.SubDesInfoModelProvider;

public interface DirectUrlSource extends Source {
    SubDesInfoModelProvider subtitleModel();
}
