package com.ixvovex.project.video.base;

/**
 * Common parameters of a paged video request: who asks, the page window, and the stream format
 * wanted (format, codec, definition, file type, thumbnails, barrage mask, CDN type, union info).
 */
public class BasePageableRequest {
    public final String userID;
    public final Integer offset;
    public final Integer pageSize;
    public final Integer format;
    public final Integer codec;
    public final Integer definition;
    public final String fileType;
    public final Boolean needThumbs;
    public final Boolean needBarrageMask;
    public final Integer cdnType;
    public final String unionInfo;

    public BasePageableRequest(final String userID, final Integer offset, final Integer pageSize,
        final Integer format, final Integer codec, final Integer definition, final String fileType,
        final Boolean needThumbs, final Boolean needBarrageMask, final Integer cdnType,
        final String unionInfo) {
        this.userID = userID;
        this.offset = offset;
        this.pageSize = pageSize;
        this.format = format;
        this.codec = codec;
        this.definition = definition;
        this.fileType = fileType;
        this.needThumbs = needThumbs;
        this.needBarrageMask = needBarrageMask;
        this.cdnType = cdnType;
        this.unionInfo = unionInfo;
    }
}
