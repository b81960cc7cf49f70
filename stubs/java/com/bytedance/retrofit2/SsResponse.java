// Plain stand-in for the video SDK's network SsResponse (TTNet retrofit2) (SDK not served; engine/renderer not rebuilt).
package com.bytedance.retrofit2;

public interface SsResponse<T> {
    boolean isSuccessful();

    T body();

    int code();

    String message();
}
