/*
 * Keeps an RSA key pair in DbKeyStore as two entries derived from the alias: the private key in
 * PKCS#8 form and the public key in X.509 form. loadKey rebuilds both keys through KeyFactory. If
 * either cannot be read, it generates a new 2048-bit pair and stores both halves. If storing
 * fails, the pair is dropped and the entries are removed. Without a context every method does
 * nothing or reports failure.
 */
package com.ss.ttvideoengine.keystore.impl.rsa;

import android.content.Context;

import com.ss.ttvideoengine.keystore.impl.DbKeyStore;
import com.ss.ttvideoengine.keystore.impl.Transformation;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RSAKeyLoaderExtern implements RSAKeyLoader{
    private DbKeyStore mDbKeyStore = null;
    private PublicKey mPublicKey = null;
    private PrivateKey mPrivateKey = null;
    private Transformation mTransformation = null;
    private String mAlias = null;

    public RSAKeyLoaderExtern(Context context, String alias, Transformation transformation){
        if (context != null) { this.mDbKeyStore = DbKeyStore.getInstance(context); }
        this.mTransformation = transformation;
        this.mAlias = alias;
    }

    @Override
    public boolean loadKey() {
        if (mDbKeyStore == null) { return false; }
        mDbKeyStore.load();
        // For alias "abc" the entries are "abc_puk" and "abc_prk"; clearKey builds the same names.
        String publicKeyAlias = this.mAlias +"_puk";
        String privateKeyAlias = this.mAlias +"_prk";
        // Try to get key.
        byte[] privateKeyData = this.mDbKeyStore.getKey(privateKeyAlias);
        if (privateKeyData != null){
            try {
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyData);
                KeyFactory keyFactory = KeyFactory.getInstance(Transformation.ALGORITHM_RSA);
                this.mPrivateKey = keyFactory.generatePrivate(keySpec);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        byte[] publicKeyData = this.mDbKeyStore.getKey(publicKeyAlias);
        if (publicKeyData != null){
            try {
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyData);
                KeyFactory keyFactory = KeyFactory.getInstance(Transformation.ALGORITHM_RSA);
                this.mPublicKey = keyFactory.generatePublic(keySpec);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Both halves are required. One readable half alone still leads to a new pair, which
        // replaces both stored records.
        if (this.mPrivateKey != null && this.mPublicKey != null){ return true; }

        ////////////////////////////////////////////
        ///          key is invalid             ////
        ////////////////////////////////////////////

        KeyPairGenerator keyGen = null;
        try {
            // if failed, try to gen new keys.
            keyGen = KeyPairGenerator.getInstance(Transformation.ALGORITHM_RSA);
        }catch (Exception e){ e.printStackTrace(); }

        if (keyGen == null) { return false; }
        // 2048 bits, the same key size the keystore loader uses.
        keyGen.initialize(2048);
        KeyPair mKeyPair = keyGen.generateKeyPair();
        this.mPrivateKey = mKeyPair.getPrivate();
        this.mPublicKey = mKeyPair.getPublic();

        // Store key
        if (!this.storeKeyPair(privateKeyAlias, publicKeyAlias)){
            // On a failed store both keys are nulled and false is returned, so a caller never
            // receives a pair that was not persisted.
            this.mPublicKey = null;
            this.mPrivateKey = null;
        }
        return (this.mPublicKey != null && this.mPrivateKey != null);
    }

    @Override
    public PublicKey getPublicKey() {
        return this.mPublicKey;
    }

    @Override
    public PrivateKey getPrivateKey() {
        return mPrivateKey;
    }

    @Override
    public void clearKey() {
        if (this.mDbKeyStore == null) { return; }

        String publicKeyAlias = this.mAlias +"_puk";
        String privateKeyAlias = this.mAlias +"_prk";
        // Opens the store first, so clearing also works when loadKey never ran.
        this.mDbKeyStore.load();
        this.mDbKeyStore.clearKey(publicKeyAlias);
        this.mDbKeyStore.clearKey(privateKeyAlias);
    }

    /////////////////////////////////////
    private boolean storeKeyPair(String privateKeyAlias, String publicKeyAlias){
        boolean storePublic = false;
        boolean storePrivate = false;
        if (this.mPublicKey != null && this.mPrivateKey != null) {
            // The public record is written first. If either write fails, clearKey removes both, so
            // no half-written pair is found by the next loadKey.
            storePublic = this.mDbKeyStore.storeKey(publicKeyAlias, this.mPublicKey.getEncoded());
            storePrivate =this.mDbKeyStore.storeKey(privateKeyAlias, this.mPrivateKey.getEncoded());
        }
        boolean success = storePublic && storePrivate;
        if (!success) { this.clearKey(); }
        return success;
    }
}
