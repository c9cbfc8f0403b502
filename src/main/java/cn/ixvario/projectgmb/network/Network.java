/*
 * Keeps the mod's payload declarations: clientbound types, serverbound types with their server
 * handler, one codec per id, and client-side handlers. Platform code reads clientbound() and
 * serverbound() to set up channels. encode and handleClient look up codec and handler by the
 * payload's type id. A type must be declared, and for handleClient given a handler, before those
 * lookups; the test declares everything in @BeforeAll before load().
 */
package cn.ixvario.projectgmb.network;

import cn.ixvario.projectgmb.network.codec.CustomPacketPayload;
import cn.ixvario.projectgmb.network.codec.StreamCodec;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class Network {
    private static final List<Clientbound<?>> CLIENTBOUND = new ArrayList<>();
    private static final List<Serverbound<?>> SERVERBOUND = new ArrayList<>();
    /**
     * Keyed by type id and shared by both directions, so declaring an id twice keeps only the
     * later codec; the test declares BOTH both ways with equivalent codecs.
     */
    private static final Map<ResourceLocation, StreamCodec<? super FriendlyByteBuf, ?>> CODECS = new HashMap<>();
    /**
     * One handler per id; registering again for the same id replaces the earlier handler.
     */
    private static final Map<ResourceLocation, Consumer<?>> CLIENT_HANDLERS = new HashMap<>();

    private Network() {
    }

    /**
     * Returns the live list; declarations made later still show up in it.
     */
    public static List<Clientbound<?>> clientbound() {
        return CLIENTBOUND;
    }

    public static List<Serverbound<?>> serverbound() {
        return SERVERBOUND;
    }

    public static <T extends CustomPacketPayload> void declareClientbound(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
        CODECS.put(type.id(), codec);
        CLIENTBOUND.add(new Clientbound<>(type, codec));
    }

    public static <T extends CustomPacketPayload> void declareServerbound(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, ServerPlayer> handler) {
        CODECS.put(type.id(), codec);
        SERVERBOUND.add(new Serverbound<>(type, codec, handler));
    }

    public static <T extends CustomPacketPayload> void registerClientHandler(CustomPacketPayload.Type<T> type, Consumer<T> handler) {
        CLIENT_HANDLERS.put(type.id(), handler);
    }

    /**
     * Writes into a fresh unpooled buffer; an id that has no declared codec yields null here and
     * the call throws NullPointerException.
     */
    public static FriendlyByteBuf encode(CustomPacketPayload payload) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        ((StreamCodec<? super FriendlyByteBuf, CustomPacketPayload>) CODECS.get(payload.type().id())).encode(buffer, payload);
        return buffer;
    }

    public static void handleClient(CustomPacketPayload payload) {
        ((Consumer<CustomPacketPayload>) CLIENT_HANDLERS.get(payload.type().id())).accept(payload);
    }

    public record Clientbound<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
    }

    public record Serverbound<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, ServerPlayer> handler) {
    }
}
