// Plain stand-in for the video SDK's Resolution (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

/** A video resolution; nothing in this build picks one. */
public class Resolution {
}
