// Plain stand-in for the video SDK's event Dispatcher (SDK not served; engine/renderer not rebuilt).
package com.bytedance.playerkit.utils.event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers events to its listeners on one looper; a listener may remove itself while an event is delivered. */
public class Dispatcher {
    public interface EventListener {
        void onEvent(Event event);
    }

    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public Dispatcher(Looper looper) {
        handler = new Handler(looper);
    }

    public void addEventListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** A new event of the given class, made by the SDK's own Factory. */
    public <T extends Event> T obtain(Class<T> clazz) {
        return Factory.create(clazz);
    }

    public void dispatchEvent(Event event) {
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(() -> dispatchEvent(event));
            return;
        }
        for (EventListener listener : listeners) listener.onEvent(event);
    }
}
