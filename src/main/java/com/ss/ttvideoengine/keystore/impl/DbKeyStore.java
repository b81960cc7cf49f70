/*
 * Persists raw key bytes as Base64 strings in one process-wide key-value database, reached through
 * a lazily created singleton. Callers must call load before getKey, storeKey or clearKey. Until
 * load has seen the database open, reads return null and writes return false.
 */
package com.ss.ttvideoengine.keystore.impl;

import android.content.Context;
import android.util.Base64;

import com.ss.ttvideoengine.database.KVDBManager;

public class DbKeyStore {
    private final static String dataBaseName = "ttvideoengine_keystore_impl_V0";
    private static volatile DbKeyStore sInstance = null;
    private KVDBManager dbObject = null;
    private boolean isDbOpenSuccess = false;

    private DbKeyStore(Context context){
        this.dbObject = new KVDBManager(context, dataBaseName);
    }

    /**
     * Double-checked locking on the volatile sInstance; only the context passed on the first call
     * is used, and later ones are ignored.
     */
    public static DbKeyStore getInstance(Context context){
        if (sInstance == null){
            synchronized (DbKeyStore.class){
                if (sInstance == null){
                    sInstance = new DbKeyStore(context);
                }
            }
        }
        return sInstance;
    }

    public void load() {
        // Success is latched: once true the database is not checked again, while a failed check is
        // retried on the next call.
        if (isDbOpenSuccess) { return; }
        isDbOpenSuccess = dbObject.isCreateDBSuccess();
    }

    public byte[] getKey(String alias) {
        if (!isDbOpenSuccess) { return null; }
        String encodeKey = dbObject.get(alias);
        if (encodeKey == null) { return null; }
        return Base64.decode(encodeKey, 0);
    }

    public boolean storeKey(String alias, byte[] bytes){
        if (!isDbOpenSuccess) { return false; }
        return dbObject.save(alias, Base64.encodeToString(bytes, 0));
    }

    public boolean clearKey(String alias){
        if (!isDbOpenSuccess) { return false; }
        return dbObject.remove(alias);
    }
}
