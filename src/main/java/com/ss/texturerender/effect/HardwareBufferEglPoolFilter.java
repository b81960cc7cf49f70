/*
 * Turns a frame backed by a HardwareBuffer into an external OES texture taken from a native pool,
 * and caches one EffectTexture per texture id the pool returns, together with the crop rectangle
 * normalized to the texture size. process creates the pool lazily on first use, asks it for a
 * texture for the buffer, then reuses the cached wrapper unless size, target or crop changed.
 * release destroys the pool and empties the cache. Other source types, missing or closed buffers
 * and failed lookups pass the input through unchanged.
 */
package com.ss.texturerender.effect;

import android.opengl.GLES11Ext;
import android.os.Bundle;
import android.util.SparseArray;

import com.ss.texturerender.TextureRenderLog;
import com.ss.texturerender.base.EGLExt;

public class HardwareBufferEglPoolFilter extends AbsEffect{
    private final static String LOG_TAG = "TR_HardwareBufferEglPoolFilter";
    private static final int HARDWARE_EGL_POOL_SIZE = 30;
    /**
     * Keyed by the id the pool returns; a stale entry is overwritten in place and entries are only
     * removed by release.
     */
    private SparseArray<EffectTexture> mEffectTextures = new SparseArray<>();
    /**
     * Normalized crop as x, y, width, height; starts as the full texture and is rewritten on every
     * handled frame.
     */
    private float[] mRect = new float[] {0, 0, 1, 1};
    /**
     * Zero means the native pool has not been created yet.
     */
    private long mHardwareBufferEglPoolPtr = 0;


    public HardwareBufferEglPoolFilter(int texType) {
        super(texType, 24);
    }

    @Override
    public EffectTexture process(EffectTexture effectTexture, FrameBuffer frameBuffer) {
        // only textures backed by a HardwareBuffer are handled here
        if (effectTexture == null ||
                effectTexture.getSourceType() != 3) {
            return effectTexture;
        }

        final int texTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        if (mHardwareBufferEglPoolPtr == 0) {
            mHardwareBufferEglPoolPtr = EGLExt.createHardwareBufferEglPool(HARDWARE_EGL_POOL_SIZE);
        }
        if (effectTexture.getHardwareBuffer() == null || effectTexture
                .getHardwareBuffer().isClosed()) {
            TextureRenderLog.e(mTexType, LOG_TAG, "getOrCreateTextureByHardwareBuffer fail, invalid HardwareBuffer");
            return effectTexture;
        }

        int ret = EGLExt.getOrCreateTextureByHardwareBuffer(mHardwareBufferEglPoolPtr,
                effectTexture.getHardwareBuffer(), effectTexture.getWidth(), effectTexture.getHeight(), texTarget);
        // A non-positive id signals that the pool could not supply a texture.
        if (ret <= 0) {
            TextureRenderLog.e(mTexType, LOG_TAG, "getOrCreateTextureByHardwareBuffer fail,ret:" + ret);
            return effectTexture;
        }

        int x = 0;
        int y = 0;
        int width = effectTexture.getWidth();
        int height = effectTexture.getHeight();
        // A four-element pixel rectangle from the surface texture overrides the full-frame crop.
        int[] rect = mSurfaceTexture.getRect();
        if (rect != null && rect.length == 4) {
            x = rect[0];
            y = rect[1];
            width = rect[2];
            height = rect[3];
        }
        int textWidth = effectTexture.getWidth();
        int textHeight = effectTexture.getHeight();
        mRect[0] = x * 1.f / textWidth;
        // For example, a 1080-high texture with y 0 and height 1000 gives (1080 - 1000 - 0) /
        // 1080, about 0.074.
        mRect[1] = (textHeight - height - y) * 1.f / textHeight; //move y origin to left bottom
        mRect[2] = width * 1.f / textWidth;
        mRect[3] = height * 1.f / textHeight;

        // A cached wrapper is reused only when size, target and crop all still match.
        EffectTexture tex = mEffectTextures.get(ret);
        if (tex == null || tex.getWidth() != effectTexture.getWidth() ||
                tex.getHeight() != effectTexture.getHeight() || tex.getTexTarget() != texTarget ||
                rectChanged(tex)) {
            Bundle bundle = new Bundle();
            bundle.putFloat("x", mRect[0]);
            bundle.putFloat("y", mRect[1]);
            bundle.putFloat("width", mRect[2]);
            bundle.putFloat("height", mRect[3]);
            tex = new EffectTexture(null, ret, effectTexture.getWidth(),
                    effectTexture.getHeight(), texTarget, effectTexture.getInternalFormat(),
                    effectTexture.getFormat(), effectTexture.getType(), bundle);

            TextureRenderLog.i(mTexType, LOG_TAG, "create effectTexture:" + tex + " rect:" + bundle);
            mEffectTextures.put(ret, tex);
        }

        return tex;
    }

    /**
     * Uses exact float equality; a wrapper with no stored rect always counts as changed.
     */
    private boolean rectChanged(EffectTexture tex) {
        Bundle bundle = tex.getRect();
        if (bundle == null) {
            return true;
        }
        return !(bundle.getFloat("x") == mRect[0] && bundle.getFloat("y") == mRect[1] &&
                bundle.getFloat("width") == mRect[2] && bundle.getFloat("height") == mRect[3]);
    }

    @Override
    public AbsEffect release() {
        TextureRenderLog.i(mTexType, LOG_TAG, "release,this:" + this);
        if (mHardwareBufferEglPoolPtr != 0)
            EGLExt.destroyHardwareBufferEglPool(mHardwareBufferEglPoolPtr);
        // The cached ids belong to the pool just destroyed, so the cache is cleared along with it.
        mEffectTextures.clear();
        return super.release();
    }
}
