/*
 * Loads or creates an AES key inside the Android keystore under the alias, so the key material
 * stays in the keystore and callers get a key handle. loadKey first looks up an existing secret
 * entry. Otherwise it generates a 128-bit key whose allowed block mode and padding come from the
 * transformation. clearKey deletes the entry.
 */
package com.ss.ttvideoengine.keystore.impl.aes;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.ss.ttvideoengine.keystore.impl.Transformation;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AESKeyLoaderSystem implements AESKeyLoader {
    private static final String KEYSTORE_PROVIDER = "AndroidKeyStore";
    private String mAlias = null;
    private SecretKey mKey = null;
    private Transformation mTransformation = null;

    public AESKeyLoaderSystem(String alias, Transformation transformation){
        this.mAlias = alias;
        this.mTransformation = transformation;
    }

    @Override
    public boolean loadKey() {
        try{
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
            if (keyStore == null) { return false; }
            // The Android keystore must be loaded with a null parameter before entries can be read
            // or deleted.
            keyStore.load(null);
            // Get key
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(this.mAlias, null);
            if (secretKeyEntry != null) {
                this.mKey = secretKeyEntry.getSecretKey();
            }
            if (this.mKey != null) { return true; }

            // Create key
            KeyGenerator keyGenerator = KeyGenerator.getInstance(mTransformation.algorithm, KEYSTORE_PROVIDER);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    mAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            // The key is bound to these settings, CBC and PKCS7Padding for AESCipher, and the
            // keystore refuses to use it with another mode or padding.
            builder.setBlockModes(this.mTransformation.blockMode);
            builder.setEncryptionPaddings(this.mTransformation.padding);
            // The key can be used without the user authenticating first.
            builder.setUserAuthenticationRequired(false);
            builder.setKeySize(128);
            keyGenerator.init(builder.build());
            this.mKey = keyGenerator.generateKey();
            if (this.mKey == null) { return false; }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return (this.mKey != null);
    }

    @Override
    public Key getKey() {
        return mKey;
    }

    @Override
    public void clearKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
            if (keyStore != null) {
                keyStore.load(null);
                keyStore.deleteEntry(this.mAlias);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
