// Plain stand-in for the video SDK's bmf_mods_lite FileUtils (SDK not served; engine/renderer not rebuilt).
package com.bytedance.bmf_mods_lite.common;

import java.io.File;

public class FileUtils {
    public static void deleteIfExist(File file) {
        if (file != null && file.exists()) file.delete();
    }
}
