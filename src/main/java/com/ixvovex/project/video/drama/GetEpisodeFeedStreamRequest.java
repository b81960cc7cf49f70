/*
 * Paged request for the episode feed stream, carrying only the fields defined by
 * BasePageableRequest.
 */
package com.ixvovex.project.video.drama;

import com.ixvovex.project.video.base.BasePageableRequest;

/**
 * 取短剧信息流
 */
public class GetEpisodeFeedStreamRequest extends BasePageableRequest {
    /**
     * Forwards every argument unchanged and in the same order to BasePageableRequest, adding no
     * fields of its own.
     */
    public GetEpisodeFeedStreamRequest(final String userID, final Integer offset,
        final Integer pageSize, final Integer format, final Integer codec,
        final Integer definition, final String fileType, final Boolean needThumbs,
        final Boolean needBarrageMask, final Integer cdnType, final String unionInfo) {
        super(userID, offset, pageSize, format, codec, definition, fileType, needThumbs,
            needBarrageMask, cdnType, unionInfo);
    }
}
