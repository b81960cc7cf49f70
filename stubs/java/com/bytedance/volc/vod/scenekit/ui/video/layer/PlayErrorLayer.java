// Plain stand-in for the video SDK's PlayErrorLayer (SDK not served; engine/renderer not rebuilt).
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.event.StateError;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;

/** Shows the player's error message, e.g. the licence refusal; hidden again on a new start or source. */
public class PlayErrorLayer extends VideoLayer {
    @Override
    protected View createView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xB3000000);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        text.setVisibility(View.GONE);
        return text;
    }

    @Override
    protected void onPlayerEvent(Event event) {
        if (event.code() == PlayerEvent.State.ERROR) {
            ((TextView) getView()).setText(event.cast(StateError.class).message);
            show();
        } else if (event.code() == PlayerEvent.State.PREPARING || event.code() == PlayerEvent.State.RELEASED) {
            dismiss();
        }
    }

    @Override
    protected void onBindDataSource(MediaSource source) {
        dismiss();
    }
}
