// Plain stand-in for the video SDK's VolcPlayerInit (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.volcengine;

import android.util.Log;

import com.pandora.common.env.Env;
import com.pandora.ttlicense2.LicenseManager;

/** Starts the player SDK: records the app info and loads the licence named by its URI. */
public class VolcPlayerInit {
    private static final String TAG = "VolcPlayerInit";
    private static VolcPlayerInitConfig sConfig;

    public static void config(VolcPlayerInitConfig config) {
        sConfig = config;
    }

    public static void initSync() {
        if (sConfig == null || sConfig.appInfo == null) {
            throw new IllegalStateException("VolcPlayerInit.config(..) with an AppInfo must come first");
        }
        VolcPlayerInitConfig.AppInfo app = sConfig.appInfo;
        Env.setAppID(app.appId);
        com.ss.ttvideoengine.AppInfo.mAppChannel = app.appChannel;
        LicenseManager licenses = LicenseManager.getInstance();
        licenses.loadLicense(sConfig.context, app.licenseUri);
        Log.w(TAG, "vod_play licence status " + licenses.checkSDKAuth(LicenseManager.MODULE_VOD_PLAY)
                + ": " + licenses.getStatusDetail());
    }
}
