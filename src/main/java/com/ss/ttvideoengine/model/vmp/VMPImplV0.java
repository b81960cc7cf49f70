/*
 * Implements version 0 of the cipher envelope. A string is encrypted with a TTVideoEngineCipher
 * built from a transformation and a key id. The result is packed as JSON: the transformation
 * number under "vmpv", the key id under "vmpid", an optional base64 IV under "vmpiv" and the
 * base64 ciphertext under "vmpvm". Decryption reads those keys back, rebuilds the same cipher
 * context and returns the original text. encrypt stores its arguments in fields before
 * encryptInner reads them, so each instance holds per-call state. Failures return null.
 */
package com.ss.ttvideoengine.model.vmp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.ss.ttvideoengine.keystore.TTVideoEngineCipher;
import com.ss.ttvideoengine.keystore.TTVideoEngineCipherFactory;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VMPImplV0 extends VMPInterface {
    private static final String TAG = VMPImplV0.class.getSimpleName();

    private static final String KEY_VMPVM = "vmpvm";
    private static final String KEY_VMPV = "vmpv";
    private static final String KEY_VMPIV = "vmpiv";
    private static final String KEY_VMPID = "vmpid";
    private static final int VMPO_VERSION = 0;

    /**
     * A prototype with a null Context, used to report the version and, through create, to make the
     * Context-bound instances that do the work.
     */
    public static final VMPImplV0 GhostVMP0 = new VMPImplV0(null);

    private Context mContext = null;
    // SUPPRESS CHECKSTYLE FOR 1 LINE
    private TTVideoEngineCipher.CipherTransformation mVersion = TTVideoEngineCipher.CipherTransformation.NONE;
    private String mId = null;

    private VMPImplV0(Context context) {
        mContext = context;
    }

    @Override
    public int getVMPVersion() {
        return VMPO_VERSION;
    }

    @Override
    public VMPInterface create(Context context) {
        return new VMPImplV0(context);
    }

    // SUPPRESS CHECKSTYLE FOR 1 LINE
    @Override
    public String encrypt(TTVideoEngineCipher.CipherTransformation version, String id, String sourceStr) {
        mVersion = version;
        mId = id;

        return encryptInner(sourceStr);
    }

    @Override
    public String decrypt(String sourceStr) {
        // Empty or non-JSON input yields null.
        if (TextUtils.isEmpty(sourceStr)) return null;

        JSONObject encJson;
        try {
            encJson = new JSONObject(sourceStr);
        } catch (JSONException e) {
            return null;
        }

        return decryptInner(encJson);
    }

    private String decryptInner(JSONObject sourceJson) {
        try {
            // An object without "vmpv" counts as plaintext and is returned as its own text.
            if (!sourceJson.has(KEY_VMPV)){
                TTVideoEngineLog.d(TAG, "source is not encrypted, return origin sourceStr");
                return sourceJson.toString();
            }
            int vmpv = sourceJson.getInt(KEY_VMPV);
            String vmpid = sourceJson.has(KEY_VMPID) ? sourceJson.getString(KEY_VMPID) : null;
            String vmpvm = sourceJson.has(KEY_VMPVM) ? sourceJson.getString(KEY_VMPVM) : null;
            // The key id and the ciphertext are both required; the IV is optional.
            if (vmpid == null || vmpvm == null) {
                TTVideoEngineLog.e(TAG, "source is not json, return null");
                return null;
            }
            TTVideoEngineCipher.CipherContext cipherContext = new TTVideoEngineCipher.CipherContext();
            cipherContext.context = mContext;
            cipherContext.id = vmpid;
            // encryptInner writes mVersion.ordinal() under "vmpv", so the value read here is that
            // ordinal.
            cipherContext.transformation = TTVideoEngineCipher.CipherTransformation.fromInt(vmpv);
            cipherContext.forceUpdate = false;
            TTVideoEngineCipher engineCipher = TTVideoEngineCipherFactory.createEngineCipher(cipherContext);
            if (engineCipher == null) {
                TTVideoEngineLog.e(TAG, "engineCipher is null");
                return null;
            }
            String iv = sourceJson.has(KEY_VMPIV) ? sourceJson.getString(KEY_VMPIV) : null;
            // iv is null when the ciphertext was stored without "vmpiv".
            engineCipher.setString(TTVideoEngineCipher.StringKey.iv_BASE64, iv);
            byte[] decodeBytes = Base64.decode(vmpvm, Base64.DEFAULT);
            byte[] originBytes = engineCipher.decrypt(decodeBytes);
            if (originBytes == null) {
                TTVideoEngineLog.e(TAG, "decrypt failed, return null");
                return null;
            }
            // The bytes are decoded with the platform default charset.
            String sourceStr = new String(originBytes);
            TTVideoEngineLog.d(TAG, "source decrypted");
            return sourceStr;
        } catch (Exception e) {
            // Any exception, such as a non-numeric "vmpv" or invalid base64, ends in the null
            // below.
            e.printStackTrace();
        }
        return null;
    }

    private String encryptInner(String sourceStr){
        // Needs a non-null source and both fields set by encrypt; otherwise it returns null.
        if (sourceStr == null || mVersion == TTVideoEngineCipher.CipherTransformation.NONE || mId == null) {
            TTVideoEngineLog.e(TAG, "init failed, return origin sourceStr");
            return null;
        }
        TTVideoEngineCipher.CipherContext cipherContext = new TTVideoEngineCipher.CipherContext();
        cipherContext.context = mContext;
        cipherContext.id = mId;
        cipherContext.transformation = mVersion;
        cipherContext.forceUpdate = false;
        TTVideoEngineCipher videoEngineCipher = TTVideoEngineCipherFactory.createEngineCipher(cipherContext);
        if (videoEngineCipher == null){
            TTVideoEngineLog.e(TAG, "videoEngineCipher is null");
            return null;
        }
        // SUPPRESS CHECKSTYLE FOR 1 LINE
        byte[] encryptStr = videoEngineCipher.encrypt(sourceStr);
        if (encryptStr == null) {
            TTVideoEngineLog.e(TAG, "encrypt failed, return origin sourceStr");
            return null;
        }
        try {
            JSONObject encJson = new JSONObject();
            encJson.put(KEY_VMPV, mVersion.ordinal());
            encJson.put(KEY_VMPID, mId);
            // The IV is read from the cipher after encryption and stored only when non-empty. When
            // it is absent, decryptInner passes null for it.
            String iv = videoEngineCipher.getString(TTVideoEngineCipher.StringKey.iv_BASE64);
            if (!TextUtils.isEmpty(iv)) {
                encJson.put(KEY_VMPIV, iv);
            }
            // decryptInner decodes this field with the same Base64.DEFAULT flag.
            encJson.put(KEY_VMPVM, Base64.encodeToString(encryptStr, Base64.DEFAULT));
            TTVideoEngineLog.d(TAG, "encrypt str is " + encJson);
            return encJson.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        TTVideoEngineLog.e(TAG, "encrypt failed, return null");
        return null;
    }
}
