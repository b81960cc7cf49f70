/*
 * Collects load records and cache records and reports on them, with every method locking on the
 * instance so adds, clear and reads do not interleave. Load records are exported only as one JSON
 * array string, built by calling toJson on each in insertion order. Of the cache records, only the
 * first one's size is reported.
 */
package com.ss.ttvideoengine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubLoadInfoModel {
    private final ArrayList<SubLoadInfo> mSubLoadInfoList = new ArrayList<>();
    public final List<SubCacheInfo> mSubCacheInfos = new ArrayList<>();

    public synchronized void addSubLoadInfo(final SubLoadInfo info) {
        mSubLoadInfoList.add(info);
    }

    public synchronized void addSubCacheInfo(final SubCacheInfo info) {
        mSubCacheInfos.add(info);
    }

    public synchronized void clear() {
        mSubLoadInfoList.clear();
        mSubCacheInfos.clear();
    }

    /**
     * Example: with cache records of sizes 300 and 500 added in that order, this returns 300; an
     * empty list or a null first entry gives 0.
     */
    public synchronized long getSubCacheSize() {
        if (mSubCacheInfos.isEmpty()) {
            return 0L;
        }
        final SubCacheInfo subCacheInfo = mSubCacheInfos.get(0);
        if (subCacheInfo != null) {
            return subCacheInfo.subCacheSize;
        }
        return 0L;
    }

    public synchronized String toSubLoadInfoJsonString() {
        String jsonString = null;

        // With no load records the method returns null, not an empty array string.
        if (mSubLoadInfoList.size() > 0 ) {

            JSONArray jsonArr = new JSONArray();
            JSONObject jsonObj = new JSONObject();

            for (int i = 0; i < mSubLoadInfoList.size(); i++) {
                SubLoadInfo loadInfo = mSubLoadInfoList.get(i);
                JSONObject LoadInfoObj = loadInfo.toJson();
                if (LoadInfoObj != null) {
                    jsonArr.put(LoadInfoObj);
                }
            }
            jsonString = jsonArr.toString();
        }

        return jsonString;
    }

}
