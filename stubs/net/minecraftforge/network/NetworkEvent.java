// Stand-in.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.eventbus.api.*;

public class NetworkEvent extends Event {
    private final FriendlyByteBuf payload;
    private final Supplier<Context> source;

    public NetworkEvent(FriendlyByteBuf payload, Supplier<Context> source) { this.payload = payload; this.source = source; }
    public FriendlyByteBuf getPayload() { return payload; }
    public Supplier<Context> getSource() { return source; }

    public static class ServerCustomPayloadEvent extends NetworkEvent { public ServerCustomPayloadEvent(FriendlyByteBuf payload, Supplier<Context> source) { super(payload, source); } }
    public static class ClientCustomPayloadEvent extends NetworkEvent { public ClientCustomPayloadEvent(FriendlyByteBuf payload, Supplier<Context> source) { super(payload, source); } }

    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) { this.direction = direction; this.sender = sender; }
        public NetworkDirection getDirection() { return direction; }
        public ServerPlayer getSender() { return sender; }
        /**
         * Runs the work at once on the calling thread; Forge queues it for the main thread and
         * returns a future.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public boolean getPacketHandled() { return packetHandled; }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
