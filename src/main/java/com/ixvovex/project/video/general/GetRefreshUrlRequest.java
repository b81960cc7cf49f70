/*
 * Immutable request holding a single expiredUrl string, set once in the constructor.
 */
package com.ixvovex.project.video.general;

public class GetRefreshUrlRequest {
    public final String expiredUrl;

    public GetRefreshUrlRequest(final String expiredUrl) {
        this.expiredUrl = expiredUrl;
    }
}
