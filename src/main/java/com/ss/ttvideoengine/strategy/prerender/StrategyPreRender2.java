/*
 * Pre-renders the playlist item right after the one now playing, so that playback can later take
 * an engine that is already prepared. Several events mark the current play engine as cache-ready:
 * render start, disk or player cache end, or buffered duration passing a configured limit. Each
 * one records that engine in mCacheReadyEngine and calls tryPreRender, which builds the next item,
 * may wait for preload completion and a surface holder, then creates, prepares and stores an
 * engine keyed by vid. Callers fetch that engine with getPreRenderEngine or removePreRenderEngine.
 * Play, playlist changes and stop clear the wait lists and the ready marker and release stored
 * engines, and nothing is pre-rendered until start has set mEnable.
 */
package com.ss.ttvideoengine.strategy.prerender;

import android.content.Context;
import android.view.Surface;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.strategy.StrategySettings;
import com.ss.ttvideoengine.strategy.preload.PreloadVideoItem;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Registered as a buffer-check listener, so the cache callbacks below arrive from BufferCheckUtil2
 * as well as from the strategy manager's own calls.
 */
public class StrategyPreRender2 implements BufferCheckUtil2.BufferCheckListener {
    private static final String TAG = "Strategy PreRender2";

    private static final String START_BUFFER_LIMIT = "start_buffer_limit";
    private static final String STOP_BUFFER_LIMIT = "stop_buffer_limit";
    private static final String COUNT = "count";

    /**
     * Pre-render engines keyed by vid; a concurrent map, since getPreRenderEngine and
     * removePreRenderEngine touch it without a checkThread call.
     */
    private final ConcurrentHashMap<String, TTVideoEngine> mPreRenderEngines = new ConcurrentHashMap<>();
    /**
     * Static, so holders registered through one instance are visible to every scene's instance;
     * weak references keep a holder only while someone else still refers to it.
     */
    private static final ConcurrentHashMap<String, WeakReference<PreRenderSurfaceHolder>> sSurfaceHolders = new ConcurrentHashMap<>();
    /**
     * Vids that tryPreRender skipped because their preload had not finished; onPreloadItemSuccess
     * retries only for vids listed here.
     */
    private final List<String> mWaitPreloads = new ArrayList<>();
    /**
     * Vids skipped because no live surface holder was registered; setPreRenderSurfaceHolder
     * retries only for vids listed here.
     */
    private final List<String> mWaitSurfaceHolders = new ArrayList<>();

    private final int mScene;
    private final PreRenderEngineFactory mFactory;
    private boolean mEnable;
    /**
     * The play engine whose cache was judged ready; while null, tryPreRender does nothing, and the
     * equality checks in the callbacks let each engine trigger a pre-render only once until
     * stopPreRender resets it.
     */
    private TTVideoEngine mCacheReadyEngine;
    private int mStartBufferLimitInS = 14;

    public StrategyPreRender2(int scene, PreRenderEngineFactory factory) {
        this.mScene = scene;
        this.mFactory = factory;
        updateConfig();
    }

    /**
     * A null config keeps the current limit; a config without the key resets the limit to 14
     * seconds.
     */
    public void updateConfig() {
        StrategyManager2.checkThread();

        StrategySettings settings = StrategySettings.getInstance();
        JSONObject config = settings.getPreRender(this.mScene);
        TTVideoEngineLog.d(TAG, "updateConfig " + config);
        if (config == null) {
            return;
        }

        // Example: with start_buffer_limit set to 5, onPlayerCacheSizeUpdate fires once more than
        // 5000 ms are buffered.
        this.mStartBufferLimitInS = config.optInt(START_BUFFER_LIMIT, 14);
    }

    /**
     * A second start is a no-op. The immediate attempt only proceeds if a cache-ready event was
     * already recorded, because the callbacks set mCacheReadyEngine even while disabled.
     */
    public void start() {
        StrategyManager2.checkThread();
        if (mEnable) {
            return;
        }
        mEnable = true;
        TTVideoEngineLog.d(TAG, "start");

        tryPreRender(StrategyManager.instance().getPlayEngine(), "StrategyStart");
    }

    /**
     * Passing null as the play engine means releaseEngines keeps no engine, so every pre-rendered
     * engine is released.
     */
    public void stop() {
        StrategyManager2.checkThread();
        if (!mEnable) {
            return;
        }
        TTVideoEngineLog.d(TAG, "stop");
        mEnable = false;
        stopPreRender(null, "StrategyStop");
    }

    /**
     * Empty body; cache cleaning has no effect on pre-render state here.
     */
    public void mdlCacheClean() {

    }

    @Deprecated
    private boolean mControlEngineRelease = true;
    private boolean mEnableStartPreRenderWithPreloadedCheck = true;
    private boolean mEnableReleasePreRenderEngineInstanceByLRU;
    @Deprecated
    private boolean mEnableOptPreRenderOnSourceUpdate = false;
    private boolean mEnablePreRenderSurfaceHolder = false;

    /**
     * Outside LRU mode this clears state and releases engines other than the current play engine,
     * which also nulls mCacheReadyEngine, so the tryPreRender call that follows returns early
     * until a new cache event arrives. With the source-update option on and add true, nothing is
     * cleared and the new next item can be pre-rendered at once.
     */
    public void playlistUpdated(boolean add) {
        StrategyManager2.checkThread();

        if (!mEnableReleasePreRenderEngineInstanceByLRU) {
            if (mEnableOptPreRenderOnSourceUpdate) {
                if (!add) {
                    stopPreRender(StrategyManager.instance().getPlayEngine(), "PlaylistUpdated");
                }
            } else {
                stopPreRender(StrategyManager.instance().getPlayEngine(), "PlaylistUpdated");
            }
        }

        tryPreRender(StrategyManager.instance().getPlayEngine(), "PlaylistUpdated");
    }

    /**
     * The engine argument is only logged. The current play engine is passed to stopPreRender so
     * that, if playback took a pre-rendered engine that is still in the map, it survives the
     * release.
     */
    public void enginePlay(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        if (!mEnableReleasePreRenderEngineInstanceByLRU) {
            TTVideoEngineLog.d(TAG, String.format("enginePlay %d %s %s", StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine));
            stopPreRender(StrategyManager.instance().getPlayEngine(), "PlayerPlay");
        }
    }

    /**
     * Rendering the first frame counts as cache-ready, but only for the current play engine and
     * only once per engine.
     */
    public void engineRenderStart(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        if (engine != StrategyManager.instance().getPlayEngine()) {
            return;
        }

        if (mCacheReadyEngine == engine) {
            return;
        }
        mCacheReadyEngine = engine;
        tryPreRender(engine, "PlayerRenderStart");
    }

    @Override
    public void onDiskCacheEnd(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        if (engine != StrategyManager.instance().getPlayEngine()) {
            return;
        }

        if (mCacheReadyEngine == engine) {
            return;
        }

        TTVideoEngineLog.d(TAG, String.format("onDiskCacheEnd %s %s %s", StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine));
        mCacheReadyEngine = engine;

        tryPreRender(engine, "DiskCacheEnd");
    }

    @Override
    public void onPlayerCacheEnd(TTVideoEngine engine) {
        StrategyManager2.checkThread();

        if (engine != StrategyManager.instance().getPlayEngine()) {
            return;
        }

        if (mCacheReadyEngine == engine) {
            return;
        }

        TTVideoEngineLog.d(TAG, String.format("onPlayerCacheEnd %s %s %s", StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine));
        mCacheReadyEngine = engine;

        tryPreRender(engine, "PlayerCacheEnd");
    }

    @Override
    public void onPlayerCacheSizeUpdate(TTVideoEngine engine, long watchedDurationMS) {
        StrategyManager2.checkThread();

        if (engine == null) {
            return;
        }

        if (engine != StrategyManager.instance().getPlayEngine()) {
            return;
        }

        if (mCacheReadyEngine == engine) {
            return;
        }

        // Start pre-rendering once the player cache exceeds the configured limit (seconds).
        if (watchedDurationMS > mStartBufferLimitInS * 1000L) {
            TTVideoEngineLog.d(TAG, String.format("onPlayerCacheSizeUpdate %s %s %s %d", StrategyManager.instance().getPlayIndex(), engine.getVideoID(), engine, watchedDurationMS));
            mCacheReadyEngine = engine;

            tryPreRender(engine, "PlayerCacheSafe");
        }
    }

    /**
     * Returns only a prepared, unreleased engine. By default (mControlEngineRelease true) the
     * engine stays in the map, so a later release spares it only while it is the play engine. An
     * engine still preparing is released and dropped, except in LRU mode, where it stays to finish
     * preparing.
     */
    public TTVideoEngine getPreRenderEngine(String vid) {
        TTVideoEngine engine = mPreRenderEngines.get(vid);
        if (engine == null || engine.isReleased()) {
            TTVideoEngineLog.d(TAG, String.format("getPreRenderEngine %s null", vid));
            return null;
        }
        if (engine.isPrepared()) {
            TTVideoEngineLog.d(TAG, String.format("getPreRenderEngine %s %s", vid, engine));

            if (!mControlEngineRelease) {
                mPreRenderEngines.remove(vid);
            }
            return engine;
        } else {
            TTVideoEngineLog.d(TAG, String.format("getPreRenderEngine %s not prepared yet!", vid));
            if (!mEnableReleasePreRenderEngineInstanceByLRU) {
                engine.releaseAsync();
                mPreRenderEngines.remove(vid);
            }
            return null;
        }
    }

    /**
     * Always takes the entry out of the map. A prepared engine is handed to the caller, which then
     * owns it; one still preparing is released asynchronously and null is returned.
     */
    public TTVideoEngine removePreRenderEngine(String vid) {
        TTVideoEngine engine = mPreRenderEngines.remove(vid);
        if (engine == null || engine.isReleased()) {
            TTVideoEngineLog.d(TAG, String.format("removePreRenderEngine %s null", vid));
            return null;
        }

        if (engine.isPrepared()) {
            TTVideoEngineLog.d(TAG, String.format("removePreRenderEngine %s %s ready", vid, engine));
            return engine;
        } else {
            TTVideoEngineLog.d(TAG, String.format("removePreRenderEngine %s %s preparing", vid, engine));
            engine.releaseAsync();
            return null;
        }
    }

    /**
     * The item's vid is not removed from mWaitPreloads here; tryPreRender removes it once
     * isPreloaded reports true.
     */
    public void onPreloadItemSuccess(PreloadVideoItem item) {
        StrategyManager2.checkThread();

        if (!mEnableStartPreRenderWithPreloadedCheck) {
            return;
        }

        String vid = item.source.vid();
        if (!mWaitPreloads.contains(vid)) {
            return;
        }

        TTVideoEngineLog.d(TAG, "onPreloadSuccess " + item);
        tryPreRender(StrategyManager.instance().getPlayEngine(), "PreloadSuccess");
    }

    /**
     * When the holder option is off, the holder is not stored at all, so turning the option on
     * later needs the holder to be set again.
     */
    public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder surfaceHolder) {
        StrategyManager2.checkThread();

        if (!mEnablePreRenderSurfaceHolder) {
            return;
        }

        sSurfaceHolders.put(vid, new WeakReference<>(surfaceHolder));

        if (mWaitSurfaceHolders.contains(vid)) {
            TTVideoEngineLog.d(TAG, "setPreRenderSurfaceHolder " + vid);
            tryPreRender(StrategyManager.instance().getPlayEngine(), "PreRenderSurfaceHolderReady");
        }
    }

    public void controlEngineRelease(boolean controlEngineRelease) {
        StrategyManager2.checkThread();
        this.mControlEngineRelease = controlEngineRelease;
    }

    public void enableOptPreRenderOnSourceUpdate(boolean enableOptPreRenderOnSourceUpdate) {
        StrategyManager2.checkThread();

        this.mEnableOptPreRenderOnSourceUpdate = enableOptPreRenderOnSourceUpdate;
    }

    public void enableStartPreRenderWithPreloadedCheck(boolean enable) {
        StrategyManager2.checkThread();

        this.mEnableStartPreRenderWithPreloadedCheck = enable;
    }

    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
        StrategyManager2.checkThread();

        this.mEnableReleasePreRenderEngineInstanceByLRU = enable;
    }

    public void enablePreRenderSurfaceHolder(boolean enable) {
        StrategyManager2.checkThread();

        this.mEnablePreRenderSurfaceHolder = enable;
    }

    /**
     * The checks run in order: enabled, engine is still the play engine, application context
     * present, cache ready, next item exists. Each failure just returns and waits for a later
     * trigger.
     */
    private void tryPreRender(TTVideoEngine engine, String reason) {
        if (!mEnable) {
            return;
        }

        if (engine == null || engine != StrategyManager.instance().getPlayEngine()) {
            TTVideoEngineLog.d(TAG, "tryPreRender returned. engine changed!");
            return;
        }

        Context context = engine.getContext();
        context = context == null ? null : context.getApplicationContext();

        if (context == null) {
            TTVideoEngineLog.d(TAG, "tryPreRender returned. context is null");
            return;
        }

        if (mCacheReadyEngine == null) {
            TTVideoEngineLog.d(TAG, "tryPreRender returned. player cache is not ready!");
            return;
        }

        final int playIndex = StrategyManager.instance().getPlayIndex();
        // createItems yields at most the single item at playIndex + 1.
        List<PreloadVideoItem> items = createItems(playIndex);
        if (items == null || items.isEmpty()) {
            TTVideoEngineLog.d(TAG, "tryPreRender returned. playlist end");
            return;
        }

        for (PreloadVideoItem item : items) {
            TTVideoEngineLog.d(TAG, String.format("tryPreRender %s current play index %s %s", item, playIndex, reason));

            String vid = item.source.vid();
            TTVideoEngine preRenderEngine = mPreRenderEngines.get(vid);
            if (preRenderEngine != null && !preRenderEngine.isReleased()) {
                TTVideoEngineLog.d(TAG, String.format("tryPreRender %s returned. already exist %s", item, preRenderEngine));
                continue;
            }

            // In LRU mode, every other pre-render engine is released before a new one starts,
            // keeping only one equal to the play engine. This happens even when the item then
            // waits for preload or a surface.
            if (mEnableReleasePreRenderEngineInstanceByLRU) {
                releaseEngines(engine, reason);
            }

            // With the preloaded check on, the vid is parked in mWaitPreloads and retried from
            // onPreloadItemSuccess; otherwise it is dropped from that list.
            if (mEnableStartPreRenderWithPreloadedCheck && !StrategyManager2.instance().isPreloaded(vid)) {
                TTVideoEngineLog.d(TAG, "tryPreRender " + item + " returned. preload not ready");
                mWaitPreloads.add(vid);
                continue;
            } else {
                mWaitPreloads.remove(vid);
            }

            if (mEnablePreRenderSurfaceHolder) {
                WeakReference<PreRenderSurfaceHolder> holderRef = sSurfaceHolders.get(vid);
                PreRenderSurfaceHolder holder = holderRef == null ? null : holderRef.get();
                if (holder == null) {
                    TTVideoEngineLog.d(TAG, "tryPreRender " + item + " returned. prerender surface holder is null!");
                    mWaitSurfaceHolders.add(vid);
                    continue;
                } else {
                    mWaitSurfaceHolders.remove(vid);
                }

                Surface surface = holder.getSurface();
                if (surface == null) {
                    TTVideoEngineLog.d(TAG, "tryPreRender " + item + " returned. prerender surface is null!");
                    // The listener posts back to the strategy handler, and tryPreRender reruns
                    // every check with the captured engine. If playback has moved to another
                    // engine by then, it is rejected.
                    holder.setSurfaceListener(new PreRenderSurfaceHolder.SurfaceListener() {
                        @Override
                        public void onSurfaceAvailable(Surface surface, int width, int height) {
                            StrategyManager2.instance().handler().post(() -> tryPreRender(engine, "SurfaceReady"));
                        }
                    });
                    continue;
                }

                startPreRender(context, item, holder, reason);
            } else {
                startPreRender(context, item, null, reason);
            }
        }
    }

    /**
     * The callback only logs timings since creation and removes itself on render start, error, or
     * when the engine is seen as released. The surface is attached before prepare, and the engine
     * is stored only after prepare has been called.
     */
    private void startPreRender(Context context, PreloadVideoItem item, PreRenderSurfaceHolder prerenderSurfaceHolder, String reason) {
        final long start = System.currentTimeMillis();
        TTVideoEngine videoEngine = createEngine(context, item, reason);

        TTVideoEngineLog.d(TAG, String.format("startPreRender %s %s. trigger reason:%s", item, videoEngine, reason));
        videoEngine.addVideoEngineCallback(new VideoEngineCallback() {
            @Override
            public void onPrepared(TTVideoEngine engine) {
                long time = System.currentTimeMillis() - start;
                TTVideoEngineLog.d(TAG, String.format("onPlayerPrepared %s %s. time:%s", item, engine, time));
            }

            @Override
            public void onReadyForDisplay(TTVideoEngine engine) {
                long time = System.currentTimeMillis() - start;
                TTVideoEngineLog.d(TAG, String.format("onReadyForDisplay %s %s. time:%s", item, videoEngine, time));
            }

            @Override
            public void onRenderStart(TTVideoEngine engine) {
                videoEngine.removeVideoEngineCallback(this);
                TTVideoEngineLog.d(TAG, String.format("onPlayerRenderStart %s %s.", item, videoEngine));
            }

            @Override
            public void onError(com.ss.ttvideoengine.utils.Error error) {
                videoEngine.removeVideoEngineCallback(this);
                TTVideoEngineLog.d(TAG, String.format("onPlayerError %s %s. %s", item, videoEngine, error.toString()));
            }

            @Override
            public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
                if (videoEngine.isReleased()) {
                    videoEngine.removeVideoEngineCallback(this);
                    TTVideoEngineLog.d(TAG, String.format("onPlayerReleased %s %s.", item, videoEngine));
                }
            }
        });

        if (prerenderSurfaceHolder != null) {
            // The surface is read from the holder again; tryPreRender has just checked that it is
            // non-null.
            videoEngine.setSurface(prerenderSurfaceHolder.getSurface());
            prerenderSurfaceHolder.bindVideoEngine(item.source, videoEngine);
        }

        videoEngine.prepare();
        mPreRenderEngines.put(item.source.vid(), videoEngine);
    }

    /**
     * The factory gets first chance to supply the engine. Otherwise one is built here, given the
     * source and reported back through onPreRenderEngineCreated. Both paths then get the same
     * option, range-read settings and a logger feature recording the start reason.
     */
    private TTVideoEngine createEngine(Context context, PreloadVideoItem item, String reason) {
        TTVideoEngine engine = mFactory.createPreRenderEngine(item.source);
        if (engine != null) {
            TTVideoEngineLog.d(TAG, String.format("createEngine outside %s %s", item, engine));
        } else {
            engine = new TTVideoEngine(context, 0);
            TTVideoEngineLog.w(TAG, String.format("createEngine inner(deprecated) %s %s", item, engine));
            engine.setStrategySource(item.source);
            mFactory.onPreRenderEngineCreated(engine, item.source);
        }
        engine.setIntOption(100, 0);
        engine.setAutoRangeRead(2, 512 * 1000);
        engine.getLogger().addFeature("prerender_start_reason", reason);
        return engine;
    }

    /**
     * Example with 5 sources: index 3 gives the item at 4, index 4 (the last) gives null, and a
     * negative index gives null. An empty source list gives null for any index, and a null entry
     * gives an empty list, which tryPreRender treats as the playlist end.
     */
    private List<PreloadVideoItem> createItems(int index) {
        List<StrategySource> source = StrategyManager.instance().getSource();

        if (index < 0 || index >= source.size() - 1) {
            return null;
        }

        List<PreloadVideoItem> items = new ArrayList<>();
        StrategySource item = source.get(index + 1);
        if (item != null) {
            items.add(new PreloadVideoItem(index + 1, item));
        }
        return items;
    }

    /**
     * Releases synchronously every stored engine except one identical to playEngine. That engine
     * is put back under its getVideoID, and a null playEngine leaves the map empty.
     */
    private void releaseEngines(TTVideoEngine playEngine, String reason) {
        if (mPreRenderEngines.isEmpty()) {
            return;
        }
        TTVideoEngine restartEngine = null;
        for (TTVideoEngine engine : mPreRenderEngines.values()) {
            if (engine == null) {
                continue;
            }

            if (engine == playEngine) {
                restartEngine = engine;
            } else {
                TTVideoEngineLog.d(TAG, String.format("release %s %s %s", engine.getVideoID(), engine, reason));
                engine.getLogger().addFeature("prerender_stop_reason", reason);
                engine.release();
            }
        }

        mPreRenderEngines.clear();

        if (restartEngine != null) {
            mPreRenderEngines.put(restartEngine.getVideoID(), restartEngine);
        }
    }

    /**
     * Returns early when there is nothing to clear. Otherwise it nulls mCacheReadyEngine, so no
     * pre-render starts until the next cache-ready event.
     */
    private void stopPreRender(TTVideoEngine playEngine, String reason) {
        if (mCacheReadyEngine == null && mWaitPreloads.isEmpty() && mWaitSurfaceHolders.isEmpty() && mPreRenderEngines.isEmpty()) {
            return;
        }

        TTVideoEngineLog.d(TAG, "stopPreRender trigger reason:" + reason);
        mCacheReadyEngine = null;
        mWaitPreloads.clear();
        mWaitSurfaceHolders.clear();
        releaseEngines(playEngine, reason);
    }
}
