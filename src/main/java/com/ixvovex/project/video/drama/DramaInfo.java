/*
 * Serializable metadata for one drama, with a null-safe dump helper for log output.
 */
package com.ixvovex.project.video.drama;

import com.bytedance.playerkit.utils.L;

import java.io.Serializable;

public class DramaInfo implements Serializable {
    public String dramaId;
    public String coverUrl;
    public String dramaTitle;
    public String description;

    public String authorId;

    public int totalEpisodeNumber;
    public int latestEpisodeNumber;

    /**
     * Returns null for a null argument; otherwise L.obj2String of the object followed by id, title
     * and total episode count in brackets.
     */
    public static String dump(DramaInfo obj) {
        if (obj == null) {
            return null;
        }
        return L.obj2String(obj) + "[id:" + obj.dramaId + " title:" + obj.dramaTitle + " total:" + obj.totalEpisodeNumber + ']';
    }
}
