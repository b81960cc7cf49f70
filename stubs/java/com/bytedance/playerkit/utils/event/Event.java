// Plain stand-in for the video SDK's Event (SDK not served; engine/renderer not rebuilt).
// Subclasses need a public no-arg constructor: Dispatcher builds them with Factory.create.
package com.bytedance.playerkit.utils.event;

public class Event {
    private final int code;

    protected Event(int code) {
        this.code = code;
    }

    public final int code() {
        return code;
    }

    public final <E extends Event> E cast(Class<E> clazz) {
        return clazz.cast(this);
    }
}
