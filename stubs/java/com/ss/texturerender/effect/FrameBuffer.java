// Plain stand-in for the video SDK's FrameBuffer (SDK not served; engine/renderer not rebuilt).
package com.ss.texturerender.effect;

/** An off-screen render target; no renderer draws into one in this build. */
public class FrameBuffer {
}
