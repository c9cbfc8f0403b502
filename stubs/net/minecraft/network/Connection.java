// Stand-in.
package net.minecraft.network;

import java.util.*;
import net.minecraft.resources.*;

public class Connection {
    public final Set<ResourceLocation> remoteChannels = new HashSet<>();
    public final List<Object> sent = new ArrayList<>();
}
