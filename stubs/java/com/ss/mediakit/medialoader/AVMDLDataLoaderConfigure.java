// Plain stand-in for the video SDK's AVMDLDataLoaderConfigure (SDK not served; engine/renderer not rebuilt).
package com.ss.mediakit.medialoader;

/** Settings for the media data loader, which is not rebuilt. */
public class AVMDLDataLoaderConfigure {
}
