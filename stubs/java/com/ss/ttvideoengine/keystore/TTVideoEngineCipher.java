// Plain stand-in for the video SDK's TTVideoEngineCipher (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.keystore;

import android.content.Context;

/** A keyed cipher made for one CipherContext; the implementations are in keystore.impl. */
public abstract class TTVideoEngineCipher {
    public enum CipherTransformation {
        NONE, AES_CBC_PKCS7, RSA_NONE_PKCS1;

        /** Inverse of ordinal(); unknown numbers give NONE. */
        public static CipherTransformation fromInt(int value) {
            CipherTransformation[] all = values();
            return value >= 0 && value < all.length ? all[value] : NONE;
        }
    }

    public enum StringKey { iv_BASE64, publicKey_BASE64 }

    public enum ByteKey { iv, publicKey }

    public static class CipherContext {
        public Context context;
        public String id;
        public CipherTransformation transformation;
        public boolean forceUpdate;
    }

    public abstract boolean support(CipherTransformation type);

    public abstract TTVideoEngineCipher create(CipherContext context);

    protected abstract boolean init();

    public abstract void clearKey();

    public abstract String getString(StringKey key);

    public abstract void setString(StringKey key, String value);

    public abstract byte[] getByte(ByteKey key);

    public abstract byte[] encrypt(byte[] plainBytes);

    public abstract byte[] encrypt(String plainText);

    public abstract byte[] decrypt(byte[] encryptedBytes);

    public abstract byte[] decrypt(String encryptedText);
}
