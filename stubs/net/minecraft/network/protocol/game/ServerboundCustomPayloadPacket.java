// Stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.network.*;
import net.minecraft.resources.*;

public record ServerboundCustomPayloadPacket(ResourceLocation id, FriendlyByteBuf data) {}
