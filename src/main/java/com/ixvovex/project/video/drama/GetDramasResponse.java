/*
 * Response holding a list of DramaInfo entries in its result field.
 */
package com.ixvovex.project.video.drama;

import com.ixvovex.project.video.base.BaseResponse;

import java.util.List;

public class GetDramasResponse extends BaseResponse {
    public List<DramaInfo> result;
}
