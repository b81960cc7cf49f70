/*
 * Response whose result field holds a list of BaseVideo items from the general feed.
 */
package com.ixvovex.project.video.general;

import com.ixvovex.project.video.base.BaseResponse;
import com.ixvovex.project.video.base.BaseVideo;

import java.util.List;

public class GetFeedStreamResponse extends BaseResponse {
    public List<BaseVideo> result;
}
