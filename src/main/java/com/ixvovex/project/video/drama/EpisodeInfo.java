/*
 * Serializable record of one episode: its parent drama, description and episode number.
 */
package com.ixvovex.project.video.drama;

import java.io.Serializable;

/**
 * @desp 剧集下某一集的数据
 */
public class EpisodeInfo implements Serializable {
    public DramaInfo dramaInfo;
    public String episodeDesc;
    public int episodeNumber;
}
