/*
 * Paged request for the general feed stream, using only the BasePageableRequest fields.
 */
package com.ixvovex.project.video.general;

import com.ixvovex.project.video.base.BasePageableRequest;

/**
 * 取信息流
 */
public class GetFeedStreamRequest extends BasePageableRequest {
    /**
     * Forwards every argument unchanged and in order to BasePageableRequest; the class defines no
     * fields of its own.
     */
    public GetFeedStreamRequest(final String userID, final Integer offset,
        final Integer pageSize, final Integer format, final Integer codec,
        final Integer definition, final String fileType, final Boolean needThumbs,
        final Boolean needBarrageMask, final Integer cdnType, final String unionInfo) {
        super(userID, offset, pageSize, format, codec, definition, fileType, needThumbs,
            needBarrageMask, cdnType, unionInfo);
    }
}
