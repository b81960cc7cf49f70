// Plain stand-in for the video SDK's VideoModel (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

/** A video model JSON; only its "spadea" (encryption) key is read here. */
public class VideoModel {
    private JSONObject json;

    public void extractFields(JSONObject json) {
        this.json = json;
    }

    public void initWithJson(JSONObject json) {
        this.json = json;
    }

    public String getSpadea() {
        return json == null ? null : json.optString("spadea", null);
    }
}
