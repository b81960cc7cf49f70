/*
 * Holds one load record read from a JSON object and writes it back out under the same six keys, so
 * a record parsed here serializes with the same key names. All fields are final and set only in
 * the constructor.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SubLoadInfo {
    private final int mCode;
    private final long mStartTimeMs;
    private final long mFinishTimeMs;
    private final String mUrl;
    private final long mFirstPtsMs;
    private final int mFirstState;

    /**
     * Missing keys are not an error: optInt and optLong yield 0, so an object without st_ts gives
     * a start time of 0.
     */
    public SubLoadInfo(final JSONObject jsonObj) {
        mCode = jsonObj.optInt("code");
        mStartTimeMs = jsonObj.optLong("st_ts");
        mFinishTimeMs = jsonObj.optLong("fin_ts");
        mUrl = jsonObj.optString("req_url");
        mFirstPtsMs = jsonObj.optLong("first_pts");
        mFirstState = jsonObj.optInt("first_state");
    }

    public int getCode() {
        return mCode;
    }

    public long getStartTimeMs() {
        return mStartTimeMs;
    }

    public long getFinishTimeMs() {
        return mFinishTimeMs;
    }

    public String getUrl() {
        return mUrl;
    }

    public long getFirstPtsMs() {
        return mFirstPtsMs;
    }

    public int getFirstState() {
        return mFirstState;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("code", mCode);
            jsonObj.put("st_ts", mStartTimeMs);
            jsonObj.put("fin_ts", mFinishTimeMs);
            jsonObj.put("req_url", mUrl);
            jsonObj.put("first_pts", mFirstPtsMs);
            jsonObj.put("first_state", mFirstState);
        } catch (JSONException e) {
            TTVideoEngineLog.d(e);
        }

        return jsonObj;
    }
}
