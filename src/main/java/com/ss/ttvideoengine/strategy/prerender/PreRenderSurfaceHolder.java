/*
 * Supplies a Surface for pre-rendering, binds a source to an engine, and reports surface lifecycle
 * to a listener.
 */
package com.ss.ttvideoengine.strategy.prerender;

import android.view.Surface;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface PreRenderSurfaceHolder {

    void setSurfaceListener(SurfaceListener listener);

    Surface getSurface();

    void bindVideoEngine(StrategySource source, TTVideoEngine engine);

    interface SurfaceListener {
        /**
         * Both callbacks default to no-ops, so a listener overrides only what it needs.
         */
        default void onSurfaceAvailable(Surface surface, int width, int height) {

        }

        default void onSurfaceDestroyed(Surface surface) {

        }
    }
}
