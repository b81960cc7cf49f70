/*
 * Builds one shared manager on first use, picks one of two strategy implementations at that
 * moment, and passes every IStrategyManager call on to it unchanged. The choice depends on a
 * static version, which must be set with setVersion before instance() is first called, and on two
 * integer flags read from VodSettings in the constructor. The delegate is final, so later version
 * or settings changes never switch implementations for this process.
 */
package com.ss.ttvideoengine.strategy;

import android.os.Handler;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VodSettings;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.List;

public class StrategyManager implements IStrategyManager {

  /**
   * Volatile so the unlocked null check in instance() sees a fully built object once another
   * thread has published it.
   */
  private static volatile StrategyManager sInstance;
  /**
   * Read only by the constructor, which runs inside the class lock taken in instance(), and
   * written under the same lock. So a value set before the first instance() call is always visible
   * there.
   */
  private static int sStrategyVersion;
  /**
   * Fixed delegate that receives every forwarded call; it is set exactly once, in the constructor.
   */
  private final IStrategyManager mInstance;

  public static void setVersion(int version) throws IllegalStateException {
    synchronized (StrategyManager.class) {
      // Only a call made after the singleton exists is rejected, and only when
      // TTVideoEngineLog.d() returns true. Otherwise the late value is stored but has no effect,
      // because the delegate was already chosen.
      if (sInstance != null && TTVideoEngineLog.d()) {
        throw new IllegalStateException(
            "Please call this method before StrategyManager.instance()!");
      }
      sStrategyVersion = version;
    }
    TTVideoEngineLog.d("StrategyManager", "setVersion " + version);
  }

  /**
   * Double-checked locking: the outer check avoids locking after creation, and the inner check
   * stops two racing threads from each building an instance.
   */
  public static StrategyManager instance() {
    if (sInstance == null) {
      synchronized (StrategyManager.class) {
        if (sInstance == null) {
          sInstance = new StrategyManager();
        }
      }
    }
    return sInstance;
  }

  private StrategyManager() {
    // Each setting counts as on only when its value is exactly 1.
    boolean settingsEnableV2 = VodSettings.getVodInt("enable_engine_strategy_v2") == 1;
    boolean settingsForceV1 = VodSettings.getVodInt("enable_engine_strategy_force_v1") == 1;
    // && binds tighter than ||, so version 2 always takes this branch, version 1 never does, and
    // any other version defers to the v2 setting. Example: version 0 with enable_v2=1 and
    // force_v1=0 picks StrategyManager2. Version 2 with force_v1=1 falls back to StrategyManager1.
    if (sStrategyVersion == 2 || sStrategyVersion != 1 && settingsEnableV2) {
      // The force-v1 setting overrides both an explicit version 2 and the v2 setting.
      if (!settingsForceV1) {
        mInstance = StrategyManager2.instance();
      } else {
        mInstance = StrategyManager1.instance();
      }
    } else {
      mInstance = StrategyManager1.instance();
    }
    // Logs the version reported by the chosen delegate next to all three inputs, so the selection
    // can be traced afterwards.
    TTVideoEngineLog.d(
        "StrategyManager",
        "Version:"
            + mInstance.version()
            + "[sVersion:"
            + sStrategyVersion
            + " settingsEnableV2:"
            + settingsEnableV2
            + " settingsForceV1:"
            + settingsForceV1
            + "]");
  }

  @Override
  public void setStrategySources(List<StrategySource> strategySources) {
    mInstance.setStrategySources(strategySources);
  }

  @Override
  public void addStrategySources(List<StrategySource> strategySources) {
    mInstance.addStrategySources(strategySources);
  }

  @Override
  public void enable(int type, int scene) {
    mInstance.enable(type, scene);
  }

  @Override
  public TTVideoEngine getPreRenderEngine(StrategySource strategySource) {
    return mInstance.getPreRenderEngine(strategySource);
  }

  @Override
  public TTVideoEngine getPreRenderEngine(String videoID) {
    return mInstance.getPreRenderEngine(videoID);
  }

  @Override
  public TTVideoEngine removePreRenderEngine(String videoID) {
    return mInstance.removePreRenderEngine(videoID);
  }

  /**
   * Still forwarded while deprecated, so whether it has any effect depends entirely on the chosen
   * delegate.
   */
  @Deprecated
  @Override
  public void controlEngineRelease(boolean optRelease) {
    mInstance.controlEngineRelease(optRelease);
  }

  /**
   * Deprecated like controlEngineRelease, and likewise passed straight to the delegate.
   */
  @Deprecated
  @Override
  public void enableOptPreRenderOnSourceUpdate(boolean optUpdate) {
    mInstance.enableOptPreRenderOnSourceUpdate(optUpdate);
  }

  @Override
  public void enableReleasePreRenderEngineInstanceByLRU(boolean ReleaseEngineInstance) {
    mInstance.enableReleasePreRenderEngineInstanceByLRU(ReleaseEngineInstance);
  }

  @Override
  public void enablePreRenderSurfaceHolder(boolean enable) {
    mInstance.enablePreRenderSurfaceHolder(enable);
  }

  @Override
  public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder surfaceHolder) {
    mInstance.setPreRenderSurfaceHolder(vid, surfaceHolder);
  }

  @Override
  public void preloadFirst(boolean preload) {
    mInstance.preloadFirst(preload);
  }

  @Override
  public void preload(int currentPlayIndex) {
    mInstance.preload(currentPlayIndex);
  }

  @Override
  public void setPreloadTaskFactory(PreloadTaskFactory factory) {
    mInstance.setPreloadTaskFactory(factory);
  }

  @Override
  public void setCustomPreloadConfig(StrategyPreloadConfig preloadConfig) {
    mInstance.setCustomPreloadConfig(preloadConfig);
  }

  @Override
  public void clearAll() {
    mInstance.clearAll();
  }

  @Override
  public void enginePlay(TTVideoEngine engine) {
    mInstance.enginePlay(engine);
  }

  @Override
  public void engineRenderStart(TTVideoEngine engine) {
    mInstance.engineRenderStart(engine);
  }

  @Override
  public TTVideoEngine getPlayEngine() {
    return mInstance.getPlayEngine();
  }

  @Override
  public int getPlayIndex() {
    return mInstance.getPlayIndex();
  }

  @Override
  public List<StrategySource> getSource() {
    return mInstance.getSource();
  }

  @Override
  public void bufferStart(TTVideoEngine engine, int reason,
      int afterFirstFrame, int action) {
    mInstance.bufferStart(engine, reason, afterFirstFrame, action);
  }

  @Override
  public void onPrepared(TTVideoEngine engine) {
    mInstance.onPrepared(engine);
  }

  @Override
  public int version() {
    return mInstance.version();
  }

  @Override
  public void setListener(EngineStrategyListener listener) {
    mInstance.setListener(listener);
  }

  @Override
  public void engineCreate(TTVideoEngine engine) {
    mInstance.engineCreate(engine);
  }

  @Override
  public void mdlStart(AVMDLDataLoaderConfigure configure) {
    mInstance.mdlStart(configure);
  }

  @Override
  public void mdlCleanCache() {
    mInstance.mdlCleanCache();
  }

  @Override
  public void codecType(TTVideoEngine engine, String codecID) {
    mInstance.codecType(engine, codecID);
  }

  @Override
  public void setVideoInfo(TTVideoEngine engine, VideoInfo info) {
    mInstance.setVideoInfo(engine, info);
  }

  @Override
  public void updateSRStrategyConfig(SRStrategyConfig config) {
    mInstance.updateSRStrategyConfig(config);
  }

  @Override
  public void initGearGlobalConfig() {
    mInstance.initGearGlobalConfig();
  }

  @Override
  public void startSpeedPredictor() {
    mInstance.startSpeedPredictor();
  }

  @Override
  public void updateSettings() {
    mInstance.updateSettings();
  }

  /**
   * The answer comes from whichever implementation was chosen at construction, so it can differ
   * between version 1 and version 2.
   */
  @Override
  public boolean enableEngineLooper() {
    return mInstance.enableEngineLooper();
  }

  /**
   * Returns the delegate's own Handler; no handler is created or held at this level.
   */
  @Override
  public Handler handler() {
    return mInstance.handler();
  }

  /**
   * Preload state lives in the delegate, so this reflects only what that implementation tracked
   * for the given id.
   */
  @Override
  public boolean isPreloaded(String videoId) {
    return mInstance.isPreloaded(videoId);
  }

}
