/*
 * A process-wide singleton that coordinates video preload and pre-render strategies for a playlist
 * of sources. Most calls are posted to one background looper thread named "EngineStrategy", so the
 * playlist, the strategy objects, the cached flags and the pending queue are mutated in call order
 * on that thread. enable creates the preload and pre-render strategies lazily and applies any
 * factory, config and flags set before they existed. Playback events (play, prepared, render
 * start, buffering, cache clean) are forwarded to whichever strategies exist. A buffer-check
 * helper is started only for the engine currently marked as playing, and it feeds cache events
 * back into both strategies on the same thread.
 */
package com.ss.ttvideoengine.strategy;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.debug.DebugManager;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.common.StrategyCommon;
import com.ss.ttvideoengine.strategy.common.StrategyStatic;
import com.ss.ttvideoengine.strategy.gear.StrategyGearABR;
import com.ss.ttvideoengine.strategy.pcdn.PCDNConfig;
import com.ss.ttvideoengine.strategy.preload.PreloadListener2;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.PreloadVideoItem;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload2;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderEngineFactory;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.prerender.StrategyPreRender2;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil2;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached only through instance(), so all callers share this one state object and its handler
 * thread.
 */
public final class StrategyManager2 implements IStrategyManager {
    private static final String TAG = "Strategy Manager2";
    /**
     * Static and created on first use by handler(). Each posted task runs on its single looper
     * thread, one after another.
     */
    private static Handler sHandler;
    private final StrategyCommon mStrategyCommon = new StrategyCommon();
    /**
     * The playlist the strategies work from. It is replaced or appended only inside posted tasks,
     * and getSource hands out this live list itself.
     */
    private final List<StrategySource> mSources = new ArrayList<>();
    EngineStrategyListener mListener;
    StrategyPreRender2 mStrategyPreRender;
    private StrategyPreload2 mStrategyPreload;
    private PreloadTaskFactory mPreloadTaskFactory;
    private StrategyPreloadConfig mCustomPreloadConfig;
    private StrategyStatic mStrategyStatic;
    /**
     * Held weakly so the manager does not keep a played engine alive. getPlayEngine yields null
     * once the engine has been collected.
     */
    private WeakReference<TTVideoEngine> mPlayEngine;
    /**
     * Position of the play engine's vid in mSources. It is -1 when there is no play engine or its
     * vid is not in the list.
     */
    private int mPlayIndex = -1;

    private StrategyManager2() {
    }

    public static StrategyManager2 instance() {
        return Holder.instance;
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public void setListener(EngineStrategyListener listener) {
        // Written on the strategy thread so it is ordered with the pre-render factory callbacks
        // that read it.
        handler().post(() -> mListener = listener);
    }

    @Override
    public void setStrategySources(List<StrategySource> sources) {
        handler().post(() -> {
            // A null list is ignored and the current playlist is kept. An empty list, by contrast,
            // clears it.
            if (sources == null) return;
            int oldSize = mSources.size();
            // Captured before the clear, because it is only needed for the log line below.
            int oldIndex = getPlayIndex();

            mSources.clear();
            mSources.addAll(sources);
            // The playing vid may sit at a new position in the replacement list. For example, if
            // the engine plays vid "b" and the new list is [b, x], the index becomes 0; if "b" is
            // absent, it becomes -1.
            updateCurrentPlayIndex();

            TTVideoEngineLog.d(TAG, String.format("setStrategySources size %s -> %s index %s->%s",
                    oldSize, mSources.size(), oldIndex, getPlayIndex()));

            if (mStrategyPreload != null) {
                // Passes false because the list was replaced. addStrategySources passes true only
                // when appending to a list that already had items.
                mStrategyPreload.playlistUpdated(false);
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.playlistUpdated(false);
            }
            BufferCheckUtil2.instance().playlistUpdated(false);
        });
    }

    @Override
    public void addStrategySources(List<StrategySource> sources) {
        handler().post(() -> {
            // Null or empty input is a no-op: nothing is logged and no strategy is notified.
            if (sources == null || sources.isEmpty()) return;
            int oldSize = mSources.size();
            //是否需要更新预加载和渲染预首帧的列表位置
            //当前保存的sources不为空时，才需要来做更新操作
            boolean needUpdateIndex = (!mSources.isEmpty());
            // Appending keeps every existing item at its position. The index is still recomputed
            // because the playing vid may only now appear, in the new items.
            mSources.addAll(sources);
            updateCurrentPlayIndex();
            TTVideoEngineLog.d(TAG, String.format("addStrategySources size %s -> %s",
                    oldSize, mSources.size()));

            if (mStrategyPreload != null) {
                mStrategyPreload.playlistUpdated(needUpdateIndex);
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.playlistUpdated(needUpdateIndex);
            }
            BufferCheckUtil2.instance().playlistUpdated(needUpdateIndex);
        });
    }

    @Override
    public void enable(int type, int scene) {
        handler().post(() -> {
            TTVideoEngineLog.d(TAG, "enable type:" + type + ", scene:" + scene);

            // Created once, with the scene of the first enable call. Later calls reuse it until
            // clearAll resets it.
            if (mStrategyStatic == null) {
                mStrategyStatic = new StrategyStatic(scene);
            }

            // Type 1 builds preload and type 2 builds pre-render. Any other type only logs and may
            // create mStrategyStatic.
            switch (type) {
                // preload
                case 1:
                    // Repeating enable(1, …) does nothing while a preload strategy exists.
                    if (mStrategyPreload == null) {
                        (mStrategyPreload = new StrategyPreload2(
                                scene,
                                new PreloadListener2() {
                                    @Override
                                    public void onPreloadItemResult(PreloadVideoItem task, int ret) {
                                        checkThread();
                                        // Only result code 2 is passed on, and only when
                                        // pre-render is enabled. Other codes are dropped here.
                                        if (ret == 2 && mStrategyPreRender != null) {
                                            mStrategyPreRender.onPreloadItemSuccess(task);
                                        }
                                    }

                                    @Override
                                    public void onPreloadDone() {

                                    }
                                }
                        )).setPreloadTaskFactory(mPreloadTaskFactory);
                        // Applies a config stored by setCustomPreloadConfig before preload was
                        // enabled.
                        if (mCustomPreloadConfig != null) {
                            mStrategyPreload.setCustomConfig(mCustomPreloadConfig);
                        }
                        mStrategyPreload.start();
                        // Starts buffer checking for an engine that may already be playing.
                        // startBufferCheck returns early if there is none.
                        startBufferCheck(getPlayEngine(), "StrategyStart");
                    }
                    break;
                // pre-render
                case 2:
                    if (mStrategyPreRender == null) {
                        (mStrategyPreRender = new StrategyPreRender2(scene, new PreRenderEngineFactory() {
                            @Override
                            public TTVideoEngine createPreRenderEngine(StrategySource source) {
                                checkThread();
                                // Without a listener no pre-render engine is produced for the
                                // source and null is returned.
                                if (mListener == null) return null;
                                return mListener.createPreRenderEngine(source);
                            }

                            @Override
                            public void onPreRenderEngineCreated(TTVideoEngine preRenderEngine, StrategySource source) {
                                checkThread();
                                if (mListener != null) {
                                    mListener.onPreRenderEngineCreated(preRenderEngine, source);
                                }
                            }
                        })).controlEngineRelease(mControlEngineRelease);

                        // Pushes in flags cached by earlier setter calls before start, so the new
                        // strategy honours them from the first run.
                        mStrategyPreRender.enableStartPreRenderWithPreloadedCheck(mEnableStartPreRenderWithPreloadedCheck);
                        mStrategyPreRender.enableOptPreRenderOnSourceUpdate(mEnableOptPreRenderOnSourceUpdate);
                        mStrategyPreRender.enableReleasePreRenderEngineInstanceByLRU(mEnableReleasePreRenderEngineInstanceByLRU);
                        mStrategyPreRender.enablePreRenderSurfaceHolder(mEnablePreRenderSurfaceHolder);

                        mStrategyPreRender.start();
                        startBufferCheck(getPlayEngine(), "StrategyStart");

                        // Replays setPreRenderSurfaceHolder tasks queued while pre-render was off,
                        // in arrival order. mStrategyPreRender is now set, so they do not queue
                        // themselves again, and clearing the list afterwards is enough.
                        for (Runnable runnable : mPreRenderPendingRunnables) {
                            runnable.run();
                        }
                        mPreRenderPendingRunnables.clear();
                    }
                    break;
            }
        });
    }

    @Override
    public TTVideoEngine getPreRenderEngine(StrategySource source) {
        // Runs on the caller's thread without posting. The local copy keeps the null check and the
        // call on the same object even if clearAll nulls the field meanwhile.
        StrategyPreRender2 preRender = mStrategyPreRender;
        if (preRender == null || source == null) return null;
        return preRender.getPreRenderEngine(source.vid());
    }

    @Override
    public TTVideoEngine getPreRenderEngine(String vid) {
        StrategyPreRender2 preRender = mStrategyPreRender;
        // A null or empty vid returns null without consulting the strategy.
        if (preRender == null || TextUtils.isEmpty(vid)) return null;
        return preRender.getPreRenderEngine(vid);
    }

    @Override
    public TTVideoEngine removePreRenderEngine(String vid) {
        StrategyPreRender2 preRender = mStrategyPreRender;
        if (preRender == null || TextUtils.isEmpty(vid)) return null;
        return preRender.removePreRenderEngine(vid);
    }

    @Override
    public void controlEngineRelease(boolean controlEngineRelease) {
        handler().post(() -> {
            // Stored even when pre-render is off, so enable can apply it at creation time.
            mControlEngineRelease = controlEngineRelease;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.controlEngineRelease(controlEngineRelease);
            }
        });
    }

    @Override
    public void enableOptPreRenderOnSourceUpdate(boolean flag) {
        handler().post(() -> {
            mEnableOptPreRenderOnSourceUpdate = flag;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableOptPreRenderOnSourceUpdate(flag);
            }
        });
    }

    @Override
    public void enableReleasePreRenderEngineInstanceByLRU(boolean flag) {
        handler().post(() -> {
            mEnableReleasePreRenderEngineInstanceByLRU = flag;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableReleasePreRenderEngineInstanceByLRU(flag);
            }
        });
    }

    @Override
    public void enablePreRenderSurfaceHolder(boolean flag) {
        handler().post(() -> {
            mEnablePreRenderSurfaceHolder = flag;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enablePreRenderSurfaceHolder(flag);
            }
        });
    }

    @Override
    public void preloadFirst(boolean preloadFirst) {
        handler().post(() -> {
            // preloadFirst is saved as the pre-render "start with preloaded check" flag, default
            // true.
            mEnableStartPreRenderWithPreloadedCheck = preloadFirst;
            if (mStrategyPreRender != null) {
                mStrategyPreRender.enableStartPreRenderWithPreloadedCheck(preloadFirst);
            }
        });
    }

    @Override
    public void preload(int preloadIndex) {
        handler().post(() -> {
            // Dropped when preload is not enabled; unlike surface holders, it is not queued for
            // later.
            if (mStrategyPreload != null) {
                mStrategyPreload.startPreload(preloadIndex);
            }
        });
    }

    @Override
    public void setPreloadTaskFactory(PreloadTaskFactory factory) {
        handler().post(() -> {
            // Kept for a preload strategy created later by enable.
            mPreloadTaskFactory = factory;
            if (mStrategyPreload != null) {
                mStrategyPreload.setPreloadTaskFactory(factory);
            }
        });
    }

    @Override
    public void setCustomPreloadConfig(StrategyPreloadConfig config) {
        handler().post(() -> {
            mCustomPreloadConfig = config;
            if (mStrategyPreload != null) {
                mStrategyPreload.setCustomConfig(config);
            }
        });
    }

    @Override
    public void clearAll() {
        // Stops and drops both strategies, so the next enable builds fresh ones. Cached flags,
        // factory, custom config, listener and play engine are left as they are.
        handler().post(() -> {
            TTVideoEngineLog.d(TAG, "clearAll");
            if (mStrategyPreload != null) {
                mStrategyPreload.stop();
                mStrategyPreload = null;
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.stop();
                mStrategyPreRender = null;
            }
            // Queued surface-holder tasks are discarded, so they will not reach a pre-render
            // strategy created after this.
            mPreRenderPendingRunnables.clear();
            mStrategyStatic = null;

            stopBufferCheck("StrategyStop");

            mSources.clear();
        });
    }

    @Override
    public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder holder) {
        // An anonymous Runnable is used instead of a lambda so that `this` is the task itself and
        // can be queued for replay.
        handler().post(new Runnable() {
            @Override
            public void run() {
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.setPreRenderSurfaceHolder(vid, holder);
                } else {
                    // retried once the pre-render strategy is enabled
                    mPreRenderPendingRunnables.add(this);
                }
            }
        });
    }

    @Override
    public void enginePlay(TTVideoEngine engine) {
        // Runs on the caller's thread before anything is posted.
        DebugManager.enginePlay(engine);

        handler().post(() -> {
            // With neither strategy enabled, the engine is not recorded, so a later enable only
            // learns of it on the next enginePlay.
            if (mStrategyPreload != null || mStrategyPreRender != null) {
                // Playing the same engine again changes nothing and notifies no strategy.
                if (getPlayEngine() == engine) {
                    TTVideoEngineLog.d(TAG, "enginePlay return2 " + engine);
                    return;
                }
                mPlayEngine = new WeakReference<>(engine);
                // The engine reference must be set first, since updateCurrentPlayIndex reads it
                // through getPlayEngine.
                updateCurrentPlayIndex();

                if (mStrategyPreload != null) {
                    mStrategyPreload.enginePlay(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.enginePlay(engine);
                }
            } else {
                TTVideoEngineLog.d(TAG, "enginePlay return1 " + engine);
            }
        });
    }

    @Override
    public TTVideoEngine getPlayEngine() {
        // A single read of the field, so a concurrent enginePlay cannot swap it between the null
        // check and get().
        WeakReference<TTVideoEngine> engineRef = mPlayEngine;
        return engineRef == null ? null : engineRef.get();
    }

    @Override
    public int getPlayIndex() {
        return mPlayIndex;
    }

    @Override
    public List<StrategySource> getSource() {
        // The live list, mutated on the strategy thread.
        return mSources;
    }

    @Override
    public void bufferStart(TTVideoEngine engine, int reason, int afterFirstFrame, int action) {
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.onBufferStart(engine, reason, afterFirstFrame, action);
            }
        });
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        handler().post(() -> {
            // Starts only if the prepared engine is the current play engine; see startBufferCheck.
            startBufferCheck(engine, "PlayerPrepared");
            if (mStrategyStatic != null) {
                mStrategyStatic.onPrepared(engine);
            }
        });
    }

    @Override
    public void engineCreate(TTVideoEngine engine) {
        // Runs synchronously on the caller's thread, unlike most methods here.
        mStrategyCommon.engineCreate(engine);

        PCDNConfig.configEngine(engine);

        // Local copy because mStrategyStatic is set and cleared on the strategy thread.
        StrategyStatic strategyStatic = mStrategyStatic;
        if (strategyStatic != null) {
            strategyStatic.engineCreate(engine);
        }
    }

    @Override
    public void engineRenderStart(TTVideoEngine engine) {
        handler().post(() -> {
            startBufferCheck(engine, "PlayerRenderStart");
            if (mStrategyPreload != null) {
                mStrategyPreload.engineRenderStart(engine);
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.engineRenderStart(engine);
            }
        });
    }

    @Override
    public void mdlStart(AVMDLDataLoaderConfigure config) {
        mStrategyCommon.mdlStart(config);

        PCDNConfig.configMDL(config);
    }

    @Override
    public void mdlCleanCache() {
        handler().post(() -> {
            if (mStrategyPreload != null) {
                mStrategyPreload.mdlCleanCache();
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.mdlCacheClean();
            }
        });
    }

    @Override
    public void codecType(TTVideoEngine engine, String codecType) {
        mStrategyCommon.setCodecType(engine, codecType);
    }

    @Override
    public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) {
        mStrategyCommon.setVideoInfo(engine, videoInfo);
    }

    @Override
    public void updateSRStrategyConfig(SRStrategyConfig config) {
        // A null config is ignored.
        if (config == null) return;
        StrategyGearABR.updateSRStrategyConfig(config);
    }

    @Override
    public void initGearGlobalConfig() {
        StrategyGearABR.initGlobalConfig();
    }

    @Override
    public void startSpeedPredictor() {
        StrategyGearABR.startSpeedPredictor();
    }

    @Override
    public void updateSettings() {
        // Finishes synchronously before the posted updateConfig calls run, so the strategies read
        // the updated settings.
        StrategySettings.getInstance().update();

        handler().post(() -> {
            mStrategyCommon.updateConfig();
            if (mStrategyPreload != null) {
                mStrategyPreload.updateConfig();
            }
            if (mStrategyPreRender != null) {
                mStrategyPreRender.updateConfig();
            }
            if (mStrategyStatic != null) {
                mStrategyStatic.updateConfig();
            }
        });
    }

    @Override
    public boolean isPreloaded(String vid) {
        StrategyPreload2 strategyPreload = mStrategyPreload;
        // Reports true whenever preload is not enabled.
        if (strategyPreload == null) return true;
        return strategyPreload.isPreloaded(vid);
    }

    @Override
    public boolean enableEngineLooper() {
        return mStrategyCommon.enableEngineLooper();
    }

    /**
     * Runs only if a strategy exists and the engine is non-null and is the current play engine.
     * For example, onPrepared from a pre-render engine starts nothing.
     */
    private void startBufferCheck(TTVideoEngine engine, String scene) {
        if (mStrategyPreload == null && mStrategyPreRender == null) return;
        if (engine == null) return;
        if (engine != getPlayEngine()) return;

        // Each callback fans out to whichever strategies exist at the moment it fires. checkThread
        // asserts it arrives on the strategy thread.
        BufferCheckUtil2.instance().start(engine, scene, new BufferCheckUtil2.BufferCheckListener() {
            @Override
            public void onDiskCacheEnd(TTVideoEngine engine) {
                checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onDiskCacheEnd(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onDiskCacheEnd(engine);
                }
            }

            @Override
            public void onPlayerCacheEnd(TTVideoEngine engine) {
                checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onPlayerCacheEnd(engine);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onPlayerCacheEnd(engine);
                }
            }

            @Override
            public void onPlayerCacheSizeUpdate(TTVideoEngine engine, long size) {
                checkThread();
                if (mStrategyPreload != null) {
                    mStrategyPreload.onPlayerCacheSizeUpdate(engine, size);
                }
                if (mStrategyPreRender != null) {
                    mStrategyPreRender.onPlayerCacheSizeUpdate(engine, size);
                }
            }
        });
    }

    private void stopBufferCheck(String scene) {
        BufferCheckUtil2.instance().stop(scene);
    }

    @Override
    public synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread ht = new HandlerThread("EngineStrategy");
            ht.start();
            sHandler = new Handler(ht.getLooper());
        }
        return sHandler;
    }

    public static void checkThread() {
        // When TTVideoEngineLog.d() returns false, no check is made and any thread passes.
        if (!TTVideoEngineLog.d()) return;
        Looper looper = instance().handler().getLooper();
        // Compares against the looper's own thread, so a call from any other thread throws.
        if (Thread.currentThread() != looper.getThread()) {
            throw new IllegalThreadStateException(String.format("You must call this method in %s thread!", looper.getThread()));
        }
    }

    /**
     * The flags below cache setter values so a pre-render strategy created later by enable starts
     * with them.
     */
    @Deprecated
    private boolean mEnableOptPreRenderOnSourceUpdate = false;
    private boolean mEnableReleasePreRenderEngineInstanceByLRU = false;
    @Deprecated
    private boolean mControlEngineRelease = true;
    private boolean mEnableStartPreRenderWithPreloadedCheck = true;
    private boolean mEnablePreRenderSurfaceHolder = false;

    /**
     * Holds setPreRenderSurfaceHolder tasks posted before pre-render exists. It is touched only on
     * the strategy thread and emptied by enable(2) or clearAll.
     */
    private final List<Runnable> mPreRenderPendingRunnables = new ArrayList<>();

    /**
     * Linear scan using TextUtils.equals on vids; the first matching source wins. With sources [a,
     * b, c] and a play engine on "b", the index is 1; with no engine or no match, it is -1.
     */
    private void updateCurrentPlayIndex() {
        TTVideoEngine currentEngine = getPlayEngine();
        if (currentEngine == null) {
            mPlayIndex = -1;
            return;
        }
        String vid = currentEngine.getVideoID();
        mPlayIndex = -1;
        for (StrategySource it : mSources) {
            String source = it.vid();
            if (TextUtils.equals(vid, source)) {
                mPlayIndex = mSources.indexOf(it);
                return;
            }
        }
    }

    /**
     * Holder idiom: the JVM builds the instance once, on the first instance() call, with no
     * explicit locking.
     */
    private static class Holder {
        private static final StrategyManager2 instance = new StrategyManager2();
    }
}
