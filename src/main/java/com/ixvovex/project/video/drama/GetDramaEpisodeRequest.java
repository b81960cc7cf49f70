/*
 * Paged request parameters for the episodes of one drama, adding a drama id and an order type to
 * the shared paging and playback fields.
 */
package com.ixvovex.project.video.drama;

import com.ixvovex.project.video.base.BasePageableRequest;

/**
 * @desp 调用“取一个 剧集 下的所有 短视频合集”请求的入参
 */
public class GetDramaEpisodeRequest extends BasePageableRequest {
    public final String dramaId;
    public final Integer orderType;

    /**
     * All other arguments go to BasePageableRequest unchanged and in the same order.
     */
    public GetDramaEpisodeRequest(final String userID, final Integer offset, final Integer pageSize,
        final String dramaId, final Integer orderType, final Integer format, final Integer codec,
        final Integer definition, final String fileType, final Boolean needThumbs,
        final Boolean needBarrageMask, final Integer cdnType, final String unionInfo) {
        super(userID, offset, pageSize, format, codec, definition, fileType, needThumbs, needBarrageMask, cdnType, unionInfo);
        this.dramaId = dramaId;
        this.orderType = orderType;
    }
}
