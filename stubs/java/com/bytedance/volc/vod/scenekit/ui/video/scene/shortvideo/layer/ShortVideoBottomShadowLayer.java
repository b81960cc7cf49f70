// Plain stand-in for the video SDK's ShortVideoBottomShadowLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.layer;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.playback.VideoLayer;

/** A dark gradient along the bottom, under the title text. */
public class ShortVideoBottomShadowLayer extends VideoLayer {
    @Override
    protected View createView(ViewGroup parent) {
        View shadow = new View(parent.getContext());
        shadow.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0x99000000, 0x00000000}));
        int height = (int) (160 * parent.getResources().getDisplayMetrics().density);
        shadow.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        return shadow;
    }
}
