/*
 * Keeps one process-wide debug view controller behind synchronized static methods.
 * setContainerView has to be called first: it creates the controller on its first call and points
 * the existing one at the new container after that. setTTVideoEngine is dropped silently while no
 * controller exists, and release discards the controller so the next container starts a fresh one.
 */
package com.ss.ttvideoengine.debugtool2;

import android.view.ViewGroup;

import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.debugtool2.view.DebugViewController;

public class DebugTool {

    private static DebugViewController sDebugViewController;

    public synchronized static void setContainerView(ViewGroup container) {
        if (container == null)
            return;

        if (sDebugViewController == null) {
            sDebugViewController = new DebugViewController(container);
        } else {
            sDebugViewController.setContainerView(container);
        }
    }

    public synchronized static void setTTVideoEngine(TTVideoEngineInterface ttVideoEngine) {
        // A null engine is ignored, so this call cannot detach an engine from the controller.
        if (ttVideoEngine == null)
            return;

        if (sDebugViewController != null) {
            sDebugViewController.setVideoEngine(ttVideoEngine);
        }
    }

    public synchronized static void release() {
        if (sDebugViewController != null) {
            sDebugViewController.release();
            sDebugViewController = null;
        }
    }

}
