/*
 * Forge entry point that starts the shared mod code and turns Forge events into the mod's own
 * events. The constructor runs ProjectGmB.init, client setup on the client dist only, and channel
 * registration, then attaches listeners: mod-bus ones for registration, creative tabs and entity
 * attributes, and game-bus ones that repost server, tick, player, block use, attack and break
 * events through Event.post or the ModEvents hooks. Where a hook returns anything other than PASS,
 * or false for breaking, the Forge event is cancelled, so the shared hooks decide whether vanilla
 * handling goes on.
 */
package cn.ixvario.projectgmb.forge;

import cn.ixvario.projectgmb.ModGameRules;
import cn.ixvario.projectgmb.ProjectGmB;
import cn.ixvario.projectgmb.block.ModBlockEntities;
import cn.ixvario.projectgmb.block.ModBlocks;
import cn.ixvario.projectgmb.entity.ModEntities;
import cn.ixvario.projectgmb.entity.PatrollerEntity;
import cn.ixvario.projectgmb.forge.client.ProjectGmBForgeClient;
import cn.ixvario.projectgmb.item.ModItems;
import cn.ixvario.projectgmb.platform.Event;
import cn.ixvario.projectgmb.platform.ModEvents;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

@Mod("projectgm_b")
public final class ProjectGmBForge {
    /**
     * ProjectGmB.init runs first, ahead of client setup and channel registration; the listeners
     * are only attached here, so none of them fires until Forge posts its events.
     */
    public ProjectGmBForge(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        ProjectGmB.init();
        // Client setup is reached only behind this dist check, so a dedicated server never calls
        // into ProjectGmBForgeClient.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ProjectGmBForgeClient.init(modBus);
        }
        PlatformNetworkImpl.register();

        // Mod-bus listeners cover loading-time events such as registration, while the game-bus
        // listeners below cover events during play.
        modBus.addListener(ProjectGmBForge::registerContent);
        modBus.addListener(ProjectGmBForge::buildCreativeTabs);
        // Gives the patroller the attribute set from m_22265_ on
        // PatrollerEntity.createAttributes() when Forge collects entity attributes.
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(ModEntities.PATROLLER, PatrollerEntity.createAttributes().m_22265_()));

        // Each server event is passed straight to its ModEvents event with only the part the
        // shared code needs, such as the command dispatcher or the server.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> Event.post(ModEvents.REGISTER_COMMANDS, event.getDispatcher()));
        MinecraftForge.EVENT_BUS.addListener((ServerStartedEvent event) -> Event.post(ModEvents.SERVER_STARTED, event.getServer()));
        MinecraftForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> Event.post(ModEvents.SERVER_STOPPED, event.getServer()));
        MinecraftForge.EVENT_BUS.addListener((OnDatapackSyncEvent event) -> {
            // No player means a reload for everyone rather than a single join
            if (event.getPlayer() == null) {
                Event.post(ModEvents.DATA_PACK_RELOADED, event.getPlayerList().m_7873_());
            }
        });
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            // Posts once per tick, in the END phase only, so START does not post a second time.
            if (event.phase == TickEvent.Phase.END) {
                Event.post(ModEvents.SERVER_TICK, event.getServer());
            }
        });
        MinecraftForge.EVENT_BUS.addListener((TickEvent.LevelTickEvent event) -> {
            // This event also fires for client levels; the ServerLevel check keeps LEVEL_TICK on
            // the server.
            if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
                Event.post(ModEvents.LEVEL_TICK, level);
            }
        });
        // The four player events share postPlayer, which posts only for a ServerPlayer.
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) -> postPlayer(ModEvents.PLAYER_JOIN, event));
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedOutEvent event) -> postPlayer(ModEvents.PLAYER_LEAVE, event));
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> postPlayer(ModEvents.PLAYER_CHANGED_DIMENSION, event));
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerRespawnEvent event) -> postPlayer(ModEvents.PLAYER_RESPAWN, event));
        MinecraftForge.EVENT_BUS.addListener(ProjectGmBForge::onUseBlock);
        MinecraftForge.EVENT_BUS.addListener(ProjectGmBForge::onAttackEntity);
        MinecraftForge.EVENT_BUS.addListener(ProjectGmBForge::onBeforeBreak);
    }

    /**
     * Forge posts one RegisterEvent per registry; each branch runs the init for its key, and any
     * other key falls through with nothing done. ModGameRules.init shares the branch with
     * ModBlocks.init, so game rules are set up at that same point.
     */
    private static void registerContent(RegisterEvent event) {
        ResourceKey<? extends Registry<?>> registry = event.getRegistryKey();
        if (registry.equals(Registries.f_256747_)) {
            ModGameRules.init();
            ModBlocks.init();
        } else if (registry.equals(Registries.f_256913_)) {
            ModItems.init();
        } else if (registry.equals(Registries.f_256922_)) {
            ModBlockEntities.init();
        } else if (registry.equals(Registries.f_256939_)) {
            ModEntities.init();
        }
    }

    private static void buildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Adds BARRIER_PANEL only to the tab whose key equals CreativeModeTabs.f_256837_; every
        // other tab is left alone.
        if (event.getTabKey().equals(CreativeModeTabs.f_256837_)) {
            event.m_246326_(ModItems.BARRIER_PANEL);
        }
    }

    private static void postPlayer(Event<Consumer<ServerPlayer>> event, PlayerEvent playerEvent) {
        // Non-server players skip the post entirely, so listeners of these events always receive a
        // ServerPlayer.
        if (playerEvent.getEntity() instanceof ServerPlayer player) {
            Event.post(event, player);
        }
    }

    private static void onUseBlock(PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = ModEvents.useBlock(event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec());
        // PASS leaves the click untouched; any other result cancels it and hands that same result
        // to Forge as the outcome of the interaction.
        if (result != InteractionResult.PASS) {
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }

    private static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        // The attack event carries no hand, so MAIN_HAND is always passed; any result other than
        // PASS cancels the attack.
        if (ModEvents.attackEntity(player, player.m_9236_(), InteractionHand.MAIN_HAND, event.getTarget()) != InteractionResult.PASS) {
            event.setCanceled(true);
        }
    }

    private static void onBeforeBreak(BlockEvent.BreakEvent event) {
        // Runs only when the event's level is a Level; ModEvents.beforeBreak returning false
        // cancels the break, while true lets it proceed.
        if (event.getLevel() instanceof Level level && !ModEvents.beforeBreak(level, event.getPlayer(), event.getPos(), event.getState(), level.m_7702_(event.getPos()))) {
            event.setCanceled(true);
        }
    }
}
