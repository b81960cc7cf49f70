/*
 * Builds media-loader cache keys from the MD5 of the URL's path alone, so the same path under
 * different hosts or query strings maps to one key, with a "_sub" suffix.
 */
package com.ss.ttvideoengine.cache;

import com.ss.ttvideoengine.MDLCacheKeyGenerator;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.net.MalformedURLException;
import java.net.URL;

public class SubMDLCacheKeyGenerator implements MDLCacheKeyGenerator {
    private static final String TAG = "SubMDLCacheKeyGenerator";

    @Override
    public String generateCacheKey(String url) {

        URL urlObj;
        String path;
        try{
            urlObj = new URL(url);
            path = urlObj.getPath();
        }catch (MalformedURLException e){
            TTVideoEngineLog.e(TAG, "get path failed:" +e);
            // A malformed URL gives an empty key instead of an exception, and the failure is only
            // logged.
            return "";
        }

        return TTVideoEngine.computeMD5(path) + "_sub";
    }

}
