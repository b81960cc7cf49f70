/*
 * Response whose result field holds a list of EpisodeVideo items.
 */
package com.ixvovex.project.video.drama;

import com.ixvovex.project.video.base.BaseResponse;

import java.util.List;

public class GetEpisodeFeedStreamResponse extends BaseResponse {
    public List<EpisodeVideo> result;
}
