/*
 * Shows SDK versions, license status, media data loader state and app-log settings as a list
 * grouped under title rows. The constructor appends each group's title and rows in display order,
 * keeps fields for the rows whose values can change, then runs update once. update resets the
 * error count, reads license, loader and app-log state into those rows again, and calls doUpdate
 * so the adapter refreshes only when some value changed. Version rows are set only at
 * construction.
 */
package com.ss.ttvideoengine.debugtool2.provider;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.pandora.common.env.Env;
import com.pandora.common.utils.AppLogUtils;
import com.pandora.ttlicense2.License;
import com.pandora.ttlicense2.LicenseManager;
import com.ss.ttvideoengine.AppInfo;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.debugtool2.R;
import com.ss.ttvideoengine.debugtool2.utils.Utils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 显示初始化授权、applog数据、缓存数据
 */
public class InitInfoProvider extends BasicProvider {

    /**
     * License rows; the error flag on mLicenseCheck and the error count follow the check result.
     */
    private DebugInfo mLicenseCheck;
    private DebugInfo mLicenseID, mLicenseVersion, mLicenseType, mLicenseFeatures, mLicenseExpire;
    /**
     * Loader rows; mMDLInit is marked as an error when the loader is not running.
     */
    private DebugInfo mMDLInit, mMDCachePath, mMDLCacheLimit;
    private DebugInfo mUseAppLog, mAppId, mDeviceId, mChannel, mDeviceInfo;

    public InitInfoProvider(Context context) {
        super(context);
        // The order of these calls fixes the order of the groups in mData, and update has to come
        // after them because it writes into the rows they create.
        initSdkVersion();
        initLicenseInfo();
        initMDLInfo();
        initAppLogInfo();

        update();
    }

    private void initSdkVersion() {
        mData.add(new DebugInfo(DebugInfo.TYPE_TITLE, getString(R.string.sdk_version)));

        // Versions are read by reflection, so a module whose BuildConfig class or field is absent
        // just leaves its row out instead of failing the constructor.
        setSDKVersion("com.pandora.common.BuildConfig", "TTSDK_VERSION_NAME", getString(R.string.ttsdk_version));
        setSDKVersion("com.ss.ttvideoengine.BuildConfig", "VERSION_NAME", getString(R.string.engine_version));
        setSDKVersion("com.ss.ttm.port.BuildConfig", "VERSION_NAME", getString(R.string.player_version));
        setSDKVersion("com.ss.mediakit.medialoader.BuildConfig", "VERSION_NAME", getString(R.string.mdl_version));

        mData.add(new DebugInfo(getString(R.string.applog_version), AppLog.getSdkVersion()));
    }

    private void setSDKVersion(String className, String fieldName, String title) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            // For a static field the argument to get is ignored, so passing the Class works; a
            // field that is not a String throws ClassCastException, which is caught below along
            // with lookup failures.
            mData.add(new DebugInfo(title, (String)field.get(clazz)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLicenseInfo() {
        mData.add(new DebugInfo(DebugInfo.TYPE_TITLE, getString(R.string.license_info)));
        // These rows are created with a name only, and their values stay null until update fills
        // them.
        mLicenseCheck = new DebugInfo(getString(R.string.license_check));
        mLicenseID = new DebugInfo(getString(R.string.license_id));
        mLicenseVersion = new DebugInfo(getString(R.string.license_version));
        mLicenseType = new DebugInfo(getString(R.string.license_type));
        mLicenseFeatures = new DebugInfo(getString(R.string.license_features));
        mLicenseExpire = new DebugInfo(getString(R.string.license_expire));

        mData.add(mLicenseCheck);
        mData.add(mLicenseID);
        mData.add(mLicenseVersion);
        mData.add(mLicenseType);
        mData.add(mLicenseFeatures);
        mData.add(mLicenseExpire);

    }

    private void initMDLInfo() {
        mData.add(new DebugInfo(DebugInfo.TYPE_TITLE, getString(R.string.mdl_info)));
        mMDLInit = new DebugInfo(getString(R.string.mdl_init));
        mMDCachePath = new DebugInfo(getString(R.string.cache_path));
        mMDLCacheLimit = new DebugInfo(getString(R.string.cache_size_limit));

        mData.add(mMDLInit);
        mData.add(mMDCachePath);
        mData.add(mMDLCacheLimit);
    }

    private void initAppLogInfo() {
        mData.add(new DebugInfo(DebugInfo.TYPE_TITLE, getString(R.string.applog_info)));
        mUseAppLog = new DebugInfo(getString(R.string.use_applog));
        mAppId = new DebugInfo(getString(R.string.app_id));
        mDeviceId = new DebugInfo(getString(R.string.device_id));
        mChannel = new DebugInfo(getString(R.string.channel));
        mDeviceInfo = new DebugInfo(getString(R.string.device_info));

        mData.add(mUseAppLog);
        mData.add(mAppId);
        mData.add(mDeviceId);
        mData.add(mChannel);
        mData.add(mDeviceInfo);
    }

    @Override
    public String geTitle() {
        return getString(R.string.title_init);
    }

    @Override
    public void update() {
        // Reset before each pass so the count covers only current failures, which are the license
        // check and the loader state.
        mErrorNum = 0;

        updateLicenseInfo();
        updateMDLInfo();
        updateAppLogInfo();

        doUpdate();
    }

    private void updateLicenseInfo() {
        int result = LicenseManager.getInstance().checkSDKAuth("vod_play");
        updateInfo(mLicenseCheck, Utils.getLicenseResult(mContext, result));
        // 1 means the license check succeeded
        mLicenseCheck.setError(result != 1);
        if (result != 1) {
            ++mErrorNum;
        }

        String version = LicenseManager.getInstance().getSDKEdition("vod_play");
        updateInfo(mLicenseVersion, version);

        // Only the first loaded license id is shown; with no licenses loaded, the ID, type,
        // features and expiry rows keep whatever values they had before.
        List<String> licenseIds = LicenseManager.getInstance().getLoadedLicenseIds();
        if (licenseIds.size() > 0) {
            String licenseId = licenseIds.get(0);
            updateInfo(mLicenseID, licenseId);

            License tmpLicense = LicenseManager.getInstance().getLicense(licenseId);
            // When no license object is found, type, features and expiry are left unchanged.
            if (tmpLicense == null)
                return;

            updateInfo(mLicenseType, Utils.getLicenseType(mContext, tmpLicense.getType()));

            License.Module[] modules = tmpLicense.getModules();
            License.Module vod_play_module = null;
            // The loop does not stop at the first match, so if several modules share the name the
            // last one wins.
            for (License.Module module : modules) {
                if (TextUtils.equals(module.getName(), "vod_play")) {
                    vod_play_module = module;
                }
            }

            // Without a "vod_play" module, the features and expiry rows stay unchanged.
            if (vod_play_module != null) {
                License.Module[] features = vod_play_module.getFeatures();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < features.length; i++) {
                    License.Module feature = features[i];
                    builder.append(feature.getName());
                    // The separator goes only between items: [a, b, c] becomes "a、b、c", and an
                    // empty array gives "".
                    if (features.length - 1 > i)
                        builder.append("、");
                }

                updateInfo(mLicenseFeatures, builder.toString());

                long expireTime = vod_play_module.getExpireTime();
                updateInfo(mLicenseExpire, Utils.timestamp2Date(expireTime));
            }
        }
    }

    private void updateMDLInfo() {
        final boolean mdlRunning = DataLoaderHelper.getDataLoader().isRunning();
        // The row shows the success or fail label depending on whether the loader reports it is
        // running.
        updateInfo(mMDLInit, getString(mdlRunning ? R.string.success : R.string.fail));
        mMDLInit.setError(!mdlRunning);
        if (!mdlRunning)
            ++mErrorNum;

        // key 0: cache directory
        String path = DataLoaderHelper.getDataLoader().getStringValue(0);
        updateInfo(mMDCachePath, path);

        // key 1: cache size limit
        int size = DataLoaderHelper.getDataLoader().getIntValue(1);
        // The raw int limit is turned into display text by Utils.getSizeString.
        updateInfo(mMDLCacheLimit, Utils.getSizeString(size));
    }

    private void updateAppLogInfo() {
        // The boolean is shown as "true" or "false".
        updateInfo(mUseAppLog, String.valueOf(AppLogUtils.isAppLogExist()));
        updateInfo(mAppId, Env.getAppID());
        updateInfo(mDeviceId, TTVideoEngine.getDeviceID());
        // Reads the static field directly, so the row shows whatever value it holds at the time of
        // this refresh.
        updateInfo(mChannel, AppInfo.mAppChannel);
        updateInfo(mDeviceInfo, Build.MODEL);
    }

}
