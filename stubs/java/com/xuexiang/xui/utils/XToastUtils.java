// Stand-in for XUI's XToastUtils (library not served): shows the message as a plain short toast
// on the application context, posted to the main thread when called from another thread.
package com.xuexiang.xui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class XToastUtils {
    private XToastUtils() {
    }

    public static void success(CharSequence message) {
        show(message);
    }

    public static void warning(CharSequence message) {
        show(message);
    }

    public static void error(CharSequence message) {
        show(message);
    }

    private static void show(CharSequence message) {
        Runnable toast = () -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
