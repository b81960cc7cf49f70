// Plain stand-in for the video SDK's Getter (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.utils;

public interface Getter<T> {
    T get();
}
