/*
 * Sends custom payloads over Fabric networking: server-to-player sends and capability checks go
 * through ServerPlayNetworking, and client-to-server sends go through ClientPlayNetworking.
 */
package cn.ixvario.projectgmb.fabric;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Fabric 平台实现：封装服务端 {@code ServerPlayNetworking} / 客户端 {@code ClientPlayNetworking}。
 */
public final class PlatformNetworkImpl {

    private PlatformNetworkImpl() {
    }

    public static void send(class_3222 player, class_8710 payload) {
        ServerPlayNetworking.send(player, payload);
    }

    /**
     * Lets callers check whether this player's connection accepts the payload type before sending
     * it.
     */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return ServerPlayNetworking.canSend(player, type);
    }

    /**
     * Goes through the client networking API, so it belongs on the client side.
     */
    public static void sendToServer(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }
}
