// Plain stand-in for the video SDK's TTVideoEngine (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine;

import android.content.Context;
import android.view.Surface;

import com.pandora.ttlicense2.LicenseManager;
import com.ss.ttm.player.MediaPlayer;
import com.ss.ttvideoengine.log.EventLoggerSource;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine object without an engine: it keeps its source, options and callbacks, and prepare() ends
 * in the error state through the same licence check as the player (never OK here). No data loader
 * runs, so preload tasks fail and no cache exists.
 */
public class TTVideoEngine implements TTVideoEngineInterface {
    public static boolean sEnableCacheModelEncrypt;

    private final Context context;
    private final Map<Integer, Long> options = new HashMap<>();
    private final List<VideoEngineCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<String, Object> features = new HashMap<>();
    private StrategySource source;
    private Error firstError;
    private int playbackState;
    private boolean released;

    private final IVideoEventLogger logger = new IVideoEventLogger() {
        @Override
        public String getEncryptKey() {
            return null;
        }

        @Override
        public Error getFirstError() {
            return firstError;
        }

        @Override
        public long getAsyncInit() {
            return 0;
        }

        @Override
        public void addFeature(String key, Object value) {
            features.put(key, value);
        }
    };

    /**
     * The type argument is ignored in this stub; in the SDK it picks which player implementation
     * the engine uses.
     */
    public TTVideoEngine(Context context, int type) {
        this.context = context;
    }

    /**
     * Does nothing here, since addTask never queues a task; the SDK cancels the pending preload
     * for that video ID.
     */
    public static void cancelPreloadTaskByVideoId(String vid) {
    }

    public static void addTask(PreloaderURLItem item) {
        failTask(item.listener);
    }

    public static void addTask(PreloaderVidItem item) {
        failTask(item.listener);
    }

    public static void addTask(PreloaderVideoModelItem item) {
        failTask(item.listener);
    }

    private static void failTask(IPreLoaderItemCallBackListener listener) {
        if (listener != null) listener.preloadItemInfo(new PreLoaderItemCallBackInfo(3));
    }

    public static Resolution findDefaultResolution(VideoModel model, Resolution wanted) {
        return wanted;
    }

    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfo(String key) {
        return null;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, or null for null. */
    public static String computeMD5(String s) {
        if (s == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No device registration runs in this build. */
    public static String getDeviceID() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public void setStrategySource(StrategySource source) {
        this.source = source;
    }

    @Override
    public String getVideoID() {
        return source == null ? null : source.vid();
    }

    @Override
    public String getDirectUrl() {
        return null;
    }

    public void prepare() {
        if (released) return;
        int status = LicenseManager.getInstance().checkSDKAuth(LicenseManager.MODULE_VOD_PLAY);
        firstError = new Error(status, "licence invalid: " + LicenseManager.getInstance().getStatusDetail());
        playbackState = 3;
        for (VideoEngineCallback callback : callbacks) {
            callback.onError(firstError);
            callback.onPlaybackStateChanged(this, playbackState);
        }
    }

    public boolean isPrepared() {
        return false;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        if (released) return;
        released = true;
        playbackState = 0;
        for (VideoEngineCallback callback : callbacks) callback.onPlaybackStateChanged(this, playbackState);
    }

    /**
     * Runs release() synchronously, so the state-change callbacks fire before this returns,
     * whereas the SDK releases on a background thread.
     */
    public void releaseAsync() {
        release();
    }

    /** No renderer draws to it. */
    public void setSurface(Surface surface) {
    }

    /** No data loader reads ahead. */
    public void setAutoRangeRead(int mode, int size) {
    }

    public void addVideoEngineCallback(VideoEngineCallback callback) {
        callbacks.add(callback);
    }

    public void removeVideoEngineCallback(VideoEngineCallback callback) {
        callbacks.remove(callback);
    }

    public void setIntOption(int key, int value) {
        options.put(key, (long) value);
    }

    @Override
    public int getIntOption(int key) {
        return (int) getLongOption(key);
    }

    @Override
    public long getLongOption(int key) {
        Long value = options.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public float getFloatOption(int key) {
        return getLongOption(key);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Fixed 0 here; the SDK reports the decoded stream's width once prepared.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    public int getCurrentPlaybackTime() {
        return 0;
    }

    @Override
    public IVideoEventLogger getLogger() {
        return logger;
    }

    @Override
    public EventLoggerSource getVideoEngineDataSource() {
        return null;
    }

    /**
     * Always null here, unlike the SDK, which exposes its underlying player.
     */
    @Override
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public List<String> getCacheKeys() {
        return Collections.emptyList();
    }
}
