// Plain stand-in for the video SDK's AESKeyLoader (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.keystore.impl.aes;

import java.security.Key;

public interface AESKeyLoader {
    boolean loadKey();

    Key getKey();

    void clearKey();
}
