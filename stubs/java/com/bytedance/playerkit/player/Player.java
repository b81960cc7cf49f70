// Plain stand-in for the video SDK's Player (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.playerkit.player.event.StateError;
import com.bytedance.playerkit.player.event.StatePreparing;
import com.bytedance.playerkit.player.event.StateReleased;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;
import com.pandora.ttlicense2.LicenseManager;

/**
 * A player for one source. Playback is gated on the vod_play licence: prepare() checks it on the next
 * looper turn, and a status other than OK (1) ends in the error state. No decoder stands behind this
 * player and the licence manager never reports OK, so every prepare ends in the error state.
 * All calls are made on the main thread.
 */
public class Player {
    public interface Factory {
        Player create(MediaSource source);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_RELEASED = 3;

    private static final String TAG = "Player";

    private final Dispatcher dispatcher = new Dispatcher(Looper.getMainLooper());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaSource source;
    private int state = STATE_IDLE;
    private float speed = 1f;

    public Player(MediaSource source) {
        this.source = source;
    }

    public MediaSource getDataSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public boolean isReleased() {
        return state == STATE_RELEASED;
    }

    /** Kept for the playback this player would run; nothing plays without a licence. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void addPlayerListener(Dispatcher.EventListener listener) {
        dispatcher.addEventListener(listener);
    }

    public void removePlayerListener(Dispatcher.EventListener listener) {
        dispatcher.removeEventListener(listener);
    }

    /** From idle or error (a retry): goes to preparing, then runs the licence check on the next turn. */
    public void prepare() {
        if (state != STATE_IDLE && state != STATE_ERROR) return;
        state = STATE_PREPARING;
        fire(dispatcher.obtain(StatePreparing.class));
        handler.post(this::checkLicense);
    }

    private void checkLicense() {
        if (state != STATE_PREPARING) return;
        LicenseManager licenses = LicenseManager.getInstance();
        int status = licenses.checkSDKAuth(LicenseManager.MODULE_VOD_PLAY);
        state = STATE_ERROR;
        StateError error = dispatcher.obtain(StateError.class);
        error.licenseStatus = status;
        error.message = "播放失败：播放授权无效（status " + status + "，" + licenses.getStatusDetail() + "）";
        Log.w(TAG, "vid " + (source == null ? null : source.getMediaId()) + ": " + error.message);
        fire(error);
    }

    public void release() {
        if (state == STATE_RELEASED) return;
        state = STATE_RELEASED;
        handler.removeCallbacksAndMessages(null);
        fire(dispatcher.obtain(StateReleased.class));
    }

    private void fire(Event event) {
        dispatcher.dispatchEvent(event);
    }
}
