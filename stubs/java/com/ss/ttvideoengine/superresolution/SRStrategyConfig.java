// Plain stand-in for the video SDK's SRStrategyConfig (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.superresolution;

/** Super-resolution settings; no super-resolution runs in this build. */
public class SRStrategyConfig {
}
