// Plain stand-in for the video SDK's VideoLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player.playback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;

/** One layer over a VideoView: an optional view plus hooks for player events and source binds. */
public abstract class VideoLayer {
    private View view;

    /** The layer's view, or null for a layer that shows nothing. */
    protected abstract View createView(ViewGroup parent);

    final void attach(VideoView videoView) {
        view = createView(videoView);
        if (view == null) return;
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoView.addView(view);
    }

    protected View getView() {
        return view;
    }

    protected void show() {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    protected void dismiss() {
        if (view != null) view.setVisibility(View.GONE);
    }

    protected void onPlayerEvent(Event event) {
    }

    protected void onBindDataSource(MediaSource source) {
    }
}
