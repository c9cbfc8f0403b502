// Stand-in.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.network.event.*;

public class NetworkRegistry {
    private static final Map<ResourceLocation, EventNetworkChannel> CHANNELS = new HashMap<>();

    /**
     * The version and the two acceptance predicates are ignored here; Forge uses them when the two
     * sides negotiate the channel.
     */
    public static EventNetworkChannel newEventChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        if (CHANNELS.containsKey(name)) throw new IllegalArgumentException("Channel " + name + " exists");
        return CHANNELS.computeIfAbsent(name, id -> new EventNetworkChannel(id, new EventBus()));
    }

    public static Predicate<String> acceptMissingOr(String version) { return remote -> remote == null || remote.equals(version); }
    public static EventNetworkChannel findTarget(ResourceLocation name) { return CHANNELS.get(name); }
}
