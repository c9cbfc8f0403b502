// Stand-in.
package net.minecraft.server.players;

import net.minecraft.server.*;

public record PlayerList(MinecraftServer m_7873_) {}
