// Plain stand-in for the video SDK's network Call (TTNet retrofit2) (SDK not served; engine/renderer not rebuilt).
package com.bytedance.retrofit2;

public interface Call<T> {
    void enqueue(Callback<T> callback);

    SsResponse<T> execute() throws Exception;
}
