/*
 * Loads or creates a 2048-bit RSA pair in the Android keystore under the alias. loadKey reads the
 * private key and takes the public key from the certificate stored with the pair. If either is
 * missing, it generates a new pair limited to encryption and decryption with the transformation's
 * padding. clearKey deletes the alias, and both getters return what the last loadKey left in the
 * fields.
 */
package com.ss.ttvideoengine.keystore.impl.rsa;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.ss.ttvideoengine.keystore.impl.Transformation;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

public class RSAKeyLoaderSystem implements RSAKeyLoader {
    private static final String KEYSTORE_PROVIDER = "AndroidKeyStore";
    private PublicKey mPublicKey = null;
    private PrivateKey mPrivateKey = null;
    private Transformation mTransformation = null;
    private String mAlias = null;

    public RSAKeyLoaderSystem(String alias, Transformation transformation){
        this.mTransformation = transformation;
        this.mAlias = alias;
    }

    @Override
    public boolean loadKey() {
        try{
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
            // Like the final return, this reports whatever both fields hold at that moment.
            if (keyStore == null) { return (this.mPublicKey != null && this.mPrivateKey != null); }
            // The Android keystore must be loaded with a null parameter before entries can be
            // read.
            keyStore.load(null);
            // Get key
            this.mPrivateKey = (PrivateKey) keyStore.getKey(this.mAlias, null);
            // The keystore keeps the public key inside a certificate it creates for the pair, so
            // it is read from there rather than as a key entry.
            Certificate certificate = keyStore.getCertificate(this.mAlias);
            if (certificate != null) {
                this.mPublicKey = certificate.getPublicKey();
            }
            if (this.mPrivateKey != null && this.mPublicKey != null) { return true; }

            // Create key
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(Transformation.ALGORITHM_RSA, KEYSTORE_PROVIDER);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            // The padding is PKCS1Padding for RSACipher; the keystore refuses to use the key with
            // a padding not listed here.
            builder.setEncryptionPaddings(this.mTransformation.padding);
            builder.setUserAuthenticationRequired(false);
            builder.setKeySize(2048);
            keyPairGenerator.initialize(builder.build());
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            if (keyPair != null){
                this.mPrivateKey = keyPair.getPrivate();
                this.mPublicKey = keyPair.getPublic();
            }
        } catch (Exception e){
            // Exceptions from any step, including generation, are only logged; the return below
            // decides success.
            e.printStackTrace();
        }
        return (this.mPublicKey != null && this.mPrivateKey != null);
    }

    @Override
    public PublicKey getPublicKey() {
        return this.mPublicKey;
    }

    @Override
    public PrivateKey getPrivateKey() {
        return this.mPrivateKey;
    }

    @Override
    public void clearKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
            if (keyStore != null) {
                keyStore.load(null);
                keyStore.deleteEntry(mAlias);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
