/*
 * Forge side of the mod's custom payload networking. register builds one event channel per payload
 * id taken from Network's serverbound and clientbound lists, and the send methods write
 * Network.encode output as vanilla custom payload packets on those ids. CHANNELS links the two, so
 * register must run before any send, canSend or sendToServer call, or every lookup misses and
 * nothing is sent. Incoming packets go through receive, which picks the entry for the packet's
 * direction, decodes at once and defers the handler with enqueueWork.
 */
package cn.ixvario.projectgmb.forge;

import cn.ixvario.projectgmb.network.Network;
import cn.ixvario.projectgmb.network.codec.CustomPacketPayload;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.event.EventNetworkChannel;

import org.jetbrains.annotations.Nullable;

public final class PlatformNetworkImpl {
    /**
     * Both ends use this version; acceptMissingOr lets a peer without the channel still connect
     * but refuses one reporting a different version.
     */
    private static final String PROTOCOL = "1";
    /**
     * Filled by register and read by every send path; serverbound ids come first, then ids used
     * only clientbound.
     */
    private static final Map<ResourceLocation, EventNetworkChannel> CHANNELS = new LinkedHashMap<>();

    private PlatformNetworkImpl() {
    }

    public static void register() {
        // Keyed by payload id, so if two entries share an id the later one replaces the earlier.
        Map<ResourceLocation, Network.Serverbound<?>> serverbound = new LinkedHashMap<>();
        for (Network.Serverbound<?> entry : Network.serverbound()) {
            serverbound.put(entry.type().id(), entry);
        }
        Map<ResourceLocation, Network.Clientbound<?>> clientbound = new LinkedHashMap<>();
        for (Network.Clientbound<?> entry : Network.clientbound()) {
            clientbound.put(entry.type().id(), entry);
        }

        // Union of both key sets, so an id used in both directions gets a single channel whose
        // listeners hold both entries.
        Set<ResourceLocation> ids = new LinkedHashSet<>(serverbound.keySet());
        ids.addAll(clientbound.keySet());
        for (ResourceLocation id : ids) {
            EventNetworkChannel channel = NetworkRegistry.newEventChannel(
                    id,
                    () -> PROTOCOL,
                    NetworkRegistry.acceptMissingOr(PROTOCOL),
                    NetworkRegistry.acceptMissingOr(PROTOCOL)
            );
            // Either lookup is null when the id is used in only one direction; receive checks for
            // that before decoding.
            Network.Serverbound<?> toServer = serverbound.get(id);
            Network.Clientbound<?> toClient = clientbound.get(id);
            // One listener per payload direction
            channel.addListener((NetworkEvent.ServerCustomPayloadEvent event) -> receive(event, toServer, toClient));
            channel.addListener((NetworkEvent.ClientCustomPayloadEvent event) -> receive(event, toServer, toClient));
            CHANNELS.put(id, channel);
        }
    }

    /**
     * Drops the payload without error when the player's connection has not reported this channel.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        ResourceLocation id = payload.type().id();
        if (isPresent(id, player)) {
            player.f_8906_.m_9829_(new ClientboundCustomPayloadPacket(
                    id,
                    Network.encode(payload)
            ));
        }
    }

    /**
     * Same presence test that send uses, taking a type instead of a built payload.
     */
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        return isPresent(type.id(), player);
    }

    /**
     * Does nothing when there is no client connection, when register made no channel for this id,
     * or when the server has not reported the channel.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        ResourceLocation id = payload.type().id();
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        EventNetworkChannel channel = CHANNELS.get(id);
        if (connection != null && channel != null && channel.isRemotePresent(connection.m_104910_())) {
            connection.m_104955_(new ServerboundCustomPayloadPacket(
                    id,
                    Network.encode(payload)
            ));
        }
    }

    private static boolean isPresent(ResourceLocation id, ServerPlayer player) {
        EventNetworkChannel channel = CHANNELS.get(id);
        return channel != null && channel.isRemotePresent(player.f_8906_.f_9742_);
    }

    /**
     * Both directions share this entry point; a packet whose direction has no entry, or a
     * serverbound one with no sender, runs nothing.
     */
    private static void receive(NetworkEvent event, @Nullable Network.Serverbound<?> toServer, @Nullable Network.Clientbound<?> toClient) {
        NetworkEvent.Context context = event.getSource().get();
        FriendlyByteBuf buffer = event.getPayload();
        if (context.getDirection() == NetworkDirection.PLAY_TO_SERVER && toServer != null) {
            ServerPlayer sender = context.getSender();
            if (sender != null) receiveOnServer(toServer, buffer, sender, context);
        } else if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT && toClient != null) {
            receiveOnClient(toClient, buffer, context);
        }
        // Marks the packet handled on every path, including the ones that ran nothing.
        context.setPacketHandled(true);
    }

    private static <T extends CustomPacketPayload> void receiveOnServer(Network.Serverbound<T> entry, FriendlyByteBuf buffer, ServerPlayer sender, NetworkEvent.Context context) {
        // Decodes now, so the queued task captures only the decoded payload and not the buffer.
        T payload = entry.codec().decode(buffer);
        // The handler runs later through enqueueWork, with the sending player passed alongside the
        // payload.
        context.enqueueWork(() -> entry.handler().accept(payload, sender));
    }

    private static <T extends CustomPacketPayload> void receiveOnClient(Network.Clientbound<T> entry, FriendlyByteBuf buffer, NetworkEvent.Context context) {
        T payload = entry.codec().decode(buffer);
        // Every clientbound payload goes to Network.handleClient rather than to a handler stored
        // on the entry.
        context.enqueueWork(() -> Network.handleClient(payload));
    }
}
