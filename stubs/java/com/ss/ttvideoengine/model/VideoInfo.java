// Plain stand-in for the video SDK's VideoInfo (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.model;

/** One stream of a video model; nothing in this build reads one. */
public class VideoInfo {
}
