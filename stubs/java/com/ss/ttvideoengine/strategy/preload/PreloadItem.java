// Plain stand-in for the video SDK's PreloadItem (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.preload;

/** Something PreloadSync2 preloads: a video or its subtitles. */
public interface PreloadItem {
}
