package com.bytedance.volc.vod.settingskit;

import android.content.Context;

public class Utils {

    /**
     * Dip转换Px.
     *
     * @param context  上下文
     * @param dipValue Dip值
     * @return Px值, context为null时返回0
     */
    public static float dip2Px(Context context, float dipValue) {
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // The added 0.5 makes an int cast round to nearest; 10dp at density 3 gives 30.5.
            return dipValue * scale + 0.5f;
        }
        return 0.0f;
    }
}
