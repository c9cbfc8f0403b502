// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    public static boolean frozen;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        if (frozen) throw new IllegalStateException("Registries are frozen");
        // Overwrites a duplicate id, where the game's registry throws.
        registry.values.put(id, value);
        return value;
    }
    public ResourceLocation m_7981_(T value) { return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
    public Set<ResourceLocation> m_6566_() { return values.keySet(); }
}
