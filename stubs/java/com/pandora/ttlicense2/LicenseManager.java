// Plain stand-in for the video SDK's licence manager (SDK not served; engine/renderer not rebuilt).
package com.pandora.ttlicense2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Looks for the licence file the app names and reports what it finds. The vendor's signed licence
 * format cannot be verified here, so no licence is ever loaded and no module is ever authorised:
 * a missing file and an unverifiable one both give LICENSE_STATUS_INVALID (0), never OK (1).
 */
public class LicenseManager {
    public static final int LICENSE_STATUS_INVALID = 0;
    public static final int LICENSE_STATUS_OK = 1;
    public static final String MODULE_VOD_PLAY = "vod_play";

    private static final String ASSETS = "assets:///";
    private static final LicenseManager INSTANCE = new LicenseManager();

    private String detail = "no licence given (VolcPlayerInit.initSync not called)";

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** uri: "assets:///name" for a file in the app's assets, otherwise a file path. */
    public synchronized void loadLicense(Context context, String uri) {
        boolean found;
        if (uri == null || uri.isEmpty()) {
            found = false;
        } else if (uri.startsWith(ASSETS)) {
            found = false;
            if (context != null) {
                try (InputStream in = context.getAssets().open(uri.substring(ASSETS.length()))) {
                    found = true;
                } catch (IOException e) {
                    found = false;
                }
            }
        } else {
            found = new File(uri).isFile();
        }
        detail = found ? uri + " found but its signature cannot be verified" : uri + " not found";
    }

    /** Status of a module's licence: never OK, as no licence is loaded (see the class comment). */
    public synchronized int checkSDKAuth(String module) {
        return LICENSE_STATUS_INVALID;
    }

    public synchronized String getStatusDetail() {
        return detail;
    }

    /** No licence loaded, so no edition. */
    public String getSDKEdition(String module) {
        return null;
    }

    public List<String> getLoadedLicenseIds() {
        return Collections.emptyList();
    }

    public License getLicense(String licenseId) {
        return null;
    }
}
