// Stand-in.
package net.minecraftforge.fml.loading;

import java.util.*;

public record LoadingModList(Set<String> modIds) {
    private static final LoadingModList INSTANCE = new LoadingModList(new HashSet<>());

    public static LoadingModList get() { return INSTANCE; }
    /**
     * Gives back the id string rather than Forge's mod file info.
     */
    public Object getModFileById(String modId) { return modIds.contains(modId) ? modId : null; }
}
