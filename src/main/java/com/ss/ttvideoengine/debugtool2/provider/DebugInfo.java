/*
 * One row of a debug list, either a title row (TYPE_TITLE) or a name/value info row, plus an error
 * flag. Type and name are fixed at construction; only the value and the error flag change later.
 * setValue reports whether the value actually changed, and BasicProvider uses that result to
 * decide whether the adapter needs a refresh.
 */
package com.ss.ttvideoengine.debugtool2.provider;

import android.text.TextUtils;

public class DebugInfo {
    public static final int TYPE_INFO = 0;
    public static final int TYPE_TITLE = 1;

    private final int mType;
    private final String mName;
    private String mValue;
    private boolean mError;

    public DebugInfo(String name) {
        mType = TYPE_INFO;
        this.mName = name;
    }

    public DebugInfo(int type, String name) {
        this.mType = type;
        this.mName = name;
    }

    public DebugInfo(String name, String value) {
        mType = TYPE_INFO;
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    public boolean setValue(String value) {
        // TextUtils.equals treats two nulls as equal, so setting null on a row that has no value
        // yet returns false, and so does setting "a" over "a".
        if (TextUtils.equals(mValue, value))
            return false;

        mValue = value;
        return true;
    }

    public int getType() {
        return mType;
    }

    public boolean isError() {
        return mError;
    }

    public void setError(boolean error) {
        this.mError = error;
    }
}
