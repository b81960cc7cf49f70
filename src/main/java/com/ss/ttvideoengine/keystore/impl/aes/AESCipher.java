/*
 * Provides AES/CBC/PKCS7Padding encryption under the TTVideoEngineCipher contract, with a key kept
 * under the context id. The static prototype answers support and create. The created instance runs
 * init, which builds the transformation, picks a key loader by API level and loads or generates
 * the key into mSecretKey. Each encrypt or decrypt builds a fresh Cipher and shares the IV through
 * mIv. Failures return null, and a cipher that cannot be set up also deletes the stored key.
 */
package com.ss.ttvideoengine.keystore.impl.aes;

import android.os.Build;
import android.util.Base64;

import com.ss.ttvideoengine.keystore.TTVideoEngineCipher;
import com.ss.ttvideoengine.keystore.impl.Transformation;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public class AESCipher extends TTVideoEngineCipher {
    // Factory Cipher
    final static public AESCipher GhostCipherAES = new AESCipher(null);
    /**
     * Null only on the prototype; init and clearKey read its transformation, forceUpdate, id and
     * context, so they need an instance made by create.
     */
    private CipherContext mContext = null;
    private Transformation mTransformation = null;
    /**
     * Created once by genKeyLoader and reused, so clearKey and loadKey work on the same store and
     * alias.
     */
    private AESKeyLoader mAESKeyLoader = null;
    private Key mSecretKey = null;
    /**
     * IV of the most recent encrypt, or the one given through setString; decrypt needs it to be
     * one block, 16 bytes for AES.
     */
    private byte[] mIv = null;

    private AESCipher(CipherContext context){
        this.mContext = context;
    }

    @Override
    public boolean support(CipherTransformation type) {
        return type == CipherTransformation.AES_CBC_PKCS7 ? true : false;
    }

    @Override
    public TTVideoEngineCipher create(CipherContext context) {
        return new AESCipher(context);
    }

    @Override
    protected boolean init() {
        if (this.mContext.transformation == CipherTransformation.AES_CBC_PKCS7){
            this.mTransformation = createTransformation(this.mContext.transformation);
        }else {
            return false;
        }
        return initAES();
    }

    //////////////////////////////////////////////////////////////////////////
    // AES version config
    //////////////////////////////////////////////////////////////////////////
    private Transformation createTransformation(CipherTransformation transformation) {
        if (transformation == CipherTransformation.AES_CBC_PKCS7){
            Transformation trans = new Transformation();
            trans.algorithm = Transformation.ALGORITHM_AES;
            trans.blockMode = Transformation.BLOCK_MODE_CBC;
            trans.padding = Transformation.PADDING_PKCS7;
            return trans;
        }else {
            throw new IllegalArgumentException("unsupport version:" + transformation);
        }
    }

    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////// RUNTIME ////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    private boolean initAES() {
        genKeyLoader();
        // With forceUpdate the stored key is deleted first, so loadKey finds nothing and generates
        // a new one; data encrypted under the old key then no longer decrypts.
        if (this.mContext.forceUpdate) { this.clearKey(); }
        boolean success = this.mAESKeyLoader.loadKey();
        if (success){this.mSecretKey = mAESKeyLoader.getKey();}
        return success;
    }

    private void genKeyLoader(){
        if (this.mAESKeyLoader != null){ return; }
        // API 23 is the first level with KeyGenParameterSpec, which the system loader uses to
        // create the key in the Android keystore; older levels keep the key bytes in the app
        // database.
        if (Build.VERSION.SDK_INT >= 23){
            this.mAESKeyLoader = new AESKeyLoaderSystem(mContext.id, mTransformation);
        }else {
            this.mAESKeyLoader = new AESKeyLoaderExtern(mContext.context, mContext.id, mTransformation);
        }
    }

    @Override
    public void clearKey() {
        // Builds the loader if needed, so the stored key can be deleted even before init has
        // loaded it. The cached key and IV are dropped too, so encrypt and decrypt return null
        // until init runs again.
        this.genKeyLoader();
        this.mAESKeyLoader.clearKey();
        this.mSecretKey = null;
        this.mIv = null;
    }

    @Override
    public String getString(StringKey key) {
        if (key == StringKey.iv_BASE64){
            if (this.mIv == null) { return null; }
            // Flag 0 is Base64.DEFAULT, the same flag setString decodes with.
            return Base64.encodeToString(this.mIv, 0);
        }
        return null;
    }

    @Override
    public void setString(StringKey key, String value) {
        if (key == StringKey.iv_BASE64){
            // A null value leaves the current IV in place, and keys other than iv_BASE64 are
            // ignored.
            if (value == null) { return; }
            this.mIv = Base64.decode(value, 0);
        }
    }

    @Override
    public byte[] getByte(ByteKey key) {
        if (key == ByteKey.iv){
            return this.mIv;
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////////
    // Encrypt & Decrypt
    //////////////////////////////////////////////////////////////////////////

    @Override
    public byte[] encrypt(byte[] plainBytes) {
        if (this.mSecretKey == null || plainBytes == null) { return null; }
        // new cipher
        Cipher encryptcipher = null;
        try {
            encryptcipher = Cipher.getInstance(this.mTransformation.toString());
            // No IV is passed, so the provider generates one; it is read back below and must be
            // kept with the ciphertext to decrypt it later.
            encryptcipher.init(Cipher.ENCRYPT_MODE, this.mSecretKey);
        } catch (Exception e) {
            e.printStackTrace();
            // A cipher that cannot be set up with this key deletes the stored key and forgets it
            // here, so the next init creates a new one.
            this.clearKey();
            return null;
        }

        if (encryptcipher == null) { return null; }

        // encrypt
        byte[] encryptedBytes;
        try {
            // IV must be gen with cipher.
            this.mIv = encryptcipher.getIV();
            encryptedBytes = encryptcipher.doFinal(plainBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // A doFinal failure returns null but keeps the key; mIv already holds the new IV at
            // this point.
            return null;
        }

        return encryptedBytes;
    }

    @Override
    public byte[] encrypt(String plainText) {
        // Encodes with the platform default charset.
        return encrypt(plainText.getBytes());
    }

    @Override
    public byte[] decrypt(byte[] encryptedBytes) {
        if (this.mSecretKey == null || encryptedBytes == null) { return null; }
        // new cipher
        Cipher decryptcipher = null;
        try {
            decryptcipher = Cipher.getInstance(this.mTransformation.toString());
            // mIv comes from setString(iv_BASE64) or from the last encrypt. If it is missing or
            // not one block long, decrypt returns null and the key is kept.
            if (this.mIv == null || this.mIv.length != decryptcipher.getBlockSize()) { return null; }
            decryptcipher.init(Cipher.DECRYPT_MODE, this.mSecretKey, new IvParameterSpec(this.mIv));
        } catch (Exception e) {
            e.printStackTrace();
            this.clearKey();
            return null;
        }

        if (decryptcipher == null) { return null; }

        // decrypt
        byte[] decryptedBytes;
        try {
            // A wrong IV, key or padding surfaces here as an exception and returns null without
            // deleting the key.
            decryptedBytes = decryptcipher.doFinal(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return decryptedBytes;
    }

    @Override
    public byte[] decrypt(String encryptedText) {
        return decrypt(encryptedText.getBytes());
    }
}
