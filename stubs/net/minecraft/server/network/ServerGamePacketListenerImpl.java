// Stand-in.
package net.minecraft.server.network;

import net.minecraft.network.*;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;

    public ServerGamePacketListenerImpl(Connection connection) { f_9742_ = connection; }
    /**
     * Only records packets; sends nothing.
     */
    public void m_9829_(Object packet) { f_9742_.sent.add(packet); }
}
