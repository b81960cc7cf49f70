// Plain stand-in for the video SDK's AbsEffect (SDK not served; engine/renderer not rebuilt).
package com.ss.texturerender.effect;

/** A render effect over one texture type. */
public abstract class AbsEffect {
    /** The video surface the effect draws for: only its crop rect (x, y, width, height) is read. */
    public static class SurfaceRect {
        /** No video surface exists in this build, so there is no crop. */
        public int[] getRect() {
            return null;
        }
    }

    protected final int mTexType;
    protected SurfaceRect mSurfaceTexture = new SurfaceRect();

    public AbsEffect(int texType, int effectType) {
        mTexType = texType;
    }

    public abstract EffectTexture process(EffectTexture texture, FrameBuffer frameBuffer);

    public AbsEffect release() {
        return this;
    }
}
