/*
 * Client-side hooks that common code can subscribe to. Tick and disconnect listeners receive the
 * Minecraft instance. renderHud and renderAfterEntities call their listeners in registration
 * order. Key mappings are collected as factories for the platform to build. All state is static
 * and shared across the client.
 */
package cn.ixvario.projectgmb.client;

import cn.ixvario.projectgmb.platform.Event;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;

public final class ClientEvents {
    public static final Event<Consumer<Minecraft>> TICK = new Event<>();
    public static final Event<Consumer<Minecraft>> DISCONNECT = new Event<>();
    public static final Event<RenderHud> RENDER_HUD = new Event<>();
    public static final Event<RenderAfterEntities> RENDER_AFTER_ENTITIES = new Event<>();
    /**
     * Holds suppliers rather than KeyMappings, so each mapping is built only when the platform
     * calls get().
     */
    private static final List<Supplier<KeyMapping>> KEY_MAPPINGS = new ArrayList<>();

    private ClientEvents() {
    }

    /**
     * Returns the live list, not a copy, so mappings registered after this call still appear in
     * it.
     */
    public static List<Supplier<KeyMapping>> keyMappings() {
        return KEY_MAPPINGS;
    }

    public static void registerKeyMapping(Supplier<KeyMapping> factory) {
        KEY_MAPPINGS.add(factory);
    }

    /**
     * Calls every HUD listener in registration order with the same graphics object and partial
     * tick.
     */
    public static void renderHud(GuiGraphics graphics, float partialTick) {
        RENDER_HUD.listeners().forEach(listener -> listener.render(graphics, partialTick));
    }

    public static void renderAfterEntities(PoseStack poseStack, MultiBufferSource buffers, Camera camera, ClientLevel level) {
        // Same pattern for the after-entities stage: every listener receives the same four
        // arguments in registration order.
        RENDER_AFTER_ENTITIES.listeners().forEach(listener -> listener.render(poseStack, buffers, camera, level));
    }

    public interface RenderHud {
        void render(GuiGraphics graphics, float partialTick);
    }

    public interface RenderAfterEntities {
        void render(PoseStack poseStack, MultiBufferSource buffers, Camera camera, ClientLevel level);
    }
}
