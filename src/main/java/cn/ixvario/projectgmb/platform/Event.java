/*
 * An ordered list of listeners of type T. register appends, so a listener added twice runs twice.
 * post calls every Consumer listener in registration order with the same value.
 */
package cn.ixvario.projectgmb.platform;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public List<T> listeners() {
        return listeners;
    }

    public static <A> void post(Event<Consumer<A>> event, A value) {
        event.listeners.forEach(listener -> listener.accept(value));
    }
}
