// Stand-in for XQRCode's CaptureFragment (library not served). This machine has no camera: the
// fragment looks at the camera stand-in's picture (stubs.camera.CameraStandIn) in place of a camera
// frame, shows it in the given layout, reads its QR code with zxing and reports the text, or the
// failure, to the analyze callback. With nothing in front of the lens it looks again shortly.
package com.xuexiang.xqrcode.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

import stubs.camera.CameraStandIn;

public class CaptureFragment extends Fragment {
    public static final String KEY_LAYOUT_ID = "layout_id";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = this::scan;
    private QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        analyzeCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt(KEY_LAYOUT_ID), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(scan);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(scan);
        super.onPause();
    }

    private void scan() {
        Bitmap frame = CameraStandIn.takeFrame();
        if (frame == null) {
            handler.postDelayed(scan, 500);
            return;
        }
        if (getView() instanceof ViewGroup) {
            ImageView preview = new ImageView(requireContext());
            preview.setImageBitmap(frame);
            ((ViewGroup) getView()).addView(preview);
        }
        String text = decode(frame);
        if (analyzeCallback == null) return;
        if (text == null) analyzeCallback.onAnalyzeFailed();
        else analyzeCallback.onAnalyzeSuccess(frame, text);
    }

    /** The text of the QR code in the picture, or null when none can be read. */
    private static String decode(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
