// Plain stand-in for the video SDK's SimpleProgressBarLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.event.InfoProgressUpdate;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;

/** A thin bar along the bottom that follows the progress events. */
public class SimpleProgressBarLayer extends VideoLayer {
    @Override
    protected View createView(ViewGroup parent) {
        ProgressBar bar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (2 * parent.getResources().getDisplayMetrics().density);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        return bar;
    }

    @Override
    protected void onPlayerEvent(Event event) {
        if (event.code() != PlayerEvent.Info.PROGRESS_UPDATE) return;
        InfoProgressUpdate progress = event.cast(InfoProgressUpdate.class);
        ProgressBar bar = (ProgressBar) getView();
        bar.setMax((int) progress.duration);
        bar.setProgress((int) progress.currentPosition);
    }

    @Override
    protected void onBindDataSource(MediaSource source) {
        ((ProgressBar) getView()).setProgress(0);
    }
}
