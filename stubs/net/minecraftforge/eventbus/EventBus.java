// Stand-in.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener)); }

    public boolean post(Event event) {
        // Listeners run in the order they were added, with no priority ordering as in Forge.
        for (Map.Entry<Class<?>, Consumer<Event>> listener : listeners) if (!event.isCanceled() && listener.getKey().isInstance(event)) listener.getValue().accept(event);
        return event.isCanceled();
    }
}
