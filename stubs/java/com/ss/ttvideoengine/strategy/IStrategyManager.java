// Plain stand-in for the video SDK's IStrategyManager (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy;

import android.os.Handler;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

import java.util.List;

public interface IStrategyManager {
    void setStrategySources(List<StrategySource> sources);

    void addStrategySources(List<StrategySource> sources);

    void enable(int type, int scene);

    TTVideoEngine getPreRenderEngine(StrategySource source);

    TTVideoEngine getPreRenderEngine(String vid);

    TTVideoEngine removePreRenderEngine(String vid);

    void controlEngineRelease(boolean controlEngineRelease);

    void enableOptPreRenderOnSourceUpdate(boolean flag);

    void enableReleasePreRenderEngineInstanceByLRU(boolean flag);

    void enablePreRenderSurfaceHolder(boolean flag);

    void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder holder);

    void preloadFirst(boolean preloadFirst);

    void preload(int index);

    void setPreloadTaskFactory(PreloadTaskFactory factory);

    void setCustomPreloadConfig(StrategyPreloadConfig config);

    void clearAll();

    void enginePlay(TTVideoEngine engine);

    void engineRenderStart(TTVideoEngine engine);

    TTVideoEngine getPlayEngine();

    int getPlayIndex();

    List<StrategySource> getSource();

    void bufferStart(TTVideoEngine engine, int reason, int afterFirstFrame, int action);

    void onPrepared(TTVideoEngine engine);

    int version();

    void setListener(EngineStrategyListener listener);

    void engineCreate(TTVideoEngine engine);

    void mdlStart(AVMDLDataLoaderConfigure config);

    void mdlCleanCache();

    void codecType(TTVideoEngine engine, String codecType);

    void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo);

    void updateSRStrategyConfig(SRStrategyConfig config);

    void initGearGlobalConfig();

    void startSpeedPredictor();

    void updateSettings();

    boolean enableEngineLooper();

    Handler handler();

    boolean isPreloaded(String vid);
}
