/*
 * Preloads a list of video items, plus a subtitle item after each direct-URL video that has
 * subtitles, by handing items to TTVideoEngine and waiting for each posted result before starting
 * the next. mPendingList holds items not yet started, mPreloadingList holds items in flight, and
 * mPreloadStateMap holds the last state of each item. start, stop and every result call process.
 * process either starts the next pending item or, once both lists are empty, marks the run done
 * one time and tells the listener. Public methods go through StrategyManager2.checkThread, so they
 * must be called on the thread it accepts.
 */
package com.ss.ttvideoengine.strategy.preload;

import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.source.Source;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.source.VideoModelSource;
import com.ss.ttvideoengine.strategy.StrategyManager2;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreloadSync2 {

    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_RESULT_SUCCESS = 2;
    public static final int STATE_RESULT_ERROR = 3;
    public static final int STATE_RESULT_CANCELED = 4;

    private static final String TAG = "Strategy Preload2";

    /**
     * Shared factory used whenever the constructor is given a null factory.
     */
    private static final PreloadTaskFactory DEFAULT_FACTORY = new PreloadTaskFactory.Default();

    private final PreloadTaskFactory mFactory;
    private final int mPreloadSizeInByte;
    private final String mReason;
    /**
     * Items not yet started, in start order; cancel clears it so nothing new starts after stop.
     */
    private final List<PreloadItem> mPendingList = new ArrayList<>();
    /**
     * Items handed to TTVideoEngine whose result has not been taken yet; a result for an item
     * missing from this list changes no state.
     */
    private final List<PreloadItem> mPreloadingList = new ArrayList<>();
    /**
     * Last known state per item, keyed by item equality, with LinkedHashMap keeping insertion
     * order.
     */
    private final Map<PreloadItem, Integer> mPreloadStateMap = new LinkedHashMap<>();

    private PreloadListener2 mListener;
    /**
     * Lets stop act only on its first call.
     */
    private boolean mStopped;
    /**
     * Set when the run finishes so onPreloadDone fires only once.
     */
    private boolean mDone;
    /**
     * Computed only when mDone is set; false until then.
     */
    private boolean mAllSuccess;

    public PreloadSync2(List<PreloadVideoItem> preloadItems, PreloadTaskFactory factory, int preloadSizeInKB, String reason) {
        // Must run before the loop below, which seeds an idle state for every pending item,
        // subtitle items included.
        initPendingList(preloadItems);

        mFactory = factory == null ? DEFAULT_FACTORY : factory;
        // Converts KB to bytes, e.g. 512 KB becomes 524288.
        mPreloadSizeInByte = preloadSizeInKB * 1024;
        mReason = reason;

        for (PreloadItem item : mPendingList) {
            mPreloadStateMap.put(item, STATE_IDLE);
        }
    }

    /**
     * Turns a state code into a log word; any code outside 0 to 4 gives null.
     */
    public static String mapState(int state) {
        switch (state) {
            case STATE_IDLE:
                return "idle";
            case STATE_STARTED:
                return "started";
            case STATE_RESULT_SUCCESS:
                return "success";
            case STATE_RESULT_ERROR:
                return "error";
            case STATE_RESULT_CANCELED:
                return "canceled";
            default:
                return null;
        }
    }

    /**
     * Copies items in order and inserts a PreloadSubtitleItem right after each direct-URL video
     * whose subtitle model reports at least one subtitle, e.g. [A (direct, 2 subtitles), B]
     * becomes [A, A subtitle, B]. Null or empty input leaves the list empty, so start reports done
     * at once with mAllSuccess true.
     */
    private void initPendingList(List<PreloadVideoItem> preloadItems) {
        if (preloadItems == null || preloadItems.isEmpty()) {
            return;
        }

        for (PreloadVideoItem item : preloadItems) {
            mPendingList.add(item);

            if (item.source instanceof DirectUrlSource) {
                DirectUrlSource directUrlSource = (DirectUrlSource) item.source;
                SubDesInfoModelProvider subtitleModel = directUrlSource.subtitleModel();
                if (subtitleModel != null && subtitleModel.subtitleCount() > 0) {
                    mPendingList.add(new PreloadSubtitleItem(item, directUrlSource));
                }
            }
        }
    }

    public void setListener(PreloadListener2 listener) {
        StrategyManager2.checkThread();
        mListener = listener;
    }

    public boolean isDone() {
        StrategyManager2.checkThread();
        return mDone;
    }

    public boolean isAllSuccess() {
        StrategyManager2.checkThread();
        return mAllSuccess;
    }

    public void start() {
        StrategyManager2.checkThread();
        process();
    }

    /**
     * cancel marks in-flight items canceled and drops pending ones. The following process call
     * finishes the run at once only if nothing is in flight; otherwise done waits for the results
     * of the canceled tasks.
     */
    public void stop(String reason) {
        StrategyManager2.checkThread();
        if (mStopped) {
            return;
        }

        mStopped = true;

        cancel(reason);

        process();
    }

    /**
     * Items stay in mPreloadingList, so their later results still pass the remove check and can
     * overwrite the canceled state. Video items are canceled by their source vid, and subtitle
     * items by the vid of their direct-URL source when it is present.
     */
    private void cancel(String reason) {
        for (PreloadItem item : mPreloadingList) {
            TTVideoEngineLog.d(TAG, "preload cancel " + item + " " + reason);
            mPreloadStateMap.put(item, STATE_RESULT_CANCELED);
            if (item instanceof PreloadVideoItem) {
                TTVideoEngine.cancelPreloadTaskByVideoId(((PreloadVideoItem) item).source.vid());
            } else if (item instanceof PreloadSubtitleItem) {
                PreloadSubtitleItem subtitleItem = (PreloadSubtitleItem) item;
                if (subtitleItem.directUrlSource != null) {
                    TTVideoEngine.cancelPreloadTaskByVideoId(subtitleItem.directUrlSource.vid());
                }
            }
        }

        mPendingList.clear();
    }

    /**
     * The map has an entry for every queued item. Pending items cleared by stop stay idle, and
     * an empty map yields true.
     */
    private boolean isAllInState(int state) {
        StrategyManager2.checkThread();
        for (Map.Entry<PreloadItem, Integer> entry : mPreloadStateMap.entrySet()) {
            int s = entry.getValue();
            if (s != state) {
                return false;
            }
        }

        return true;
    }

    private void process() {
        if (!mPendingList.isEmpty()) {
            PreloadItem item = mPendingList.remove(0);
            // A null entry is skipped by recursing straight to the next pending item.
            if (item == null) {
                process();
            } else {
                TTVideoEngineLog.d(TAG, "preload start " + item + " " + mReason);

                mPreloadStateMap.put(item, STATE_STARTED);

                // The item is added before preload runs because a subtitle task that cannot be
                // built reports its error synchronously, and the callback's remove must find the
                // item.
                mPreloadingList.add(item);

                preload(item, mPreloadSizeInByte, mFactory, new PreloadCallback.InnerPreloadListener() {

                    @Override
                    public void onPreloadItemResult(PreloadItem item, int result) {
                        StrategyManager2.checkThread();
                        TTVideoEngineLog.d(TAG, "preload result " + item + " " + mapState(result));

                        // Only the first result for an item is recorded, and only video items are
                        // passed to the listener; process runs either way, which starts the next
                        // item or finishes the run.
                        if (mPreloadingList.remove(item)) {
                            mPreloadStateMap.put(item, result);

                            if (mListener != null && item instanceof PreloadVideoItem) {
                                mListener.onPreloadItemResult((PreloadVideoItem) item, result);
                            }
                        }

                        process();
                    }
                });
            }
        } else if (mPreloadingList.isEmpty()) {
            // Guards against a second onPreloadDone when process runs again after finishing, e.g.
            // a stop called after done.
            if (!mDone) {
                mDone = true;
                // Any canceled, error or still idle entry makes this false.
                mAllSuccess = isAllInState(STATE_RESULT_SUCCESS);
                TTVideoEngineLog.d(TAG, "preload done");
                if (mListener != null) {
                    mListener.onPreloadDone();
                }
            }
        }
    }

    /**
     * Builds an engine task for the item through the factory, attaches a PreloadCallback bound to
     * the item and queues the task with TTVideoEngine.addTask. Video tasks use the given size,
     * while subtitle tasks are built with Long.MAX_VALUE as the size.
     */
    private static void preload(PreloadItem item, long size, final PreloadTaskFactory factory, final PreloadCallback.InnerPreloadListener listener) {
        if (item instanceof PreloadVideoItem) {
            PreloadVideoItem videoItem = (PreloadVideoItem) item;
            final Source.Type type = videoItem.source.type();
            switch (type) {
                case DIRECT_URL_SOURCE: {
                    DirectUrlSource directUrlSource = (DirectUrlSource) videoItem.source;
                    PreloaderURLItem preloadUrlItem = factory.createUrlItem(directUrlSource, size);
                    preloadUrlItem.setCallBackListener(new PreloadCallback(item, listener));
                    TTVideoEngine.addTask(preloadUrlItem);

                    break;
                }
                case VID_PLAY_AUTH_TOKEN_SOURCE: {

                    VidPlayAuthTokenSource playAuthTokenSource = (VidPlayAuthTokenSource) videoItem.source;
                    Resolution resolution = playAuthTokenSource.resolution();
                    PreloaderVidItem preloadVidItem = factory.createVidItem(playAuthTokenSource, size);
                    // Only vid tasks get the task and the source resolution, which the callback
                    // needs when key 4 arrives.
                    preloadVidItem.setCallBackListener(new PreloadCallback(item, listener, preloadVidItem, resolution));
                    TTVideoEngine.addTask(preloadVidItem);

                    break;
                }
                case VIDEO_MODEL_SOURCE: {
                    VideoModelSource videoModelSource = (VideoModelSource) videoItem.source;
                    PreloaderVideoModelItem preloadVideoModelItem = factory.createVideoModelItem(videoModelSource, size);
                    preloadVideoModelItem.setCallBackListener(new PreloadCallback(item, listener));
                    TTVideoEngine.addTask(preloadVideoModelItem);

                    break;
                }
                default:
                    break;
            }
        } else if (item instanceof PreloadSubtitleItem) {
            PreloadSubtitleItem subtitleItem = (PreloadSubtitleItem) item;
            PreloaderURLItem preloadUrlItem = factory.createSubtitleUrlItem(subtitleItem.directUrlSource, Long.MAX_VALUE);
            if (preloadUrlItem == null) {
                // Reported immediately on the calling thread, which re-enters process through the
                // listener.
                listener.onPreloadItemResult(item, STATE_RESULT_ERROR);
            } else {
                preloadUrlItem.setCallBackListener(new PreloadCallback(item, listener));
                TTVideoEngine.addTask(preloadUrlItem);
            }
        }
    }

    /**
     * Maps engine callback keys for one item: key 3 posts an error result, key 2 success and key 5
     * canceled. Each result is posted to the StrategyManager2 handler, so the inner listener runs
     * where checkThread expects. Key 4 only updates the vid task's resolution, and other keys are
     * ignored.
     */
    private static class PreloadCallback implements IPreLoaderItemCallBackListener {

        private final PreloadItem mItem;
        private final InnerPreloadListener mPreloadListener;

        private final PreloaderVidItem mPreloaderVidItem;
        private final Resolution mResolution;

        public PreloadCallback(PreloadItem item, InnerPreloadListener preloadListener) {
            this(item, preloadListener, null, null);
        }

        public PreloadCallback(PreloadItem item, InnerPreloadListener preloadListener, PreloaderVidItem preloaderVidItem, Resolution resolution) {
            mItem = item;
            mPreloadListener = preloadListener;

            mPreloaderVidItem = preloaderVidItem;
            mResolution = resolution;
        }

        @Override
        public void preloadItemInfo(PreLoaderItemCallBackInfo info) {
            if (info == null) {
                return;
            }

            final int key = info.getKey();
            switch (key) {
                case 3: {
                    StrategyManager2.instance().handler().post(() -> {
                        mPreloadListener.onPreloadItemResult(mItem, STATE_RESULT_ERROR);
                    });
                    break;
                }
                case 2: {
                    StrategyManager2.instance().handler().post(() -> {
                        mPreloadListener.onPreloadItemResult(mItem, STATE_RESULT_SUCCESS);
                    });
                    break;
                }
                case 4: {
                    // Video model fetched: pick the default resolution for the vid task
                    if (mPreloaderVidItem == null) {
                        return;
                    }

                    VideoModel videoModel = info.fetchVideoModel;
                    if (videoModel == null) {
                        return;
                    }

                    // The resolution captured from the source when the task was built is the
                    // preferred one passed to findDefaultResolution.
                    mPreloaderVidItem.mResolution = TTVideoEngine.findDefaultResolution(info.fetchVideoModel, mResolution);
                    break;
                }
                case 5: {
                    StrategyManager2.instance().handler().post(() -> {
                        mPreloadListener.onPreloadItemResult(mItem, STATE_RESULT_CANCELED);
                    });
                    break;
                }
            }
        }

        /**
         * Receives one result code per call; engine results arrive through the handler, and a
         * subtitle task that cannot be built reports directly.
         */
        private interface InnerPreloadListener {
            void onPreloadItemResult(PreloadItem item, int result);
        }
    }
}
