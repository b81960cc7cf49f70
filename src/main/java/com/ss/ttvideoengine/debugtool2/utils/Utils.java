/*
 * Static helpers for the debug tool: dp-to-pixel conversion, timestamp and byte-size formatting,
 * and mappings from numeric codes (license result and type, container format, playback state,
 * render type) to display strings. Methods that take a Context return "" when it is null, and
 * dp2px returns 0. Unmapped codes give "" or "unknown", depending on the method.
 */
package com.ss.ttvideoengine.debugtool2.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.ss.ttvideoengine.debugtool2.R;

import java.text.SimpleDateFormat;

public class Utils {

    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        final Resources res = context.getResources();
        // The cast truncates: 1.5 dp at density 2.75 is 4.125 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, res.getDisplayMetrics());
    }

    public static String getLicenseResult(Context context, int result) {
        if (context == null) {
            return "";
        }

        switch (result) {
            case 0:
                return context.getString(R.string.license_invalid);
            case 1:
                return context.getString(R.string.license_success);
            case 2:
                return context.getString(R.string.license_error_expired);
            case 401:
                return context.getString(R.string.license_package_name_error);
            default:
                break;
        }

        return "";
    }

    public static String timestamp2Date(long timestamp) {
        // Zero and negative timestamps give "", which callers use to blank unset log values.
        if (timestamp <= 0) {
            return "";
        }
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe; milliseconds follow the seconds after a space.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
            // A Long passed to format is treated as epoch milliseconds in the default time zone.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFormat(int formatType) {

        switch (formatType) {
            case 1:
                return "mp4";
            case 2:
                return "flv";
            case 3:
                return "rtmp";
            case 4:
                return "hls";
            case 5:
                return "dash";
            case 6:
                return "bash";
            default:
                break;
        }

        return "unknown";
    }

    public static String getPlayState(Context context, int playbackState) {
        if (context == null) {
            return "";
        }

        // There is no default branch, so unmapped states fall through to "unknown"; a null context
        // still gives "".
        switch (playbackState) {
            case 0:
                return context.getString(R.string.state_stop);
            case 1:
                return context.getString(R.string.state_playing);
            case 2:
                return context.getString(R.string.state_pause);
            case 3:
                return context.getString(R.string.state_error);

        }

        return "unknown";
    }

    public static String getSizeString(long size) {
        // The thresholds are strict: 1024 prints "1024" with no unit, 1025 prints "1KB", 1,048,576
        // prints "1024KB" and 1,572,864 prints "1.50MB".
        if (size > 1024 * 1024) {
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.2fMB", size / 1024f / 1024f);
        } else if (size > 1024) {
            // Integer division truncates, so 2047 prints "1KB".
            return String.format("%dKB", size / 1024);
        }

        return String.valueOf(size);
    }

    public static String getLicenseType(Context context, int licenseType) {
        if (context == null) {
            return "";
        }

        switch (licenseType) {
            case 0:
                return context.getString(R.string.license_test);
            case 1:
                return context.getString(R.string.license_release);
            default:
                break;
        }

        return "";
    }

    public static String getRenderType(int render) {
        String result;

        switch (render) {
            case 0:
                result = "opengl";
                break;
            case 1:
                result = "nativewindow";
                break;
            case 4:
                result = "mediacodec";
                break;
            default:
                result = "";
                break;
        }

        return result;
    }
}
