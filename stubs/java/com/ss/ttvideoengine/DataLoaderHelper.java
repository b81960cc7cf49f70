// Plain stand-in for the video SDK's DataLoaderHelper (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

/** The media data loader (disk cache) is not rebuilt: it never runs and holds nothing. */
public class DataLoaderHelper {
    private static final DataLoader LOADER = new DataLoader();

    public static DataLoader getDataLoader() {
        return LOADER;
    }

    public static class DataLoader {
        public boolean isRunning() {
            return false;
        }

        public String getStringValue(int key) {
            return null;
        }

        public int getIntValue(int key) {
            return 0;
        }
    }

    public static class DataLoaderCacheInfo {
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }
}
