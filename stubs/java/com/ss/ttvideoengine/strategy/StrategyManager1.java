// Plain stand-in for the video SDK's StrategyManager1 (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy;

import android.os.Handler;
import android.os.Looper;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

import java.util.Collections;
import java.util.List;

/** The version-1 strategy is not in the sources: this one runs no strategy and keeps no playlist. */
public final class StrategyManager1 implements IStrategyManager {
    private static final StrategyManager1 INSTANCE = new StrategyManager1();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static IStrategyManager instance() {
        return INSTANCE;
    }

    @Override public void setStrategySources(List<StrategySource> sources) { }
    @Override public void addStrategySources(List<StrategySource> sources) { }
    @Override public void enable(int type, int scene) { }
    @Override public TTVideoEngine getPreRenderEngine(StrategySource source) { return null; }
    @Override public TTVideoEngine getPreRenderEngine(String vid) { return null; }
    @Override public TTVideoEngine removePreRenderEngine(String vid) { return null; }
    @Override public void controlEngineRelease(boolean controlEngineRelease) { }
    @Override public void enableOptPreRenderOnSourceUpdate(boolean flag) { }
    @Override public void enableReleasePreRenderEngineInstanceByLRU(boolean flag) { }
    @Override public void enablePreRenderSurfaceHolder(boolean flag) { }
    @Override public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder holder) { }
    @Override public void preloadFirst(boolean preloadFirst) { }
    @Override public void preload(int index) { }
    @Override public void setPreloadTaskFactory(PreloadTaskFactory factory) { }
    @Override public void setCustomPreloadConfig(StrategyPreloadConfig config) { }
    @Override public void clearAll() { }
    @Override public void enginePlay(TTVideoEngine engine) { }
    @Override public void engineRenderStart(TTVideoEngine engine) { }
    @Override public TTVideoEngine getPlayEngine() { return null; }
    @Override public int getPlayIndex() { return -1; }
    @Override public List<StrategySource> getSource() { return Collections.emptyList(); }
    @Override public void bufferStart(TTVideoEngine engine, int reason, int afterFirstFrame, int action) { }
    @Override public void onPrepared(TTVideoEngine engine) { }
    @Override public int version() { return 1; }
    /**
     * The listener is dropped, so createPreRenderEngine and onPreRenderEngineCreated are never
     * called from here, unlike the SDK's strategy manager, which asks the listener for each
     * pre-render engine.
     */
    @Override public void setListener(EngineStrategyListener listener) { }
    @Override public void engineCreate(TTVideoEngine engine) { }
    @Override public void mdlStart(AVMDLDataLoaderConfigure config) { }
    @Override public void mdlCleanCache() { }
    @Override public void codecType(TTVideoEngine engine, String codecType) { }
    @Override public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) { }
    @Override public void updateSRStrategyConfig(SRStrategyConfig config) { }
    @Override public void initGearGlobalConfig() { }
    @Override public void startSpeedPredictor() { }
    @Override public void updateSettings() { }
    @Override public boolean enableEngineLooper() { return false; }
    @Override public Handler handler() { return handler; }
    @Override public boolean isPreloaded(String vid) { return false; }
}
