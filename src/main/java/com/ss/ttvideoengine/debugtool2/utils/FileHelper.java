/*
 * Appends snapshots of debug rows to one log file in the app's private files directory, writing on
 * a background thread. init must run first, because saveInfo returns without calling the listener
 * until init has set the directory. saveInfo checks state under the object lock and hands the
 * write to a single-thread executor. The worker sets mRunning while it writes, and saveInfo drops
 * any request that arrives while that flag is set. release shuts the executor down, and the next
 * saveInfo creates a new one.
 */
package com.ss.ttvideoengine.debugtool2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ss.ttvideoengine.debugtool2.provider.DebugInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileHelper {

    private final static String DIR = "engine_debug_info";
    private final static String FILE_NAME = "debug_info.log";
    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private final static FileHelper sInstance = new FileHelper();
    private File mDir;
    private ExecutorService mExecutor;
    private FileOutputStream mFos;
    private String sDirPath;
    private String sFilePath = "";
    /**
     * Volatile because the worker thread writes this flag and saveInfo reads it on the caller's
     * thread.
     */
    private volatile boolean mRunning;

    private FileHelper() {
    }

    public static FileHelper getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }

        sDirPath = context.getFilesDir().getAbsolutePath() + File.separator + DIR;
        if (!TextUtils.isEmpty(sDirPath)) {
            mDir = new File(sDirPath);
            mDir.mkdirs();
        }
    }

    public String getLogPath() {
        return sFilePath;
    }

    public synchronized void saveInfo(List<DebugInfo> data, SaveInfoListener listener) {
        if (mDir == null) {
            return;
        }

        // The executor is recreated lazily, so saving still works after release.
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newSingleThreadExecutor();
        }

        // A request made while a write is in progress is dropped without calling the listener.
        if (mRunning) {
            return;
        }

        // The listener is called without a null check here and in saveFile, so callers must pass
        // one.
        if (data == null) {
            listener.onResult(false);
            return;
        }

        // The directory may have been removed since init; it is recreated here, and failure is
        // reported if that fails.
        if (!mDir.exists()) {
            boolean res = mDir.mkdirs();
            if (!res) {
                listener.onResult(false);
                return;
            }
        }

        mExecutor.execute(() -> saveFile(data, listener));
    }

    public synchronized void release() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    private void saveFile(List<DebugInfo> data, SaveInfoListener listener) {

        try {
            mRunning = true;
            File file = new File(sDirPath, FILE_NAME);
            sFilePath = file.getAbsolutePath();
            // Opened in append mode, so each save adds a block after the earlier ones and the file
            // grows across saves.
            mFos = new FileOutputStream(file, true);
            String date = Utils.timestamp2Date(System.currentTimeMillis());
            // Each block is a blank line, a timestamp line, then one "name:value" line per row,
            // with null values written as empty.
            mFos.write(("\n" + date + "\n").getBytes());
            for (DebugInfo debugInfo : data) {
                String value = debugInfo.getValue();
                if (value == null) {
                    value = "";
                }
                mFos.write((debugInfo.getName() + ":" + value + "\n").getBytes());
            }

            // The listener runs on the executor thread, not on the thread that called saveInfo.
            listener.onResult(true);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onResult(false);
        } finally {
            if (mFos != null) {
                try {
                    mFos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The stream is cleared and mRunning reset in finally, so a failed write does not
                // block later saves.
                mFos = null;
            }
            mRunning = false;
        }
    }

    public interface SaveInfoListener {
        void onResult(boolean success);
    }

}
