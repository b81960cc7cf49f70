/*
 * Keeps an AES key as raw bytes in DbKeyStore under the alias. loadKey opens the store and wraps
 * any stored bytes in a SecretKeySpec; otherwise it generates a 128-bit key and stores it. getKey
 * returns what loadKey left. Without a context every method does nothing or reports failure.
 */
package com.ss.ttvideoengine.keystore.impl.aes;

import android.content.Context;

import com.ss.ttvideoengine.keystore.impl.DbKeyStore;
import com.ss.ttvideoengine.keystore.impl.Transformation;

import java.security.Key;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESKeyLoaderExtern implements AESKeyLoader {
    private DbKeyStore mDbKeyStore = null;
    private String mAlias = null;
    private SecretKey mKey = null;
    private Transformation mTransformation = null;

    public AESKeyLoaderExtern(Context context, String alias, Transformation transformation){
        if (context != null){ this.mDbKeyStore = DbKeyStore.getInstance(context); }
        this.mAlias = alias;
        this.mTransformation = transformation;
    }

    @Override
    public boolean loadKey() {
        if (mDbKeyStore == null){ return false; }
        // load must precede getKey, which returns null when the store did not open.
        this.mDbKeyStore.load();

        // Try to get key.
        byte[] keyData = this.mDbKeyStore.getKey(this.mAlias);
        if (keyData != null){
            this.mKey = new SecretKeySpec(keyData, mTransformation.algorithm);
            return true;
        }

        // If the key is empty, create one.
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(mTransformation.algorithm);
        }catch (Exception e){ e.printStackTrace(); }
        if (keyGenerator == null) { return false; }
        keyGenerator.init(128);

        // Gen one.
        this.mKey = keyGenerator.generateKey();
        if (this.mKey == null) { return false; }
        // Store key
        if (!storeKey(this.mAlias, this.mKey)) {
            // A key that cannot be saved is discarded and loadKey returns false, so nothing is
            // encrypted under a key that would not be found again.
            this.mKey = null;
        }
        return (this.mKey != null);
    }

    @Override
    public Key getKey() {
        return this.mKey;
    }

    @Override
    public void clearKey() {
        if (mDbKeyStore == null){ return; }
        // Opens the store first, so clearing works even if loadKey never ran.
        this.mDbKeyStore.load();
        this.mDbKeyStore.clearKey(this.mAlias);
    }

    /////////////////////////////////////
    private boolean storeKey(String alias, SecretKey key) {
        boolean ret = false;
        if (key != null) {
            ret = this.mDbKeyStore.storeKey(alias, key.getEncoded());
        }
        return ret;
    }
}
