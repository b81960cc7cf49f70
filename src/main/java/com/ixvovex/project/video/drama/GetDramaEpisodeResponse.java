package com.ixvovex.project.video.drama;

import com.ixvovex.project.video.base.BaseResponse;

import java.util.List;

/**
 * @desp 调用“取一个 剧集 下的所有 短视频合集”请求的返回
 */
public class GetDramaEpisodeResponse extends BaseResponse {
    /**
     * Episodes of one drama, as returned for a GetDramaEpisodeRequest.
     */
    public List<EpisodeVideo> result;
}
