/*
 * Runs a repeating check, on the StrategyManager2 handler, of how much of the engine currently
 * playing in StrategyManager is buffered, and reports the result to a listener. start holds the
 * engine weakly and posts the shared runnable. Each run stops the loop if that engine is released
 * or no longer the play engine; otherwise it notifies the listener and reposts itself after
 * mInternal ms. playlistUpdated forces an immediate run, and stop cancels pending runs.
 */
package com.ss.ttvideoengine.strategy.utils;

import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 当前播放Player的Buffer检查
 * 更新 videoPlayList会触发检测
 * 默认周期时间：300ms
 * 主要做的事情：
 * 1. 当前播放的player是否发生变化
 * 2. 检查Player和磁盘的缓存情况并通知listener
 */
public final class BufferCheckUtil2 {
    private BufferCheckUtil2() {
    }

    /**
     * The nested holder class is initialized on the first instance() call, so the singleton is
     * built lazily.
     */
    private static class Holder {
        private static final BufferCheckUtil2 instance = new BufferCheckUtil2();
    }

    public static BufferCheckUtil2 instance() {
        return Holder.instance;
    }

    public interface BufferCheckListener {
        void onPlayerCacheSizeUpdate(TTVideoEngine player, long playerBufferedTimeInMs);

        void onPlayerCacheEnd(TTVideoEngine player);

        void onDiskCacheEnd(TTVideoEngine player);
    }


    private WeakReference<TTVideoEngine> mEngine;
    private BufferCheckListener mListener;
    private static final String TAG = "Strategy CheckUtil2";
    /**
     * Delay in milliseconds between checks, read each time the runnable reposts itself.
     */
    private int mInternal = 300;

    public void setInternal(int internal) {
        // The write is posted to the handler so it happens on the same thread as the loop; it
        // affects only the next reschedule.
        StrategyManager2.instance().handler().post(() -> {
            TTVideoEngineLog.d(TAG, "setInternal " + internal);
            mInternal = internal;
        });
    }

    public void start(TTVideoEngine engine, String callFrom, BufferCheckListener listener) {
        StrategyManager2.checkThread();
        if (engine == null) {
            return;
        }
        // Stopping first cancels any pending run for an earlier engine, so only one loop exists at
        // a time.
        stop(callFrom);
        mEngine = new WeakReference<>(engine);
        this.mListener = listener;
        TTVideoEngineLog.d(TAG, "start " + callFrom);
        StrategyManager2.instance().handler().post(mRunnable);
    }

    public void stop(String callFrom) {
        StrategyManager2.checkThread();
        if (mEngine == null) {
            return;
        }
        // A null mEngine makes getEngine return null and makes playlistUpdated do nothing until
        // start is called again.
        mEngine = null;

        TTVideoEngineLog.d(TAG, "stop " + callFrom);
        StrategyManager2.instance().handler().removeCallbacks(mRunnable);
    }

    public void playlistUpdated(boolean isAdd) {
        StrategyManager2.checkThread();
        if (mEngine == null || StrategyManager.instance().getPlayEngine() == null
                || mEngine.get() != StrategyManager.instance().getPlayEngine()) {
            return;
        }
        // Removing first keeps the runnable from being queued twice; the delayed chain then
        // restarts from this run.
        StrategyManager2.instance().handler().removeCallbacks(mRunnable);
        StrategyManager2.instance().handler().post(mRunnable);
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            TTVideoEngine player = getEngine();
            if (player == null || player.isReleased()) {
                stop("PlayerReleased");
                return;
            }

            TTVideoEngine current = StrategyManager.instance().getPlayEngine();

            //当前播放player 发生变化，但是player没有销毁，终止检测
            if (player != current) {
                stop("PlayerChanged");
                return;
            }

            // Only an engine that is still the play engine reaches here and gets a callback before
            // the next run is scheduled.
            checkPlayerCache(player);
            //继续消息实时检测
            StrategyManager2.instance().handler().postDelayed(mRunnable, mInternal);
        }
    };

    /**
     * 判断Player或者磁盘的缓存情况并通知listener
     * 1. @onDiskCacheEnd 当前播放视频的所有cache key在磁盘上已缓存完整
     * 2. @onPlayerCacheEnd Player内部缓存已覆盖到视频结尾
     * 3. 否则回调Player当前缓存时长
     */
    private void checkPlayerCache(TTVideoEngine player) {
        // A null listener skips the report, but the loop still reposts.
        BufferCheckListener listener = this.mListener;
        if (listener == null) {
            return;
        }

        // 62: 视频缓存时长，61: 音频缓存时长
        long playerBufferedTimeInMs = Math.min(player.getLongOption(62),
                player.getLongOption(61));


        // Exactly one callback fires per run, and a complete disk cache takes precedence over the
        // player buffer.
        if (isMdlCacheEnd(player)) {
            listener.onDiskCacheEnd(player);
        } else if (isCacheEnd(player, playerBufferedTimeInMs)) {
            listener.onPlayerCacheEnd(player);
        } else {
            listener.onPlayerCacheSizeUpdate(player, playerBufferedTimeInMs);
        }
    }

    private static boolean isCacheEnd(TTVideoEngine player, long playerBufferedTimeInMs) {
        int duration = player.getDuration();
        int position = player.getCurrentPlaybackTime();
        // The 1000 ms slack counts near-complete buffers as done, e.g. duration 60000, position
        // 50000, buffered 9200: 60200 >= 60000, so true. A zero or negative duration is always
        // false.
        return duration > 0 && position + playerBufferedTimeInMs + 1000 >= duration;
    }

    private static boolean isMdlCacheEnd(TTVideoEngine player) {
        if (player == null) {
            return false;
        }

        List<String> mdlKeys = player.getCacheKeys();
        if (mdlKeys == null || mdlKeys.isEmpty()) {
            return false;
        }

        // Every key must have cache info whose cached bytes from zero reach the media size; one
        // missing or short key makes the result false.
        boolean isCacheEnd = true;
        for (String key : mdlKeys) {
            DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfo(key);
            if (cacheInfo == null || cacheInfo.mMediaSize > cacheInfo.mCacheSizeFromZero) {
                isCacheEnd = false;
            }
        }
        return isCacheEnd;
    }

    private TTVideoEngine getEngine() {
        WeakReference<TTVideoEngine> engineRef = this.mEngine;
        if (engineRef == null) {
            return null;
        }
        return engineRef.get();
    }
}
