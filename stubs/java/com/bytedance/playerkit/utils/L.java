// Plain stand-in for the video SDK's log helper L (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.utils;

public class L {
    /** Short identity of an object, e.g. "DramaInfo@1b2c3d", or "null". */
    public static String obj2String(Object o) {
        if (o == null) return "null";
        return o.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(o));
    }
}
