// Stand-in.
package net.minecraftforge.network.event;

import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.network.*;

public record EventNetworkChannel(ResourceLocation name, EventBus bus) {
    public <T extends NetworkEvent> void addListener(Consumer<T> listener) { bus.addListener(listener); }
    public boolean isRemotePresent(Connection connection) { return connection.remoteChannels.contains(name); }
}
