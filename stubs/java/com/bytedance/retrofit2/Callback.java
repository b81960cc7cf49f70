// Plain stand-in for the video SDK's network Callback (TTNet retrofit2) (SDK not served; engine/renderer not rebuilt).
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
