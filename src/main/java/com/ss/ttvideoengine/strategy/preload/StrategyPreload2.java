/*
 * Decides when to preload the videos after the one now playing, and when to stop, based on buffer
 * callbacks from the playing engine. start() enables it and tries a batch from the play index plus
 * one. Cache-end and cache-size callbacks start a batch when the player's buffer is large enough.
 * Stalls, a low buffer, playing a video not yet preloaded, non-additive playlist changes and
 * stop() cancel the running batch. Each batch is a PreloadSync2 over up to the configured count of
 * sources, and its item results feed the success set and the failure counts that later batches
 * consult.
 */
package com.ss.ttvideoengine.strategy.preload;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.strategy.StrategySettings;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class StrategyPreload2 implements BufferCheckUtil2.BufferCheckListener {

    private static final String TAG = "Strategy Preload2";

    private final PreloadConfigManager mConfigManager;

    private final int mScene;

    /**
     * Vids whose item reported the completed result; createItems skips them, and enginePlay leaves
     * the batch running when one of them plays. Only mdlCleanCache clears it.
     */
    private final Set<String> mPreloadedList = new HashSet<>();

    /**
     * Failure count per vid, raised by one on each failed item result; createItems skips a vid
     * once its count reaches the configured maximum. Only mdlCleanCache clears it.
     */
    private final Map<String, Integer> mPreloadErrorRetryCount = new HashMap<>();

    /**
     * The current batch, or null when none was started or it was stopped; a finished batch stays
     * referenced until it is replaced, which is why isPreloading also checks isDone.
     */
    private PreloadSync2 mPreloadSync;
    private PreloadTaskFactory mPreloadTaskFactory;

    private final PreloadListener2 mListener;

    /**
     * Gates tryPreload and every buffer callback; only start and stop change it, and both return
     * early when it already has the wanted value.
     */
    private boolean mEnable;

    public StrategyPreload2(int scene, PreloadListener2 listener) {
        mScene = scene;
        mListener = listener;
        mConfigManager = new PreloadConfigManager();
        // Loads the scene's settings config at construction so the config getters have values
        // before the first callback.
        updateConfig();
    }

    /**
     * Only batches started after this call use the new factory, because startPreload hands the
     * current value to each new PreloadSync2.
     */
    public void setPreloadTaskFactory(PreloadTaskFactory preloadTaskFactory) {
        StrategyManager2.checkThread();
        mPreloadTaskFactory = preloadTaskFactory;
    }

    public void setCustomConfig(StrategyPreloadConfig config) {
        StrategyManager2.checkThread();
        mConfigManager.setCustomConfig(config);
    }

    public boolean isPreloaded(String vid) {
        StrategyManager2.checkThread();
        return mPreloadedList.contains(vid);
    }

    private boolean isPreloadReachMaxErrorRetryCount(String vid) {
        StrategyManager2.checkThread();
        int maxRetryCount = mConfigManager.getMaxErrorRetryCount();
        Integer count = mPreloadErrorRetryCount.get(vid);
        // A vid with no recorded failure never counts as exhausted; with a maximum of 2, the
        // second failure makes this true.
        return count != null && count >= maxRetryCount;
    }

    public void start() {
        StrategyManager2.checkThread();

        if (mEnable) return;
        mEnable = true;

        TTVideoEngineLog.d(TAG, "start");

        // Tries a batch right away; nothing happens if no engine is playing.
        tryPreload(getPlayingEngine(), "StrategyStart");
    }

    public void stop() {
        StrategyManager2.checkThread();

        if (!mEnable) return;
        mEnable = false;

        TTVideoEngineLog.d(TAG, "stop");

        stopPreload("StrategyStop");
    }

    public void playlistUpdated(boolean isAdd) {
        StrategyManager2.checkThread();

        // 播放列表发生改变时，需要将之前的预加载任务取消，但不清空已预加载成功的列表！！！
        // 1. 播放列表发生改变（新增，删除，顺序变化）导致下一个视频的vid发生改变
        // 2. 播放列表发生改变，播放列表更新，在列表最后插入一批新数据（属于新增）
        if (!isAdd) {
            stopPreload("PlaylistUpdated");
        }
    }

    public void updateConfig() {
        StrategyManager2.checkThread();

        JSONObject preloadConfig = StrategySettings.getInstance().getPreload(mScene);
        mConfigManager.setSettingsConfig(preloadConfig);
    }

    public void mdlCleanCache() {
        StrategyManager2.checkThread();

        // The disk cache was cleaned, so past successes and failures no longer describe what is
        // cached; both are reset before the batch is cancelled.
        mPreloadedList.clear();
        mPreloadErrorRetryCount.clear();
        stopPreload("DiskCacheClean");
    }

    public void enginePlay(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        // A preloaded video's play leaves the running batch alone; only playing a video not yet
        // preloaded cancels it.
        if (isPreloaded(engine.getVideoID())) return;

        TTVideoEngineLog.d(TAG, String.format("enginePlay %d %s %s",
                StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine));

        stopPreload("PlayerPlay");
    }

    public void engineRenderStart(TTVideoEngine engine) {
        // 暂时不处理
    }

    public void onBufferStart(TTVideoEngine engine, int reason, int afterFirstFrame, int action) {
        StrategyManager2.checkThread();

        if (!mEnable) return;

        // 首次缓冲
        if (afterFirstFrame == 0) return;

        if (reason != 0) return;

        if (!isPlayingEngine(engine)) return;

        if (engine.getPlaybackState() == 0) return;

        TTVideoEngineLog.d(TAG, String.format("onBufferStart %d %s %s",
                StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine));

        // 当前播放视频首帧后发生卡顿，停止预加载
        stopPreload("PlayerBufferStart");
    }

    @Override
    public void onDiskCacheEnd(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        if (!mEnable) return;

        if (!isPlayingEngine(engine)) return;

        tryPreload(engine, "DiskCacheEnd");
    }

    @Override
    public void onPlayerCacheEnd(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        if (!mEnable) return;

        if (!isPlayingEngine(engine)) return;

        // 播放器缓存已结束说明当前视频可以占用网络的时间了，此时再触发下一个视频的预加载
        tryPreload(engine, "PlayerCacheEnd");
    }

    @Override
    public void onPlayerCacheSizeUpdate(TTVideoEngine engine, long cacheSizeInMS) {
        StrategyManager2.checkThread();

        if (!mEnable) return;

        if (!isPlayingEngine(engine)) return;

        // The limits are in seconds and cacheSizeInMS in milliseconds, hence the multiplication by
        // 1000L, done in long arithmetic.
        int stopBufferLimitInS = mConfigManager.getStopBufferLimit();

        // 时长过于危险，需要立即停止预加载当前预加载任务，让路给当前正在播放的视频
        if (isPreloading() && cacheSizeInMS < stopBufferLimitInS * 1000L) {

            TTVideoEngineLog.d(TAG, String.format("onPlayerCacheSizeUpdate %s %s %s %d",
                    StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine, cacheSizeInMS));

            stopPreload("PlayerCacheDangerous");
            return;
        }
        // With a start limit of 10 and a stop limit of 5, a batch starts once the buffer exceeds
        // 10000 ms and is cancelled if it drops below 5000 ms while running; between the two
        // nothing changes.
        int startBufferLimitInS = mConfigManager.getStartBufferLimit();

        // 可以开始下一个预加载了
        if (!isPreloading() && (cacheSizeInMS > startBufferLimitInS * 1000L)) {

            List<PreloadVideoItem> items = createItems(StrategyManager.instance().getPlayIndex() + 1);
            if (items == null || items.isEmpty()) {
                return;
            }

            TTVideoEngineLog.d(TAG, String.format("onPlayerCacheSizeUpdate %s %s %s %d",
                    StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine, cacheSizeInMS));

            startPreload(items, "PlayerCacheSafe");
        }
    }

    // ----------------------------------- external call   ----------------------------------- //

    public void startPreload(int startIndex) {
        StrategyManager2.checkThread();

        // The caller picks the start index, but the call is still ignored while disabled or while
        // a batch runs.
        tryPreload(startIndex, "UserInvokeDirectly");
    }

    // ----------------------------------- external call   ----------------------------------- //

    // ----------------------------------- private method  ----------------------------------- //

    private void tryPreload(TTVideoEngine playEngine, String reason) {

        // 只处理当前正在播放的 engine
        if (playEngine == null ||
                !isPlayingEngine(playEngine)) {
            return;
        }

        int playIndex = StrategyManager.instance().getPlayIndex();
        // Starts after the current play index, so the playing video is never in the batch.
        tryPreload(playIndex + 1, reason);
    }

    private void tryPreload(int startIndex, String reason) {

        if (!mEnable) return;

        // One batch at a time; a trigger that arrives while a batch runs is dropped, not queued.
        if (isPreloading()) return;

        List<PreloadVideoItem> items = createItems(startIndex);
        if (items == null || items.isEmpty()) {
            return;
        }

        startPreload(items, reason);
    }

    private List<PreloadVideoItem> createItems(int startIndex) {

        List<StrategySource> sources = StrategyManager.instance().getSource();
        // Returns null rather than an empty list; every caller treats both the same.
        if (sources.isEmpty()) {
            return null;
        }
        if (startIndex < 0 || startIndex > sources.size() - 1) {
            return null;
        }
        int count = mConfigManager.getCount();
        // Window of count entries from startIndex, clipped at the list end: 10 sources, start 8,
        // count 3 gives indexes 8 and 9. A count of zero or less leaves the loop empty and returns
        // null.
        int lastIndex = Math.min(sources.size() - 1, startIndex + count - 1);

        List<PreloadVideoItem> items = null;

        for (int i = startIndex; i <= lastIndex; i++) {
            StrategySource source = sources.get(i);
            if (source == null ||
                    isPreloaded(source.vid()) || // 已预加载的不再预加载
                    isPreloadReachMaxErrorRetryCount(source.vid())) { // 超过了最大失败次数的不再尝试
                // Skipped entries still use up window slots, so a batch can hold fewer than count
                // items.
                continue;
            }

            // Created lazily, so a window in which every entry is skipped returns null.
            if (items == null) {
                items = new ArrayList<>(count);
            }

            items.add(new PreloadVideoItem(i, source));
        }
        return items;
    }

    private void startPreload(List<PreloadVideoItem> items, String reason) {

        // Repeats the running-batch check, which covers the direct call from
        // onPlayerCacheSizeUpdate as well as tryPreload.
        if (isPreloading()) return;

        TTVideoEngineLog.d(TAG, "startPreload "
                + PreloadVideoItem.indexes(items) + " trigger reason:" + reason);

        int size = mConfigManager.getSize();
        mPreloadSync = new PreloadSync2(items, mPreloadTaskFactory, size, reason);
        // The listener updates this object's success set and failure counts before forwarding each
        // result, and captures items and reason for the done log.
        mPreloadSync.setListener(new PreloadListener2() {

            @Override
            public void onPreloadItemResult(PreloadVideoItem item, int result) {

                StrategyManager2.checkThread();

                if (result == 2) {

                    // 预加载完成
                    mPreloadedList.add(item.source.vid());

                } else if (result == 3) {

                    // 预加载失败，累计失败次数
                    Integer count = mPreloadErrorRetryCount.get(item.source.vid());
                    // The first failure stores 1; a third failure for the same vid stores 3.
                    count = count == null ? 1 : count + 1;
                    mPreloadErrorRetryCount.put(item.source.vid(), count);
                }

                if (mListener != null) {
                    mListener.onPreloadItemResult(item, result);
                }
            }

            @Override
            public void onPreloadDone() {

                StrategyManager2.checkThread();

                TTVideoEngineLog.d(TAG, "onPreloadDone "
                        + PreloadVideoItem.indexes(items) + " " + reason);

                if (mListener != null) {
                    mListener.onPreloadDone();
                }
            }
        });
        mPreloadSync.start();
    }

    private void stopPreload(String reason) {
        if (!isPreloading()) return;

        if (mPreloadSync == null) return;

        TTVideoEngineLog.d(TAG, "stopPreload trigger reason:" + reason);

        mPreloadSync.stop(reason);

        // Dropping the reference makes isPreloading false at once, so the next trigger can build a
        // new batch.
        mPreloadSync = null;
    }

    private boolean isPreloading() {
        // A batch that finished on its own keeps mPreloadSync set; isDone makes it count as idle.
        return mPreloadSync != null && !mPreloadSync.isDone();
    }

    private boolean isPlayingEngine(TTVideoEngine engine) {
        // Compares identity, so only the exact engine instance StrategyManager reports as playing
        // passes.
        return engine == StrategyManager.instance().getPlayEngine();
    }

    private TTVideoEngine getPlayingEngine() {
        return StrategyManager.instance().getPlayEngine();
    }

    // ----------------------------------- private method  ----------------------------------- //
}
