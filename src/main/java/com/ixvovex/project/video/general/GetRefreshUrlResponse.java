/*
 * Response wrapping one Result that holds a URL and an expiry value.
 */
package com.ixvovex.project.video.general;

import com.google.gson.annotations.SerializedName;
import com.ixvovex.project.video.base.BaseResponse;

public class GetRefreshUrlResponse extends BaseResponse {
    public static class Result {
        /**
         * Gson maps the JSON key expire onto this field.
         */
        @SerializedName("expire")
        public long expireInS;
        public String url;
    }

    public Result result;
}
