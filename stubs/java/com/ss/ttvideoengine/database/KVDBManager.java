// Plain stand-in for the video SDK's KVDBManager (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.database;

import android.content.Context;
import android.content.SharedPreferences;

/** A small string key-value store, kept in the app's shared preferences under the database name. */
public class KVDBManager {
    private final SharedPreferences prefs;

    public KVDBManager(Context context, String dbName) {
        prefs = context == null ? null : context.getSharedPreferences(dbName, Context.MODE_PRIVATE);
    }

    public boolean isCreateDBSuccess() {
        return prefs != null;
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public boolean save(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }
}
