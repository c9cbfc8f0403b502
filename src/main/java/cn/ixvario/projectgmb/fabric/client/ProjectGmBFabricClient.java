/*
 * Sets up the client side on Fabric after the common client init. It installs the DanceSound
 * factory, registers receivers for clientbound payloads and key bindings, and bridges client tick,
 * disconnect, HUD and world rendering to ClientEvents. It then assigns the barrier panel's render
 * layer, the key item's built-in renderer, the dance block model, and the patroller's model layers
 * and renderer.
 */
package cn.ixvario.projectgmb.fabric.client;

import cn.ixvario.projectgmb.block.ModBlocks;
import cn.ixvario.projectgmb.client.ClientEvents;
import cn.ixvario.projectgmb.client.ProjectGmBClient;
import cn.ixvario.projectgmb.client.dance.DanceSound;
import cn.ixvario.projectgmb.client.render.KeyItemRenderer;
import cn.ixvario.projectgmb.client.render.PatrollerModelLayers;
import cn.ixvario.projectgmb.client.render.PatrollerRenderer;
import cn.ixvario.projectgmb.entity.ModEntities;
import cn.ixvario.projectgmb.item.ModItems;
import cn.ixvario.projectgmb.network.Network;
import cn.ixvario.projectgmb.platform.Event;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_8710;

/**
 * Fabric 客户端入口：注册实体渲染器与模型层、方块渲染层、物品动态渲染、按键、HUD/世界渲染与客户端事件。
 */
public final class ProjectGmBFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ProjectGmBClient.init();

        // 注册 Fabric 平台的 DanceSound 实现。
        DanceSound.setFactory(DanceSoundInstance::new);

        // 为下行网络包注册客户端收包处理器。
        Network.clientbound().forEach(ProjectGmBFabricClient::registerReceiver);

        // f.get() is called once per entry, so each key binding object is obtained at registration
        // time.
        ClientEvents.keyMappings().forEach(f -> KeyBindingHelper.registerKeyBinding(f.get()));

        ClientTickEvents.END_CLIENT_TICK.register(c -> Event.post(ClientEvents.TICK, c));
        // Only the client is posted on disconnect; the handler is dropped.
        ClientPlayConnectionEvents.DISCONNECT.register((h, c) -> Event.post(ClientEvents.DISCONNECT, c));

        HudRenderCallback.EVENT.register((g, dt) -> ClientEvents.renderHud(g, dt));
        WorldRenderEvents.AFTER_ENTITIES.register(ctx -> {
            // The matrix stack, consumers or world may be null in this context, so the frame's
            // after-entities rendering is skipped when any one of them is missing; the camera is
            // not checked.
            if (ctx.matrixStack() != null && ctx.consumers() != null && ctx.world() != null)
                ClientEvents.renderAfterEntities(ctx.matrixStack(), ctx.consumers(), ctx.camera(), ctx.world());
        });

        // Gives the barrier panel block the render layer from class_1921.method_23581() instead of
        // the default solid layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BARRIER_PANEL, class_1921.method_23581());

        // 物品动态渲染委托到 KeyItemRenderer。
        final KeyItemRenderer KEY_RENDERER = new KeyItemRenderer();
        BuiltinItemRendererRegistry.INSTANCE.register(ModItems.KEY, (stack, mode, poseStack, bufferSource, light, overlay) ->
                KEY_RENDERER.render(stack, mode, poseStack, bufferSource, light, overlay));

        DanceBlockModel.register();

        // The definition is passed as a method reference, so it is built when Fabric asks for the
        // layer's model data.
        PatrollerModelLayers.register((layer, definition) ->
                EntityModelLayerRegistry.registerModelLayer(layer, definition::get));
        EntityRendererRegistry.register(ModEntities.PATROLLER, PatrollerRenderer::new);
    }

    private static <T extends class_8710> void registerReceiver(Network.Clientbound<T> entry) {
        // Every clientbound payload type is routed to the shared Network.handleClient, which gets
        // only the payload and not the receive context.
        ClientPlayNetworking.registerGlobalReceiver(entry.type(), (payload, ctx) -> Network.handleClient(payload));
    }
}
