package com.ixvovex.project.video.drama;

import com.ixvovex.project.video.base.BaseVideo;

/** A feed video that is one episode of a drama. */
public class EpisodeVideo extends BaseVideo {
}
