/*
 * Builds event objects reflectively from their class through the no-argument constructor, turning
 * reflection failures into unchecked exceptions.
 */
package com.bytedance.playerkit.utils.event;

class Factory {
    static <T extends Event> T create(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException | NullPointerException e) {
            // A null class, or an abstract or inaccessible class, ends up here wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
