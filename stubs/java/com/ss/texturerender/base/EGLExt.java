// Plain stand-in for the video SDK's EGLExt (SDK not served; engine/renderer not rebuilt).
package com.ss.texturerender.base;

import android.hardware.HardwareBuffer;

/** The renderer's native EGL helpers are not rebuilt: no pool is made and every texture request fails. */
public class EGLExt {
    public static long createHardwareBufferEglPool(int size) {
        return 0;
    }

    /** A texture id (> 0), or -1: no native renderer in this build. */
    public static int getOrCreateTextureByHardwareBuffer(long pool, HardwareBuffer buffer, int width, int height, int texTarget) {
        return -1;
    }

    public static void destroyHardwareBufferEglPool(long pool) {
    }
}
