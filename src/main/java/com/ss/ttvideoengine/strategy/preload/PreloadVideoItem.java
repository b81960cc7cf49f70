/*
 * Holds one video to preload as an index and a strategy source, and derives its identity and its
 * text form from the string "index vid".
 */
package com.ss.ttvideoengine.strategy.preload;

import android.text.TextUtils;

import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.Arrays;
import java.util.List;

public class PreloadVideoItem implements PreloadItem {

    public final int index;
    public final StrategySource source;
    /**
     * Built once in the constructor, which calls source.vid() and so needs a non-null source; e.g.
     * index 3 with vid v1 gives "3 v1".
     */
    private final String string;

    public PreloadVideoItem(int index, StrategySource source) {
        this.index = index;
        this.source = source;
        this.string = index + " " + source.vid();
    }

    @Override
    public String toString() {
        return this.string;
    }

    @Override
    public int hashCode() {
        return this.string.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when their index and vid match, whatever else their sources hold, so
        // such items share one hash map entry.
        if (obj instanceof PreloadVideoItem) {
            PreloadVideoItem that = (PreloadVideoItem) obj;
            return TextUtils.equals(this.string, that.string);
        } else {
            return false;
        }
    }

    /**
     * Lists each item's index, e.g. items with indexes 0, 2 and 5 give "[0, 2, 5]"; null or empty
     * input gives "[]".
     */
    public static String indexes(List<PreloadVideoItem> preloadItems) {
        if (preloadItems == null || preloadItems.isEmpty()) {
            return "[]";
        }

        int[] integers = new int[preloadItems.size()];
        int i = 0;
        for (; i < preloadItems.size(); i++) {
            integers[i] = preloadItems.get(i).index;
        }

        return Arrays.toString(integers);
    }
}
