/*
 * Encrypts and decrypts video model JSON for cached fetch results and download tasks by handing
 * the model to VideoModelProcessor. The encryption paths return the input when
 * TTVideoEngine.sEnableCacheModelEncrypt is off, when the model has an empty getSpadea value, or
 * when a step fails, so a failed encryption falls back to the plain model. The decryption paths
 * report failure with null or false. Download-task JSON holds the model in one of two shapes: an
 * object under "video_model", or a string nested twice inside "base_json"."des"."jsonModel".
 * isVidVideoModel and isDirectVideoModel pick the shape, checking "video_model" first. An
 * encrypted model replaces the plain one at the same place, so decryption undoes encryption in
 * place.
 */
package com.ss.ttvideoengine.model.vmp;

import android.content.Context;
import android.text.TextUtils;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VMPHelper {

    private static final String TAG = VMPHelper.class.getSimpleName();

    /**
     * Returns null when the processor yields empty text or text that is not valid JSON. Input
     * without the processor's envelope keys is returned as its own text by
     * VideoModelProcessor.decrypt, so it comes back here as a re-parsed copy.
     */
    public static JSONObject decryptCacheInfo(Context context, JSONObject sourceJson) {
        TTVideoEngineLog.d(TAG, "video model process do dec.");
        VideoModelProcessor vmp = new VideoModelProcessor(context);
        String decStr = vmp.decrypt(sourceJson);

        if (TextUtils.isEmpty(decStr)) {
            TTVideoEngineLog.w(TAG, "video model process dec fail.");
            return null;
        }

        JSONObject decJson = null;
        try {
            decJson = new JSONObject(decStr);
        } catch (JSONException e) {
            TTVideoEngineLog.w(TAG, e.toString());
        }
        return decJson;
    }

    public static JSONObject encryptFetchInfo(Context context, int playVersion, JSONObject sourceJson) {
        // With encryption disabled, the caller's own object is returned, not a copy.
        if (!TTVideoEngine.sEnableCacheModelEncrypt) {
            return sourceJson;
        }

        TTVideoEngineLog.d(TAG, "video model process do enc.");
        JSONObject encJson = null;
        try {
            // The string round trip makes a separate object, so replacing "Result" below leaves
            // the caller's sourceJson untouched.
            encJson = new JSONObject(sourceJson.toString());
        } catch (JSONException e) {
            TTVideoEngineLog.w(TAG, e.toString());
        }

        if (encJson == null) return sourceJson;

        // only play version 4 responses carry the video model under "Result"
        if (playVersion == 4) {
            try {
                JSONObject vmjson = encJson.getJSONObject("Result");

                VideoModel vm = new VideoModel();
                vm.extractFields(vmjson);
                // A model with an empty getSpadea value stays in clear, and the copy is returned
                // as it is.
                if (TextUtils.isEmpty(vm.getSpadea())) return encJson;

                VideoModelProcessor vmp = new VideoModelProcessor(context);
                // encrypt returns the plain model text when its cipher step fails, so "Result" can
                // still end up unencrypted after this line.
                String encStr = vmp.encrypt(vmjson);

                if (TextUtils.isEmpty(encStr)) {
                    TTVideoEngineLog.w(TAG, "video model process enc fail.");
                    return encJson;
                }

                try {
                    JSONObject encJsonOpt = new JSONObject(encStr);
                    // "Result" becomes the envelope object holding "vmpsv" and "vmpdata", which
                    // decryptCacheInfo later recognises.
                    encJson.put("Result", encJsonOpt);
                } catch (JSONException e) {
                    TTVideoEngineLog.w(TAG, e.toString());
                }
            } catch (Throwable e) {
                TTVideoEngineLog.w(TAG, e.toString());
                return encJson;
            }
        }

        return encJson;
    }

    private static boolean isVidVideoModel(JSONObject vm) {
        // Checks only that the key exists; its value is not inspected here.
        return vm.has("video_model");
    }

    // SUPPRESS CHECKSTYLE FOR 2 LINES
    private static boolean isDirectVideoModel(JSONObject vm) {
        // Returns true only when "des" is a string that parses to JSON with a "jsonModel" key. Any
        // parse error is logged and counts as not a direct model.
        try {
            if (!vm.has("base_json")) return false;
            JSONObject base_json = vm.getJSONObject("base_json");
            if (!base_json.has("des")) return false;
            String des_value = base_json.getString("des");

            JSONObject des_json = new JSONObject(des_value);
            if (!des_json.has("jsonModel")) return false;
            return true;
        } catch (JSONException e) {
            TTVideoEngineLog.w(TAG, e.toString());
        }

        return false;
    }

    /**
     * Takes and returns serialised task text. On a parse failure, an unrecognised shape or a
     * failed encryption, the input string is returned unchanged.
     */
    public static String encryptDownloadTaskJson(Context context, String encJson) {
        if (!TTVideoEngine.sEnableCacheModelEncrypt) {
            return encJson;
        }

        TTVideoEngineLog.d(TAG, "video model process do enc.");

        JSONObject encJsonObj;
        String encJsonStr = encJson;
        // SUPPRESS CHECKSTYLE FOR 2 LINES
        boolean isVidVideoModel;
        boolean isDirectVideoModel;

        try {
            encJsonObj = new JSONObject(encJsonStr);
            isVidVideoModel = isVidVideoModel(encJsonObj);
            // When "video_model" exists, the nested shape is never checked.
            isDirectVideoModel = isVidVideoModel ? false : isDirectVideoModel(encJsonObj);
        } catch (Throwable e) {
            TTVideoEngineLog.w(TAG, e.toString());
            return encJsonStr;
        }

        // SUPPRESS CHECKSTYLE FOR 2 LINES
        if (!isVidVideoModel && !isDirectVideoModel) {
            return encJsonStr;
        }

        try {
            if (isVidVideoModel) {
                JSONObject vm = encJsonObj.getJSONObject("video_model");
                String encryptedVm = encryptVM(context, vm);
                if (TextUtils.isEmpty(encryptedVm)) {
                    TTVideoEngineLog.w(TAG, "video model process enc fail.");
                    return encJsonStr;
                }
                // The envelope is stored as an object here. The nested branch below stores
                // strings, because "des" and "jsonModel" are themselves JSON text.
                encJsonObj.put("video_model", new JSONObject(encryptedVm));
                encJsonStr = encJsonObj.toString();
            } else if (isDirectVideoModel) {
                JSONObject base_json = encJsonObj.getJSONObject("base_json");
                String des_value = base_json.getString("des");
                JSONObject des_json = new JSONObject(des_value);
                String jsonModelStr = des_json.getString("jsonModel");
                // The inner model is parsed twice: "des" text gives des_json, and its "jsonModel"
                // text gives the model object.
                JSONObject jsonModel = new JSONObject(jsonModelStr);
                String encryptedVm = encryptVM(context, jsonModel);
                if (TextUtils.isEmpty(encryptedVm)) {
                    TTVideoEngineLog.w(TAG, "video model process enc fail.");
                    return encJsonStr;
                }
                des_json.put("jsonModel", new JSONObject(encryptedVm).toString());
                // des_json is a parsed copy of the "des" string, so the updated text must be
                // written back. base_json is the object inside encJsonObj, so the next line's
                // serialisation includes it.
                base_json.put("des", des_json.toString());
                encJsonStr = encJsonObj.toString();
            }
        } catch (Throwable e) {
            // encJsonStr is reassigned only after every step succeeds, so any failure here returns
            // the original input.
            TTVideoEngineLog.w(TAG, e.toString());
        }

        return encJsonStr;
    }

    // SUPPRESS CHECKSTYLE FOR 1 LINE
    private static String encryptVM(Context context, JSONObject vm) throws Throwable {
        // Returns null both for an empty getSpadea value and for empty encrypt output. Callers
        // treat either case as failure and keep the plain text.
        VideoModel videoModel = new VideoModel();
        videoModel.initWithJson(vm);
        if (TextUtils.isEmpty(videoModel.getSpadea())) return null;

        VideoModelProcessor vmp = new VideoModelProcessor(context);
        String encStr = vmp.encrypt(vm);
        if (TextUtils.isEmpty(encStr)) {
            TTVideoEngineLog.w(TAG, "video model process enc fail.");
            return null;
        }
        return encStr;
    }

    public static boolean decryptDownloadTaskJson(Context context,
                                                               JSONObject task) {
        // SUPPRESS CHECKSTYLE FOR 1 LINE
        boolean isVidVideoModel, isDirectVideoModel;
        // Decrypts in place by mutating task. Returns true when there is no model or decryption
        // succeeded, and false when the processor returns empty text or JSON parsing fails. An
        // unencrypted model passes through decrypt as its own text, so it is rewritten with the
        // same content and true is returned.
        isVidVideoModel = isVidVideoModel(task);
        isDirectVideoModel = isVidVideoModel ? false : isDirectVideoModel(task);
        // SUPPRESS CHECKSTYLE FOR 1 LINE
        if (!isVidVideoModel && !isDirectVideoModel) {
            return true;
        }

        TTVideoEngineLog.d(TAG, "video model process do dec.");

        try {
            if (isVidVideoModel) {
                JSONObject encJsonObj = task.getJSONObject("video_model");
                VideoModelProcessor vmp = new VideoModelProcessor(context);
                String decStr = vmp.decrypt(encJsonObj);

                if (TextUtils.isEmpty(decStr)) {
                    TTVideoEngineLog.d(TAG, "video model process dec fail.");
                    return false;
                }

                task.put("video_model", new JSONObject(decStr));
            } else if (isDirectVideoModel) {
                JSONObject base_json = task.getJSONObject("base_json");
                String des_value = base_json.getString("des");
                JSONObject des_json = new JSONObject(des_value);
                String jsonModelStr = des_json.getString("jsonModel");
                JSONObject jsonModel = new JSONObject(jsonModelStr);

                VideoModelProcessor vmp = new VideoModelProcessor(context);
                String decStr = vmp.decrypt(jsonModel);

                if (TextUtils.isEmpty(decStr)) {
                    TTVideoEngineLog.d(TAG, "video model process dec fail.");
                    return false;
                }

                des_json.put("jsonModel", new JSONObject(decStr).toString());
                // Mirrors the encryption path: both nested strings are re-serialised and written
                // back, because des_json is only a parsed copy.
                base_json.put("des", des_json.toString());
            }

            return true;
        } catch (JSONException e) {
            TTVideoEngineLog.w(TAG, e.toString());
            return false;
        }
    }
}
