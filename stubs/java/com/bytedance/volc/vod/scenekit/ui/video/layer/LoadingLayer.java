// Plain stand-in for the video SDK's LoadingLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.bytedance.playerkit.utils.event.Event;

/** A spinner while the player prepares. */
public class LoadingLayer extends VideoLayer {
    @Override
    protected View createView(ViewGroup parent) {
        ProgressBar spinner = new ProgressBar(parent.getContext());
        spinner.setIndeterminate(true);
        spinner.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        spinner.setVisibility(View.GONE);
        return spinner;
    }

    @Override
    protected void onPlayerEvent(Event event) {
        if (event.code() == PlayerEvent.State.PREPARING) show();
        else dismiss();
    }
}
