/*
 * Base for debug-panel providers that keep their rows as DebugInfo items in mData and feed one
 * InfoAdapter built over this provider. Subclasses fill mData once. On each refresh they push new
 * values through updateInfo, which raises the dirty flag only when a value really changes.
 * doUpdate then notifies the adapter at most once per batch and clears the flag. mErrorNum is left
 * for subclasses to set and count.
 */
package com.ss.ttvideoengine.debugtool2.provider;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.debugtool2.view.InfoAdapter;
import com.ss.ttvideoengine.log.EventLoggerSource;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicProvider implements InfoProvider {

    protected final List<DebugInfo> mData = new ArrayList<>();
    private final InfoAdapter mAdapter = new InfoAdapter(this);

    //是否需要更新
    private boolean mNeedUpdate;

    protected int mErrorNum;

    protected TTVideoEngineInterface mEngine;
    protected EventLoggerSource mDataSource;
    protected Context mContext;

    public BasicProvider(Context context) {
        mContext = context;
    }

    @Override
    public int getErrorNum() {
        return mErrorNum;
    }

    @Override
    public InfoAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Once release has cleared the context this returns "", so labels built after release come out
     * empty instead of throwing.
     */
    protected String getString(int resId) {
        if (mContext == null)
            return "";

        return mContext.getResources().getString(resId);
    }

    @Override
    public void setTTVideoEngine(TTVideoEngineInterface ttVideoEngine) {
        mEngine = ttVideoEngine;
        // The data source is refreshed only for a non-null engine; passing null clears mEngine but
        // keeps the previous mDataSource.
        if (mEngine != null) {
            mDataSource = ttVideoEngine.getVideoEngineDataSource();
        }
    }

    @Override
    public List<DebugInfo> getData() {
        return mData;
    }

    protected void updateInfo(DebugInfo debugInfo, String value) {
        // Setting a value equal to the current one (compared null-safely) leaves the list clean,
        // so no adapter refresh follows.
        boolean update = debugInfo.setValue(value);
        if (update)
            mNeedUpdate = true;
    }

    @Override
    public void release() {
        mData.clear();
        mContext = null;
        mEngine = null;
        mDataSource = null;
    }

    //提交到适配器刷新updateInfo
    public void doUpdate() {
        if (mNeedUpdate)
            mAdapter.notifyDataSetChanged();

        // The flag is cleared on every call, so the next call notifies only if new changes arrive
        // in between.
        mNeedUpdate = false;
    }
}
