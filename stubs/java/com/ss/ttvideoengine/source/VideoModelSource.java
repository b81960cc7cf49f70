// Plain stand-in for the video SDK's VideoModelSource (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.source;

public interface VideoModelSource extends Source {
}
