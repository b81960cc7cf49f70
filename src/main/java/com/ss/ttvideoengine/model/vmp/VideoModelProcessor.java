/*
 * Wraps VMPInterface implementations in a versioned envelope. encrypt picks the registered
 * implementation with the highest getVMPVersion, creates a Context-bound instance and wraps its
 * output as "vmpsv" (the version) and "vmpdata" (the ciphertext string). decrypt reads "vmpsv",
 * finds the implementation with exactly that version and hands it "vmpdata". sProcessorList is a
 * static registry filled in the static initialiser with VMPImplV0's prototype. Every cipher uses
 * the fixed key id VMPID and the AES_CBC_PKCS7 transformation; clearCipherInfo uses the same pair
 * to find the stored key.
 */
package com.ss.ttvideoengine.model.vmp;

import android.content.Context;
import android.text.TextUtils;

import com.ss.ttvideoengine.keystore.TTVideoEngineCipher;
import com.ss.ttvideoengine.keystore.TTVideoEngineCipherFactory;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoModelProcessor {
    private static final String TAG = VideoModelProcessor.class.getSimpleName();

    private static final String KEY_VMPSV = "vmpsv";
    private static final String KEY_VMPDATA = "vmpdata";
    private static final String VMPID = "vmpid";
    private Context mContext = null;

    // VMP add interface implementation here
    private static List<VMPInterface> sProcessorList = null;

    // SUPPRESS CHECKSTYLE FOR 1 LINE
    private static final TTVideoEngineCipher.CipherTransformation version = TTVideoEngineCipher.CipherTransformation.AES_CBC_PKCS7;

    static {
        sProcessorList = (List<VMPInterface>) new ArrayList<VMPInterface>();
        sProcessorList.add(VMPImplV0.GhostVMP0);
    }

    public VideoModelProcessor(Context context) {
        mContext = context;
    }

    public String encrypt(JSONObject sourceJson) {
        if (sourceJson == null) return null;

        // Input that already carries "vmpsv" is returned as text, so encrypting twice does not
        // nest envelopes.
        if (sourceJson.has(KEY_VMPSV)) {
            return sourceJson.toString();
        }

        VMPInterface vmp = createNewestVMPInterface(mContext);
        String ret = vmp.encrypt(version, VMPID, sourceJson.toString());
        // A failed encryption returns the plain text rather than null, so an empty result means
        // only a null input.
        if (TextUtils.isEmpty(ret)) return sourceJson.toString();

        try {
            JSONObject tmp = new JSONObject();
            tmp.put(KEY_VMPSV, vmp.getVMPVersion());
            tmp.put(KEY_VMPDATA, ret);
            return tmp.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sourceJson.toString();
    }

    private static VMPInterface createNewestVMPInterface(Context context) {
        // SUPPRESS CHECKSTYLE FOR 1 LINE
        VMPInterface ret = null;
        // Starting at -1 lets a version 0 implementation win. With only VMPImplV0 registered, 0 >
        // -1 selects it.
        int version = -1;

        for (VMPInterface vmp : sProcessorList) {
            if (vmp.getVMPVersion() > version) {
                ret = vmp;
                version = vmp.getVMPVersion();
            }
        }

        return ret.create(context);
    }

    public String decrypt(JSONObject source) {
        if (source == null) return null;

        return decryptInner(source);
    }

    private String decryptInner(JSONObject source) {
        TTVideoEngineLog.d(TAG, "sourceJson is " + source);

        if (source == null) {
            return null;
        }

        // Both keys are needed; otherwise the source text is returned, so plaintext passes through
        // decrypt unchanged.
        if (!source.has(KEY_VMPSV) || !source.has(KEY_VMPDATA)) {
            TTVideoEngineLog.d(TAG, "source is not encrypted, return origin sourceStr");
            return source.toString();
        }

        VMPInterface vmp = null;
        // A missing or non-numeric "vmpsv" becomes -1, which matches no registered version and
        // leads to null.
        int version = source.optInt(KEY_VMPSV, -1);
        for (VMPInterface i : sProcessorList) {
            if (i.getVMPVersion() == version) {
                TTVideoEngineLog.d(TAG, "find vmpInterface " + i.getClass().getName());
                vmp = i.create(mContext);
                break;
            }
        }

        if (vmp == null) {
            return null;
        }

        return vmp.decrypt(source.optString(KEY_VMPDATA, ""));
    }

    public static void clearCipherInfo(Context context){
        // video model secret
        TTVideoEngineCipher.CipherContext cipherContext = new TTVideoEngineCipher.CipherContext();
        cipherContext.context = context;
        cipherContext.id = VMPID;
        cipherContext.transformation = version;
        cipherContext.forceUpdate = false;
        TTVideoEngineCipher videoEngineCipher = TTVideoEngineCipherFactory.createEngineCipher(cipherContext);
        if (videoEngineCipher != null) {
            videoEngineCipher.clearKey();
        }
    }
}
