// Plain stand-in for the video SDK's TTVideoEngineCipherFactory (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.keystore;

import com.ss.ttvideoengine.keystore.impl.aes.AESCipher;
import com.ss.ttvideoengine.keystore.impl.rsa.RSACipher;

public class TTVideoEngineCipherFactory {
    /** A cipher for the context's transformation with its key loaded, or null when none fits or the key fails. */
    public static TTVideoEngineCipher createEngineCipher(TTVideoEngineCipher.CipherContext context) {
        if (context == null) return null;
        for (TTVideoEngineCipher ghost : new TTVideoEngineCipher[]{AESCipher.GhostCipherAES, RSACipher.GhostCipherRSA}) {
            if (ghost.support(context.transformation)) {
                TTVideoEngineCipher cipher = ghost.create(context);
                return cipher.init() ? cipher : null;
            }
        }
        return null;
    }
}
