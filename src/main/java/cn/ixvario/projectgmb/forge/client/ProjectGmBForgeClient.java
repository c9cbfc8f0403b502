/*
 * Connects the loader-independent client code to Forge's event buses. init runs the shared client
 * setup and makes DanceSound build DanceSoundInstance objects. It then registers mod-bus listeners
 * for key mappings, the dance block's model wrapping and colour handler, and the patroller's model
 * layers and renderer. Game-bus listeners turn client ticks, logging out, HUD drawing and one
 * level-render stage into calls on ClientEvents.
 */
package cn.ixvario.projectgmb.forge.client;

import cn.ixvario.projectgmb.block.ModBlocks;
import cn.ixvario.projectgmb.client.ClientEvents;
import cn.ixvario.projectgmb.client.ProjectGmBClient;
import cn.ixvario.projectgmb.client.dance.DanceSound;
import cn.ixvario.projectgmb.client.render.PatrollerModelLayers;
import cn.ixvario.projectgmb.client.render.PatrollerRenderer;
import cn.ixvario.projectgmb.entity.ModEntities;
import cn.ixvario.projectgmb.platform.Event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ProjectGmBForgeClient {
    private ProjectGmBForgeClient() {
    }

    public static void init(IEventBus modBus) {
        ProjectGmBClient.init();
        // Every DanceSound the factory creates after this line is a DanceSoundInstance.
        DanceSound.setFactory(DanceSoundInstance::new);
        // Each supplier from ClientEvents.keyMappings is called once here, and its result is
        // registered.
        modBus.addListener((RegisterKeyMappingsEvent event) -> ClientEvents.keyMappings()
                .forEach(factory -> event.register(factory.get())));
        // Runs on the finished baking result, so the wrapper always wraps an already baked model.
        modBus.addListener((ModelEvent.ModifyBakingResult event) ->
                DanceBlockModel.wrap(event.getModels()));
        modBus.addListener((RegisterColorHandlersEvent.Block event) ->
                event.register(DanceBlockModel::tint, ModBlocks.DANCE_BLOCK));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                PatrollerModelLayers.register(event::registerLayerDefinition));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(ModEntities.PATROLLER, PatrollerRenderer::new));
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent event) -> {
            // Client ticks fire in a START and an END phase; this filter posts TICK once per tick,
            // after that tick's work.
            if (event.phase == TickEvent.Phase.END) {
                Event.post(ClientEvents.TICK, Minecraft.m_91087_());
            }
        });
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) ->
                Event.post(ClientEvents.DISCONNECT, Minecraft.m_91087_()));
        MinecraftForge.EVENT_BUS.addListener((RenderGuiEvent.Pre event) ->
                ClientEvents.renderHud(event.getGuiGraphics(), event.getPartialTick()));
        MinecraftForge.EVENT_BUS.addListener(ProjectGmBForgeClient::renderLevel);
    }

    private static void renderLevel(RenderLevelStageEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The event fires for each render stage; only AFTER_ENTITIES, with f_91073_ set, draws
        // anything.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES
                || minecraft.f_91073_ == null) {
            return;
        }
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        ClientEvents.renderAfterEntities(event.getPoseStack(), buffers, event.getCamera(), minecraft.f_91073_);
        // Called after renderAfterEntities, so it acts on everything that call put into the shared
        // buffer source in this stage.
        buffers.m_173043_();
    }
}
