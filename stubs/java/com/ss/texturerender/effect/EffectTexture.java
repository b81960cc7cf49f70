// Plain stand-in for the video SDK's EffectTexture (SDK not served; engine/renderer not rebuilt).
package com.ss.texturerender.effect;

import android.hardware.HardwareBuffer;
import android.os.Bundle;

/** A texture handed between effects; source type 3 means it wraps a HardwareBuffer. */
public class EffectTexture {
    public static final int SOURCE_TEXTURE = 0;
    public static final int SOURCE_HARDWARE_BUFFER = 3;

    private final HardwareBuffer hardwareBuffer;
    private final int texId, width, height, texTarget, internalFormat, format, type;
    private final Bundle rect;

    public EffectTexture(HardwareBuffer hardwareBuffer, int texId, int width, int height, int texTarget,
                         int internalFormat, int format, int type, Bundle rect) {
        this.hardwareBuffer = hardwareBuffer;
        this.texId = texId;
        this.width = width;
        this.height = height;
        this.texTarget = texTarget;
        this.internalFormat = internalFormat;
        this.format = format;
        this.type = type;
        this.rect = rect;
    }

    public int getSourceType() {
        return hardwareBuffer != null ? SOURCE_HARDWARE_BUFFER : SOURCE_TEXTURE;
    }

    public HardwareBuffer getHardwareBuffer() {
        return hardwareBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTexTarget() {
        return texTarget;
    }

    public int getInternalFormat() {
        return internalFormat;
    }

    public int getFormat() {
        return format;
    }

    public int getType() {
        return type;
    }

    public Bundle getRect() {
        return rect;
    }

    @Override
    public String toString() {
        return "EffectTexture{tex=" + texId + ", " + width + "x" + height + "}";
    }
}
