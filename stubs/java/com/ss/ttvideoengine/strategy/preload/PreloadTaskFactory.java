// Plain stand-in for the video SDK's PreloadTaskFactory (SDK not served; engine/renderer not rebuilt).
package com.ss.ttvideoengine.strategy.preload;

import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.source.VideoModelSource;

public interface PreloadTaskFactory {
    PreloaderURLItem createUrlItem(DirectUrlSource source, long size);

    PreloaderVidItem createVidItem(VidPlayAuthTokenSource source, long size);

    PreloaderVideoModelItem createVideoModelItem(VideoModelSource source, long size);

    PreloaderURLItem createSubtitleUrlItem(DirectUrlSource source, long size);

    /** Plain task handles; TTVideoEngine.addTask fails them, as no data loader runs. */
    class Default implements PreloadTaskFactory {
        @Override
        public PreloaderURLItem createUrlItem(DirectUrlSource source, long size) {
            // Source and size are ignored, so the item carries no URL, key or preload size, unlike
            // SDK items built from a source.
            return new PreloaderURLItem();
        }

        @Override
        public PreloaderVidItem createVidItem(VidPlayAuthTokenSource source, long size) {
            return new PreloaderVidItem();
        }

        @Override
        public PreloaderVideoModelItem createVideoModelItem(VideoModelSource source, long size) {
            return new PreloaderVideoModelItem();
        }

        @Override
        public PreloaderURLItem createSubtitleUrlItem(DirectUrlSource source, long size) {
            return new PreloaderURLItem();
        }
    }
}
