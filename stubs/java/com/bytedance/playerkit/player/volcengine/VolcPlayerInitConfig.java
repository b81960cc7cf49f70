// Plain stand-in for the video SDK's VolcPlayerInitConfig (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.volcengine;

import android.content.Context;

public class VolcPlayerInitConfig {
    public final Context context;
    public final AppInfo appInfo;

    private VolcPlayerInitConfig(Builder builder) {
        context = builder.context;
        appInfo = builder.appInfo;
    }

    public static class Builder {
        private Context context;
        private AppInfo appInfo;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public VolcPlayerInitConfig build() {
            return new VolcPlayerInitConfig(this);
        }
    }

    public static class AppInfo {
        public final String appId;
        public final String appName;
        public final String appChannel;
        public final String appVersion;
        public final String licenseUri;

        private AppInfo(Builder builder) {
            appId = builder.appId;
            appName = builder.appName;
            appChannel = builder.appChannel;
            appVersion = builder.appVersion;
            licenseUri = builder.licenseUri;
        }

        public static class Builder {
            private String appId, appName, appChannel, appVersion, licenseUri;

            public Builder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder setAppName(String appName) {
                this.appName = appName;
                return this;
            }

            public Builder setAppChannel(String appChannel) {
                this.appChannel = appChannel;
                return this;
            }

            public Builder setAppVersion(String appVersion) {
                this.appVersion = appVersion;
                return this;
            }

            public Builder setLicenseUri(String licenseUri) {
                this.licenseUri = licenseUri;
                return this;
            }

            public AppInfo build() {
                return new AppInfo(this);
            }
        }
    }
}
