// Stand-in for the device camera, which this machine lacks: in place of a live camera frame it hands
// XQRCode's capture fragment a picture that a run or a test sets, either with setFrame(bitmap) or by
// naming an image file in the system property "stubs.camera.frame". With no picture set nothing is in
// front of the lens and takeFrame() gives null.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraStandIn {
    private static Bitmap frame;

    private CameraStandIn() {
    }

    /** Puts a picture in front of the lens; null takes it away. */
    public static void setFrame(Bitmap picture) {
        frame = picture;
    }

    /** The current frame, or null when there is nothing to see. */
    public static Bitmap takeFrame() {
        if (frame != null) return frame;
        String path = System.getProperty("stubs.camera.frame", "");
        return path.isEmpty() ? null : BitmapFactory.decodeFile(path);
    }
}
