// Plain stand-in for the video SDK's License (SDK not served; engine/renderer not rebuilt).
package com.pandora.ttlicense2;

/** A loaded licence: type 0 test, 1 release. The stand-in's manager never loads one. */
public class License {
    private final int type;
    private final Module[] modules;

    public License(int type, Module[] modules) {
        this.type = type;
        this.modules = modules;
    }

    public int getType() {
        return type;
    }

    public Module[] getModules() {
        return modules;
    }

    public static class Module {
        private final String name;
        private final Module[] features;
        private final long expireTime;

        public Module(String name, Module[] features, long expireTime) {
            this.name = name;
            this.features = features;
            this.expireTime = expireTime;
        }

        public String getName() {
            return name;
        }

        public Module[] getFeatures() {
            return features;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
