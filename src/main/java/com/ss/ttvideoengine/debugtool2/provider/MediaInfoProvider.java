/*
 * Builds a media-info section of one title row and eight labelled rows, then fills those rows each
 * time update runs. The constructor creates and adds every row before its first update call, so
 * the row fields are never null when written. Values come from two sources, mEngine and
 * mDataSource, each null-checked on its own. If one source is missing, its rows keep their
 * previous values while the other source's rows still refresh.
 */
package com.ss.ttvideoengine.debugtool2.provider;

import android.content.Context;
import android.text.TextUtils;

import com.ss.ttvideoengine.debugtool2.R;
import com.ss.ttvideoengine.debugtool2.utils.Utils;
import com.ss.ttvideoengine.log.IVideoEventLogger;

public class MediaInfoProvider extends BasicProvider {

    private DebugInfo mSource;
    private DebugInfo mFormat;
    private DebugInfo mCode;
    private DebugInfo mVideoResolution;
    private DebugInfo mDuration;
    private DebugInfo mFileSize;
    private DebugInfo mEncryption;
    private DebugInfo mFps;


    public MediaInfoProvider(Context context) {
        super(context);

        // Rows must exist before update, because updateMediaInfo writes straight into these
        // fields.
        intiMediaInfo();

        update();
    }

    private void intiMediaInfo() {
        // type 1 marks a section title
        mData.add(new DebugInfo(1, getString(R.string.media_info)));

        mSource = new DebugInfo(getString(R.string.source));

        mFormat = new DebugInfo(getString(R.string.format));
        mCode = new DebugInfo(getString(R.string.codec));
        mVideoResolution = new DebugInfo(getString(R.string.video_resolution));
        mDuration = new DebugInfo(getString(R.string.duration));
        mFileSize = new DebugInfo(getString(R.string.file_size));
        mEncryption = new DebugInfo(getString(R.string.encryption));
        mFps = new DebugInfo(getString(R.string.fps));
        // The order of these adds sets the order the rows take in mData, after the title row.
        mData.add(mSource);
        mData.add(mFormat);
        mData.add(mCode);
        mData.add(mVideoResolution);
        mData.add(mDuration);
        mData.add(mFileSize);
        mData.add(mEncryption);
        mData.add(mFps);
    }

    @Override
    public void update() {
        updateMediaInfo();

        doUpdate();
    }

    private void updateMediaInfo() {

        if (mEngine != null) {
            String source = mEngine.getVideoID();
            // A null or empty video ID falls back to the direct URL, so the source row still shows
            // something.
            if (TextUtils.isEmpty(source)) {
                source = mEngine.getDirectUrl();
            }
            updateInfo(mSource, source);

            int width = mEngine.getVideoWidth();
            int height = mEngine.getVideoHeight();
            updateInfo(mVideoResolution, width + "x" + height);

            // Integer division truncates: a value of 12,345 becomes 12 and shows as "12s".
            long duration = mEngine.getDuration() / 1000;
            updateInfo(mDuration, duration + "s");

            IVideoEventLogger eventLogger = mEngine.getLogger();

            if (eventLogger != null) {
                // Shows "true" only when the logger holds a non-empty encrypt key; with no logger
                // this row keeps its last value.
                updateInfo(mEncryption, String.valueOf(!TextUtils.isEmpty(eventLogger.getEncryptKey())));
            }

            updateInfo(mFps, String.valueOf(mEngine.getFloatOption(70)));

        }

        if (mDataSource != null) {
            String code = mDataSource.getLogValueStr(0);
            updateInfo(mCode, code);

            int format = mDataSource.getLogValueInt(49);
            // Utils.getFormat names codes 1 to 6 and returns "unknown" for anything else.
            updateInfo(mFormat, Utils.getFormat(format));

            long fileSize = mDataSource.getLogValueLong(66);
            // Utils.getSizeString picks the unit by size, e.g. 2,097,152 shows as "2.00MB".
            updateInfo(mFileSize, Utils.getSizeString(fileSize));
        }
    }

    @Override
    public String geTitle() {
        return getString(R.string.title_media_info);
    }
}
