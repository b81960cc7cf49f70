/*
 * Provides RSA/NONE/PKCS1Padding under the TTVideoEngineCipher contract: data is encrypted with
 * the public key and decrypted with the private key of a pair kept under the context id. The
 * static prototype answers support and create. The created instance runs init, which builds the
 * transformation, picks a loader by API level and copies both keys from it. The public key can be
 * read out, but nothing can be set. Each encrypt or decrypt builds a fresh Cipher and returns null
 * on failure.
 */
package com.ss.ttvideoengine.keystore.impl.rsa;

import android.os.Build;
import android.util.Base64;

import com.ss.ttvideoengine.keystore.TTVideoEngineCipher;
import com.ss.ttvideoengine.keystore.impl.Transformation;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class RSACipher extends TTVideoEngineCipher {
    // Factory Cipher
    final static public RSACipher GhostCipherRSA = new RSACipher(null);
    private Transformation mTransformation = null;
    /**
     * Created once by genKeyLoader and reused, so clearKey and loadKey work on the same alias.
     */
    RSAKeyLoader mRSAKeyLoader = null;
    private PublicKey mPublicKey = null;
    private PrivateKey mPrivateKey = null;
    /**
     * Null only on the prototype; init and clearKey read it and need an instance made by create.
     */
    private CipherContext mContext = null;

    private RSACipher(CipherContext context){
        this.mContext = context;
    }

    @Override
    public boolean support(CipherTransformation type) {
        return type == CipherTransformation.RSA_NONE_PKCS1 ? true : false;
    }

    @Override
    public TTVideoEngineCipher create(CipherContext context) {
        return new RSACipher(context);
    }

    @Override
    protected boolean init(){
        if (this.mContext.transformation == CipherTransformation.RSA_NONE_PKCS1){
            this.mTransformation = createTransformation(this.mContext.transformation);
        }else {
            return false;
        }
        return initRSA();
    }
    //////////////////////////////////////////////////////////////////////////
    // RSA version config
    //////////////////////////////////////////////////////////////////////////
    private Transformation createTransformation(CipherTransformation transformation){
        if (transformation == CipherTransformation.RSA_NONE_PKCS1){
            Transformation transform = new Transformation();
            transform.algorithm = Transformation.ALGORITHM_RSA;
            transform.blockMode = Transformation.BLOCK_MODE_NONE;
            transform.padding = Transformation.PADDING_PKCS1;
            return transform;
        }else {
            throw new IllegalArgumentException("unsupport version:" + transformation);
        }
    }

    @Override
    public String getString(StringKey key) {
        if (key == StringKey.publicKey_BASE64){
            if (this.mPublicKey == null) { return null; }
            // getEncoded of an RSA public key gives its X.509 SubjectPublicKeyInfo form; flag 0 is
            // Base64.DEFAULT.
            return Base64.encodeToString(this.mPublicKey.getEncoded(), 0);
        }
        return null;
    }

    @Override
    public void setString(StringKey key, String value) {
        // Nothing can be set on this cipher.
    }

    @Override
    public byte[] getByte(ByteKey key) {
        if (key == ByteKey.publicKey){
            if (this.mPublicKey == null) { return null; }
            return this.mPublicKey.getEncoded();
        }
        return null;
    }

    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////// RUNTIME ////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    // Encrypt & Decrypt
    //////////////////////////////////////////////////////////////////////////
    @Override
    public byte[] encrypt(byte[] plainBytes) {
        if (this.mPublicKey == null || plainBytes == null) { return null; }
        // new cipher
        Cipher encryptCipher = null;
        try {
            encryptCipher = Cipher.getInstance(this.mTransformation.toString());
            // Both loaders create 2048-bit keys, and PKCS1 padding takes 11 bytes, so at most 256
            // - 11 = 245 bytes can be encrypted. Longer input throws in doFinal below and returns
            // null, keeping the key; the output is 256 bytes.
            encryptCipher.init(Cipher.ENCRYPT_MODE, this.mPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
            // A cipher that cannot be set up with this key deletes the stored pair and forgets
            // both keys, so the next init generates a new pair.
            this.clearKey();
            return null;
        }

        if (encryptCipher == null) { return null; }

        // encrypt
        byte[] encryptedPasswordBytes;
        try {
            encryptedPasswordBytes = encryptCipher.doFinal(plainBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return encryptedPasswordBytes;
    }

    @Override
    public byte[] encrypt(String plainText) {
        // Encodes with the platform default charset.
        return encrypt(plainText.getBytes());
    }

    @Override
    public byte[] decrypt(byte[] encryptedBytes) {
        if (this.mPrivateKey == null || encryptedBytes == null) { return null; }
        // new cipher
        Cipher decryptcipher = null;
        try {
            decryptcipher = Cipher.getInstance(this.mTransformation.toString());
            decryptcipher.init(Cipher.DECRYPT_MODE, this.mPrivateKey);
        } catch (Exception e) {
            e.printStackTrace();
            this.clearKey();
            return null;
        }

        if (decryptcipher == null) { return null; }

        // decrypt
        byte[] decryptedBytes;
        try {
            // Input that is not valid ciphertext for this private key normally throws here and
            // returns null, without deleting the pair.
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

    //////////////////////////////////////////////////////////////////////////
    // RSA create & delete keys.
    //////////////////////////////////////////////////////////////////////////

    private boolean initRSA(){
        genKeyLoader();
        // forceUpdate deletes the stored pair first, so loadKey generates a new one and any
        // previously exported public key no longer matches.
        if (this.mContext.forceUpdate) { this.clearKey(); }
        boolean success = this.mRSAKeyLoader.loadKey();
        if (success) {
            this.mPrivateKey = this.mRSAKeyLoader.getPrivateKey();
            this.mPublicKey = this.mRSAKeyLoader.getPublicKey();
        }
        return success;
    }

    private void genKeyLoader(){
        if (this.mRSAKeyLoader != null){ return; }
        // API 23 is the first level with KeyGenParameterSpec, used by the keystore loader; older
        // levels keep encoded keys in the app database.
        if (Build.VERSION.SDK_INT >= 23){
            this.mRSAKeyLoader = new RSAKeyLoaderSystem(this.mContext.id, this.mTransformation);
        }else{
            this.mRSAKeyLoader = new RSAKeyLoaderExtern(this.mContext.context, this.mContext.id, this.mTransformation);
        }
    }

    @Override
    public void clearKey() {
        // Builds the loader if needed, so the stored pair can be deleted even before init. Both
        // cached keys are dropped, so encrypt and decrypt return null until init runs again.
        this.genKeyLoader();
        this.mRSAKeyLoader.clearKey();
        this.mPrivateKey = null;
        this.mPublicKey = null;
    }
}
