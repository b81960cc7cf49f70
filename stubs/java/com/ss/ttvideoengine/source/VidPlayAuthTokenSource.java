// Plain stand-in for the video SDK's VidPlayAuthTokenSource (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;

public interface VidPlayAuthTokenSource extends Source {
    Resolution resolution();
}
