package com.ixvovex.project.video.base;

/** Parent of the video API responses; each subclass adds its own result field. */
public class BaseResponse {
}
