// Plain stand-in for the video SDK's VMPInterface (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.model.vmp;

import android.content.Context;

import com.ss.ttvideoengine.keystore.TTVideoEngineCipher;

/** One version of the video model processor (see VMPImplV0). */
public abstract class VMPInterface {
    public abstract int getVMPVersion();

    public abstract VMPInterface create(Context context);

    public abstract String encrypt(TTVideoEngineCipher.CipherTransformation version, String id, String sourceStr);

    public abstract String decrypt(String sourceStr);
}
