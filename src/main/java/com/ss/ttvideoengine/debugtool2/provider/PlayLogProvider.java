/*
 * Builds a playback diagnostics list and refreshes it from the engine, its event logger, the
 * shared data loader, the media player, the data source and the network utilities. The constructor
 * adds two play-state rows and then three titled sections (engine config, first frame, others), so
 * the row order in mData follows the init call order. update resets mErrorNum, runs four update
 * steps in a fixed order and then calls doUpdate once. Each step checks its own source for null,
 * so rows whose source is missing keep their last values.
 */
package com.ss.ttvideoengine.debugtool2.provider;

import android.content.Context;

import com.ss.ttm.player.MediaPlayer;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.InfoWrapper;
import com.ss.ttvideoengine.debugtool2.R;
import com.ss.ttvideoengine.debugtool2.utils.NetworkUtils;
import com.ss.ttvideoengine.debugtool2.utils.Utils;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.List;

public class PlayLogProvider extends BasicProvider {

    private DebugInfo mPlayState;
    private DebugInfo mPlayError;
    private DebugInfo mUseTexturerender;
    private DebugInfo mOpenSDKLog;
    private DebugInfo mOpenPlayerLog;
    private DebugInfo mAsycnInit;
    private DebugInfo mSocketReuse;
    private DebugInfo mRenderType;
    private DebugInfo mFirstFrame;
    private DebugInfo mPlayTime;
    private DebugInfo mReFVideoFrame;
    private DebugInfo mDeFVideoFrame;
    private DebugInfo mReFAudioFrame;
    private DebugInfo mDeFAudioFrame;
    private DebugInfo mVvTime;
    private DebugInfo mUseCache;
    private DebugInfo mCacheKey;
    private DebugInfo mCacheSize;
    private DebugInfo mH265HwSupport;
    private DebugInfo mHW;
    private DebugInfo mNetType;
    private DebugInfo mIPAddress;

    public PlayLogProvider(Context context) {
        super(context);

        // Init order fixes where each section sits in mData; the two play-state rows are the only
        // ones with no title row above them.
        initPlayState();
        initOptionInfo();
        initFirstFrameInfo();
        initPlayLog();
    }

    private void initPlayState() {
        mPlayState = new DebugInfo(getString(R.string.play_state));
        mPlayError = new DebugInfo(getString(R.string.play_error));

        mData.add(mPlayState);
        mData.add(mPlayError);
    }

    private void initOptionInfo() {
        // type 1 marks a section title
        mData.add(new DebugInfo(1, getString(R.string.engine_config)));

        mUseTexturerender = new DebugInfo(getString(R.string.use_texturerender));
        mOpenSDKLog = new DebugInfo(getString(R.string.open_sdk_log));
        mOpenPlayerLog = new DebugInfo(getString(R.string.open_player_log));
        mAsycnInit = new DebugInfo(getString(R.string.asycn_init));
        mSocketReuse = new DebugInfo(getString(R.string.socket_reuse));
        mRenderType = new DebugInfo(getString(R.string.render_type));

        mData.add(mUseTexturerender);
        mData.add(mOpenSDKLog);
        mData.add(mOpenPlayerLog);
        mData.add(mAsycnInit);
        mData.add(mSocketReuse);
        mData.add(mRenderType);
    }

    private void initFirstFrameInfo() {
        mData.add(new DebugInfo(1, getString(R.string.first_frame_info)));

        mFirstFrame = new DebugInfo(getString(R.string.first_frame));
        mPlayTime = new DebugInfo(getString(R.string.play_time));
        mReFVideoFrame = new DebugInfo(getString(R.string.re_f_video_frame));
        mDeFVideoFrame = new DebugInfo(getString(R.string.de_f_video_frame));
        mReFAudioFrame = new DebugInfo(getString(R.string.re_f_audio_frame));
        mDeFAudioFrame = new DebugInfo(getString(R.string.de_f_audio_frame));
        mVvTime = new DebugInfo(getString(R.string.vv_time));

        mData.add(mFirstFrame);
        mData.add(mPlayTime);
        mData.add(mReFVideoFrame);
        mData.add(mDeFVideoFrame);
        mData.add(mReFAudioFrame);
        mData.add(mDeFAudioFrame);
        mData.add(mVvTime);
    }

    private void initPlayLog() {
        mData.add(new DebugInfo(1, getString(R.string.others)));

        mUseCache = new DebugInfo(getString(R.string.use_cache));
        mCacheKey = new DebugInfo(getString(R.string.cache_key));
        mCacheSize = new DebugInfo(getString(R.string.cache_size));
        mH265HwSupport = new DebugInfo(getString(R.string.h265_hw_support));
        mHW = new DebugInfo(getString(R.string.video_hw));
        mNetType = new DebugInfo(getString(R.string.net_type));
        mIPAddress = new DebugInfo(getString(R.string.ip));

        mData.add(mUseCache);
        mData.add(mCacheKey);
        mData.add(mCacheSize);
        mData.add(mH265HwSupport);
        mData.add(mHW);
        mData.add(mNetType);
        mData.add(mIPAddress);
    }

    @Override
    public void update() {
        // Reset before updatePlayState so the count reflects only this refresh and does not build
        // up across calls.
        mErrorNum = 0;

        updatePlayState();

        updateEngineOption();

        updateFirstFrame();

        updatePlayLog();

        // Runs only after every row has been written for this refresh.
        doUpdate();
    }

    private void updatePlayState() {

        // With no engine, both the state row and the error row keep their previous values and
        // error flags.
        if (mEngine == null) {
            return;
        }

        int playState = mEngine.getPlaybackState();
        updateInfo(mPlayState, Utils.getPlayState(mContext, playState));

        // playback state 3 is the error state
        mPlayState.setError(playState == 3);

        com.ss.ttvideoengine.utils.Error error = null;

        IVideoEventLogger eventLogger = mEngine.getLogger();
        if (eventLogger != null) {
            error = eventLogger.getFirstError();
        }

        // Only the logger's first error is shown and counted, so this step adds at most one to
        // mErrorNum.
        if (error != null) {
            mErrorNum ++;
            updateInfo(mPlayError, error.toString());

        } else {
            updateInfo(mPlayError, null);
        }

        // The flag is recomputed on each call, so a row flagged earlier is unflagged once no error
        // is returned.
        mPlayError.setError(error != null);
    }

    private void updateEngineOption() {

        // Read from TTVideoEngineLog statically, so this row refreshes even when mEngine is null.
        updateInfo(mOpenSDKLog, String.valueOf(TTVideoEngineLog.d()));

        if (mEngine != null) {
            int texturerender = mEngine.getIntOption(199);
            // Options are shown as booleans: any positive value reads "true", and zero or a
            // negative value reads "false".
            updateInfo(mUseTexturerender, String.valueOf(texturerender > 0));

            int playerLog = mEngine.getIntOption(472);
            updateInfo(mOpenPlayerLog, String.valueOf(playerLog > 0));

            IVideoEventLogger eventLogger = mEngine.getLogger();
            if (eventLogger != null) {
                updateInfo(mAsycnInit, String.valueOf(eventLogger.getAsyncInit() > 0));
            }

            // This value comes from the global data loader rather than from this engine, but it is
            // read only when an engine is set.
            int socketReuse = DataLoaderHelper.getDataLoader().getIntValue(8);
            updateInfo(mSocketReuse, String.valueOf(socketReuse > 0));

            MediaPlayer mPlayer = mEngine.getMediaPlayer();
            if (mPlayer != null) {
                // Utils.getRenderType returns an empty string for -1 and for any value other than
                // 0, 1 or 4.
                int render = mPlayer.getIntOption(139, -1);
                updateInfo(mRenderType, Utils.getRenderType(render));
            }
        }
    }

    private void updateFirstFrame() {

        if (mDataSource != null) {
            long startTime = mDataSource.getLogValueLong(40);
            long videoPlayTime = mDataSource.getLogValueLong(41);

            // The first-frame time is the difference of two logged timestamps, e.g. 1,000,250
            // minus 1,000,000 shows "250ms".
            long time = videoPlayTime - startTime;
            String firstFrame = time + "ms";
            // A start time of zero or below, or an end time earlier than the start, blanks the row
            // instead of showing a negative or meaningless figure.
            if (time < 0 || startTime <= 0) {
                firstFrame = "";
            }
            updateInfo(mFirstFrame, firstFrame);
            // timestamp2Date returns "" for values of zero or below, so unset log entries appear
            // as blank rows.
            updateInfo(mPlayTime, Utils.timestamp2Date(startTime));

            long videoReFrame1 = mDataSource.getLogValueLong(12);
            updateInfo(mReFVideoFrame, Utils.timestamp2Date(videoReFrame1));

            long videoDeFrame1 = mDataSource.getLogValueLong(14);
            updateInfo(mDeFVideoFrame, Utils.timestamp2Date(videoDeFrame1));

            long audioReFrame1 = mDataSource.getLogValueLong(13);
            updateInfo(mReFAudioFrame, Utils.timestamp2Date(audioReFrame1));

            long audioDeFrame1 = mDataSource.getLogValueLong(15);
            updateInfo(mDeFAudioFrame, Utils.timestamp2Date(audioDeFrame1));

            updateInfo(mVvTime, Utils.timestamp2Date(videoPlayTime));
        }
    }

    private void updatePlayLog() {
        if (mDataSource != null) {
            int hw = mDataSource.getLogValueInt(24);
            // Only the value 2 reads "true"; every other value, 1 included, shows "false".
            updateInfo(mHW, String.valueOf(2 == hw));
        }

        if (mEngine != null) {
            // One long drives two rows: "true" when it is positive, plus its size string, e.g.
            // 3,000 shows "2KB".
            long useCache = mEngine.getLongOption(461);
            updateInfo(mUseCache, String.valueOf(useCache > 0));
            updateInfo(mCacheSize, Utils.getSizeString(useCache));

            List<String> cacheKeys = mEngine.getCacheKeys();
            // Only the first cache key is shown; a null or empty list sets the row to null.
            if (cacheKeys != null && cacheKeys.size() > 0) {
                updateInfo(mCacheKey, String.valueOf(cacheKeys.get(0)));
            } else {
                updateInfo(mCacheKey, null);
            }
        }

        // Read through a static call, so this row refreshes even with no engine or data source.
        int h265 = InfoWrapper.geth265HardwareEnable();
        updateInfo(mH265HwSupport, String.valueOf(h265 > 0));

        // The net type is fetched once and passed to getIPAddress, so both rows come from the same
        // reading.
        String netType = NetworkUtils.getNetType(mContext);
        updateInfo(mNetType, netType);
        updateInfo(mIPAddress, NetworkUtils.getIPAddress(mContext, netType));
    }

    @Override
    public String geTitle() {
        return getString(R.string.title_play_log);
    }
}
