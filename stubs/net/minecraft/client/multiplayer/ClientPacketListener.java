// Stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.network.*;

/**
 * Only records packets; sends nothing.
 */
public record ClientPacketListener(Connection m_104910_) { public void m_104955_(Object packet) { m_104910_.sent.add(packet); } }
