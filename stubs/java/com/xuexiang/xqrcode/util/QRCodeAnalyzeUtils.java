// Stand-in for XQRCode's QRCodeAnalyzeUtils (library not served): only the callback through which
// the capture fragment hands over what it read.
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

public final class QRCodeAnalyzeUtils {
    private QRCodeAnalyzeUtils() {
    }

    public interface AnalyzeCallback {
        /** The picture that was read and the text of its QR code. */
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        /** The picture holds no QR code that can be read. */
        void onAnalyzeFailed();
    }
}
