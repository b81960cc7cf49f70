// Plain stand-in for the video SDK's RSAKeyLoader (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.keystore.impl.rsa;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface RSAKeyLoader {
    boolean loadKey();

    PublicKey getPublicKey();

    PrivateKey getPrivateKey();

    void clearKey();
}
