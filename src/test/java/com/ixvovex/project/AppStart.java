/*
 * Launches the activity named by the package's launch intent, taps agree in the newest dialog,
 * waits until the splash finishes and follows it to MainActivity, then waits until a user id is
 * stored. show prints each screen under a running number with its visible texts and renders its
 * view tree into a PNG under target/screens.
 */
package com.ixvovex.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.renvaza.duanju.R;

/**
 * The start command (see README): the stand-in server, then the app from the manifest's launcher activity as a new
 * user: the privacy dialog is accepted by a tap, the version check runs, and the main screen opens.
 * Each screen reached is printed (activity and visible texts) and saved as target/screens/N-Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    /**
     * Incremented before use, so screen numbers and file names start at 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so the manifest decides which activity the start
        // begins with.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(splash.getClass().getSimpleName() + " + privacy dialog", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_agree).performClick();
        waitFor("the version check", splash::isFinishing);

        Activity main = follow(splash, com.ixvovex.project.ui.MainActivity.class);
        waitFor("the user's registration", () -> com.blankj.utilcode.util.SPUtils.getInstance().getInt("sp_key_user_id") > 0);
        show(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        System.out.println("== screen " + (++screens) + ": " + name);
        System.out.println("   texts: " + visibleTexts(root));
        // A dialog's decor view may not be laid out yet; a fixed 720 by 1280 layout gives
        // createBitmap a nonzero size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Runs of non-word characters become underscores, e.g. "A + privacy dialog" becomes
        // "A_privacy_dialog".
        File file = new File("target/screens/" + screens + "-" + name.replaceAll("\\W+", "_") + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }
}
